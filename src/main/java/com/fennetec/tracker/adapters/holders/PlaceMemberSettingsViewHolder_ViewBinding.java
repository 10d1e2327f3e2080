/*
 * Connects PlaceMemberSettingsViewHolder to its layout: the constructor finds the name text, the
 * avatar image and the two SwitchCompat views by id, type-checking each, and unbind releases them
 * by setting the fields to null.
 */
package com.fennetec.tracker.adapters.holders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class PlaceMemberSettingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null means the bindings are already gone.
   */
  private PlaceMemberSettingsViewHolder holder;

  public PlaceMemberSettingsViewHolder_ViewBinding(PlaceMemberSettingsViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.place_member_settings_name, "field 'tvName'", TextView.class);
    holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.place_member_settings_avatar, "field 'ivAvatar'", ImageView.class);
    holder.scArrive = Utils.findRequiredViewAsType(source, R.id.scArrive, "field 'scArrive'", SwitchCompat.class);
    holder.scLeave = Utils.findRequiredViewAsType(source, R.id.scLeave, "field 'scLeave'", SwitchCompat.class);
  }

  @Override
  public final void unbind() {
    PlaceMemberSettingsViewHolder holder = this.holder;
    // Throws on a second unbind rather than nulling the fields again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.ivAvatar = null;
    holder.scArrive = null;
    holder.scLeave = null;
  }
}
