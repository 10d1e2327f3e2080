/*
 * Shows the selected circle's rooms as chat rows and keeps them current through a Realm change
 * listener. loadMembers drops the listener from any earlier load, takes the circle's rooms list,
 * subscribes to its changes and renders it. Each change renders again through the same showMembers
 * path. destroy removes the listener, so loadMembers may be called repeatedly.
 */
package unnamed;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class MembersPresenterImpl extends CirclePresenter<MembersView> implements MembersPresenter {

    /**
     * The rooms list currently observed. It is null before the first load and when no circle is
     * selected.
     */
    private RealmList<Link> members;
    /**
     * Fixed at construction and never recomputed: true when the selected circle had at least one
     * member.
     */
    private boolean showAllMembers;
    private final StringResolver context;
    private final int currentUserId;

    @Inject
    MembersPresenterImpl(StringResolver context, UserSession preferenceStore,
                         MemberStore memberStore, MembersView view) {
        super(memberStore, view);
        this.currentUserId = preferenceStore.getOwnId();
        this.context = context;
        showAllMembers = getSelectedMember() != null && getSelectedMember().getMembers().size() != 0;
    }

    @Override
    public final void loadMembers() {
        Circle2 selected = getSelectedMember();
        // Removing the old listener first keeps repeated loads from stacking callbacks. Errors
        // while removing are ignored.
        if (members != null) {
            try {
                members.removeAllChangeListeners();
            } catch (Exception e) {
            }
            members = null;
        }
        if (selected != null) {
            Realm realm = selected.getRealm();
            members = selected.getRooms();
            // listen for changes only outside a running transaction
            if (!realm.isInTransaction()) {
                // An empty result also gets a change listener, so rooms added later are shown.
                members.addChangeListener((data, changeSet) -> onMembersChanged(data, changeSet));
            }
        }
        // With no circle selected, members is null. filterVisibleMembers then returns an empty
        // list before reading it, so the view is cleared.
        showMembers(members);
    }

    private void onMembersChanged(RealmList list, OrderedCollectionChangeSet changeSet) {
        showMembers(list);
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (members != null) {
            // Errors while removing listeners during teardown are swallowed after the base destroy
            // has run.
            try {
                members.removeAllChangeListeners();
            } catch (Throwable e) {
            }
        }
    }

    private void showMembers(RealmList<Link> list) {
        List<RoomItem> items = buildMemberItems((List) list);
        view.showMembers(items);
    }

    private List<RoomItem> buildMemberItems(List<Link> list) {
        List<RoomItem> items = new ArrayList<>();
        int count;
        List<Link> contacts;
        Link contact;
        int type;
        String avatar;
        String title;
        boolean privateContact;
        RoomItem room;
        contacts = filterVisibleMembers(list);
        count = contacts.size();
        for (int i = 0; i < count; i++) {
            // The avatar is reset on each pass so a previous room's avatar never carries over.
            avatar = null;
            contact = contacts.get(i);
            // The circle's group room (isPublic) keeps this default title and a null avatar.
            title = "General";
            privateContact = contact.isPublic();
            type = contact.getType();
            // the circle-wide chat shows the app icon and the circle name
            if (type == 3) {
                title = context.getFormattedString(R.string.chat_circle_name_extended, context.getString(R.string.app_name));
                avatar = Uri.parse("android.resource://company.example/mipmap/ic_launcher").toString();
            } else if (!privateContact) {
                RealmList<Member> members = contact.getMemberList();
                // The title and avatar come from the first member, in list order, whose id differs
                // from the user's. If every member is the user, the default title and null avatar
                // remain.
                for (Member m : members) {
                    if (m.getId() != currentUserId) {
                        title = m.getName();
                        avatar = m.getAvatar();
                        break;
                    }
                }
            }
            room = new RoomItem(contact.getId(), avatar, title, contact.getLastMessageText(), contact.getDate(), contact.getNewMessageCounter(), type, contact.getLastSenderName());
            // muted follows the same isPublic flag that keeps a room on the default title.
            room.muted = contact.isPublic();
            items.add(room);
        }
        return items;
    }

    private List<Link> filterVisibleMembers(List<Link> list) {
        List<Link> contacts = new ArrayList<>();
        Circle2 circle = getSelectedMember();
        if (circle == null) return contacts;
        // When hasMultipleMembers returns true, every room is kept. Otherwise isPublic rooms are
        // dropped unless showAllMembers was set, e.g. with the flag false only rooms whose
        // isPublic is false remain.
        boolean allVisible = circle.hasMultipleMembers();
        final int n = list.size();
        Link c;
        for (int i = 0; i < n; i++) {
            c = list.get(i);
            if (allVisible) {
                contacts.add(c);
            } else if (c.isPublic() && !showAllMembers) {
                continue;
            } else {
                contacts.add(c);
            }
        }
        return contacts;
    }
}
