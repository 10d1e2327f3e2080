/*
 * Shows the pending circle invitations for one member id and lets the user accept an invitation or
 * enter an invite code. onReady builds a two-section list, wires the click hooks, attaches the
 * adapter and asks the presenter to load. The presenter then answers through showInvitations,
 * showResponse or the error callbacks. Tapping the placeholder row opens a code dialog whose input
 * goes to submitInviteCode. Tapping an invitation's action view calls respondToInvitation. Both
 * requests show progress, and showResponse, showEmptyState, showError and showInvalidCode each
 * hide it.
 */
package com.fennetec.tracker.ui.main.circle.invite.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.CircleInviteViewHolder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import unnamed.CircleInviteItem;
import unnamed.ExpandableHeaderHolder;
import unnamed.FriendListItem;
import unnamed.InvitationsPresenter;
import unnamed.InvitationsView;
import unnamed.ProfileViewHolder;
import unnamed.RatingDialogPresenter;
import unnamed.DividerDecoration;
import android.support.v4.content.ContextCompat;
import unnamed.StatusFragment;

/**
 * View half of the invitations screen: it renders what InvitationsPresenter sends and turns taps
 * into presenter calls.
 */
public class MainCircleInviteFragment extends StatusFragment<InvitationsPresenter> implements InvitationsView {

    /**
     * Injected, and used only to open the code-entry dialog when the placeholder row is tapped.
     */
    @Inject
    public RatingDialogPresenter inviteSearcher;

    @BindView(R.id.rv_circle_invites) RecyclerView rvCircles;
    /**
     * Combined adapter over both sections; positions it reports are global across the placeholder
     * row and the invitations.
     */
    private FastAdapter<IItem> circleAdapter;
    /**
     * Stays null unless the attaching context implements InviteHost.
     */
    private InviteHost hostListener;
    private ItemAdapter<CircleInviteItem> memberCircleSection;
    private ItemAdapter<FriendListItem> placeholderSection;

    /**
     * The id is stored under key_member_id and read back by parseArguments, which hands it to
     * presenter.setCircleId.
     */
    public static MainCircleInviteFragment newInstance(int memberId) {
        MainCircleInviteFragment fragment = new MainCircleInviteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_member_id", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        int memberId = bundle.getInt("key_member_id");
        presenter.setCircleId(memberId);
    }

    @Override
    public final void showInvitations(List<CircleInviteItem> invitations) {
        // Replaces the invitation section with the new list through a diff. The section's
        // ComparableItemListImpl keeps the rows ordered by CircleInviteItem.compareByName.
        FastAdapterDiffUtil.set(memberCircleSection, invitations);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_invitations_list;
    }

    @Override
    public final int getTitleResId() {
        return R.string.dialog_circle_search_title;
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();
        headerHolder.setTitleRes(R.string.fragment_connections_invitations_header);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(false, true);
        headerHolder.setLeftIcon(R.drawable.ic_arrow_back_24dp);
    }

    /**
     * Marks the first invitation with a matching inviteId as selected and redraws only that row.
     * If no row matches, nothing is redrawn, but the subtitle is still set.
     */
    @Override
    public final void showResponse(int inviteId) {
        hideProgress();
        List<CircleInviteItem> members = memberCircleSection.getAdapterItems();
        for (int i = 0, size = members.size(); i < size; i++) {
            CircleInviteItem circleInviteItem = members.get(i);
            if (circleInviteItem.inviteId == inviteId) {
                circleInviteItem.setSelected(true);
                // getPosition gives the global position, which already counts the placeholder row
                // placed before this section.
                circleAdapter.notifyAdapterItemRangeChanged(circleAdapter.getPosition(circleInviteItem), 1, null);
                break;
            }
        }

        // The guard covers a context that does not implement InviteHost.
        if (hostListener != null) {
            hostListener.setSubtitle(getString(R.string.main_circle_invite_item_joined));
        }
    }

    @Override
    public final void showEmptyState() {
        hideProgress();
    }

    @Override
    public final void showError() {
        hideProgress();

        hostListener.setSubtitle(getString(R.string.main_circle_invite_item_error));
    }

    @Override
    public final void showInvalidCode() {
        hideProgress();
    }

    @Override
    public final String getTitle() {
        return "MainCircleInviteFragment";
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof InviteHost) {
            hostListener = (InviteHost) context;
        }
    }

    @Override
    public final void onReady() {
        // The order of the list passed to with() sets the row order: the placeholder is row 0 and
        // invitations follow from row 1.
        memberCircleSection = new ItemAdapter<CircleInviteItem>(new ComparableItemListImpl<>(CircleInviteItem::compareByName));
        placeholderSection = new ItemAdapter<FriendListItem>();
        circleAdapter = FastAdapter.with(Arrays.asList(new ItemAdapter[]{placeholderSection, memberCircleSection}));

        // Exactly one placeholder row, which acts as the entry point for typing a code.
        placeholderSection.add(new FriendListItem[]{new FriendListItem()});

        circleAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                // Returning null for other holder types means no listener is attached to them, so
                // only placeholder rows react to this hook.
                if (viewHolder instanceof ProfileViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public final void onClick(View view, int position, FastAdapter<IItem> adapter, IItem item) {
                // The dialog's text is passed to handleInviteCode, which decides whether anything
                // is sent.
                inviteSearcher.showRatingDialog(
                        inviteCode -> handleInviteCode(inviteCode));
            }
        });

        circleAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CircleInviteViewHolder) {
                    return ((CircleInviteViewHolder) viewHolder).tvActionInvite;
                }
                return null;
            }

            @Override
            public final void onClick(View view, int position, FastAdapter<IItem> adapter, IItem item) {
                CircleInviteItem circleInviteItem = (CircleInviteItem) item;

                // An invitation already marked selected by showResponse ignores further taps, so
                // it is not answered twice.
                if (circleInviteItem.selected) {
                    return;
                }

                showProgress();
                presenter.respondToInvitation(circleInviteItem.inviteId);
            }
        });

        rvCircles.setAdapter(circleAdapter);
        // With no item animator, the single-row change made in showResponse is redrawn without an
        // animation.
        rvCircles.setItemAnimator(null);
        DividerDecoration.with(context)
                .color(ContextCompat.getColor(context, R.color.divider_color))
                .sizeProvider(this::getItemSpan)
                .build()
                .attachTo(rvCircles);

        // Loading starts only after the adapter and sections exist, because showInvitations writes
        // into memberCircleSection.
        presenter.loadInvitations();
    }

    /**
     * Returns false and sends nothing for a null or empty code. Otherwise it shows progress,
     * submits the code and returns true.
     */
    private boolean handleInviteCode(String inviteCode) {
        if (TextUtils.isEmpty(inviteCode)) {
            return false;
        }

        showProgress();
        presenter.submitInviteCode(inviteCode);

        return true;
    }

    /**
     * Gives a 3 px divider to every row except the last. Example: one placeholder plus four
     * invitations makes five rows; positions 0 to 3 get 3, and position 4 gets 0.
     */
    private long getItemSpan(int parentWidth, int position) {
        boolean shouldBeDivided = position < memberCircleSection.getAdapterItemCount() + placeholderSection.getAdapterItemCount() - 1;
        return shouldBeDivided ? 3L : 0L;
    }

    public interface InviteHost extends StatusFragment.Callbacks {

    }
}
