/*
 * Binds MainProfileEditFragment's fields and click handlers to views found under a source view,
 * and undoes the binding in unbind. Each lookup uses ButterKnife's required-view utilities, which
 * throw when an id is missing or has the wrong type. The four clickable views are kept in fields
 * so that unbind can detach their listeners. A binding can be unbound only once.
 */
package com.fennetec.tracker.ui.main.profile.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainProfileEditFragment_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private MainProfileEditFragment target;

    /**
     * These view references exist only so that unbind can remove the click listeners set in the
     * constructor.
     */
    private View passwordActionView;
    private View deleteActionView;
    private View hideFriendsView;
    private View avatarActionView;

    public MainProfileEditFragment_ViewBinding(MainProfileEditFragment target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CustomEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CustomEditText.class);
        // The switch is looked up once and serves both as the sHideFriends field and as the click
        // source for actionHideFriendsClick.
        view = Utils.findRequiredView(source, R.id.s_hide_friends, "field 'sHideFriends' and method 'actionHideFriendsClick'");
        target.sHideFriends = Utils.castView(view, R.id.s_hide_friends, "field 'sHideFriends'", Switch.class);
        hideFriendsView = view;
        // Forwards each click to the fragment's handler through the captured target.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.actionHideFriendsClick();
            }
        });
        // The avatar, password and delete rows are bound only for their clicks and are not
        // assigned to fragment fields.
        view = Utils.findRequiredView(source, R.id.ll_avatar_action, "method 'actionChangeAvatarClick'");
        avatarActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.actionChangeAvatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password_action, "method 'actionChangePasswordClick'");
        passwordActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.actionChangePasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_action, "method 'actionDeleteAccountClick'");
        deleteActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.actionDeleteAccountClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainProfileEditFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
        target.ivAvatar = null;
        target.etName = null;
        target.etEmail = null;
        target.etPhone = null;
        target.sHideFriends = null;

        // Listeners are removed so the detached views can no longer call back into the fragment.
        hideFriendsView.setOnClickListener(null);
        hideFriendsView = null;
        avatarActionView.setOnClickListener(null);
        avatarActionView = null;
        passwordActionView.setOnClickListener(null);
        passwordActionView = null;
        deleteActionView.setOnClickListener(null);
        deleteActionView = null;
    }
}
