/*
 * Binds MainChangePasswordFragment's three password fields from a source view using ButterKnife's
 * required-view lookups, which throw if an id is missing or has the wrong type. unbind nulls those
 * fields and may be called only once; a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.profile.password.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import butterknife.internal.Utils;

public class MainChangePasswordFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainChangePasswordFragment target;

    public MainChangePasswordFragment_ViewBinding(MainChangePasswordFragment target, View source) {
        this.target = target;

        target.etCurrent = Utils.findRequiredViewAsType(source, R.id.et_current, "field 'etCurrent'", CustomEditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", CustomEditText.class);
        target.etNewRepeat = Utils.findRequiredViewAsType(source, R.id.et_new_repeat, "field 'etNewRepeat'", CustomEditText.class);
    }

    @Override
    public void unbind() {
        MainChangePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCurrent = null;
        target.etNew = null;
        target.etNewRepeat = null;
    }
}
