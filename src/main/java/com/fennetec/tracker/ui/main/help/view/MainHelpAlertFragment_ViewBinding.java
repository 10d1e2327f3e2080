/*
 * Connects the fragment's view fields and cancel button to the inflated layout: the constructor
 * looks up each required view by id, stores it in the target's fields, and sends clicks on the
 * cancel view to actionCancelClick. unbind reverses that work, clearing the fields and the click
 * listener and dropping the target.
 */
package com.fennetec.tracker.ui.main.help.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainHelpAlertFragment_ViewBinding implements Unbinder {
    private MainHelpAlertFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View cancelActionView;

    public MainHelpAlertFragment_ViewBinding(final MainHelpAlertFragment target, View source) {
        this.target = target;

        View view;
        target.clWave = Utils.findRequiredViewAsType(source, R.id.cl_wave_shape, "field 'clWave'",
                ConstraintLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_action, "method 'actionCancelClick'");
        cancelActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionCancelClick();
            }
        });
    }

    @Override
    public final void unbind() {
        final MainHelpAlertFragment target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.clWave = null;
        target.tvCountdown = null;

        cancelActionView.setOnClickListener(null);
        this.cancelActionView = null;

        this.target = null;
    }
}
