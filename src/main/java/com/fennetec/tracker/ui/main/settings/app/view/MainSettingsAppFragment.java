/*
 * Shows the app settings screen as a list. When the view is ready, onReady puts a FastAdapter over
 * an ItemAdapter into the bound RecyclerView and adds row dividers. It then reads four string
 * arrays from resources and hands them to the presenter. showSettingsItems fills the list. The
 * items field is created in onReady and is read again by getSpanSize and onStop, so both need
 * onReady to have run first. Each time the fragment stops, the current adapter items go back to
 * the presenter.
 */
package com.fennetec.tracker.ui.main.settings.app.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.DividerDecoration;
import unnamed.ExpandableHeaderHolder;
import unnamed.SettingsAppItem;
import unnamed.SettingsPresenter;
import unnamed.AppSettingsView;
import unnamed.StatusFragment;
import android.support.v4.content.ContextCompat;

public class MainSettingsAppFragment extends StatusFragment<SettingsPresenter>
		implements AppSettingsView {
	/**
	 * Backing list for the RecyclerView; it stays null until onReady runs.
	 */
	private ItemAdapter<SettingsAppItem> items;

	/**
	 * Factory that attaches an empty arguments Bundle, so getArguments() returns that Bundle
	 * rather than null.
	 */
	public static MainSettingsAppFragment newInstance() {
		MainSettingsAppFragment fragment = new MainSettingsAppFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.rv_app_setting)
	RecyclerView rvAppSetting;

	@Override
	public final void onReady() {
		items = new ItemAdapter<>();
		FastAdapter<SettingsAppItem> adapter = FastAdapter.with(items);
		rvAppSetting.setAdapter(adapter);

		// The size provider reads the live item count on each call, so dividers follow later
		// changes to the list.
		DividerDecoration.with(context)
				.color(ContextCompat.getColor(context, R.color.transparent_grey_divider))
				.sizeProvider(this::getSpanSize)
				.build()
				.attachTo(rvAppSetting);

		Resources res = getResources();

		// The four arrays go whole, in this order, to showSettingsOptions; the fragment does not
		// check their lengths.
		String[] menuOption = res.getStringArray(R.array.settings_app_options);
		String[] types = res.getStringArray(R.array.settings_app_type);
		String[] icons = res.getStringArray(R.array.settings_app_icon);
		String[] itemStatus =
				res.getStringArray(R.array.settings_app_option_status);

		presenter.showSettingsOptions(menuOption, types, icons, itemStatus);
	}

	@Override
	public final void showSettingsItems(List<SettingsAppItem> list) {
		// Replaces the whole list, so items must already have been created by onReady.
		items.set(list);

	}

	/**
	 * Set only when the hosting context implements AppSettingsHost; otherwise it stays null.
	 */
	private AppSettingsHost listener;

	@Override
	public final void attachHost(Context context) {
		super.attachHost(context);
		if (context instanceof AppSettingsHost)
			listener = (AppSettingsHost) context;
	}

	@Override
	public final void setupToolbar() {
		// The holder view must be an ExpandableHeaderHolder, or the cast throws
		// ClassCastException.
		ExpandableHeaderHolder holder =
				(ExpandableHeaderHolder) getHolderView();
		holder.setTitleRes(R.string.title_app_settings);
		holder.setLeftActionVisible(true);
		holder.setRightActionVisible(false, true);
		holder.rootView.setBackgroundResource(R.drawable.blue_appbar);
	}

	@Override
	public void onStop() {
		super.onStop();
		// The current adapter items go back to the presenter on every stop, not only when the user
		// leaves the screen.
		List<SettingsAppItem> items = this.items.getAdapterItems();
		presenter.showSettingsItems(items);
	}

	/**
	 * Example with 4 items: positions 0, 1 and 2 get size 3 and position 3, the last one, gets 0,
	 * so no divider follows the final row; groupIndex is ignored.
	 */
	private long getSpanSize(int groupIndex, int position) {
		boolean isGroup = false;
		if (position < items.getAdapterItemCount() - 1)
			isGroup = true;
		if (isGroup)
			return 3L;
		else
			return 0L;
	}

	@Override
	public final int getTitleResId() {
		return R.string.title_app;
	}

	@Override
	public final String getTitle() {
		// A fixed string rather than a string resource, so it is not translated.
		return "MainSettingsAppFragment";
	}

	/**
	 * Empty marker interface; a host only has to implement it for listener to be set.
	 */
	public interface AppSettingsHost {}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_main_settings_app;
	}
}
