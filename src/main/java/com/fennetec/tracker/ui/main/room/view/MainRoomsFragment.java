/*
 * Shows a searchable list of rooms. onReady builds a sorted, filterable item adapter and wires the
 * search box to it. On each onStart the presenter is asked to load members, and the list returned
 * through showMembers replaces the items. Typing filters rooms by title without regard to case,
 * and tapping a room passes its id to the host's RoomListener.
 */
package com.fennetec.tracker.ui.main.room.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ExpandableHeaderHolder;
import unnamed.MembersPresenter;
import unnamed.MembersView;
import unnamed.RoomItem;
import unnamed.SimpleTextWatcher;
import unnamed.StatusFragment;

public class MainRoomsFragment extends StatusFragment<MembersPresenter> implements MembersView {

    public interface RoomListener {
        void onRoomSelected(String roomId);
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;

    /**
     * Holds the room items and is also the target of search filtering; it is null until onReady
     * runs.
     */
    private ItemAdapter<RoomItem> roomItems;
    private FastAdapter<RoomItem> adapter;
    /**
     * Set in attachHost only when the host implements RoomListener; otherwise a room tap would
     * throw.
     */
    private RoomListener listener;

    private boolean initialized = false;

    public static MainRoomsFragment newInstance() {
        Bundle args = new Bundle();

        MainRoomsFragment fragment = new MainRoomsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onReady() {
        // Items are sorted by compareByRecency. Each call builds a fresh list and adapter and replaces the
        // RecyclerView's adapter, so previously shown items are dropped.
        ComparableItemListImpl<RoomItem> binder = new ComparableItemListImpl<>(RoomItem::compareByRecency);

        roomItems = new ItemAdapter<>(binder);
        adapter = FastAdapter.with(roomItems);

        // Each item is kept or hidden according to matchesQuery against the current search text.
        roomItems.getItemFilter().withFilterPredicate(MainRoomsFragment::matchesQuery);
        adapter.withOnClickListener(this::onRoomClicked);

        rvRooms.setAdapter(adapter);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                // The message appears whenever the search text becomes empty while initialized is
                // false.
                if (!initialized && TextUtils.isEmpty(text)) {
                    showMessage(R.string.rooms_message);
                }
                // An empty query keeps every item, because matchesQuery checks contains and every
                // string contains "".
                roomItems.filter(text);
            }
        });
    }

    @Override
    public void showMembers(List<RoomItem> list) {
        // FastAdapterDiffUtil diffs the new list against the current items and replaces them, so
        // only changed rows are redrawn.
        FastAdapterDiffUtil.set(roomItems, list);
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof RoomListener) {
            this.listener = (RoomListener) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Members are reloaded every time the fragment starts, so returning to the screen
        // refreshes the list.
        presenter.loadMembers();
    }

    @Override
    public String getTitle() {
        return "MainRoomsFragment";
    }

    @Override
    public void setupToolbar() {
        ExpandableHeaderHolder titleBar = (ExpandableHeaderHolder) getHolderView();
        titleBar.setTitleRes(R.string.rooms_title);

        titleBar.setLeftActionVisible(true);
        // Only the back action is shown; the right action is hidden.
        titleBar.setRightActionVisible(false, true);

        titleBar.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_rooms;
    }

    @Override
    public int getTitleResId() {
        return R.string.screen_rooms;
    }

    private static boolean matchesQuery(RoomItem item, CharSequence query) {
        String title;
        // A null title counts as empty, so it matches only an empty query. For example, the title
        // "Home Office" with the query "OFF" becomes "home office" containing "off", which is a
        // match.
        if (item.title == null) {
            title = "";
        } else {
            title = item.title;
        }
        title = title.toLowerCase();
        return title.contains(String.valueOf(query).toLowerCase());
    }

    private boolean onRoomClicked(View view, IAdapter vh, RoomItem roomItem, int position) {
        listener.onRoomSelected(roomItem.roomId);
        // Returning false leaves the click unconsumed, so FastAdapter continues its own handling
        // after the host is notified.
        return false;
    }
}
