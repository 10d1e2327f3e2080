/*
 * Binds the fragment's RecyclerView field to the view with id rv_app_setting under the given root,
 * and clears that field again on unbind. The constructor does the binding and unbind undoes it
 * once. A second unbind throws IllegalStateException because target has already been set to null.
 */
package com.fennetec.tracker.ui.main.settings.app.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainSettingsAppFragment_ViewBinding implements Unbinder {
	private MainSettingsAppFragment target;

	public MainSettingsAppFragment_ViewBinding(MainSettingsAppFragment
			                                           target, View source) {
		this.target = target;

		// Throws at bind time if source has no view with this id; the quoted field name appears in
		// that error.
		target.rvAppSetting = Utils.findRequiredViewAsType(source, R.id.rv_app_setting,
				"field 'rvAppSetting'", RecyclerView.class);
	}

	@Override
	public final void unbind() {
		MainSettingsAppFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target marks the binding as used, which the null check above depends on.
		this.target = null;

		target.rvAppSetting = null;
	}
}
