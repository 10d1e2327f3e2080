/*
 * Binds the fragment's RecyclerView field to the view with id rv_language under the given root,
 * and clears that field on unbind. unbind may run only once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.settings.language.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainSettingsLanguageFragment_ViewBinding
		implements Unbinder {
	private MainSettingsLanguageFragment target;

	public MainSettingsLanguageFragment_ViewBinding(
			MainSettingsLanguageFragment target, View source) {
		this.target = target;

		// Throws at bind time if source has no view with this id; the quoted field name appears in
		// that error.
		target.rvLanguages = Utils.findRequiredViewAsType(source, R.id.rv_language,
				"field 'rvLanguages'", RecyclerView.class);
	}

	@Override
	public final void unbind() {
		MainSettingsLanguageFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target here is what lets the null check above catch a repeated unbind.
		this.target = null;

		target.rvLanguages = null;
	}
}
