/*
 * Finds the FAQ detail RecyclerView in the inflated layout and assigns it to the fragment. unbind
 * clears that field again.
 */
package com.fennetec.tracker.ui.main.faq.detail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainFAQDetailFragment_ViewBinding implements Unbinder {
    private MainFAQDetailFragment target;

    public MainFAQDetailFragment_ViewBinding(MainFAQDetailFragment target, View source) {
        this.target = target;

        target.rvFAQDetail = Utils.findRequiredViewAsType(source, R.id.rv_faq_detail, "field 'rvFAQDetail'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MainFAQDetailFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFAQDetail = null;
    }
}
