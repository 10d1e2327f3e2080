/*
 * Butter Knife binding for MemberHeaderViewHolder: the constructor fills tvHeader and
 * tvRightAction from the row view, failing if either id is missing or the view has the wrong type,
 * and unbind nulls both fields once.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MemberHeaderViewHolder_ViewBinding implements Unbinder {
  private MemberHeaderViewHolder holder;

  public MemberHeaderViewHolder_ViewBinding(MemberHeaderViewHolder holder, View source) {
    this.holder = holder;

    holder.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    holder.tvRightAction = Utils.findRequiredViewAsType(source, R.id.tvRightAction, "field 'tvRightAction'", TextView.class);
  }

  @Override
  public final void unbind() {
    MemberHeaderViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvHeader = null;
    holder.tvRightAction = null;
  }
}
