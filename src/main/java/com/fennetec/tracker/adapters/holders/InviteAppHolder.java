package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.ListItem;
import unnamed.SocialApp;
import com.fennetec.tracker.R;

/**
 * Row for a sharing app in the invite list. bind expects a SocialApp.
 */
public class InviteAppHolder extends ButterKnifeViewHolder {
    @BindView(R.id.appIcon) ImageView appIcon;
    @BindView(R.id.appName) TextView appName;

    public InviteAppHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(ListItem holderItem, List<Object> payloads) {
        SocialApp socialApp = (SocialApp) holderItem;
        appName.setText(socialApp.name);
        appIcon.setImageDrawable(socialApp.icon);
    }

    @Override
    public final void unbind() {
        appName.setText(null);
        appIcon.setImageDrawable(null);
    }
}
