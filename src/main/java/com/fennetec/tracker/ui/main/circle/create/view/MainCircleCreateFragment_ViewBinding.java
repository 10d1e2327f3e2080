/*
 * Binds the create-circle fragment's two view fields from the inflated layout and routes clicks on
 * tvAction to actionCreateCircleClick. The clicked view is kept in actionView so unbind can remove
 * its listener. Missing or mistyped views make the Utils lookups throw. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.circle.create.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainCircleCreateFragment_ViewBinding implements Unbinder {

    private MainCircleCreateFragment target;

    /**
     * Kept so that unbind can detach the click listener attached in the constructor.
     */
    private View actionView;

    public MainCircleCreateFragment_ViewBinding(final MainCircleCreateFragment target, View view) {
        this.target = target;

        // One lookup serves both the tvAction field and the click binding, and the description
        // names both for the error message.
        View actionView = Utils.findRequiredView(view, R.id.tvAction, "field 'tvAction' and method 'actionCreateCircleClick'");
        target.tvAction = Utils.castView(actionView, R.id.tvAction, "field 'tvAction'", TextView.class);
        this.actionView = actionView;
        actionView.setOnClickListener(new ViewClickListener() {

            @Override
            public final void doClick(View clickedView) {
                target.actionCreateCircleClick();
            }
        });

        target.cetCircleName = Utils.findRequiredViewAsType(view, R.id.cetCircleName, "field 'cetCircleName'", CustomEditText.class);
    }

    @Override
    public final void unbind() {
        MainCircleCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAction = null;
        target.cetCircleName = null;

        // The listener is removed after the fields are nulled, which drops its captured reference
        // to the fragment.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
