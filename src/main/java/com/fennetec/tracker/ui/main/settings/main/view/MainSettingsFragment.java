package com.fennetec.tracker.ui.main.settings.main.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.services.NetworkSimpleIntentService;

import java.util.List;

import javax.inject.Inject;

import unnamed.BooleanFlags;
import unnamed.ExpandableHeaderHolder;
import unnamed.InfoDialogPresenter;
import unnamed.MenuPresenter;
import unnamed.MenuView;
import unnamed.SettingItem;
import unnamed.SettingType;
import unnamed.StatusFragment;

public class MainSettingsFragment extends StatusFragment<MenuPresenter> implements MenuView {
	public static MainSettingsFragment newInstance() {
		MainSettingsFragment fragment = new MainSettingsFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Inject
	public InfoDialogPresenter runner;

	@BindView(R.id.rv_settings)
	RecyclerView rvSettings;

	private ItemAdapter<SettingItem> items;

	@SuppressLint("SetTextI18n")
	@Override
	public final void onReady() {
		items = new ItemAdapter<>();
		FastAdapter<SettingItem> adapter = FastAdapter.with(items);
		// The click handler is set before the adapter is attached to the list.
		adapter.withOnClickListener(this::onItemClick);
		rvSettings.setAdapter(adapter);
		presenter.loadItems();

		// The build label is added only when SHOW_ADS is false.
		if (!BooleanFlags.SHOW_ADS) {
			try {
				PackageInfo packageInfo =
						context.getPackageManager()
								.getPackageInfo(context.getPackageName(), 0);
				String version = packageInfo.versionName;

				// The cast requires rvSettings to sit directly inside a ConstraintLayout. Any
				// other parent throws ClassCastException.
				ConstraintLayout cl = (ConstraintLayout) rvSettings.getParent();
				TextView textView = new AppCompatTextView(context);
				// The view fills the whole parent, so the gravity puts the text at the bottom
				// centre, on top of the list.
				textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				ConstraintLayout.LayoutParams layoutParams =
						new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
								ConstraintLayout.LayoutParams.MATCH_PARENT);
				textView.setLayoutParams(layoutParams);
				textView.setText("Build : " + version);
				cl.addView(textView, layoutParams);
			} catch (PackageManager.NameNotFoundException e) {
				// do nothing
			}
		}
	}

	@Override
	public final void showMenu(List<SettingItem> settingsItems) {
		items.set(settingsItems);
	}

	private MainSettingsHost listener;

	@Override
	public final void attachHost(Context context) {
		super.attachHost(context);
		if (context instanceof MainSettingsHost)
			listener = (MainSettingsHost) context;
	}

	@Override
	public final void setupToolbar() {
		ExpandableHeaderHolder holder = (ExpandableHeaderHolder) getHolderView();
		holder.setTitle(R.string.title_settings);
		holder.setBackEnabled(true);
		holder.setIconsVisible(false, true);
		holder.setBackgroundResource(R.drawable.blue_appbar);
	}

	@Override
	public final int getTitleResId() {
		return R.string.title_main_settings;
	}

	/**
	 * The LOGOUT request is sent before the host is told to log out.
	 */
	private void logout() {
		NetworkSimpleIntentService.sendRequest(NetworkSimpleIntentService
		                                               .RequestType.LOGOUT, context);
		listener.logout();
	}

	/**
	 * Every branch returns false. Unknown types are ignored. All branches except the default call
	 * listener, which is set only when the context implements MainSettingsHost.
	 */
	private boolean onItemClick(View view, IAdapter viewHolder, SettingItem settingItem,
	                            int position) {
		SettingType type = settingItem.setting;
		switch (type) {
			case CIRCLE_SETTINGS:
				listener.openCircleSettings(presenter.getMemberId());
				return false;
			case APP_SETTINGS:
				listener.openAppSettings();
				return false;
			case LANGUAGE:
				listener.openLanguageSettings();
				return false;
			case LOG_OUT:
				// logout is passed as a callback, so it runs only if the prompt calls it back.
				runner.showSignInPrompt(this::logout);
				return false;
			default:
				return false;
		}
	}

	@Override
	public final String getTitle() {
		return "MainSettingsFragment";
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_main_settings;
	}

	/* Interfaces */

	public interface MainSettingsHost {
		void openAppSettings();

		void openLanguageSettings();

		void logout();

		void openCircleSettings(int memberId);
	}
}
