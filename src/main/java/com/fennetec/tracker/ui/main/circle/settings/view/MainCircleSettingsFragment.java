/*
 * Shows a circle's settings screen: a searchable grid of circle members, then suggested friends,
 * then phone contacts to invite, each section under its own header. onReady builds six item
 * adapters joined into one FastAdapter, wires the click hooks that call back into this fragment,
 * and asks the presenter to load data; the presenter then pushes lists through showMembers,
 * showSuggestions and showLabeledMembers. Taps lead to selecting a member, opening a friend
 * profile, prompt-gated remove or leave flows, or SMS invites gated on the send-SMS permission.
 * Navigation goes out through the host's Callbacks, which attachHost captures only when the host
 * implements it.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.utils.AdapterPredicate;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.CircleSettingsMemberItem;
import unnamed.InviteContactItem;
import unnamed.MemberHeaderItem;
import unnamed.ProfileFriendItem;
import unnamed.ConfirmDialogPresenter;
import unnamed.Circle2;
import unnamed.CircleSettingsView;
import unnamed.CircleSettingsScreen;
import unnamed.CircleSettingsSmsPermissionHelper;
import unnamed.StatusFragment;
import unnamed.ExpandableHeaderHolder;
import unnamed.SimpleTextWatcher;
import unnamed.PermissionUtils;
import unnamed.SearchMatcher;
import unnamed.ItemIdVisitor;

public class MainCircleSettingsFragment extends StatusFragment<CircleSettingsView> implements CircleSettingsScreen {

    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    @BindView(R.id.rvCircles)
    RecyclerView rvCircles;

    @Inject
    public ConfirmDialogPresenter actionHelper;

    /**
     * Whether the send-SMS permission has been requested before; once true, a tap on a contact
     * without the permission goes to showSmsPermissionDenied instead of requesting again.
     */
    public boolean smsPermissionAsked;
    /**
     * One adapter per section; header adapters hold at most one item, set only while their content
     * list is non-empty.
     */
    private ItemAdapter<MemberHeaderItem> membersHeader;
    private ItemAdapter<CircleSettingsMemberItem> members;
    private ItemAdapter<MemberHeaderItem> friendsHeader;
    private ItemAdapter<ProfileFriendItem> friends;
    private ItemAdapter<MemberHeaderItem> contactsHeader;
    ItemAdapter<InviteContactItem> contacts;
    /**
     * Set in attachHost only when the host implements Callbacks.
     */
    Callbacks callbacks;
    /**
     * Package-private because MemberSpanSizeLookup reads items from it to size each grid cell.
     */
    FastAdapter<IItem> adapter;

    /**
     * The circle id travels in the arguments bundle under key_circle_id, which parseArguments
     * reads back and hands to the presenter.
     */
    public static MainCircleSettingsFragment newInstance(int circleId) {
        MainCircleSettingsFragment f = new MainCircleSettingsFragment();
        Bundle args = new Bundle();
        args.putInt("key_circle_id", circleId);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void parseArguments(Bundle args) {
        // Bundle.getInt yields 0 when the key is absent.
        int circleId = args.getInt("key_circle_id");
        presenter.setMemberId(circleId);
    }

    @Override
    public final void onReady() {
        // Seeded from the presenter flag that onInviteContactClick sets through markContactsLoaded
        // after its first SMS permission request.
        smsPermissionAsked = presenter.isContactsLoaded();

        membersHeader = new ItemAdapter<>();
        // Content adapters keep their items sorted by the given comparators, members by owner then
        // name; header adapters need no ordering since they hold one item.
        members = new ItemAdapter<>(new ComparableItemListImpl<>(CircleSettingsMemberItem::compareByOwnerThenName));
        friendsHeader = new ItemAdapter<>();
        friends = new ItemAdapter<>(new ComparableItemListImpl<>(ProfileFriendItem::compareByName));
        contactsHeader = new ItemAdapter<>();
        contacts = new ItemAdapter<>(new ComparableItemListImpl<>(InviteContactItem::compareByName));

        // All three lists filter through SearchMatcher on a name field; contacts match on sortName
        // rather than displayName.
        members.getItemFilter().withFilterPredicate((item, query) -> filterMember(item, query));
        friends.getItemFilter().withFilterPredicate((item, query) -> filterFriend(item, query));
        contacts.getItemFilter().withFilterPredicate((item, query) -> filterContact(item, query));

        // This order is the display order: global positions run through the adapters in this
        // sequence, which getGlobalPosition in onInviteContactClick relies on.
        adapter = FastAdapter.with(Arrays.asList(new ItemAdapter[]{membersHeader, members,
                friendsHeader, friends, contactsHeader, contacts}));

        // Each hook picks its own view in onBind, so two hooks can share a row type: member rows
        // get a whole-row select hook plus a remove hook, friend rows a whole-row hook plus an
        // action hook.
        adapter.withEventHook(new FriendProfileListener(this));
        adapter.withEventHook(new MemberHeaderActionListener(this));
        adapter.withEventHook(new FriendSelectListener(this));
        adapter.withEventHook(new MemberRemoveListener(this));
        adapter.withEventHook(new MemberSelectListener(this));
        adapter.withEventHook(new InviteContactListener(this));

        // Four spans per grid row; MemberSpanSizeLookup gives each member item one span, so
        // members tile four across, while every other item takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new MemberSpanSizeLookup(this));

        rvCircles.setLayoutManager(layoutManager);
        rvCircles.setAdapter(adapter);

        // Loading starts only after the adapters exist, since the presenter answers through the
        // show methods that write into them.
        presenter.loadMembersAndContacts();

        etSearch.setHideKeyboard(true);
        // Each text change refilters all three lists with the same query; header adapters have no
        // filter, so a header stays visible even when its section filters down to nothing.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(String value) {
                members.filter(value);
                friends.filter(value);
                contacts.filter(value);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to CircleSettingsSmsPermissionHelper, the same helper that requestSendSms in
        // onInviteContactClick uses.
        CircleSettingsSmsPermissionHelper.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public final void attachHost(Context context1) {
        super.attachHost(context1);
        if (context1 instanceof Callbacks) {
            callbacks = (Callbacks) context1;
        }
    }

    @Override
    public final void setupToolbar() {
        // The toolbar title is read from the presenter here, so it shows whatever member name the
        // presenter holds when setupToolbar runs.
        ExpandableHeaderHolder statusViewHolder = (ExpandableHeaderHolder) getHolderView();
        statusViewHolder.setTitle(presenter.getSelectedMemberName());
        statusViewHolder.setLeftActionVisible(true);
        statusViewHolder.setRightActionVisible(true, true);
        statusViewHolder.setLeftIcon(R.drawable.ic_toolbar_back);
        statusViewHolder.setRightIcon(R.drawable.ic_toolbar_settings);
    }

    @Override
    public final void onLoad() {
        if (presenter.isCurrentUserSelected()) {
            callbacks.openCircle(presenter.getMemberId());
        } else {
            actionHelper.showDeleteDialog();
        }
    }

    @Override
    public void showLabeledMembers(List<InviteContactItem> items) {
        // Diffing updates only changed rows; an empty list clears the header so the section shows
        // no header without content. showSuggestions and showMembers follow the same pattern.
        FastAdapterDiffUtil.set(contacts, items);
        if (items.isEmpty()) {
            contactsHeader.clear();
            return;
        }
        contactsHeader.set(Collections.singletonList(new MemberHeaderItem(getString(R.string.circle_settings_contacts_header))));
    }

    @Override
    public final void showSuggestions(List<ProfileFriendItem> items) {
        FastAdapterDiffUtil.set(friends, items);
        if (items.isEmpty()) {
            friendsHeader.clear();
            return;
        }
        friendsHeader.set(Collections.singletonList(new MemberHeaderItem(getString(R.string.circle_settings_friends_header))));
    }

    @Override
    public final void showMembers(List<CircleSettingsMemberItem> items) {
        FastAdapterDiffUtil.set(members, items);
        if (items.isEmpty()) {
            membersHeader.clear();
            return;
        }
        ItemAdapter headerList = membersHeader;
        MemberHeaderItem header = new MemberHeaderItem(getString(R.string.circle_settings_members_header));
        // Unlike the other two section headers, the members header also gets a label.
        header.label = getString(R.string.circle_settings_members_label);
        headerList.set(Collections.singletonList(header));
    }

    @Override
    public final void setSelectedMember(int memberId) {
        // Scans the current member items for the first one with a matching memberId and runs
        // ItemIdVisitor with its identifier; progress is hidden whether or not a match is found.
        List<CircleSettingsMemberItem> items = members.getAdapterItems();
        for (CircleSettingsMemberItem item : items) {
            if (item.memberId == memberId) {
                // visit every row of the member list, including expandable children, with the item's id
                ItemAdapter memberList = members;
                long itemId = item.getIdentifier();
                AdapterPredicate visitor = new ItemIdVisitor(memberList, itemId);
                memberList.recursive(visitor, false);
                break;
            }
        }
        hideProgress();
    }

    @Override
    public final void hideLoading() {
        hideProgress();
    }

    /**
     * Public entry point that sends the SMS invite for a contact without going through the
     * permission checks in onInviteContactClick.
     */
    public final void sendInvite(InviteContactItem item) {
        sendSmsInvite(item);
    }

    /**
     * Hands control to the host's onInviteRequested when sending SMS is not permitted after having
     * been asked once.
     */
    public final void showSmsPermissionDenied() {
        callbacks.onInviteRequested();
    }

    @OnClick(R.id.ibShare)
    void shareClick() {
        showMessage(R.string.event_circle_invite_opened);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_subject, getString(R.string.product_name)));
        // The body is the same text that sendSmsInvite sends by SMS.
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_chooser_title)));
    }

    @Override
    public final void showSaveSuccess() {
        showMessage(R.string.event_circle_settings_opened);
        hideProgress();
        // Ends the progress that leaveCircle shows, then calls onHide.
        onHide();
    }

    @Override
    public final void showSaveError() {
        hideProgress();
    }

    private static boolean filterMember(CircleSettingsMemberItem item, CharSequence query) {
        return SearchMatcher.matches(item.name, query);
    }

    private static boolean filterFriend(ProfileFriendItem item, CharSequence query) {
        return SearchMatcher.matches(item.name, query);
    }

    private static boolean filterContact(InviteContactItem item, CharSequence query) {
        return SearchMatcher.matches(item.sortName, query);
    }

    /**
     * Builds the invite text from the presenter's selected circle, or a default circle name and an
     * empty link when there is none. The full template with the link is tried first; if formatting
     * throws, the template without the link is used, and if that throws too, the plain circle name
     * is returned.
     */
    private String buildShareText() {
        Circle2 circle = presenter.getSelectedMember();
        String circleName;
        String circleUrl;
        if (circle != null) {
            circleName = circle.getTitle();
            circleUrl = circle.getInviteUrl();
        } else {
            circleName = getString(R.string.invite_default_circle);
            circleUrl = "";
        }
        try {
            circleName = getString(R.string.invite_text_full, getString(R.string.product_name), circleName, circleUrl);
        } catch (Exception e) {
            // fall back to the text without the link
            try {
                circleName = getString(R.string.invite_text, getString(R.string.product_name), circleName);
            } catch (Exception e1) {
            }
        }
        return circleName;
    }

    /**
     * Both friend and member taps pass through here, so selecting the current user is routed to
     * onSameCircleSelected instead of selectMember.
     */
    final void onMemberSelected(int userId, String name, String avatarId) {
        if (presenter.getCurrentUserId() == userId) {
            callbacks.onSameCircleSelected();
            return;
        }
        callbacks.selectMember(userId, name, avatarId);
    }

    /**
     * Progress stays visible until showSaveSuccess or showSaveError hides it.
     */
    private void leaveCircle() {
        showMessage(R.string.event_circle_member_removed);
        showProgress();
        presenter.refreshMember();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
    }

    /**
     * Sends the shared text as a multipart SMS to each entry of item.emails; an empty list sends
     * nothing. Any exception stops the loop and shows a short error toast, so entries before the
     * failing one may already have been sent the message.
     */
    private void sendSmsInvite(InviteContactItem item) {
        try {
            String message = buildShareText();
            SmsManager manager = SmsManager.getDefault();
            List<String> phoneNumbers = item.emails;
            for (String phoneNumber : phoneNumbers) {
                // divideMessage splits the text into parts that each fit one SMS, which
                // sendMultipartTextMessage sends as one message.
                ArrayList<String> messages = manager.divideMessage(message);
                manager.sendMultipartTextMessage(phoneNumber, null, messages, null, null);
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.fe_error_share, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Progress is shown before the presenter call and ends only where one of showSaveSuccess,
     * showSaveError, setSelectedMember or hideLoading calls hideProgress.
     */
    private void removeMember(CircleSettingsMemberItem item) {
        int memberId = item.memberId;
        showProgress();
        presenter.selectMember(memberId);
    }

    void onFriendActionClick(ProfileFriendItem item) {
        callbacks.openFriendProfile(item.friendId);
    }

    void onLeaveCircleClick() {
        showMessage(R.string.event_circle_left);
        // leaveCircle runs from the callback handed to actionHelper, not right away.
        actionHelper.showNotice(() -> leaveCircle());
    }

    void onFriendClick(ProfileFriendItem item) {
        // Friends the presenter does not mark selectable are ignored without feedback.
        if (presenter.isSelectableMember(item)) {
            onMemberSelected(item.friendId, item.name, item.avatarUrl);
        }
    }

    void onRemoveMemberClick(CircleSettingsMemberItem item) {
        // Removal is deferred to the callback handed to actionHelper.showPrompt; the item is
        // captured in that lambda.
        actionHelper.showPrompt(() -> removeMember(item));
    }

    void onMemberClick(CircleSettingsMemberItem item) {
        if (presenter.isSelectableItem(item)) {
            onMemberSelected(item.memberId, item.name, item.avatarUrl);
        }
    }

    void onInviteContactClick(InviteContactItem item) {
        showMessage(R.string.event_circle_invite_shared);
        presenter.setNameFilter(item.displayName);
        // Only this contact's row is redrawn: getAdapterPosition finds it inside contacts and
        // getGlobalPosition adds the sizes of the five adapters before it. With 1 members header,
        // 3 members, 1 friends header, 2 friends and 1 contacts header, local position 0 becomes
        // global 8.
        item.selected = !item.selected;
        adapter.notifyItemChanged(contacts.getGlobalPosition(contacts.getAdapterPosition(item)));
        // the permission was asked for before and is still missing
        if ((!PermissionUtils.hasSelfPermissions(context, new String[]{"android.permission.SEND_SMS"})) && (smsPermissionAsked)) {
            showSmsPermissionDenied();
            return;
        }
        // Otherwise the tapped item goes to CircleSettingsSmsPermissionHelper, and both the
        // presenter flag and smsPermissionAsked are set, so a later tap still lacking the
        // permission takes the denied branch above.
        CircleSettingsSmsPermissionHelper.requestSendSms(this, item);
        presenter.markContactsLoaded();
        smsPermissionAsked = true;
    }

    @Override
    public final String getTitle() {
        // A fixed string, separate from the localized title given by getTitleResId.
        return "MainCircleSettingsFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_circle_settings;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_circle_settings;
    }

    /**
     * Navigation the fragment needs from its host; callbacks is filled from the host context in
     * attachHost.
     */
    public interface Callbacks extends StatusFragment.Callbacks {
        void selectMember(int id, String name, String avatarUrl);

        void onSameCircleSelected();

        void openFriendProfile(int id);

        void openCircle(int circleId);

        void onInviteRequested();
    }
}
