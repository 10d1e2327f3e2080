package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ListItem;
import unnamed.SettingItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;
import com.fennetec.tracker.R;

/**
 * Setting row. Both bind overloads cast to SettingItem, so any other item type fails with
 * ClassCastException.
 */
public class SettingViewHolder extends VisibleItemHolder {
  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.tv_headline) TextView tvHeadline;
  @BindView(R.id.v_divider) View vDivider;

  public SettingViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(Toggleable item, List<Object> payloads) {
    bindSetting((SettingItem) item, payloads);
  }

  @Override public void bind(ListItem item, List<Object> payloads) {
    bindSetting((SettingItem) item, payloads);
  }

  private void bindSetting(SettingItem item, List<Object> payloads) {
    // The base toggle binding runs first, then this row's own icon and headline.
    super.bind((Toggleable) item, payloads);

    ivIcon.setImageResource(item.nameRes);
    tvHeadline.setText(item.iconRes);
  }

  @Override public View getContentView() {
    return vDivider;
  }

  @Override
  public void unbind() {
    // Only the headline is cleared; the icon keeps its last resource until the next bind.
    tvHeadline.setText(null);
  }
}
