/*
 * Connects the three view fields of MainCircleJoinFragment to the inflated layout and routes
 * clicks on tv_action to actionClick. unbind reverses this by clearing the fields and removing the
 * click listener.
 */
package com.fennetec.tracker.ui.main.circle.join.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.MaskedInviteCodeLinearLayout;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainCircleJoinFragment_ViewBinding implements Unbinder {
  private MainCircleJoinFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View tvActionView;

  public MainCircleJoinFragment_ViewBinding(final MainCircleJoinFragment target, View source) {
    this.target = target;

    target.maskedInviteCodeLinearLayout = ButterKnifeUtils.findRequiredView(source, R.id.mask_code, "field 'maskedInviteCodeLinearLayout'", MaskedInviteCodeLinearLayout.class);
    View view;
    // The action view is looked up once and used for both the tvAction field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'actionClick'");
    target.tvAction = Utils.findRequiredViewAsType(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View view) {
        target.actionClick();
      }
    });
    target.rootView = ButterKnifeUtils.findRequiredView(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    MainCircleJoinFragment target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskedInviteCodeLinearLayout = null;
    target.tvAction = null;
    target.rootView = null;

    // Removing the listener stops clicks from reaching a fragment whose views are already cleared.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
