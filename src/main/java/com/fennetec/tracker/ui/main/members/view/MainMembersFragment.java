/*
 * Lists circle members and contact invites in one RecyclerView built from four stacked item
 * adapters: a circle header, the members, an extra header, and the invites filtered by the search
 * box. After onReady asks the presenter to refresh, the presenter fills the members through
 * showPlaceDetails and the invites through showPlaces. Typing updates both the presenter's search
 * text and the local invite filter. Click hooks on rows become host calls for location history,
 * member removal and adding members, or lead to SMS permission handling for invites.
 */
package com.fennetec.tracker.ui.main.members.view;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.adapters.holders.InviteContactViewHolder;
import com.fennetec.tracker.adapters.holders.MemberViewHolder;
import com.fennetec.tracker.views.CustomEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Circle2;
import unnamed.ExpandableHeaderHolder;
import unnamed.InviteContactItem;
import unnamed.MemberHeaderItem;
import unnamed.MemberItem;
import unnamed.PermissionUtils;
import unnamed.PlaceSelectionView;
import unnamed.RoomListPresenter;
import unnamed.SimpleTextWatcher;
import unnamed.SmsPermissionHelper;
import unnamed.StatusFragment;

public class MainMembersFragment extends StatusFragment<RoomListPresenter> implements PlaceSelectionView {
    /**
     * attachHost stores this interface only when the context implements it. Unlike the
     * live-location Host, it does not extend StatusFragment.Callbacks.
     */
    public interface Host {
        public void onAddMembers();
        public void showLocationHistory(int memberId);
        public void removeMember(int memberId);
    }

