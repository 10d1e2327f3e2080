/*
 * Shows one share-target app in a list: its name and its icon. unbindView clears both views so a
 * recycled row holds no old drawable.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.SocialApp;

public class InviteAppHolder extends ButterKnifeViewHolder {
    @BindView(R.id.appIcon) ImageView appIcon;
    @BindView(R.id.appName) TextView appName;

    public InviteAppHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        SocialApp socialApp = (SocialApp) holderItem;
        appName.setText(socialApp.name);
        // The item's icon drawable is set directly, with no loader.
        appIcon.setImageDrawable(socialApp.icon);
    }

    @Override
    public final void unbindView(IItem item) {
        appName.setText(null);
        // Setting null drops the reference to the previous app's drawable.
        appIcon.setImageDrawable(null);
    }
}
