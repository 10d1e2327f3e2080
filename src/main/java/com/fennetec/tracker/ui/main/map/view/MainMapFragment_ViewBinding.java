/*
 * Connects MainMapFragment to its layout. The constructor looks up each view by id, casts eleven
 * of them and stores them in the fragment's fields, and attaches click listeners to nine that
 * forward to the fragment's action methods. Views that are both a field and a click target are
 * fetched once and then cast, so one lookup serves both uses. The nine clicked views are also kept
 * here, because unbind needs them to remove the listeners after it has nulled the fragment's
 * fields. A second unbind throws.
 */
package com.fennetec.tracker.ui.main.map.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class MainMapFragment_ViewBinding implements Unbinder {
    private MainMapFragment target;

    /**
     * One entry per click target, including the three info actions that have no field on the
     * fragment. unbind uses these references to detach the listeners.
     */
    private View chatsActionView;
    private View membersActionView;
    private View checkInActionView;
    private View zoomActionView;
    private View refreshActionView;
    private View locationHistoryActionView;
    private View directionActionView;
    private View personalChatActionView;
    private View profileActionView;

    public MainMapFragment_ViewBinding(final MainMapFragment target, View source) {
        this.target = target;

        // The description names both the field and the method, so a missing id or a wrong view
        // type produces an error that points at both uses.
        View view = Utils.findRequiredView(source, R.id.ivActionChat, "field 'ivActionChat' and method 'chatsActionClick'");
        // castView checks the view found above against ImageView instead of looking it up a second
        // time.
        target.ivActionChat = Utils.castView(view, R.id.ivActionChat, "field 'ivActionChat'", ImageView.class);
        chatsActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.chatsActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivActionMembers, "field 'ivActionMembers' and method 'membersActionClick'");
        target.ivActionMembers = Utils.castView(view, R.id.ivActionMembers, "field 'ivActionMembers'", ImageView.class);
        membersActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.membersActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivActionCheckIn, "field 'ivActionCheckIn' and method 'checkInActionClick'");
        target.ivActionCheckIn = Utils.castView(view, R.id.ivActionCheckIn, "field 'ivActionCheckIn'", ImageView.class);
        checkInActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.checkInActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivActionZoom, "field 'ivActionZoom' and method 'zoomActionClick'");
        target.ivActionZoom = Utils.castView(view, R.id.ivActionZoom, "field 'ivActionZoom'", ImageView.class);
        zoomActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                // Unlike every other action, the zoom handler receives the clicked view itself.
                target.zoomActionClick(p0);
            }
        });
        // These five member info views are bound as fields only. No listener is set on them, so
        // unbind just nulls them.
        target.clMemberInfo = Utils.findRequiredViewAsType(source, R.id.clMemberInfo, "field 'clMemberInfo'", ConstraintLayout.class);
        target.tvMemberInfoName = Utils.findRequiredViewAsType(source, R.id.tvMemberInfoName, "field 'tvMemberInfoName'", TextView.class);
        target.tvMemberInfoBattery = Utils.findRequiredViewAsType(source, R.id.tvMemberInfoBattery, "field 'tvMemberInfoBattery'", TextView.class);
        target.ivMemberInfoBattery = Utils.findRequiredViewAsType(source, R.id.ivMemberInfoBattery, "field 'ivMemberInfoBattery'", ImageView.class);
        target.tvMemberInfoAddress = Utils.findRequiredViewAsType(source, R.id.tvMemberInfoAddress, "field 'tvMemberInfoAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivActionRefresh, "field 'ivActionRefresh' and method 'actionRefreshClick'");
        target.ivActionRefresh = Utils.castView(view, R.id.ivActionRefresh, "field 'ivActionRefresh'", ImageView.class);
        refreshActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.actionRefreshClick();
            }
        });
        // The layout id tvInfoActionHistory differs from the field name
        // tvInfoActionLocationHistory. Both strings must stay in step with the layout and the
        // fragment when either is renamed.
        view = Utils.findRequiredView(source, R.id.tvInfoActionHistory, "field 'tvInfoActionLocationHistory' and method 'locationHistoryActionClick'");
        target.tvInfoActionLocationHistory = Utils.castView(view, R.id.tvInfoActionHistory, "field 'tvInfoActionLocationHistory'", TextView.class);
        locationHistoryActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.locationHistoryActionClick();
            }
        });
        // The direction, personal chat and profile actions are click-only: the fragment receives
        // the click but keeps no field for the view.
        view = Utils.findRequiredView(source, R.id.tvInfoActionDirection, "method 'directionActionClick'");
        directionActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.directionActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInfoActionChat, "method 'personalChatActionClick'");
        personalChatActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.personalChatActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInfoActionProfile, "method 'profileActionClick'");
        profileActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.profileActionClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // Copying the field to a local before clearing it lets the rest of unbind use the fragment
        // while this binding already reads as cleared.
        MainMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are nulled on the fragment. Listener removal below goes through this class's
        // own references, because three of the clicked views have no fragment field.
        target.ivActionChat = null;
        target.ivActionMembers = null;
        target.ivActionCheckIn = null;
        target.ivActionZoom = null;
        target.clMemberInfo = null;
        target.tvMemberInfoName = null;
        target.tvMemberInfoBattery = null;
        target.ivMemberInfoBattery = null;
        target.tvMemberInfoAddress = null;
        target.ivActionRefresh = null;
        target.tvInfoActionLocationHistory = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the fragment after unbind.
        chatsActionView.setOnClickListener(null);
        chatsActionView = null;
        membersActionView.setOnClickListener(null);
        membersActionView = null;
        checkInActionView.setOnClickListener(null);
        checkInActionView = null;
        zoomActionView.setOnClickListener(null);
        zoomActionView = null;
        refreshActionView.setOnClickListener(null);
        refreshActionView = null;
        locationHistoryActionView.setOnClickListener(null);
        locationHistoryActionView = null;
        directionActionView.setOnClickListener(null);
        directionActionView = null;
        personalChatActionView.setOnClickListener(null);
        personalChatActionView = null;
        profileActionView.setOnClickListener(null);
        profileActionView = null;
    }
}
