/*
 * Wires SocialInviteFragment to its layout. The constructor finds the grid and the more-options
 * button in the source view, assigns the grid field and forwards button clicks to
 * moreOptionsClick. unbind undoes both.
 */
package com.fennetec.tracker.ui.contacts.invite.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;

public class SocialInviteFragment_ViewBinding implements Unbinder {
  private SocialInviteFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View moreOptionsButton;

  public SocialInviteFragment_ViewBinding(final SocialInviteFragment target, View source) {
    this.target = target;

    target.optionsSocialInvite = ButterKnifeUtils.findViewAsType(source, R.id.optionsSocialInvite, "field 'optionsSocialInvite'", RecyclerView.class);
    View view;
    view = ButterKnifeUtils.findView(source, R.id.moreOptionsButton, "method 'moreOptionsClick'");
    moreOptionsButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override public final void onClick(View p0) {
        target.moreOptionsClick();
      }
    });
  }

  @Override
  public final void unbind() {
    SocialInviteFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsSocialInvite = null;

    moreOptionsButton.setOnClickListener(null);
    moreOptionsButton = null;
  }
}