    public static MainMembersFragment newInstance() {
        Bundle args = new Bundle();

        MainMembersFragment fragment = new MainMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    @BindView(R.id.rvMembers)
    RecyclerView rvMembers;

    Host host;
    FastAdapter<IItem> adapter;

    ItemAdapter<InviteContactItem> invitesSection;
    private ItemAdapter<MemberHeaderItem> headerSection;
    private ItemAdapter<MemberItem> membersSection;
    private ItemAdapter<MemberHeaderItem> emptySection;

    /**
     * Seeded from presenter.isSearchActive in onReady and set to true by the invite click path.
     * The invite hook reads it to choose between the SMS permission request and addMembers.
     */
    public boolean smsAllowed;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result first; SmsPermissionHelper then gets the request code
        // and the grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        SmsPermissionHelper.onSmsPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void onReady() {
        smsAllowed = presenter.isSearchActive();
        headerSection = new ItemAdapter<>();

        // Members are ordered by MemberItem::compareByPinnedThenName and invites by
        // InviteContactItem::compareByName through their comparable item lists.
        membersSection = new ItemAdapter<>(new ComparableItemListImpl<>(MemberItem::compareByPinnedThenName));
        emptySection = new ItemAdapter<>();
        invitesSection = new ItemAdapter<>(new ComparableItemListImpl<>(InviteContactItem::compareByName));
        // The section order fixes the global positions: header, members, extra header, then
        // invites. Invite positions therefore need converting with getGlobalPosition.
        adapter = FastAdapter.with(Arrays.asList(new ItemAdapter[]{
                headerSection,
                membersSection,
                emptySection,
                invitesSection}));

        // Custom filtering function.
        invitesSection.getItemFilter().withFilterPredicate(MainMembersFragment::matchesQuery);

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public final void onClick(View view, int position, FastAdapter adapter, IItem listItem) {
                InviteContactItem item = ((InviteContactItem) listItem);

                showMessage(R.string.event_circle_invite_shared);

                presenter.setRoomName(item.displayName);

                item.selected = !item.selected;
                // The item's index inside its section is turned into a position across all four
                // sections before notifying. With one header, three members and the extra header
                // shown, invite 0 is global position 5, so notifying the local index would refresh
                // the wrong row.
                MainMembersFragment.this.adapter.notifyItemChanged(invitesSection.getGlobalPosition(invitesSection.getAdapterPosition(item)));

                if (PermissionUtils.hasSelfPermissions(context, new String[]{Manifest.permission.SEND_SMS}) || !smsAllowed) {
                    SmsPermissionHelper.requestSmsPermission(MainMembersFragment.this, item);

                    presenter.startSearch();

                    smsAllowed = true;
                } else {
                    addMembers();
                }
            }

            @Override
            public final View onBind(RecyclerView.ViewHolder holder) {
                // Attaches this hook only to the invite button of invite rows; other holders
                // return null and get no listener.
                return holder instanceof InviteContactViewHolder ? ((InviteContactViewHolder) holder).tvActionInvite : null;
            }
        });

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public final void onClick(View view, int i, FastAdapter faqAdapter, IItem item) {
                MemberItem member = (MemberItem) item;
                // Passes the member's id to the host and, unlike removal, leaves this screen open.
                host.showLocationHistory(member.memberId);
            }

            @Override
            public final View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof MemberViewHolder ? ((MemberViewHolder) holder).vActionLocationHistory : null;
            }
        });

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public final void onClick(View view, int i, FastAdapter faqAdapter, IItem item) {
                MemberItem member = (MemberItem) item;
                host.removeMember(member.memberId);
                MainMembersFragment.this.onHide();
            }

            @Override
            public final View onBind(RecyclerView.ViewHolder holder) {
                // Binds to the whole member row, so a tap anywhere on it removes that member and
                // then hides this screen.
                return holder instanceof MemberViewHolder ? holder.itemView : null;
            }
        });

        // Predictive item animations are turned off for this list. Change animations are disabled
        // below, so notifyItemChanged rebinds a row without a cross-fade.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public final boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };

        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(adapter);
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvMembers.setItemAnimator(animator);

        // Asks the presenter for the lists only after the adapter and sections exist, because its
        // answers land in showPlaces and showPlaceDetails.
        presenter.refreshRoomList();

        etSearch.setHideKeyboard(true);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(String s) {
                // Each change reaches the presenter and also filters the invites locally through
                // matchesQuery.
                presenter.setSearchText(s);
                invitesSection.filter(s);
            }
        });
    }

    @Override
    public final void onHidden() {
        super.onHidden();
        hideKeyboard();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof Host) {
            host = ((Host) context);
        }
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder header = ((ExpandableHeaderHolder) getHolderView());
        header.setTitleRes(R.string.members_title);
        header.setLeftActionVisible(true);
        header.setRightActionVisible(false, true);
        header.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public void showPlaces(List<InviteContactItem> searchMembers) {
        FastAdapterDiffUtil.set(invitesSection, searchMembers);

        // The extra header is shown while there is at least one invite and removed when the list
        // is empty.
        if (searchMembers.isEmpty()) {
            emptySection.clear();
        } else {
            emptySection.set(Collections.singletonList(new MemberHeaderItem(getString(R.string.members_empty_header))));
        }
    }

    @Override
    public final void showPlaceDetails(List<MemberItem> members) {
        // Updates that arrive while the fragment is not visible are dropped, so the list keeps its
        // previous content until a later call.
        if (!isVisible()) return;

        FastAdapterDiffUtil.set(membersSection, members);
        List<MemberHeaderItem> headers = new ArrayList<>();
        // The circle header appears only when there is at least one member, and it carries the
        // selected circle's title.
        if (!members.isEmpty()) {
            headers.add(new MemberHeaderItem(getString(R.string.members_circle_header, presenter.getSelectedMember().getTitle())));
        }

        FastAdapterDiffUtil.set(headerSection, headers);
    }

    @Override
    public final MemberItem getPlaceAt(int memberId) {
        // The cast to long selects the lookup by item identifier. A result of -1 means no member
        // has that identifier and yields null.
        int pos = membersSection.getAdapterPosition((long) memberId);
        if (pos == -1) return null;
        return membersSection.getAdapterItem(pos);
    }

    private String buildShareText() {
        String share;
        String link;

        Circle2 selectedMember = presenter.getSelectedMember();
        if (selectedMember != null) {
            share = selectedMember.getTitle();
            link = selectedMember.getInviteUrl();
        } else {
            share = getString(R.string.invite_default_circle);
            link = "";
        }

        try {
            // Tries the full text with product name, circle title and invite link. If that
            // formatting throws, it falls back to the shorter text without the link. If that also
            // throws, the plain title or default circle name is returned.
            share = getString(R.string.invite_text_full, getString(R.string.product_name), share, link);
        } catch (Exception e) {
            try {
                share = getString(R.string.invite_text, getString(R.string.product_name), share);
            } catch (Exception ex2) {
                // skip
            }
        }
        return share;
    }

    public final void inviteItem(InviteContactItem item) {
        sendInviteSms(item);
    }

    public final void addMembers() {
        if (host != null) {
            host.onAddMembers();
        }
    }

    @OnClick
    void shareClick() {
        showMessage(R.string.event_circle_invite_opened);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_subject, getString(R.string.product_name)));
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.invite_chooser_title)));
    }

    private static boolean matchesQuery(final InviteContactItem item, CharSequence query) {

        String sortName = item.sortName != null ? item.sortName : "";

        final String lcItem = sortName.toLowerCase();
        final String lcQuery = String.valueOf(query).toLowerCase();
        // Case-insensitive substring test: sortName "Anna Lee" matches the query "lee". A null
        // sortName counts as empty, and an empty query matches every item.
        return lcItem.contains(lcQuery);
    }

    private void sendInviteSms(InviteContactItem item) {

        try {
            String message = buildShareText();

            SmsManager smsManager = SmsManager.getDefault();

            // divideMessage splits the text into parts, which are sent as one multipart message to
            // each entry of item.emails.
            for (String number : item.emails) {
                final ArrayList<String> parts = smsManager.divideMessage(message);
                smsManager.sendMultipartTextMessage(number, null, parts, null, null);
            }
        } catch (Exception ex) {
            // sending failures are reported to the user
            Toast.makeText(context, R.string.fe_error_share, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final String getTitle() {
        return "MainMembersFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_members;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_members;
    }
}
