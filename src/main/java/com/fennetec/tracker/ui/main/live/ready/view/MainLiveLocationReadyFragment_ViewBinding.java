/*
 * Binds MainLiveLocationReadyFragment to its inflated layout. The constructor looks up the two
 * text views and the three action views, assigns the text views to the fragment's fields, and
 * routes each action's click to the matching fragment method. The action views are kept so that
 * unbind can detach their listeners, and unbind may run only once per instance.
 */
package com.fennetec.tracker.ui.main.live.ready.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainLiveLocationReadyFragment_ViewBinding implements Unbinder {
    private MainLiveLocationReadyFragment target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View shareView;
    private View stopView;
    private View extendView;

    public MainLiveLocationReadyFragment_ViewBinding(final MainLiveLocationReadyFragment target, View source) {
        this.target = target;

        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        View view;
        // findRequiredView throws when the id is missing from the layout, and its message names
        // the method from the description string.
        view = Utils.findRequiredView(source, R.id.vActionShare, "method 'actionShareClick'");
        shareView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.actionShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.vActionStop, "method 'actionStopClick'");
        stopView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.actionStopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.vActionExtend, "method 'actionExtendClick'");
        extendView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.actionExtendClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // target is cleared first, so a second unbind call reaches the IllegalStateException
        // instead of touching the fields again.
        MainLiveLocationReadyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTimer = null;
        target.tvHint = null;

        shareView.setOnClickListener(null);
        shareView = null;
        stopView.setOnClickListener(null);
        stopView = null;
        extendView.setOnClickListener(null);
        extendView = null;
    }
}
