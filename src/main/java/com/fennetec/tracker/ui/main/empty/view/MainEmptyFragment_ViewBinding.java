/*
 * Connects MainEmptyFragment's annotated view fields to views in the inflated layout and routes
 * clicks on the action label to actionClick. unbind reverses both steps and may run only once per
 * binding.
 */
package com.fennetec.tracker.ui.main.empty.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainEmptyFragment_ViewBinding implements Unbinder {
    private MainEmptyFragment target;

    private View actionView;

    public MainEmptyFragment_ViewBinding(final MainEmptyFragment target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // One lookup serves both the tvAction field and the click handler, and it throws if the
        // layout lacks the view.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'actionClick'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        actionView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so actionClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionClick();
            }
        });
    }

    @Override
    public final void unbind() {
        MainEmptyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvHint = null;
        target.tvAction = null;

        // Clearing the listener stops the view from holding a reference to the fragment after
        // unbind.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
