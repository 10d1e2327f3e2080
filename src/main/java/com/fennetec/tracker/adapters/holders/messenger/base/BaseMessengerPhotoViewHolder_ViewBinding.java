/*
 * Fills a BaseMessengerPhotoViewHolder's ivPhoto and tvDate from its layout by id and clears them
 * on unbind. Subclass bindings run this constructor first and this unbind last. unbind throws
 * IllegalStateException if target was already cleared.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class BaseMessengerPhotoViewHolder_ViewBinding implements Unbinder {
  private BaseMessengerPhotoViewHolder target;

  public BaseMessengerPhotoViewHolder_ViewBinding(BaseMessengerPhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = ButterKnifeUtils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvDate = ButterKnifeUtils.findRequiredView(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMessengerPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check.
    this.target = null;

    target.ivPhoto = null;
    target.tvDate = null;
  }
}
