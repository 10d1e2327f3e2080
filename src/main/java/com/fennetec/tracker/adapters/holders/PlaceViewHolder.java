/*
 * Displays a place row from a PlaceItem: two text lines, an icon and an enable switch that is
 * checked from the item's selected flag.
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

import unnamed.ButterKnifeViewHolder;
import unnamed.PlaceItem;

public class PlaceViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.place_name) TextView tvName;
  @BindView(R.id.place_address) TextView tvAddress;
  @BindView(R.id.scEnable) public SwitchCompat scEnable;

  @Override public final void bindView(IItem item, List payloads) {
    PlaceItem placeItem = (PlaceItem) item;
    // The item holds the place's id as name and its title in the third field.
    tvName.setText(placeItem.imageUrl);
    tvAddress.setText(placeItem.address);
    // The item's count value is passed as a drawable resource id, so it must hold a valid id for
    // setImageResource.
    ivIcon.setImageResource(placeItem.count);
    scEnable.setChecked(placeItem.selected);
  }

  public PlaceViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Nothing is reset here; every bind overwrites all four views.
   */
  @Override public final void unbindView(IItem item) {}
}
