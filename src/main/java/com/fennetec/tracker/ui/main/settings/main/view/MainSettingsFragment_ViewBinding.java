/*
 * Binds the fragment's RecyclerView field to the view with id rv_settings under the given root,
 * and clears it on unbind. unbind may run only once; after that target is null and another call
 * throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.settings.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainSettingsFragment_ViewBinding implements Unbinder {
	private MainSettingsFragment target;

	public MainSettingsFragment_ViewBinding(MainSettingsFragment target, View source) {
		this.target = target;

		// Throws at bind time if source has no view with this id; the quoted field name appears in
		// that error.
		target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rv_settings,
				"field 'rvSettings'", RecyclerView.class);
	}

	@Override
	public final void unbind() {
		MainSettingsFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Setting target to null is what makes a repeated unbind fail the check above.
		this.target = null;

		target.rvSettings = null;
	}
}
