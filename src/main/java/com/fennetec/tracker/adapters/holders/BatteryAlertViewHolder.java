/*
 * Binds a battery-alert row: an avatar, a name, an enable switch and a divider. All three bindView
 * overloads cast the item to BatteryAlertItem and pass it to bindEnabled, which runs the parent
 * bind and then sets the switch from the item's enabled flag.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.BatteryAlertItem;
import unnamed.TextAndImageHolder;
import unnamed.Item;
import unnamed.Toggleable;

public class BatteryAlertViewHolder extends TextAndImageHolder {
    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.scEnable) public SwitchCompat scEnable;
    @BindView(R.id.vDivider) View vDivider;

    public BatteryAlertViewHolder(View view) {
        super(view);
    }

    @Override
    public final View getContentView() {
        // The divider view is what is returned as the content view.
        return vDivider;
    }

    @Override
    public final void unbindView(IItem item) {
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
    public final void bindView(Toggleable holderItem, List payloads) {
        // The cast throws ClassCastException for any item that is not a BatteryAlertItem; the
        // other two overloads behave the same.
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    @Override
    public final void bindView(Item holderItem, List payloads) {
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        bindEnabled((BatteryAlertItem) holderItem, payloads);

    }

    private void bindEnabled(BatteryAlertItem holderItem, List<Object> payloads) {
        // The parent bind runs first, then the switch is set, so each recycled row shows this
        // item's enabled state.
        super.bindView(holderItem, payloads);
        scEnable.setChecked(holderItem.enabled);
    }
}
