/*
 * Shows a circle's members in a three-column grid, with an optional invite item after them, and
 * lets the user cancel or join the circle. newInstance packs the invite code and the name and
 * avatar lists into the arguments bundle, and parseArguments hands them to the presenter's init.
 * onReady builds the adapters and calls loadMembers, and the presenter answers through showMembers
 * or showMembersAndInvite. A join click shows progress and calls joinCircle, and the presenter
 * then reports through onActionCompleted or onActionFailed, both of which hide that progress.
 */
package com.fennetec.tracker.ui.main.circle.members.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CircleJoinMemberItem;
import unnamed.CircleListHeaderItem;
import unnamed.ExpandableHeaderHolder;
import unnamed.MainCircleMembersPresenter;
import unnamed.MainCircleMembersView;
import unnamed.StatusFragment;

public class MainCircleMembersFragment extends StatusFragment<MainCircleMembersPresenter> implements MainCircleMembersView {

    private Listener listener;
    @BindView(R.id.rvMembers)
    RecyclerView rvMembers;
    private ItemAdapter<CircleListHeaderItem> inviteAdapter;
    /**
     * Holds the member items, kept in name order by the comparator given in onReady.
     */
    private ItemAdapter<CircleJoinMemberItem> memberAdapter;
    /**
     * Combines the member and invite adapters so the RecyclerView sees them as one list.
     */
    private FastAdapter<IItem> adapter;

    /**
     * The bundle keys used here must match the ones parseArguments reads back.
     */
    public static MainCircleMembersFragment newInstance(String inviteCode, ArrayList<String> membersName, ArrayList<String> membersAvatar) {
        MainCircleMembersFragment fragment = new MainCircleMembersFragment();

        Bundle arguments = new Bundle();
        arguments.putString("key_invite_code", inviteCode);
        arguments.putStringArrayList("key_members_name_list", membersName);
        arguments.putStringArrayList("key_members_avatar_list", membersAvatar);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getTitle() {
        return "MainCircleMembersFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_circle_members;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_circle_members;
    }

    @Override
    public final void onReady() {
        // The comparable item list sorts member items with compareByName as they are set, so the
        // order does not depend on the order the presenter supplies.
        ComparableItemListImpl<CircleJoinMemberItem> joinItemBinder = new ComparableItemListImpl<>(CircleJoinMemberItem::compareByName);
        memberAdapter = new ItemAdapter<>(joinItemBinder);
        inviteAdapter = new ItemAdapter<>();

        // Members first, the invite item below them
        adapter = FastAdapter.with(Arrays.asList(new ItemAdapter[]{memberAdapter, inviteAdapter}));

        // No span size lookup is set, so every item, including the invite item, fills one of the
        // three cells.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(adapter);

        // Called last because the presenter's show callbacks write into memberAdapter and
        // inviteAdapter, which must exist by then.
        presenter.loadMembers();
    }

    @Override
    public final void onActionFailed() {
        hideProgress();
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        presenter.init(
                arguments.getString("key_invite_code"),
                arguments.getStringArrayList("key_members_name_list"),
                arguments.getStringArrayList("key_members_avatar_list"));
    }

    @Override
    public final void onActionCompleted() {
        showMessage(R.string.circle_members_message);
        hideProgress();
        onHide();
        onHide();
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder header = (ExpandableHeaderHolder) getHolderView();
        header.setTitleRes(R.string.circle_members_title);
        header.setLeftActionVisible(true);
        header.setRightActionVisible(false, true);
        header.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public final void showMembers(List<CircleJoinMemberItem> items) {
        // FastAdapterDiffUtil replaces the adapter's contents with the new list and dispatches
        // only the changed rows.
        FastAdapterDiffUtil.set(memberAdapter, items);
    }

    @Override
    public final void showMembersAndInvite(List<CircleJoinMemberItem> items) {
        FastAdapterDiffUtil.set(memberAdapter, items);
        // Each call appends another invite item, and nothing in this class removes an earlier one.
        inviteAdapter.add(new CircleListHeaderItem());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement Listener, the field stays null.
        if (context instanceof Listener)
            listener = (Listener) context;
    }

    @OnClick void actionCancelClick() {
        onHide();
    }
    /**
     * The progress shown here is hidden again in onActionCompleted or onActionFailed.
     */
    @OnClick void actionJoinClick() {
        showProgress();
        presenter.joinCircle();
    }

    public interface Listener extends StatusFragment.Callbacks {

    }
}
