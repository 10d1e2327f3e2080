/*
 * Extends the photo binding with the incoming row's tvUserName; the base constructor binds ivPhoto
 * and tvDate first. unbind clears tvUserName and then lets the base clear the rest. Each class
 * keeps its own target reference, and each unbind nulls its own.
 */
package com.fennetec.tracker.adapters.holders.messenger.incoming;

import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder_ViewBinding;

import unnamed.ButterKnifeUtils;

public class MessengerIncomingPhotoViewHolder_ViewBinding extends BaseMessengerPhotoViewHolder_ViewBinding {
  private MessengerIncomingPhotoViewHolder target;

  public MessengerIncomingPhotoViewHolder_ViewBinding(MessengerIncomingPhotoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvUserName = ButterKnifeUtils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public final void unbind() {
    MessengerIncomingPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;

    // Releases the base fields; a repeated unbind never gets here because this class's own check
    // throws first.
    super.unbind();
  }
}
