/*
 * Connects a BaseMessengerAudioViewHolder to its layout. The constructor looks up the four
 * required views by id in the source view and stores them in the holder's fields, and unbind sets
 * those fields back to null. unbind works once; a second call throws IllegalStateException because
 * target is already cleared.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import butterknife.internal.Utils;

public class BaseMessengerAudioViewHolder_ViewBinding implements Unbinder {
  private BaseMessengerAudioViewHolder target;

  public BaseMessengerAudioViewHolder_ViewBinding(BaseMessengerAudioViewHolder target,
      View source) {
    this.target = target;

    // tvUserName is looked up with butterknife's Utils helper and the other three with
    // ButterKnifeUtils; each call gets the id, a field description and the expected view type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivPlay = ButterKnifeUtils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvDate = ButterKnifeUtils.findRequiredView(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDuration = ButterKnifeUtils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public final void unbind() {
    BaseMessengerAudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvUserName = null;
    target.ivPlay = null;
    target.tvDate = null;
    target.tvDuration = null;
  }
}
