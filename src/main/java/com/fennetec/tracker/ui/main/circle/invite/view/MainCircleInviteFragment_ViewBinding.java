/*
 * Connects the fragment's rvCircles field to the view with id rv_circle_invites, and clears that
 * reference when unbound.
 */
package com.fennetec.tracker.ui.main.circle.invite.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class MainCircleInviteFragment_ViewBinding implements Unbinder {
  private MainCircleInviteFragment target;

  /**
   * findRequiredView fails if the layout has no rv_circle_invites view of type RecyclerView.
   */
  public MainCircleInviteFragment_ViewBinding(MainCircleInviteFragment target, View source) {
    this.target = target;

    target.rvCircles = ButterKnifeUtils.findRequiredView(source, R.id.rv_circle_invites, "field 'rvCircles'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    MainCircleInviteFragment target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircles = null;
  }
}
