/*
 * Connects the six view fields of a SpeedLimitViewHolder to views found by resource id in the
 * source view: avatar, name, current speed, max label, seek bar and divider. unbind() nulls all
 * six and may run only once, because the stored holder is cleared first.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class SpeedLimitViewHolder_ViewBinding implements Unbinder {
  private SpeedLimitViewHolder target;

  public SpeedLimitViewHolder_ViewBinding(SpeedLimitViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = ButterKnifeUtils.findView(source, R.id.speed_limit_iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = ButterKnifeUtils.findView(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCurrentSpeed = ButterKnifeUtils.findView(source, R.id.tv_current_speed, "field 'tvCurrentSpeed'", TextView.class);
    target.tvProgressMaxValue = ButterKnifeUtils.findView(source, R.id.tv_progress_max_value, "field 'tvProgressMaxValue'", TextView.class);
    target.seekBar = ButterKnifeUtils.findView(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // The divider field is a plain View, so no target class is passed for it.
    target.vDivider = ButterKnifeUtils.findView(source, R.id.speed_limit_v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    SpeedLimitViewHolder target = this.target;
    // A null target shows the bindings were already released, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCurrentSpeed = null;
    target.tvProgressMaxValue = null;
    target.seekBar = null;
    target.vDivider = null;
  }
}
