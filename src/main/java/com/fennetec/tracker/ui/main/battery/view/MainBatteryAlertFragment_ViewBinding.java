/*
 * Binds the fragment's two view fields from the inflated layout by id; findRequiredViewAsType
 * throws if a view is missing or of the wrong type. unbind nulls those fields and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.battery.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainBatteryAlertFragment_ViewBinding implements Unbinder {

    private MainBatteryAlertFragment target;

    public MainBatteryAlertFragment_ViewBinding(MainBatteryAlertFragment target, View view) {
        this.target = target;

        target.tvHint = Utils.findRequiredViewAsType(view, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.rvMembersSettings = Utils.findRequiredViewAsType(view, R.id.rvMembersSettings, "field 'rvMembersSettings'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MainBatteryAlertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call fails at the check
        // above.
        this.target = null;

        target.tvHint = null;
        target.rvMembersSettings = null;
    }
}
