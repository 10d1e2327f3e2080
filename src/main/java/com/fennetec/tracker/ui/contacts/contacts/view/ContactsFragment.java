/*
 * Shows the device contacts as a searchable, name-sorted list and sends app invites by SMS,
 * falling back to the system share sheet. It is created with an ActivityType stored in its
 * arguments, and that type later chooses the title, toolbar buttons and load/unload behaviour.
 * onReady builds the adapter and search filter and asks the presenter to load contacts, which come
 * back through showItems. Tapping a row's invite action either asks for SMS permission or switches
 * to sharing, and the share text comes from buildShareMessage. Both sharing and SMS report back to
 * the host activity through ContactsListener.
 */
package com.fennetec.tracker.ui.contacts.contacts.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.InviteContactViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.CacheStorage;
import unnamed.ContactsActivityComponent;
import unnamed.ContactsListView;
import unnamed.ContactsView;
import unnamed.InviteContactItem;
import unnamed.Circle2;
import unnamed.MemberStore;
import unnamed.CircleSelectionPreferences;
import unnamed.SendSmsPermissionHelper;
import unnamed.SimpleTextWatcher;
import unnamed.StatefulPresenter;
import unnamed.TitleBar;
import io.realm.Realm;
import unnamed.PermissionUtils;

public final class ContactsFragment
        extends StatefulPresenter<ContactsView, ContactsActivityComponent>
        implements ContactsListView {

    private ContactsListener listener;
    /**
     * Adapter position of the most recently tapped item, refreshed later by onContactClicked and
     * fallbackToShare; -1 until the first tap.
     */
    int selectedPosition = -1;

    /**
     * Set only in CONTACTS_ACTIVITY mode and stays false in MAIN_ACTIVITY; it adds the extra SMS
     * messages and is passed to the listener as canUseSms.
     */
    private boolean showSmsOption;
    /**
     * Starts from the presenter's stored flag and is set to true after the first SMS permission
     * request.
     */
    public boolean smsAvailable;

    private ActivityType activityType;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    FastAdapter<InviteContactItem> adapter;
    private ItemAdapter<InviteContactItem> contactsData;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.contentLoadingProgressBar)
    MaterialProgressBar contentLoadingProgressBar;

    /**
     * The type is stored as its int value, so parseArguments must turn it back with
     * ActivityType.parse.
     */
    public static ContactsFragment newInstance(ActivityType activityType) {
        ContactsFragment contactsFragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putInt("key_activity_type", activityType.getValue());
        contactsFragment.setArguments(args);
        return contactsFragment;
    }

    @Override
    public final void parseArguments(Bundle args) {
        // If the key is missing, getInt returns 0, which matches no constant, so parse throws.
        activityType = ActivityType.parse(args.getInt("key_activity_type"));
    }

    @Override
    public final void onReady() {
        // The spinner is shown only when the presenter has no selected contacts yet; showItems
        // hides it again.
        if (!presenter.hasSelectedContacts()) {
            contentLoadingProgressBar.setVisibility(View.VISIBLE);
        }

        if (activityType == ActivityType.CONTACTS_ACTIVITY) {
            showSmsOption = presenter.isSubscribed();
        }

        smsAvailable = presenter.isSmsSent();

        // The backing list keeps items ordered by compareByName, so newly set items arrive in
        // sorted order.
        contactsData = new ItemAdapter<>(new ComparableItemListImpl<>(
                InviteContactItem::compareByName
        ));
        adapter = FastAdapter.with(contactsData);

        // A null sortName counts as an empty name, so such items appear only while the query is
        // empty. Matching ignores case: the query "an" matches "Anna".
        contactsData.getItemFilter().withFilterPredicate((item, query) -> {
            String name = item.sortName;
            if (name == null) {
                name = "";
            }
            return name.toLowerCase().contains(String.valueOf(query).toLowerCase());
        });

        // Because onBind returns only the invite text view of an InviteContactViewHolder, taps
        // anywhere else on the row do not trigger onClick.
        adapter.withEventHook(new ClickEventHook() {
            @Override
            public final void onClick(View view, int position, FastAdapter fastAdapter, IItem itemEntry) {
                InviteContactItem item = (InviteContactItem) itemEntry;
                showMessage(R.string.click_invite_link);

                presenter.sendInvite(item.displayName);

                item.selected = !item.selected;
                // The position is read after the toggle so the refresh calls in onContactClicked
                // and fallbackToShare redraw this row.
                selectedPosition = adapter.getPosition(item);

                // SMS permission is still missing although it was asked for before
                if (!PermissionUtils.hasSelfPermissions(context, new String[]{"android.permission.SEND_SMS"}) &&
                        smsAvailable) {
                    fallbackToShare();
                    return;
                }
                // This runs when permission is granted, or when permission is missing but
                // smsAvailable is still false, which means the first tap always goes through the
                // permission request.
                SendSmsPermissionHelper.requestSendSms(ContactsFragment.this, item);
                presenter.markSmsSent();
                smsAvailable = true;
            }

            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof InviteContactViewHolder) {
                    return ((InviteContactViewHolder) viewHolder).tvActionInvite;
                }
                return null;
            }
        });

        rvContacts.setAdapter(adapter);
        presenter.loadContacts();
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                contactsData.filter(text);
            }
        });
    }

    @Override
    public final void showItems(List<InviteContactItem> contacts) {
        // The list is diffed against the new contacts rather than replaced, so only changed rows
        // are redrawn; the spinner is hidden even when the list is empty.
        FastAdapterDiffUtil.set(contactsData, contacts);
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final int getTitleResId() {
        switch (activityType) {
            case MAIN_ACTIVITY:
                return R.string.contacts_title_main;
            case CONTACTS_ACTIVITY:
                return R.string.contacts_title_contacts;
            default:
                // Both current constants have titles, so -1 is returned only for a constant not
                // handled above.
                return -1;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null if the host does not implement ContactsListener, and every
        // callback site checks for null.
        if (context instanceof ContactsListener) {
            listener = (ContactsListener) context;
        }
    }

    @Override
    public final void setupToolbar() {
        TitleBar titleBar = (TitleBar) getHolderView();
        titleBar.setTitleRes(R.string.title_contacts);
        switch (activityType) {
            case MAIN_ACTIVITY:
                titleBar.setLeftActionVisible(true);
                titleBar.setLeftIcon(R.drawable.menu_burger);
                titleBar.setRightActionVisible(false, true);
                break;
            case CONTACTS_ACTIVITY:
                titleBar.setLeftActionVisible(false);
                titleBar.setRightActionVisible(true, true);
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed on so the helper can finish the SMS request it started in the click
        // hook.
        SendSmsPermissionHelper.onRequestPermissionsResult(ContactsFragment.this, requestCode,
                grantResults);
    }

    @Override
    public final void onUnload() {
        // Only the main-activity mode hides itself on unload; the contacts-activity mode relies on
        // onLoad ending the flow.
        switch (activityType) {
            case CONTACTS_ACTIVITY:
                 break;
            case MAIN_ACTIVITY:
                onHide();
                break;
        }
    }

    @Override
    public final void onLoad() {
        // In the standalone activity, loading ends the invite flow through the host, which steps
        // back and finishes.
        switch (activityType) {
            case CONTACTS_ACTIVITY:
                if (listener != null) {
                    listener.onInviteFinished();
                }
                break;
            case MAIN_ACTIVITY:
                break;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
    }

    @OnClick
    void shareClick() {
        showMessage(R.string.message_invite_link_clicked);
        // The share path always sends the link message and adds the SMS one only when
        // showSmsOption is set.
        if (showSmsOption) {
            showMessage(R.string.message_invite_sms_clicked);
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.social_invite_link_subject, getString(R.string.app_name)));

        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareMessage());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.message_invite_choose_app)));
    }

    /**
     * The text uses the member selected in CircleSelectionPreferences. It falls back to the app link title with
     * an empty description when the id is -1 or no member is found.
     */
    private String buildShareMessage() {
        Context appContext = context.getApplicationContext();
        CacheStorage cacheStorage = new CacheStorage();
        CircleSelectionPreferences preferences = new CircleSelectionPreferences(cacheStorage);
        // -1 means no circle is selected; then the database is not opened and the generic app-link
        // title is used.
        int selectedFireId = preferences.getSelectedCircleId();

        Circle2 selectedMember = null;
        if (selectedFireId != -1) {
            Realm realm = Realm.getDefaultInstance();
            MemberStore memberStore = MemberStore.create(realm, appContext);
            selectedMember = memberStore.findAndCopy(selectedFireId);
            // The realm is closed right after the lookup, before the member's title and invite URL
            // are read below.
            realm.close();
        }

        final String memberName;
        final String memberDescription;
        if (selectedMember != null) {
            memberName = selectedMember.getTitle();
            memberDescription = selectedMember.getInviteUrl();
        } else {
            memberName = getString(R.string.applink_title);
            memberDescription = "";
        }

        String message;
        // The formatting is tried in three stages, each using fewer arguments: full text with
        // description, text without description, and finally the bare member name if both formats
        // throw.
        try {
            message = getString(R.string.social_invite_text,
                    getString(R.string.app_name),
                    memberName,
                    memberDescription);
        } catch (Exception e) {
            try {
                message = getString(R.string.social_invite_text_no_description,
                        getString(R.string.app_name),
                        memberName);
            } catch (Exception exception) {
                message = memberName;
            }
        }
        return message;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_contacts;
    }

    public final void onContactClicked(InviteContactItem item) {
        // Redraws the row from the last tap so its toggled selection shows before the SMS is sent.
        adapter.notifyItemChanged(selectedPosition);
        sendInviteSms(item);
    }

    public final void fallbackToShare() {
        adapter.notifyItemChanged(selectedPosition);
        if (listener != null) {
            listener.onInviteModeChanged(showSmsOption);
        }
    }

    public void sendInviteSms(InviteContactItem item) {
        showMessage(R.string.message_invite_context_link_clicked);
        showMessage(R.string.message_invite_link_clicked);
        if (showSmsOption) {
            showMessage(R.string.message_invite_context_sms_clicked);
            showMessage(R.string.message_invite_sms_clicked);
        }

        try {
            String message = buildShareMessage();
            SmsManager smsManager = SmsManager.getDefault();
            // Each entry in item.emails is used as an SMS destination, and the full message is
            // sent to each in turn.
            for (String to : item.emails) {
                // divideMessage splits text that is longer than one SMS into parts, which are sent
                // as a single multipart message.
                ArrayList<String> parts = smsManager.divideMessage(message);
                smsManager.sendMultipartTextMessage(to, null, parts, null, null);
            }
        } catch (Exception e) {
            fallbackToShare();
        }
    }

    public interface ContactsListener {
        void onInviteModeChanged(boolean canUseSms);
        void onInviteFinished();
    }

    @Override
    public final String getTitle() {
        return "ContactsFragment";
    }

    public enum ActivityType {
        CONTACTS_ACTIVITY(1),
        MAIN_ACTIVITY(2);

        private int value;

        ActivityType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants: parse(1) gives CONTACTS_ACTIVITY and parse(2) gives
         * MAIN_ACTIVITY; any other value throws.
         */
        public static ActivityType parse(int value) {
            for (int i = 0; i < ActivityType.values().length; i++) {
                if (ActivityType.values()[i].value == value) {
                    return ActivityType.values()[i];
                }
            }
            throw new IllegalArgumentException("Incorrect type value - " + value);
        }
    }

}
