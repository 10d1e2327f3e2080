/*
 * Supplies the signed-in user's profile data from AreaStore: the name, the avatar URL and a friend
 * list of every other stored member. The constructor seeds the base profile once from the member
 * stored under userId. getName and getScreenName look the member up again on each call and return
 * an empty string when none is found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class MainProfileOwnPresenter extends BaseProfilePresenter<MainProfileOwnView> implements NamedProfilePresenter {

    private final AreaStore memberCache;
    private final SettingsApi settingsApi;

    @Inject
    MainProfileOwnPresenter(StringResolver resourceProvider, SettingsApi settingsApi,
                            AreaStore memberCache, UserSession preferenceStore,
                            MemberStore memberStore, MainProfileOwnView view) {
        super(resourceProvider, preferenceStore, memberStore, view);
        this.memberCache = memberCache;
        this.settingsApi = settingsApi;
        // MemberStore.count() is what gets passed, narrowed to int, as the fourth profile value.
        // The fifth value is the AreaStore count minus one.
        long selectedCircleId = memberStore.count();
        Member member = this.memberCache.findByKey(userId);
        if(member != null) {
            // A custom avatar URL is used only when the member's avatar type is not DEFAULT;
            // otherwise the URL is the empty string. getScreenName applies the same rule.
            boolean showAvatar = AvatarType.parse(member.getAvatarType()) != AvatarType.DEFAULT;
            String avatarUrl = showAvatar ? member.getAvatar() : "";
            setProfileData(member.getId(), member.getName(), avatarUrl, (int) selectedCircleId, (int) this.memberCache.count() - 1, -1);
        }
    }

    @Override
    public final void loadFriends() {
        Circle2 selected = getSelectedMember();
        List<ProfileFriendItem> items = new ArrayList<>();
        // With no selected circle the view still receives an empty list, and the counts are still
        // refreshed.
        if(selected != null) {
            List<Member> members = memberCache.findAllUnmanaged();
            int count = members.size();
            ProfileFriendItem member;
            Member m;
            for (int i = 0; i < count; i++) {
                m = members.get(i);
                // The user's own entry is skipped. Each friend row gets an empty string as its
                // fourth field.
                if (m.getId() != userId) {
                    member = new ProfileFriendItem(m.getId(), m.getName(), m.getAvatar(), "");
                    items.add(member);
                }
            }
        }
        showCounts();
        view.showMembers(items);
    }

    @Override
    public final String getScreenName() {
        Member member = memberCache.findByKey(userId);
        if(member == null) return "";
        boolean showAvatar = AvatarType.parse(member.getAvatarType()) != AvatarType.DEFAULT;
        return showAvatar ? member.getAvatar() : "";
    }

    @Override
    public final ProfileHeaderItem buildProfile() {
        ProfileHeaderItem item = super.buildProfile();
        // The own-profile header is always forced to hidden, unlocked and unstarred, whatever the
        // base class set.
        item.hidden = true;
        item.locked = false;
        item.starred = false;
        return item;
    }

    @Override
    public final String getName() {
        Member member = memberCache.findByKey(userId);
        if(member == null) return "";
        return member.getName();
    }


}
