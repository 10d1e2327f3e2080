/*
 * Shared base for profile presenters. It keeps the profile passed to setProfileData and the
 * current user's id, read once from the session. It answers circle and room questions through the
 * inherited source store. showProfile hands buildProfile's header to the view; subclasses override
 * buildProfile to add fields and call showCounts once counts arrive. isMember, getMemberCircles
 * and getCircleName all compare member ids with circleId, so setProfileData must run first for
 * their answers to refer to the viewed member.
 */
package unnamed;

import io.realm.RealmList;

import android.util.SparseArray;

import java.util.List;

public abstract class BaseProfilePresenter<V extends ProfileView> extends CirclePresenter<V> implements ProfilePresenter {
    /**
     * Own id from the session, fixed at construction; subclasses compare list entries against it.
     */
    protected final int userId;
    /**
     * Resolved once from R.string.common_own; OtherProfilePresenterImpl uses it as the tag on
     * friend items.
     */
    protected final String ownerLabel;
    private String name;
    private String avatar;
    private int circlesCount;
    private int friendsCount;
    private int mutualFriendsCount;
    /**
     * Holds the id given to setProfileData, which every membership check compares member ids with;
     * it is 0 until that call.
     */
    protected int circleId;

    public BaseProfilePresenter(StringResolver stringResolver,
                                UserSession session,
                                MemberStore memberStore,
                                V view) {
        super(memberStore, view);
        userId = session.getOwnId();
        ownerLabel = stringResolver.getString(R.string.common_own);
    }

    @Override
    public final void setProfileData(int id, String name, String avatar, int circles, int friends, int mutualFriends) {
        circleId = id;
        this.name = name;
        this.avatar = avatar;
        circlesCount = circles;
        friendsCount = friends;
        mutualFriendsCount = mutualFriends;
    }

    @Override
    public final void showProfile() {
        view.showProfile(buildProfile());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public final int getUserId() {
        return userId;
    }

    @Override
    public final int getSelectedCircleId() {
        return circleId;
    }

    @Override
    public final boolean isMember() {
        boolean isMember = false;
        Circle2 selectedCircle = getSelectedMember();
        if (selectedCircle != null) {
            isMember = source.containsMember(selectedCircle.getCircleId(), circleId);
        }
        return isMember;
    }

    @Override
    public final SparseArray<String> getMemberCircles() {
        SparseArray<String> items = new SparseArray<>();
        List<Circle2> circles = source.findAll();
        Circle2 circle;
        int size = circles.size();
        for (int i = 0; i < size; i++) {
            circle = circles.get(i);
            if (circle != null && source.containsMember(circle.getCircleId(), circleId)) {
                items.put(circle.getCircleId(), circle.getTitle());
            }
        }
        return items;
    }

    @Override
    public final void selectCircle(int id) {
        source.selectMember(id);
    }

    @Override
    public final String getCircleName() {
        String name = "";
        Circle2 selectedCircle = getSelectedMember();
        if (selectedCircle == null) {
            return name;
        }
        RealmList<Link> links = selectedCircle.getRooms();
        int size = links.size();
        Link link;
        for (int i = 0; i < size; i++) {
            link = links.get(i);
            if (link != null && !link.isPublic() && link.getType() != 3) {
                Member companion = link.getPrivateCompanionMember();
                boolean isLookingLink = false;
                // Without a private companion, the link matches when any entry in its member list
                // has the viewed id; with one, only the companion's id is compared.
                if (companion == null) {
                    RealmList<Member> members = link.getMemberList();
                    int membersSize = members.size();
                    Member member;
                    for (int s = 0; s < membersSize; s++) {
                        member = members.get(s);
                        if (member != null && member.getId() == circleId) {
                            isLookingLink = true;
                            break;
                        }
                    }
                } else if (companion.getId() == circleId) {
                    isLookingLink = true;
                }
                if (isLookingLink) {
                    name = link.getId();
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Base header carries only name and avatar; OtherProfilePresenterImpl adds friend state on
     * top.
     */
    protected ProfileHeaderItem buildProfile() {
        return new ProfileHeaderItem(name, avatar);
    }

    /**
     * Sends the three counts stored by setProfileData; before that call they are all 0.
     */
    protected final void showCounts() {
        view.showCounts(circlesCount, friendsCount, mutualFriendsCount);
    }
}
