/*
 * Binds the fragment's RecyclerView field to the view with id rv_members_settings under the given
 * root, and clears it on unbind. unbind may run only once; a second call sees a null target and
 * throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.speed.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainSpeedLimitFragment_ViewBinding implements Unbinder {
	private MainSpeedLimitFragment target;

	public MainSpeedLimitFragment_ViewBinding(MainSpeedLimitFragment target, View source) {
		this.target = target;

		// Throws at bind time if source has no view with this id; the quoted field name appears in
		// that error.
		target.rvMembersSettings = Utils.findRequiredViewAsType(source,
				R.id.rv_members_settings, "field 'rvMembersSettings'",
				RecyclerView.class);
	}

	@Override
	public final void unbind() {
		MainSpeedLimitFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target before clearing the field is what lets the check above reject a second
		// unbind.
		this.target = null;

		target.rvMembersSettings = null;
	}
}
