/*
 * Butter Knife binding for MainCircleSettingsFragment: the constructor looks up the search field
 * and the list inside the given view, stores them on the fragment, and wires the share button to
 * shareClick. unbind reverses this by clearing those fields and the share listener; it can run
 * only once per binding, since target is nulled and a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainCircleSettingsFragment_ViewBinding implements Unbinder {
    private MainCircleSettingsFragment target;
    private View shareButton;

    public MainCircleSettingsFragment_ViewBinding(MainCircleSettingsFragment fragment, View source) {
        target = fragment;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
        target.rvCircles = Utils.findRequiredViewAsType(source, R.id.rvCircles, "field 'rvCircles'", RecyclerView.class);
        // The share button is kept in a field so unbind can detach its click listener.
        View viewButton = Utils.findRequiredView(source, R.id.ibShare, "method 'shareClick'");
        shareButton = viewButton;
        viewButton.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View p0) {
                fragment.shareClick();
            }
        });
    }

    @Override
    public final void unbind() {
        MainCircleSettingsFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fragment.etSearch = null;
        fragment.rvCircles = null;

        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
