/*
 * Shows a list of speed limit items and hands the current items back when the screen stops.
 * onReady backs the ItemAdapter with a ComparableItemListImpl, attaches it and calls
 * presenter.commitSelection. New data arrives through showItems, which diffs it into the list. In
 * onStop, the adapter items go to presenter.consumeItems; if it returns true,
 * NetworkSettingsIntentService starts after the base stop handling.
 */
package com.fennetec.tracker.ui.main.speed.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.services.NetworkSettingsIntentService;

import java.util.List;

import unnamed.ExpandableHeaderHolder;
import unnamed.Item;
import unnamed.SelectionPresenter;
import unnamed.SelectionView;
import unnamed.SpeedLimitItem;
import unnamed.StatusFragment;

public class MainSpeedLimitFragment extends StatusFragment<SelectionPresenter> implements
		SelectionView {


	public static MainSpeedLimitFragment newInstance() {
		MainSpeedLimitFragment fragment = new MainSpeedLimitFragment();

		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.rv_members_settings)
	RecyclerView rvMembersSettings;

	private FastAdapter<SpeedLimitItem> adapter;
	private ItemAdapter<SpeedLimitItem> items;

	@Override
	public final void onReady() {
		// The ItemAdapter uses this ComparableItemListImpl, built with Item::create, as its
		// backing list instead of the default one.
		ComparableItemListImpl<SpeedLimitItem>
				speedLimitItemBinder = new ComparableItemListImpl<>(Item::create);
		items = new ItemAdapter<>(speedLimitItemBinder);

		adapter = FastAdapter.with(items);
		rvMembersSettings.setAdapter(adapter);

		// items and adapter already exist at this point, because showItems writes to items.
		presenter.commitSelection();
	}


	/**
	 * Diffing against the current list updates only the rows that changed, instead of rebinding
	 * every row.
	 */
	@Override
	public final void showItems(List<SpeedLimitItem> allItems) {
		// The list is updated through FastAdapterDiffUtil.set rather than being replaced directly on items.
		FastAdapterDiffUtil.set(items, allItems);
	}

	/**
	 * Set only when the hosting context implements SpeedLimitHost; otherwise it stays null.
	 */
	private SpeedLimitHost listener;

	@Override
	public final void attachHost(Context context) {
		super.attachHost(context);
		if (context instanceof SpeedLimitHost)
			listener = (SpeedLimitHost) context;
	}

	@Override
	public final void setupToolbar() {
		ExpandableHeaderHolder holder =
				(ExpandableHeaderHolder) getHolderView();
		holder.setTitleRes(R.string.title_speed_limits);
		holder.setLeftActionVisible(true);
		holder.setRightActionVisible(false, true);
		holder.rootView.setBackgroundResource(R.drawable.blue_appbar);
	}

	@Override
	public final void onUnload() {
		hideProgress();
	}

	@Override
	public void onStop() {
		// The items reach the presenter before the base onStop runs. The service starts only when
		// consumeItems returns true; a false result sends nothing.
		boolean hasNewLimits = presenter.consumeItems(items.getAdapterItems());
		super.onStop();
		if (hasNewLimits) {
			NetworkSettingsIntentService.start(context);
		}
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_main_speed_limit;
	}


	@Override
	public final int getTitleResId() {
		return R.string.title_speed;
	}

	@Override
	public final String getTitle() {
		return "MainSpeedLimitFragment";
	}

	/**
	 * Empty marker interface; a host only has to implement it for listener to be set.
	 */
	public interface SpeedLimitHost {}
}
