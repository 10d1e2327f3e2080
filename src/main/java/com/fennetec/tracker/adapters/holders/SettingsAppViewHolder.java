/*
 * Shows a titled SpringIndicator that lets the user pick one of several options for a
 * SettingsAppItem. bindView positions the indicator and sizes it from the item's listener type. It
 * passes the item's values and labels, rebuilds the indicator's children and restores the saved
 * selection. User changes go straight back into the item through setSelectedIndex.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.views.SpringIndicator;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.SettingsAppItem;

public class SettingsAppViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.settings_app_tv_title) TextView tvTitle;
  @BindView(R.id.spring_indicator) SpringIndicator springIndicator;

  public SettingsAppViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindView(IItem item, List payloads) {
    SettingsAppItem settingsAppItem = (SettingsAppItem) item;

    // A horizontal bias of 0.5 centres the indicator in its ConstraintLayout. ALERTS and BATTERY
    // move it to 0.85, nearer the end edge. Any other listener value keeps the centre.
    float bias = 0.5f;

    springIndicator.setEnabledText(true);

    switch (settingsAppItem.listener) {
      case ALERTS:
        bias = 0.85f;
        break;
      case BATTERY:
        bias = 0.85f;
        // Only BATTERY turns the labels off; they are turned back on before the switch.
        springIndicator.setEnabledText(false);
        break;
    }

    ((ConstraintLayout.LayoutParams) springIndicator.getLayoutParams()).horizontalBias = bias;

    springIndicator.setLength(settingsAppItem.listener.getSelectableCount());
    springIndicator.setIndicatorsBackground(settingsAppItem.values);
    springIndicator.setText(settingsAppItem.labels);

    // The method reference writes each new choice into the item itself, so the selection survives
    // after the row is recycled and bound again.
    springIndicator.setOnChange(settingsAppItem::setSelectedIndex);

    // Existing children are cleared before build(), so a reused holder does not keep the views
    // built for an earlier item.
    springIndicator.removeAllViews();
    springIndicator.build();

    tvTitle.setText(settingsAppItem.headerRes);
    // The saved index is applied last, after the indicator's views have been rebuilt.
    springIndicator.setPosition(settingsAppItem.selectedIndex);
  }

  @Override public void unbindView(IItem item) {

  }
}
