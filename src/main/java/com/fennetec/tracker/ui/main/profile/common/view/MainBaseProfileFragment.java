/*
 * Base fragment for a profile screen that shows one header row above a list of friend rows, sorted
 * by name, in a single RecyclerView. onAttach takes the navigator from the host. onReady builds
 * the adapters, wires pull-to-refresh and the click hooks, then asks the presenter for the profile
 * and the friends. The presenter answers through showProfile, showMembers, showEmpty, showError
 * and showCounts; the header methods change the one header item in place and redraw position 0.
 * The header actions may first ask the user to pick a circle, then navigate.
 */
package com.fennetec.tracker.ui.main.profile.common.view;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.ProfileFriendViewHolder;
import com.fennetec.tracker.adapters.holders.ProfileHeaderViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DialogBuilder;
import unnamed.ExpandableHeaderHolder;
import unnamed.ProfileFriendItem;
import unnamed.ProfileHeaderItem;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.StatusFragment;

/**
 * Subclasses pick the presenter type and fill the expandable toolbar header in
 * onProfileParamsReady; the layout and most view callbacks are final, so they cannot change the
 * list itself.
 */
public abstract class MainBaseProfileFragment<P extends ProfilePresenter> extends StatusFragment<P>
        implements ProfileView {

    /**
     * Implemented by the host context; onAttach stores it only if the context implements it.
     */
    public interface ProfileNavigator extends StatusFragment.Callbacks {

        void openChat(String chatRoom);
        void openRealTime(int circleId);
        void openLocationHistory(int circleId);
        void openFriendProfile(int friendId);
        void openOwnProfile();
        void openMemberProfile(int friendId, String name, String avatarUrl);
    }

    /**
     * Holds at most one item, because showProfile always replaces its contents with a
     * single-element list.
     */
    protected ItemAdapter<ProfileHeaderItem> headerItems;

    private ItemAdapter<ProfileFriendItem> friendItems;
    /**
     * Built in onReady from the header adapter followed by the friend adapter, so the header, when
     * present, is always at global position 0.
     */
    private FastAdapter<AbstractItem> adapter;

    /**
     * Stays null when the attaching context does not implement ProfileNavigator.
     */
    ProfileNavigator navigator;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;

    public MainBaseProfileFragment() {}

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onReady() {
        swipeRefreshLayout.setOnRefreshListener(
                () -> MainBaseProfileFragment.this.onRefreshRequested());

        headerItems = new ItemAdapter<>();
        // Friend rows are sorted by name.
        friendItems = new ItemAdapter<>(new ComparableItemListImpl<>(ProfileFriendItem::compareByName));
        // The order of this list decides global positions; refreshHeader relies on the header
        // adapter coming first.
        adapter = FastAdapter.with(Arrays.asList(headerItems, friendItems));
        adapter.withOnClickListener((view, holder, item, position) ->
                MainBaseProfileFragment.this.onItemClicked(view, holder, item, position));

        // Each hook returns the view to attach a click listener to, or null for other holder
        // types, so the hook covers only that one button and not the whole row.
        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof ProfileFriendViewHolder ?
                        ((ProfileFriendViewHolder) holder).tvActionInvite : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem item) {
                ProfileFriendItem friendItem = (ProfileFriendItem) ((AbstractItem) item);
                showMessage(R.string.profile_action_friend);
                // Goes to the friend's profile after the message, unlike a plain row click, which
                // goes through onItemClicked.
                navigator.openFriendProfile(friendItem.friendId);
            }
        });

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof ProfileHeaderViewHolder ?
                        ((ProfileHeaderViewHolder) holder).llActionRealTime : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem item) {
                ProfileHeaderItem headerItem = (ProfileHeaderItem) ((AbstractItem) item);
                onRealTimeClicked(headerItem);
            }
        });

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof ProfileHeaderViewHolder ?
                        ((ProfileHeaderViewHolder) holder).llActionChat : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem item) {
                ProfileHeaderItem headerItem = (ProfileHeaderItem) ((AbstractItem) item);
                onChatClicked(headerItem);
            }
        });

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof ProfileHeaderViewHolder ?
                        ((ProfileHeaderViewHolder) holder).llActionLocationHistory : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem item) {
                ProfileHeaderItem headerItem = (ProfileHeaderItem) ((AbstractItem) item);
                onLocationClicked(headerItem);
            }
        });

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged(0) redraws the header in place instead of
        // cross-fading two copies of it.
        itemAnimator.setSupportsChangeAnimations(false);
        rvFriends.setItemAnimator(itemAnimator);
        rvFriends.setNestedScrollingEnabled(false);
        rvFriends.setAdapter(adapter);

        // The spinner stays on until showMembers, showEmpty or showError turns it off.
        setRefreshingState(true);
        presenter.showProfile();
        presenter.loadFriends();
    }

    @Override
    public final void setupToolbar() {
        // The holder view must be an ExpandableHeaderHolder, or this cast throws
        // ClassCastException.
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();
        headerHolder.setTitle(presenter.getName());
        onProfileParamsReady(headerHolder);
    }

    protected abstract void onProfileParamsReady(ExpandableHeaderHolder headerHolder);

    @Override
    public final void showProfile(ProfileHeaderItem headerItem) {
        headerItems.set(Collections.singletonList(headerItem));
    }
    @Override
    public final void showMembers(List<ProfileFriendItem> items) {
        setRefreshingState(false);
        setHeaderLoading(false);

        // Diffs the new list against the current rows, so only changed rows are animated; the
        // header adapter is not affected.
        FastAdapterDiffUtil.set(friendItems, items);
    }

    @Override
    public final void showError() {
        setRefreshingState(false);
    }

    @Override
    public final void showEmpty() {
        setRefreshingState(false);

        // Removes the old friend rows, then sets the header's archived flag to true, the opposite
        // of showMembers.
        friendItems.clear();

        setHeaderLoading(true);
    }

    @Override
    public void parseArguments(Bundle args) {
        // A missing id reads as 0 by Bundle.getInt's default, while a missing count reads as -1.
        int memberId = args.getInt("key_member_id");
        String name = args.getString("key_member_name");
        String avatar = args.getString("key_member_avatar");
        int circlesCount = args.getInt("key_member_circles_count", -1);
        int friendsCount = args.getInt("key_member_friends_count", -1);
        int mutualFriendsCount = args.getInt("key_member_mutual_friends_count", -1);

        presenter.setProfileData(memberId, name, avatar, circlesCount, friendsCount, mutualFriendsCount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ProfileNavigator) {
            navigator = (ProfileNavigator) context;
        }
    }

    @Override
    public final void showCounts(int unreadCount, int mentionsCount, int totalCount) {
        // Returns early when there is no header item, and the counts are dropped; they are not
        // kept for a later showProfile.
        ProfileHeaderItem headerItem = headerItems.getAdapterItem(0);
        if (headerItem == null) return;

        headerItem.unreadCount = unreadCount;
        headerItem.mentionCount = mentionsCount;
        headerItem.badgeCount = totalCount;

        refreshHeader();
    }

    private void setHeaderLoading(boolean loading) {
        ProfileHeaderItem headerItem = headerItems.getAdapterItem(0);
        if (headerItem == null) return;

        // The archived flag follows the loading argument: true after showEmpty and false after
        // showMembers.
        headerItem.archived = loading;

        refreshHeader();
    }

    protected final void refreshHeader() {
        adapter.notifyItemChanged(0);
    }

    protected final void setHeaderOnline(boolean online) {
        ProfileHeaderItem headerItem = headerItems.getAdapterItem(0);
        if (headerItem == null) return;

        headerItem.pinned = online;

        refreshHeader();
    }

    /**
     * Header rows are ignored here. Returning false leaves the click marked as not handled.
     */
    private boolean onItemClicked(View view, IAdapter viewHolder,
                                  AbstractItem item, int position) {
        if (item instanceof ProfileFriendItem) {
            ProfileFriendItem friendItem = (ProfileFriendItem) item;

            int friendId = friendItem.friendId;

            // A row for the signed-in user opens their own profile; any other row passes the id,
            // name and avatar on.
            if (presenter.getUserId() == friendId) {
                navigator.openOwnProfile();
            } else {
                navigator.openMemberProfile(friendId, friendItem.name, friendItem.avatarUrl);
            }
        }

        return false;
    }

    private void onRealTimeClicked(ProfileHeaderItem headerItem) {
        // Nothing happens unless the header's hidden flag is true.
        if (!headerItem.hidden) return;

        showMessage(R.string.profile_action_real_time);

        // When the circle dialog is shown, the lambda runs this method again after a circle is
        // picked, with every check repeated.
        if (showActionDialog(() -> retryRealTimeClick(headerItem))) {
            return;
        }

        hideKeyboard();
        // host may be null; the back step happens only when it is set, and it runs before the
        // real-time screen is opened.
        if (host != null) {
            host.goBack();
        }
        navigator.openRealTime(presenter.getSelectedCircleId());
    }

    private void retryRealTimeClick(ProfileHeaderItem headerItem) {
        onRealTimeClicked(headerItem);
    }

    private void onChatClicked(ProfileHeaderItem headerItem) {
        if (!headerItem.hidden) return;
        // Chat also needs the locked flag, unlike the other two actions.
        if (!headerItem.locked) return;

        showMessage(R.string.profile_action_chat);

        if (showActionDialog(() -> retryChatClick(headerItem))) {
            return;
        }

        String circleName = presenter.getCircleName();
        // The chat room is the selected circle's name; when it is null or empty, nothing opens.
        if (TextUtils.isEmpty(circleName)) return;

        navigator.openChat(circleName);
    }

    private void retryChatClick(ProfileHeaderItem headerItem) {
        onChatClicked(headerItem);
    }

    final void onLocationClicked(ProfileHeaderItem headerItem) {
        if (!headerItem.hidden) return;

        showMessage(R.string.profile_action_location_history);

        if (showActionDialog(() -> retryLocationClick(headerItem))) {
            return;
        }

        // The circle id is read after showActionDialog, so it reflects any circle picked there.
        navigator.openLocationHistory(presenter.getSelectedCircleId());
    }

    private void retryLocationClick(ProfileHeaderItem headerItem) {
        onLocationClicked(headerItem);
    }

    // Lets the user pick a circle first when the member belongs to several; returns true if a dialog was shown
    private boolean showActionDialog(DialogBuilder.ClickListener listener) {
        // Members act on the current selection directly. Otherwise, with zero circles no dialog is
        // shown and the caller goes on at once.
        if (presenter.isMember()) return false;

        SparseArray<String> circles = presenter.getMemberCircles();
        int circleCount = circles.size();
        if (circleCount == 0) return false;
        // With exactly one circle, for example key 7, circle 7 is selected silently and false lets
        // the caller navigate right away.
        if (circleCount == 1) {
            presenter.selectCircle(circles.keyAt(0));
            return false;
        }

        // Names are added in SparseArray index order, so a dialog position maps back to its circle
        // through keyAt(position).
        List<String> circleNames = new ArrayList<>();
        for (int i = 0; i < circleCount; i++) {
            circleNames.add(circles.valueAt(i));
        }

        new MaterialDialog.Builder(context)
                .alwaysCallMultiChoiceCallback()
                .items(circleNames)
                .itemsCallback((dialog1, view, position, sequence) -> onDialogItemSelected(circles, listener, dialog1, view, position, sequence))
                .show();

        // True tells the caller to stop; navigation happens later through the listener.
        return true;
    }

    private void onDialogItemSelected(SparseArray<String> circles, DialogBuilder.ClickListener listener,
                                      MaterialDialog dialog, View itemView, int position, CharSequence itemText) {
        // For example, with circles {7: "A", 12: "B"}, picking position 1 selects circle 12 before
        // the action is retried.
        presenter.selectCircle(circles.keyAt(position));

        listener.onClick();
    }


    // region listeners

    private void onRefreshRequested() {
        // Only the friend list reloads; the spinner stops in showMembers, showEmpty or showError.
        presenter.loadFriends();
    }

    // endregion


    // region private methods

    private void setRefreshingState(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    // endregion
}
