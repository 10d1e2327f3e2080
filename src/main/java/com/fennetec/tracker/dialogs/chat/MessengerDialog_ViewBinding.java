/*
 * Connects MessengerDialog to its inflated layout. It does a required lookup of the title and
 * three action text views into the dialog's fields. It also sets click listeners on four rows,
 * each calling the matching handler. The delete-for-myself row gets a listener but no field.
 * unbind clears the fields, detaches every listener and may run only once.
 */
package com.fennetec.tracker.dialogs.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennetec.tracker.R;

public class MessengerDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind call fail.
     */
    private MessengerDialog target;

    /**
     * Row views are kept only so unbind can detach their listeners.
     */
    private View deleteForEveryoneView;
    private View copyView;
    private View shareView;
    private View deleteForMyselfView;

    public MessengerDialog_ViewBinding(MessengerDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The lookup and the cast are separate because one view serves both a field and a click
        // handler. The description names both so a missing view reports each use.
        View view = Utils.findRequiredView(source,
                R.id.tvDeleteForEveryone, "field 'tvDeleteForEveryone' and method 'deleteForEveryoneClick'");
        target.tvDeleteForEveryone = Utils.castView(view,
                R.id.tvDeleteForEveryone, "field 'tvDeleteForEveryone'", TextView.class);
        deleteForEveryoneView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives in quick
        // succession, so a double tap does not invoke the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.deleteForEveryoneClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.tvCopy, "field 'tvCopy' and method 'copyClick'");
        target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.copyClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.tvShare, "field 'tvShare' and method 'shareClick'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.shareClick();
            }
        });
        // This row gets no field, so only a plain lookup is done and the view is kept for
        // detaching its listener.
        view = Utils.findRequiredView(source,
                R.id.tvDeleteForMyself, "method 'deleteForMyselfClick'");
        deleteForMyselfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.deleteForMyselfClick();
            }
        });
    }

    @Override
    public final void unbind() {
        MessengerDialog target = this.target;
        // Guards against clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.tvDeleteForEveryone = null;
        target.tvCopy = null;
        target.tvShare = null;

        // Removing the listeners drops the anonymous classes that still reference the dialog
        // through the constructor's target.
        deleteForEveryoneView.setOnClickListener(null);
        deleteForEveryoneView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        deleteForMyselfView.setOnClickListener(null);
        deleteForMyselfView = null;
    }

}
