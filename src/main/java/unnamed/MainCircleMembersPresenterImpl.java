package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the members that circle/short-members-info gave for an invite code, and joins that circle
 * through circle/join; the joined circle is stored and selected.
 */
final class MainCircleMembersPresenterImpl extends CirclePresenter<MainCircleMembersView> implements MainCircleMembersPresenter {
    private final CircleApi api;
    private String inviteCode;
    private List<CircleJoinMemberItem> members = new ArrayList<>();

    @Inject
    MainCircleMembersPresenterImpl(CircleApi circleApi, MemberStore memberStore, MainCircleMembersView view) {
        super(memberStore, view);
        api = circleApi;
    }

    /**
     * Names and avatars are parallel lists, as the code entry screen builds them.
     */
    @Override
    public void init(String inviteCode, ArrayList<String> memberNames, ArrayList<String> memberAvatars) {
        this.inviteCode = inviteCode;
        members = new ArrayList<>();
        if (memberNames != null) {
            for (int i = 0; i < memberNames.size(); i++) {
                String avatar = memberAvatars != null && i < memberAvatars.size() ? memberAvatars.get(i) : null;
                members.add(new CircleJoinMemberItem(memberNames.get(i), avatar));
            }
        }
    }

    /**
     * Before joining, the invite row follows the members.
     */
    @Override
    public void loadMembers() {
        view.showMembersAndInvite(members);
    }

    @Override
    public void joinCircle() {
        addDisposable(api.joinCircle(new CircleJoinRequest(inviteCode)).subscribe(this::onJoined, this::onJoinError));
    }

    private void onJoined(CircleResponse circleResponse) {
        Circle2 circle = new Circle2(circleResponse);
        source.save(circle);
        source.selectMember(circle.getCircleId());
        List<CircleJoinMemberItem> joined = new ArrayList<>();
        if (circleResponse.members != null) {
            for (MemberResponse member : circleResponse.members) {
                joined.add(new CircleJoinMemberItem(member.userName, member.avatar));
            }
        }
        view.showMembers(joined);
        view.onActionCompleted();
    }

    private void onJoinError(Throwable throwable) {
        handleError(throwable);
        view.onActionFailed();
    }
}
