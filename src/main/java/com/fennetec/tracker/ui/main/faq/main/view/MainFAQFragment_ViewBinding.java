/*
 * Finds the FAQ category RecyclerView in the inflated layout and assigns it to the fragment.
 * unbind clears the field and may run only once.
 */
package com.fennetec.tracker.ui.main.faq.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainFAQFragment_ViewBinding implements Unbinder {
    private MainFAQFragment target;

    public MainFAQFragment_ViewBinding(MainFAQFragment target, View source) {
        this.target = target;

        target.rvFAQ = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFAQ'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MainFAQFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFAQ = null;
    }
}
