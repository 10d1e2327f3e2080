/*
 * Binds the members fragment to its inflated layout. The constructor finds the member RecyclerView
 * and sets click handlers on the cancel and join buttons that call actionCancelClick and
 * actionJoinClick, and unbind undoes each of these steps.
 */
package com.fennetec.tracker.ui.main.circle.members.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;

public class MainCircleMembersFragment_ViewBinding implements Unbinder {
  private MainCircleMembersFragment target;

  /**
   * Kept so unbind can detach the cancel button's click listener.
   */
  private View view2131296583;

  /**
   * Kept so unbind can detach the join button's click listener.
   */
  private View view2131296584;

  public MainCircleMembersFragment_ViewBinding(final MainCircleMembersFragment target,
      View source) {
    this.target = target;

    target.rvMembers = ButterKnifeUtils.findViewAsType(source, R.id.rvMembers, "field 'rvMembers'", RecyclerView.class);
    View view;
    view = ButterKnifeUtils.findView(source, R.id.btnCancel, "method 'actionCancelClick'");
    view2131296583 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickView) {
        target.actionCancelClick();
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.btnJoin, "method 'actionJoinClick'");
    view2131296584 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickView) {
        target.actionJoinClick();
      }
    });
  }

  @Override
  public final void unbind() {
    MainCircleMembersFragment target = this.target;
    // The target is nulled below, so a second unbind call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;

    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
