/*
 * Fills a settings row that shows an icon, a headline and a divider from a SettingItem. Both
 * bindView overloads cast the item to SettingItem and pass it to bindSetting. bindSetting runs the
 * inherited Toggleable binding first and then sets the two views from the item's resource ids. Any
 * other item type throws ClassCastException at the cast.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.SettingItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;

public class SettingViewHolder extends VisibleItemHolder {
  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.tv_headline) TextView tvHeadline;
  @BindView(R.id.v_divider) View vDivider;

  public SettingViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindView(Toggleable item, List payloads) {
    bindSetting((SettingItem) item, payloads);
  }

  @Override public void bindView(IItem item, List payloads) {
    bindSetting((SettingItem) item, payloads);
  }

  private void bindSetting(SettingItem item, List<Object> payloads) {
    // The parent binding runs before the row-specific views are set, with the item passed as a
    // Toggleable.
    super.bindView((Toggleable) item, payloads);

    ivIcon.setImageResource(item.nameRes);
    tvHeadline.setText(item.iconRes);
  }

  @Override public View getContentView() {
    return vDivider;
  }

  @Override
  public void unbindView(IItem item) {
    // Only the headline text is cleared on unbind, so the icon keeps its last image until the next
    // bind.
    tvHeadline.setText(null);
  }
}
