/*
 * Shows one member's settings row for a place: a name, an avatar and two switches whose checked
 * states mirror the item's admin and muted flags. bindView detaches the old listeners and sets the
 * switches from the item. It then attaches new listeners that write user toggles straight back
 * into that same item object.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.ImageLoader;
import unnamed.PlaceMemberSettingsItem;

public class PlaceMemberSettingsViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.place_member_settings_name) TextView tvName;
  @BindView(R.id.place_member_settings_avatar) ImageView ivAvatar;
  @BindView(R.id.scArrive) public SwitchCompat scArrive;
  @BindView(R.id.scLeave) public SwitchCompat scLeave;

  @Override public final void bindView(IItem item, List payloads) {
    PlaceMemberSettingsItem memberItem = (PlaceMemberSettingsItem) item;
    tvName.setText(memberItem.name);

    // Listeners are removed first so the setChecked calls below don't fire the previous bind's
    // listeners and write these values into the item that held this recycled row before.
    scArrive.setOnCheckedChangeListener(null);
    scLeave.setOnCheckedChangeListener(null);

    scArrive.setChecked(memberItem.admin);
    scLeave.setChecked(memberItem.muted);

    if (!TextUtils.isEmpty(memberItem.avatarUrl)) {
      ImageLoader.instance.loadImage(memberItem.avatarUrl, ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_avatar_default);
    }

    // Each lambda captures this bind's memberItem, so a toggle only changes the item currently
    // shown.
    scArrive.setOnCheckedChangeListener((button, value) -> setArriveEnabled(memberItem, button, value));
    scLeave.setOnCheckedChangeListener((button, value) -> setLeaveEnabled(memberItem, button, value));
  }

  public PlaceMemberSettingsViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void unbindView(IItem item) {
    tvName.setText(null);
  }

  private static void setLeaveEnabled(PlaceMemberSettingsItem member, CompoundButton buttonView, boolean checked) {
    member.muted = checked;
  }

  private static void setArriveEnabled(PlaceMemberSettingsItem member, CompoundButton buttonView, boolean checked) {
    member.admin = checked;
  }
}
