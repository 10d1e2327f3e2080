/*
 * Presenter for another member's profile. loadFriends asks MemberApi for that member's friends.
 * onMembersLoaded then stores the profile and counts through setProfileData, shows the counts, and
 * shows either an empty state or the friend list. buildProfile adds friend state from the area
 * store. toMemberItems turns friend responses into list items and names the current user with a
 * dedicated string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class OtherProfilePresenterImpl extends BaseProfilePresenter<OtherProfileView> implements OtherProfilePresenter {
    private final MemberApi friendsService;
    private final AreaStore friendRepository;
    private final StringResolver resources;

    @Inject
    OtherProfilePresenterImpl(StringResolver resources,
                              AreaStore friendRepository,
                              MemberApi friendsService,
                              UserSession session,
                              MemberStore memberStore,
                              OtherProfileView view) {
        super(resources, session, memberStore, view);
        this.friendRepository = friendRepository;
        this.friendsService = friendsService;
        this.resources = resources;
        addRepository(friendRepository);
    }

    @Override
    public final ProfileHeaderItem buildProfile() {
        ProfileHeaderItem item = super.buildProfile();
        // Friend state comes from the local store by circleId; friends get hidden and locked set
        // to true, others get hidden false with locked left as built.
        boolean isFriend = friendRepository.exists(circleId);
        item.starred = isFriend;
        if (isFriend) {
            item.hidden = true;
            item.locked = true;
        } else {
            item.hidden = false;
        }
        return item;
    }

    @Override
    public void loadFriends() {
        // The request uses circleId, so setProfileData must already hold the member's id.
        addDisposable(friendsService.getMemberFriends(new MemberFriendsRequest(circleId))
                .subscribe(this::onMembersLoaded, this::onMembersError));
    }

    private void onMembersLoaded(MemberFriendsResponse memberFriendsResponse) {

        int circles = memberFriendsResponse.circlesCount;
        int friends = memberFriendsResponse.totalFriendsCount;
        int mutualFriends = memberFriendsResponse.mutualFriendsCount;
        MemberFriendsShortMemberResponse member = memberFriendsResponse.member;
        // A null friends list becomes empty so toMemberItems can iterate it.
        List<MemberFriendsShortMemberResponse> score = memberFriendsResponse.friends != null ?
                memberFriendsResponse.friends : new ArrayList<>();
        // Replaces the stored profile with the server's values, including circleId, which becomes
        // the response's memberId.
        this.setProfileData(
                member.memberId,
                member.name,
                member.avatar,
                circles,
                friends,
                mutualFriends
        );
        showCounts();
        // When hiddenFriends is 1 the empty state is shown even if the response lists friends.
        boolean br = member.hiddenFriends == 1;
        if (br) {
            view.showEmpty();
        } else {
            List<ProfileFriendItem> items = toMemberItems(score);
            view.showMembers(items);
        }
    }

    private List<ProfileFriendItem> toMemberItems(List<MemberFriendsShortMemberResponse> memberResponses) {
        String fMsg;
        List<ProfileFriendItem> items = new ArrayList<>();
        int size = memberResponses.size();
        for (int i = 0; i < size; i++) {
            MemberFriendsShortMemberResponse memberResponse = memberResponses.get(i);
            int memberId = memberResponse.memberId;
            // The current user is never counted as a friend and so never gets ownerLabel; e.g. ids
            // [userId, 7] with 7 stored locally give labels "" and ownerLabel.
            boolean isFriend = memberId != userId && friendRepository.exists(memberId);
            if (memberId == userId) {
                fMsg = resources.getString(R.string.profile_view_friends_author);
            } else {
                fMsg = memberResponse.name;
            }
            items.add(
                    new ProfileFriendItem(
                            memberId, fMsg, memberResponse.avatar,
                            isFriend ? ownerLabel : ""
                    )
            );
        }
        return items;
    }

    private void onMembersError(Throwable throwable) {
        handleError(throwable);
        view.showError();
    }


}
