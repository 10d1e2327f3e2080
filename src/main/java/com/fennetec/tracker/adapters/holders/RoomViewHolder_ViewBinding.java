/*
 * Connects a RoomViewHolder's view fields to the child views of its row layout and later releases
 * them. The constructor finds each view by resource id inside the source view and stores it on the
 * holder. unbind() then nulls the same five fields, and it can succeed only once per binding.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class RoomViewHolder_ViewBinding implements Unbinder {
  private RoomViewHolder target;

  public RoomViewHolder_ViewBinding(RoomViewHolder target, View source) {
    this.target = target;

    target.tvTitle = ButterKnifeUtils.findView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = ButterKnifeUtils.findView(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivAvatar = ButterKnifeUtils.findView(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDate = ButterKnifeUtils.findView(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCounter = ButterKnifeUtils.findView(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.ivAvatar = null;
    target.tvDate = null;
    target.tvCounter = null;
  }
}
