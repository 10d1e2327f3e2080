/*
 * Shows the user's places in a sorted, swipe-to-refresh list and passes user actions to a
 * presenter and to the host. onReady builds the adapter and starts loading. The presenter then
 * calls back through the PlaceListView methods to fill or empty the list, patch addresses, roll
 * back a failed switch and stop whichever progress indicator was started. Rows are found by a long
 * identifier, so address updates and error rollbacks locate an item by key rather than by
 * position. Row taps and the add action reach the host through Callbacks, which attachHost sets
 * only when the host implements it.
 */
package com.fennetec.tracker.ui.main.place.list.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.PlaceViewHolder;

import java.util.List;

import android.support.v4.content.ContextCompat;
import unnamed.ExpandableHeaderHolder;
import unnamed.PlaceItem;
import unnamed.PlaceListPresenter;
import unnamed.PlaceListView;
import unnamed.StatusFragment;

public class MainPlaceListFragment extends StatusFragment<PlaceListPresenter> implements PlaceListView {

    /**
     * Backing list kept sorted by PlaceItem::compareByAddress, so row positions follow that order
     * and not the order the presenter supplies.
     */
    private ItemAdapter<PlaceItem> placeList;
    private FastAdapter<PlaceItem> adapter;

    @BindView(R.id.srl_place_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvPlaces)
    RecyclerView rvPlaces;
    @BindView(R.id.fl_empty)
    View vEmpty;
    @BindView(R.id.ivEmptyLogo)
    ImageView ivEmptyLogo;
    @BindView(R.id.tvEmptyHint)
    TextView tvEmptyHint;
    @BindView(R.id.tvEmptyAction)
    TextView tvEmptyAction;

    private Callbacks callbacks;
    /**
     * True only while the first load runs without cached places; onLoadingFinished uses it to
     * choose between hiding the progress overlay and stopping the swipe spinner.
     */
    private boolean initialLoad;

    public interface Callbacks {
        void onPlaceSelected(String placeId);

        void onAddPlaceClick();
    }

    public static MainPlaceListFragment newInstance() {
        MainPlaceListFragment f = new MainPlaceListFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_place_list;
    }

    @Override
    public final void onReady() {
        ivEmptyLogo.setImageResource(R.drawable.ic_notification);
        tvEmptyHint.setText(R.string.hint_empty_place_list);
        tvEmptyAction.setText(R.string.action_add_place);

        placeList = new ItemAdapter<>(new ComparableItemListImpl<PlaceItem>(PlaceItem::compareByAddress));
        adapter = FastAdapter.with(placeList);
        adapter.withOnClickListener((v, vh, item, position) -> onPlaceClick(v, vh, item, position));
        // Hook on each row's switch: the item's selected flag is flipped locally before the
        // presenter is asked, so the row reflects the change at once. showEnableSuccess later
        // clears the progress, and showPlaceError flips the flag back.
        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof PlaceViewHolder ? ((PlaceViewHolder) holder).scEnable : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem entry) {
                PlaceItem item = (PlaceItem) entry;
                showProgress();
                item.toggleSelected();
                showMessage(item.selected ? R.string.cell_place_offline : R.string.cell_place_online);
                presenter.setPlaceEnabled(item.name, item.selected);
            }
        });

        rvPlaces.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.accent));
        swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());

        // With cached places the list refreshes from them and only the swipe spinner shows. With
        // none, the empty view and a blocking progress appear and initialLoad records that state.
        // In both cases loadPlaces then fetches fresh data.
        if (presenter.hasPlaces()) {
            presenter.refreshPlaces();
            swipeRefreshLayout.setRefreshing(true);
        } else {
            showEmpty();
            initialLoad = true;
            showProgress();
        }
        presenter.loadPlaces();
    }

    private void onRefreshRequested() {
        presenter.loadPlaces();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        // callbacks stays null if the host does not implement Callbacks.
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder header = (ExpandableHeaderHolder) getHolderView();
        header.setTitleRes(R.string.title_places_list);
        header.setLeftActionVisible(true);
        header.setRightActionVisible(false, true);
        header.setLeftIcon(R.drawable.ic_search);
    }

    @Override
    public final void onRefresh() {
        presenter.refreshPlaces();
    }

    // A place saved, created or deleted on a screen over the list shows once that screen closes.
    @Override
    public final void onShow() {
        super.onShow();
        presenter.refreshPlaces();
    }

    @Override
    public final void showEmpty() {
        vEmpty.setVisibility(View.VISIBLE);
        // Clearing the items stops stale rows from sitting behind the empty view.
        placeList.clear();
    }

    @Override
    public final void showPlaces(List<PlaceItem> items) {
        vEmpty.setVisibility(View.GONE);
        // Diff-based update, so only rows that actually differ are notified, not the whole list.
        FastAdapterDiffUtil.set(placeList, items);
    }

    @Override
    public final void showSaved() {
        onLoadingFinished();
    }

    @Override
    public final void showError() {
        onLoadingFinished();
    }

    @Override
    public final void showEnableSuccess() {
        hideProgress();
    }

    /**
     * Keys are item identifiers, not positions. Keys with no matching row are skipped, a null or
     * empty address becomes the unresolved label, and each updated row is redrawn on its own.
     */
    @Override
    public final void showAddresses(SparseArray<String> addresses) {
        int length = addresses.size();
        for (int i = 0; i < length; i++) {
            int key = addresses.keyAt(i);
            int position = placeList.getAdapterPosition((long) key);
            if (position == -1) {
                continue;
            }
            String address = addresses.get(key);
            if (TextUtils.isEmpty(address)) {
                address = getString(R.string.address_unresolved);
            }
            placeList.getAdapterItem(position).address = address;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void showPlaceError(String placeId) {
        // The item is looked up with the place id's hashCode as its identifier. If the place is no
        // longer listed, only the progress is hidden. Otherwise the earlier local toggle is undone
        // and that single row is rebound.
        int position = placeList.getAdapterPosition((long) placeId.hashCode());
        PlaceItem placeItem = position == -1 ? null : placeList.getAdapterItem(position);
        if (placeItem == null) {
            hideProgress();
            return;
        }
        placeItem.toggleSelected();
        adapter.notifyAdapterItemRangeChanged(position, 1, null);
        hideProgress();
    }

    @OnClick
    void actionAddPlaceClick() {
        showMessage(R.string.hint_adding_place);
        callbacks.onAddPlaceClick();
    }

    /**
     * Stops the indicator that matches how loading began. initialLoad is cleared here, so every
     * later load ends by stopping the swipe spinner.
     */
    private void onLoadingFinished() {
        if (initialLoad) {
            initialLoad = false;
            hideProgress();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returning false leaves the click unconsumed by this listener. The host receives the item's
     * name field as the place id.
     */
    private boolean onPlaceClick(View v, IAdapter vh, PlaceItem item, int position) {
        callbacks.onPlaceSelected(item.name);
        return false;
    }

    @Override
    public final String getTitle() {
        return "MainPlaceListFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.title_screen_saved;
    }
}
