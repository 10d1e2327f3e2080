package com.fennetec.tracker.ui.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import unnamed.BaseActivityWithLocale;
import unnamed.BaseMvpFragment;
import unnamed.InviteCodePreferences;

public class DeepLinkingActivity extends BaseActivityWithLocale {

    @Override
    public final void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // The invite code is the last path segment of the link, with dashes stripped, so "AB-12"
        // is saved as "AB12". A link with no data or no path saves nothing.
        String inviteCode = data.getLastPathSegment();
        if (inviteCode == null) {
            return;
        }
        inviteCode = inviteCode.replace("-", "");
        deepLinkPresenter.setInviteCode(inviteCode);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final BaseMvpFragment createPresenter() {
        return null;
    }

    @Override
    public final boolean isRedirect() {
        // Always a redirect: the screen finishes before any view is bound.
        return true;
    }

    @Inject
    public InviteCodePreferences deepLinkPresenter;

}
