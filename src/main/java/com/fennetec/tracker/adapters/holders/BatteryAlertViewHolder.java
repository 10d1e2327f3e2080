package com.fennetec.tracker.adapters.holders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.BatteryAlertItem;
import unnamed.ListItem;
import unnamed.TextAndImageHolder;
import unnamed.Item;
import unnamed.Toggleable;

/**
 * Row for a battery alert. All three bind overloads cast to BatteryAlertItem, so any other item
 * type throws ClassCastException.
 */
public class BatteryAlertViewHolder extends TextAndImageHolder {
    @BindView ImageView ivAvatar;
    @BindView TextView tvName;
    @BindView public SwitchCompat scEnable;
    @BindView View vDivider;

    public BatteryAlertViewHolder(View view) {
        super(view);
    }

    @Override
    public final View getContentView() {
        return vDivider;
    }

    @Override
    public final void unbind() {
    }

    @Override
    public final TextView getTitleView() {
        return tvName;
    }

    @Override
    public final ImageView getImageView() {
        return ivAvatar;
    }

    @Override
    public final void bind(Toggleable holderItem, List<Object> payloads) {
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    @Override
    public final void bind(Item holderItem, List<Object> payloads) {
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    @Override
    public final void bind(ListItem holderItem, List<Object> payloads) {
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    /**
     * The base binding runs first, then the switch is set from the item, so a recycled row never
     * keeps the previous row's toggle.
     */
    private void bindEnabled(BatteryAlertItem holderItem, List<Object> payloads) {
        super.bind(holderItem, payloads);
        scEnable.setChecked(holderItem.enabled);
    }
}
