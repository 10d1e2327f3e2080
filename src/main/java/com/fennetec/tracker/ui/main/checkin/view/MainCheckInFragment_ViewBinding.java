/*
 * Binds the check-in fragment's four view fields from the inflated layout and wires the action
 * view's clicks to actionClick. The action view is looked up once, cast into tvAction and kept in
 * actionView. unbind can then detach its listener after nulling the fragment's fields. A second
 * unbind throws, because target is cleared first.
 */
package com.fennetec.tracker.ui.main.checkin.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainCheckInFragment_ViewBinding implements Unbinder {

    private MainCheckInFragment target;

    /**
     * Kept so that unbind can remove the click listener it sets.
     */
    private View actionView;

    public MainCheckInFragment_ViewBinding(final MainCheckInFragment target, View view) {
        this.target = target;

        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.clInfo = Utils.findRequiredViewAsType(view, R.id.clInfo, "field 'clInfo'", ConstraintLayout.class);
        
        // The description names both the field and the method, so the error raised for a missing
        // view mentions both.
        View actionView = Utils.findRequiredView(view, R.id.tvCheckInAction, "field 'tvAction' and method 'actionClick'");
        target.tvAction = Utils.castView(actionView, R.id.tvCheckInAction, "field 'tvAction'", TextView.class);
        this.actionView = actionView;
        // The listener's doClick forwards to the fragment's actionClick.
        actionView.setOnClickListener(new ViewClickListener() {

            @Override
            public final void doClick(View clickedView) {
                target.actionClick();
            }
        });

        target.ivSelectedPosition = Utils.findRequiredViewAsType(view, R.id.ivSelectedPosition, "field 'ivSelectedPosition'", ImageView.class);
    }

    @Override
    public final void unbind() {
        MainCheckInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.clInfo = null;
        target.tvAction = null;
        target.ivSelectedPosition = null;

        // Detaching the listener drops its reference to the fragment captured at bind time.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
