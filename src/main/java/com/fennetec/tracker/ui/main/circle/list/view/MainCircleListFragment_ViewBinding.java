/*
 * Connects clRoot and rvCircles of MainCircleListFragment to the inflated layout and routes taps
 * on cl_root to rootLayoutClick. unbind clears both fields and the listener.
 */
package com.fennetec.tracker.ui.main.circle.list.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainCircleListFragment_ViewBinding implements Unbinder {
  private MainCircleListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the root view it was set on.
   */
  private View clRootView;

  public MainCircleListFragment_ViewBinding(final MainCircleListFragment target, View source) {
    this.target = target;

    View view;
    // The root view is looked up once and used for both the clRoot field and the click binding.
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'rootLayoutClick'");
    target.clRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View view) {
        target.rootLayoutClick();
      }
    });
    target.rvCircles = ButterKnifeUtils.findRequiredView(source, R.id.rv_circles, "field 'rvCircles'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    MainCircleListFragment target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.rvCircles = null;

    // Detaching the listener stops root taps from calling into the fragment after its views are
    // cleared.
    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
