/*
 * Binds the contacts screen's search field, list and progress bar into a ContactsFragment and
 * routes taps on the share view to shareClick. The share view is kept only as a click source, so
 * unbind can detach its listener; the target has no field for it.
 */
package com.fennetec.tracker.ui.contacts.contacts.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    private View shareView;

    /**
     * Each lookup throws if the id is missing or has the wrong type, so the layout must contain
     * all four views.
     */
    public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
        target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.contentLoadingProgressBar, "field 'contentLoadingProgressBar'", MaterialProgressBar.class);

            // The debouncing listener filters rapid repeated taps, so a fast double tap opens only
            // one share chooser.
            shareView = Utils.findRequiredView(source, R.id.share, "method 'shareClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.shareClick();
            }
        });

    }

    /**
     * Nulling the target first makes a second unbind throw instead of clearing fields twice.
     */
    @Override
    public final void unbind() {
        ContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvContacts = null;
        target.contentLoadingProgressBar = null;

        // The listener is detached so the view no longer holds a reference back to the fragment.
        shareView.setOnClickListener(null);
            shareView = null;
    }
}
