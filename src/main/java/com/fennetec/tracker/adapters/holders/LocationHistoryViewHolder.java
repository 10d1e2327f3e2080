/*
 * Binds a location-history row: a point marker, a period title, an address and an add-place icon.
 * Every touch on the row is forwarded to its parent view. The marker uses the "me" background with
 * no text for position -1, and otherwise shows the position number.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.LocationHistoryItem;

public class LocationHistoryViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.tvPoint) TextView tvPoint;
    @BindView(R.id.tvPeriod) TextView tvPeriod;
    @BindView(R.id.location_history_address) TextView tvAddress;

    @BindView(R.id.ivActionAddPlace) public ImageView ivActionAddPlace;

    public LocationHistoryViewHolder(View view) {
        super(view);
        // Each touch event goes to the row's parent, and the parent's result is returned, so the
        // parent handles gestures that start on this row.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Assumes the row has a parent that is a View; the cast fails otherwise.
                return ((View) view.getParent()).dispatchTouchEvent(event);
            }
        });
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        LocationHistoryItem locationHistoryItem = (LocationHistoryItem) holderItem;
        int position = locationHistoryItem.position;
        // Example: position -1 gives the "me" background and no text; position 2 gives the normal
        // background and the text "2".
        if (position == -1) {
            tvPoint.setBackgroundResource(R.drawable.bg_point_me);
            tvPoint.setText(null);
        } else {
            tvPoint.setBackgroundResource(R.drawable.bg_point_normal);
            tvPoint.setText(String.valueOf(position));
        }
        tvPeriod.setText(locationHistoryItem.title);
        tvAddress.setText(locationHistoryItem.address);
    }

    @Override
    public final void unbindView(IItem item) {
    }
}
