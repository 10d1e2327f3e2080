/*
 * Lets the user choose one app language from a single-select list. onReady enables selection with
 * multi-select off. It then sends the language code, option and system language arrays to the
 * presenter, and showLanguages fills the list. On back press, the selected row's position is used
 * as an index into languages_code_list. If that code differs from the default locale's language,
 * the presenter and MainActivity apply it before normal back handling runs.
 */
package com.fennetec.tracker.ui.main.settings.language.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.main.MainActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ExpandableHeaderHolder;
import unnamed.LanguagePresenter;
import unnamed.LanguageView;
import unnamed.SettingsLanguageItem;
import unnamed.StatusFragment;
import android.support.v4.util.ArraySet;

public class MainSettingsLanguageFragment extends
		StatusFragment<LanguagePresenter> implements LanguageView {
	/**
	 * Created in onReady, together with adapter and selection; handleBackPress reads adapter, so
	 * it needs onReady to have run.
	 */
	private ItemAdapter<SettingsLanguageItem> items;
	private FastAdapter<SettingsLanguageItem> adapter;
	private SelectExtension<SettingsLanguageItem> selection;

	public static MainSettingsLanguageFragment newInstance() {
		MainSettingsLanguageFragment fragment =
				new MainSettingsLanguageFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.rv_language)
	RecyclerView rvLanguages;

	@Override
	public final void onReady() {
		items = new ItemAdapter<>();
		adapter = FastAdapter.with(items);
		adapter.withSelectable(true);

		selection = adapter.getExtension(SelectExtension.class);
		// If the extension is missing, the selection settings are skipped.
		if (selection != null) {
			// Selecting a row also refreshes that row. With multi-select off, picking a row
			// deselects the previous one.
			selection.withSelectWithItemUpdate(true);
			selection.withMultiSelect(false);
		}
		rvLanguages.setAdapter(adapter);
		// With no item animator, rows redraw on selection without a change animation.
		rvLanguages.setItemAnimator(null);

		List<String> codeList =
				Arrays.asList(getResources().getStringArray(
						R.array.languages_code_list));
		List<String> menuOptions =
				Arrays.asList(getResources().getStringArray(
						R.array.settings_language_options));
		List<String> sysLanguage =
				Arrays.asList(getResources().getStringArray(
						R.array.languages_system));
		// Row order has to match languages_code_list, because handleBackPress maps a selected
		// position straight to an entry of that array.
		presenter.loadLanguages(codeList, menuOptions, sysLanguage);
	}

	@Override
	public final void attachHost(Context context) {
		super.attachHost(context);
		if (context instanceof LanguageSettingsHost)
			listener = (LanguageSettingsHost) context;
	}

	/**
	 * Set only when the hosting context implements LanguageSettingsHost; otherwise it stays null.
	 */
	private LanguageSettingsHost listener;

	@Override
	public final void setupToolbar() {
		ExpandableHeaderHolder holder =
				(ExpandableHeaderHolder) getHolderView();
		holder.setTitleRes(R.string.title_language);
		holder.setLeftActionVisible(true);
		holder.setRightActionVisible(false, true);
		holder.rootView.setBackgroundResource(R.drawable.blue_appbar);

	}

	@Override
	public final void showLanguages(List<SettingsLanguageItem> languageSettings) {
		items.set(languageSettings);
	}

	@Override
	public final boolean handleBackPress() {
		// Only the language part is compared; for example, a default locale of en_US gives en.
		String curLanguage = Locale.getDefault().getLanguage();

		// collect the positions of the selected items
		Set<Integer> selectedIds = new ArraySet<>();
		int itemCount = adapter.getItemCount();
		for (int position = 0; position < itemCount; position++) {
			if (adapter.getItem(position).isSelected()) {
				selectedIds.add(position);
			}
		}

		// When nothing is selected, the whole language change is skipped. Otherwise only the first
		// position the iterator returns is used.
		if (!selectedIds.isEmpty()) {
			Iterator<Integer> iterator = selectedIds.iterator();
			int selectedId = iterator.next();
			List<String> langList = Arrays.asList(getResources().getStringArray(
					R.array.languages_code_list));
			// Example: a selected row at position 2 picks the third code; a position past the
			// array's end throws IndexOutOfBoundsException.
			String candidateLang = langList.get(selectedId);

			// The comparison ignores case, so a code of EN against a current language of en
			// changes nothing.
			if (!curLanguage.equalsIgnoreCase(candidateLang)) {
				// Progress is shown before the presenter call and the MainActivity applyLanguage
				// call that follow; that cast needs the context to be a MainActivity.
				showProgress();
				presenter.selectLanguage(candidateLang);
				((MainActivity) context).applyLanguage(candidateLang);
			}
		}

		// Back navigation goes ahead in every case, whether or not a language was applied.
		return super.handleBackPress();
	}

	@Override
	public final int getTitleResId() {
		return R.string.title_general;
	}

	@Override
	public final String getTitle() {
		return "MainSettingsLanguageFragment";
	}

	/**
	 * Empty marker interface; a host only has to implement it for listener to be set.
	 */
	public interface LanguageSettingsHost {}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_main_settings_language;
	}
}
