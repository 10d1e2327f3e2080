/*
 * Presents one circle's settings: the circle's members, the other cached members as suggestions,
 * and ranked contacts, plus server calls that send a CircleLeaveRequest, remove a member or delete
 * the circle's bot room. setMemberId must come first, because every lookup reads the circle from
 * the inherited store (source) by memberId, and it also sets currentUserSelected, which buildItems
 * uses to preselect items. Each request's Disposable goes to addDisposable. Each success handler
 * edits the local store inside a transaction it opens only when none is active, then reports to
 * the screen through view. The id -100 marks the bot item that buildItems appends, and it keeps
 * that meaning throughout.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class CircleSettingsPresenter extends CirclePresenter<CircleSettingsScreen>
        implements CircleSettingsView {
    private final CircleApi memberRepository;
    private final ChatApi contactRepository;
    private final MessageRepository nameStore;
    private final AreaStore memberCache;
    private final RoomListCache contactsSource;
    private final MembersSyncer eventBus;
    /**
     * Read once in the constructor from the session's own id; it never changes afterwards.
     */
    private final int currentUserId;
    private final StringResolver resources;
    /**
     * Id of the circle this screen acts on; it is 0 until setMemberId is called.
     */
    private int memberId;
    /**
     * True when the current user owns the circle. It is set only when setMemberId finds the
     * circle.
     */
    private boolean currentUserSelected;

    @Inject
    CircleSettingsPresenter(AreaStore memberCache,
                            RoomListCache contactsSource,
                            StringResolver resources,
                            UserSession preferenceStore,
                            CircleApi memberRepository,
                            MemberStore circleRepository,
                            ChatApi contactRepository,
                            MessageRepository nameStore,
                            MembersSyncer eventBus,
                            CircleSettingsScreen view) {
        super(circleRepository, view);
        this.memberCache = memberCache;
        this.contactsSource = contactsSource;
        this.resources = resources;
        this.memberRepository = memberRepository;
        this.contactRepository = contactRepository;
        this.nameStore = nameStore;
        this.eventBus = eventBus;
        currentUserId = preferenceStore.getOwnId();

        addRepository(memberCache);
        addRepository(nameStore);
    }

    @Override
    public void refreshMember() {
        // On success onMemberFetched deletes the circle from the local store. On failure
        // onSaveError handles the error and the screen shows a save error.
        final Disposable disposable = memberRepository.leaveCircle(new CircleLeaveRequest(memberId))
                .subscribe(this::onMemberFetched, this::onSaveError);
        addDisposable(disposable);
    }

    @Override
    public Circle2 getSelectedMember() {
        // The circle on screen (memberId), not the selected one; any exception comes back as
        // null, so callers must handle a null result.
        try {
            return source.findByKey(memberId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isSelectableMember(ProfileFriendItem member) {
        // -100 is the id buildItems gives the bot item, so that item is the only one that cannot
        // be selected.
        return isRealMemberId(member.friendId);
    }

    @Override
    public boolean isSelectableItem(CircleSettingsMemberItem item) {
        return isRealMemberId(item.memberId);
    }

    @Override
    public boolean isCurrentUserSelected() {
        return currentUserSelected;
    }

    @Override
    public void loadMembersAndContacts() {
        // All cached members. Circle members are removed from this list in place below, so what
        // remains becomes the suggestions.
        final List<Member> members = memberCache.findAllUnmanaged();
        final List<Member> circleMembers = new ArrayList<>();
        // With no circle for memberId, no members are shown and every cached member becomes a
        // suggestion.
        final Circle2 circle = source.findByKey(memberId);
        final List<CircleSettingsMemberItem> items = new ArrayList<>();
        if (circle != null) {
            final List<CircleMember> relations = circle.getMembers();
            for (CircleMember relation : relations) {
                final Member member = relation.getMember();
                circleMembers.add(member);
            }
            // Removing at i shifts later elements left, so both i and count are decremented to
            // revisit index i with the right bound. For example, with 3 members where index 1 is
            // in the circle, the loop's increment brings i back to 1 with count 2.
            for (int i = 0, count = members.size(); i < count; i++) {
                final int id = members.get(i).getId();
                boolean isMember = false;
                // Linear scan by id, so the cost is cached members times circle members.
                for (Member circleMember : circleMembers) {
                    if (circleMember.getId() == id) {
                        isMember = true;
                        break;
                    }
                }
                if (isMember) {
                    members.remove(i);
                    --count;
                    --i;
                }
            }
            // Circle members in the circle's order, followed by the bot item when the circle has a
            // room bot.
            items.addAll(buildItems(circleMembers, circle.getRoomBot()));
        }
        // show assigned
        view.showMembers(items);

        final List<ProfileFriendItem> suggestions = buildMemberList(members);
        view.showSuggestions(suggestions);

        // A loaded contact source is ranked synchronously on the calling thread. Otherwise the
        // rooms are observed on the computation scheduler and the ranked list is delivered on the
        // main thread.
        if (contactsSource.isLoaded()) {
            final List<InviteContactItem> labeledFriends = buildRanks(contactsSource.getEntries());
            view.showLabeledMembers(labeledFriends);
        } else {
            // The emitted lists are flattened, each contact is paired with false by toEntry, and
            // the pairs are collected. toList emits only once observeRooms completes, so the
            // contacts are shown once, after completion.
            final Disposable disposable = contactsSource.observeRooms()
                    .subscribeOn(Schedulers.computation())
                    .flatMapIterable(objects -> objects)
                    .map(CircleSettingsPresenter::toEntry)
                    .toList()
                    .map(this::buildRanks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showLabeledMembers, this::onError);
            addDisposable(disposable);
        }
    }

    @Override
    public boolean isContactsLoaded() {
        // Reads the source's public ready flag directly. markContactsLoaded below sets it to true,
        // and nothing in this class sets it back to false.
        return contactsSource.ready;
    }

    @Override
    public void markContactsLoaded() {
        contactsSource.ready = true;
    }

    @Override
    public int getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public void setNameFilter(String text) {
        // The text is forwarded unchanged to contactsSource.markAsRead; no filtering happens in
        // this class.
        contactsSource.markAsRead(text);
    }

    @Override
    public int getMemberId() {
        return memberId;
    }

    @Override
    public String getSelectedMemberName() {
        // A missing circle gives an empty string here, unlike getSelectedMember, which returns
        // null.
        final Circle2 circle = source.findByKey(memberId);
        if (circle == null) {
            return "";
        }
        return circle.getTitle();
    }

    @Override
    public void selectMember(int selectedMemberId) {
        // Picking -100, the bot item, deletes the circle's bot room by its room id, and
        // onNameSaved handles the result. Any other id removes that member from the circle, and
        // onMemberSelected handles the result. Both paths report failures through onSelectError.
        if (selectedMemberId == -100) {
            final Circle2 circle = source.findByKey(memberId);
            // The circle and its room bot must exist here, since both are dereferenced before the
            // request is built.
            final String roomId = circle.getRoomBot().getRoom().getId();
            final Disposable disposable = contactRepository.deleteBotRoom(new DeleteBotRoomRequest(roomId))
                    .subscribe(this::onNameSaved,
                            this::onSelectError);
            addDisposable(disposable);
        } else {
            // The request carries the circle id and the removed member's id. The lambda captures
            // selectedMemberId so onMemberSelected knows which member to drop locally.
            final Disposable disposable = memberRepository.removeMemberFromCircle(new CircleRemoveMemberRequest(memberId, selectedMemberId))
                    .subscribe(apiResponse -> onMemberSelected(selectedMemberId, apiResponse),
                            this::onSelectError);
            addDisposable(disposable);
        }
    }

    @Override
    public void setMemberId(int memberId) {
        this.memberId = memberId;
        final Circle2 circle = source.findByKey(memberId);
        // When no circle matches, memberId is still stored but currentUserSelected keeps its
        // previous value.
        if (circle != null) {
            final int circleOwnerId = circle.getOwnerId();

            currentUserSelected = currentUserId == circleOwnerId;
        }
    }

    /**
     * Runs after the leave request succeeds and removes the circle locally. If that was the last
     * circle, a full sync runs through eventBus and its boolean outcome goes to onSaveResult;
     * otherwise success is shown at once.
     */
    private void onMemberFetched(ApiResponse apiResponse) {
        source.deleteByKey(memberId);
        if (source.count() == 0) {
            eventBus.syncAll(this::onSaveResult);
        } else {
            view.showSaveSuccess();
        }
    }

    private void onSaveError(Throwable throwable) {
        handleError(throwable);
        view.showSaveError();
    }

    private void onSaveResult(boolean result) {
        if (result) {
            view.showSaveSuccess();
        } else {
            // A false sync result becomes an exception so it takes the same handleError path as a
            // request failure.
            final Throwable throwable = new RuntimeException("Success - false");
            handleError(throwable);
            view.showSaveError();
        }
    }

    /**
     * Runs after the bot room is deleted on the server. It removes the room's messages, the room
     * and the bot from the local store, then tells the screen.
     */
    private void onNameSaved(EmptyRestResponse nameChange) {
        final Circle2 circle = source.findByKey(memberId);
        final RoomBot groupInfo = circle.getRoomBot();
        // A transaction is opened only when none is active and committed only in that case, so a
        // caller's open transaction is left for that caller to commit.
        final boolean inTransaction = source.isInTransaction();
        if (groupInfo != null) {
            if (!inTransaction) source.beginTransaction();
            final Link room = groupInfo.getRoom();
            // The room id is read before the room object is deleted, and it is used to delete the
            // room's messages first.
            final String roomId = room.getId();
            nameStore.deleteByRoomId(roomId);
            room.deleteFromRealm();
            groupInfo.deleteFromRealm();
            if (!inTransaction) source.commitTransaction();
        }
        // The screen receives the bot item's id, the same -100 that selectMember was given.
        view.setSelectedMember(-100);
    }

    private void onSelectError(Throwable throwable) {
        handleError(throwable);
        view.hideLoading();
    }

    /**
     * Turns circle members into list items. The current user is labelled with the "me" string and
     * every other member with their own name.
     */
    private List<CircleSettingsMemberItem> buildItems(List<Member> members, RoomBot groupInfo) {
        final List<CircleSettingsMemberItem> items = new ArrayList<>();
        for (int i = 0, count = members.size(); i < count; i++) {
            final Member member = members.get(i);
            final int id = member.getId();
            final boolean isCurrentUser = id == currentUserId;
            final String name;
            if (isCurrentUser) {
                name = resources.getString(R.string.me);
            } else {
                name = member.getName();
            }
            final CircleSettingsMemberItem item = new CircleSettingsMemberItem(id, name, member.getAvatar(), isCurrentUser);
            // Other members are preselected only when the current user owns the circle; the
            // current user's own item is never preselected.
            item.selected = currentUserSelected && !isCurrentUser;
            items.add(item);
        }
        // last item is fixed
        if (groupInfo != null) {
            RoomBot.getDefaultAvatarUri();
            final String bot = resources.getFormattedString(R.string.filter_friends, resources.getString(R.string.product_name));
            // The bot item gets id -100, a label formatted with the product name and the default
            // bot avatar, and it is always selected. It is appended after every member so it stays
            // last.
            final CircleSettingsMemberItem item = new CircleSettingsMemberItem(-100, bot, RoomBot.getDefaultAvatarUri(), false);
            item.selected = true;
            items.add(item);
        }
        return items;
    }

    /**
     * Every id except the bot item's -100 counts as a real member.
     */
    private static boolean isRealMemberId(int memberId) {
        return memberId != -100;
    }

    private static List<ProfileFriendItem> buildMemberList(List<Member> members) {
        final List<ProfileFriendItem> mMembers = new ArrayList<>();
        for (int i = 0, count = members.size(); i < count; i++) {
            final Member member = members.get(i);
            final ProfileFriendItem suggestedMember = new ProfileFriendItem(
                    member.getId(),
                    member.getName(),
                    member.getAvatar(),
                    ""
            );
            mMembers.add(suggestedMember);
        }
        // The guard keeps get(size - 1) from running on an empty list. After the sort by name,
        // only the last entry is disabled, which hides its divider.
        if (!mMembers.isEmpty()) {
            Collections.sort(mMembers, ProfileFriendItem::compareByName);
            mMembers.get(mMembers.size() - 1).enabled = false;
        }
        return mMembers;
    }

    /**
     * Sorts the entries by name, then turns each into an InviteContactItem that keeps the entry's
     * boolean as its selected state and gets a nickname from a repeating counter.
     */
    private List<InviteContactItem> buildRanks(List<AbstractMap.SimpleEntry<ContactModel, Boolean>> entries) {
        final List<InviteContactItem> labeledFriends = new ArrayList<>();
        // The list passed in is sorted in place.
        Collections.sort(entries, CircleSettingsPresenter::compareEntries);
        // The counter runs from 1 to 18 and then wraps. Only counts 3, 5, 7, 12 and 18 give a
        // label, with ranks 3, 5, 2, 7 and 1 respectively; every other count gives an empty
        // nickname.
        final AtomicInteger currentRank = new AtomicInteger(1);
        for (int i = 0, count = entries.size(); i < count; ++i) {
            final AbstractMap.SimpleEntry<ContactModel, Boolean> entry = entries.get(i);
            final ContactModel contactEntry = entry.getKey();
            final boolean isSelected = entry.getValue();
            final InviteContactItem labeledFriend = new InviteContactItem(
                    contactEntry.id,
                    contactEntry.name,
                    contactEntry.thumbnail,
                    contactEntry.phoneNumberList
            );
            labeledFriend.selected = isSelected;
            final int rank;
            // Trace for 20 entries: entry 3 gets rank 3, entry 7 gets rank 2, entry 18 gets rank
            // 1, and entry 19 starts over at count 1 with no label.
            switch (currentRank.get()) {
                case 3:
                    rank = 3;
                    break;
                case 5:
                    rank = 5;
                    break;
                case 7:
                    rank = 2;
                    break;
                case 12:
                    rank = 7;
                    break;
                case 18:
                    rank = 1;
                    break;
                default:
                    rank = -1;
                    break;
            }
            final String nickname;
            if (rank == -1) {
                nickname = "";
            } else {
                // Ranks above 1 use the ranking_past_tense string and rank 1 uses the ranking
                // string; both are formatted with the rank and the product name.
                nickname = resources.getFormattedString(rank > 1
                                ? R.string.ranking_past_tense
                                : R.string.ranking,
                        rank,
                        resources.getString(R.string.product_name));
            }
            //reset current rank
            if (currentRank.get() == 18) {
                // Setting the counter to 0 lets the increment below bring it back to 1 for the
                // next entry.
                currentRank.set(0);
            }
            //increment the rank counter
            currentRank.incrementAndGet();
            labeledFriend.nickname = nickname;
            labeledFriends.add(labeledFriend);
        }
        return labeledFriends;
    }

    /**
     * Orders entries by contact name through Strings.compare.
     */
    private static int compareEntries(
            AbstractMap.SimpleEntry<ContactModel, Boolean> entry1,
            AbstractMap.SimpleEntry<ContactModel, Boolean> entry2) {
        final String name1 = entry1.getKey().name;
        final String name2 = entry2.getKey().name;
        return Strings.compare(name1, name2);
    }

    /**
     * Every contact starts unselected. The throws clause lets this method serve as the Rx map
     * function.
     */
    private static AbstractMap.SimpleEntry<ContactModel, Boolean> toEntry(ContactModel contactEntry) throws Exception {
        return new AbstractMap.SimpleEntry<>(contactEntry, false);
    }

    /**
     * Here memberId is the removed member and this.memberId is the circle. In one transaction it
     * removes that member's one-to-one room with its messages and the member's CircleMember entry,
     * then tells the screen.
     */
    private void onMemberSelected(int memberId, ApiResponse response) throws Exception {
        final Circle2 circle = source.findByKey(this.memberId);
        final List<CircleMember> memberList = circle.getMembers();
        final boolean inTransaction = source.isInTransaction();
        if (!inTransaction) source.beginTransaction();
        final List<Link> mContacts = circle.getRooms();
        // Null contacts and the circle's group room (public, with no companion) are skipped, and
        // only the first one-to-one room whose member matches is handled.
        for (int i = 0, count = mContacts.size(); i < count; i++) {
            final Link contact = mContacts.get(i);
            if (contact == null || contact.isPublic()) {
                continue;
            }
            // Every non-public room must have a companion member, because it is dereferenced
            // without a check.
            final int contactMemberId = contact.getPrivateCompanionMember().getId();
            if (contactMemberId == memberId) {
                final String roomId = contact.getId();
                nameStore.deleteByRoomId(roomId);
                contact.deleteFromRealm();
                break;
            }
        }
        // Only the first CircleMember with a matching id is removed, and null entries are skipped.
        // Breaking right after the removal means the index shift never matters.
        for (int i = 0, count = memberList.size(); i < count; i++) {
            final CircleMember member = memberList.get(i);
            if (member == null) {
                continue;
            }
            if (member.getMemberId() == memberId) {
                memberList.remove(i);
                break;
            }
        }
        if (!inTransaction) source.commitTransaction();
        view.setSelectedMember(memberId);
    }
}
