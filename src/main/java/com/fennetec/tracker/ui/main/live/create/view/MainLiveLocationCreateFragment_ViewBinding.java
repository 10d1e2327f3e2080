/*
 * Connects a MainLiveLocationCreateFragment to its layout. It binds the app-list RecyclerView into
 * the fragment's field and makes the more-options view call actionMoreOptionsClick. unbind clears
 * the field and that listener once, and a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.live.create.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainLiveLocationCreateFragment_ViewBinding implements Unbinder {
  private MainLiveLocationCreateFragment target;

  private View viewMoreOptions;

  public MainLiveLocationCreateFragment_ViewBinding(final MainLiveLocationCreateFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'rvAppList'", RecyclerView.class);
    // The more-options view is kept only so unbind can remove its listener; the fragment has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_action_more_options, "method 'actionMoreOptionsClick'");
    viewMoreOptions = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionMoreOptionsClick();
      }
    });
  }

  @Override
  public final void unbind() {
    MainLiveLocationCreateFragment target = this.target;
    // A null target means unbind already ran, so this binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppList = null;

    viewMoreOptions.setOnClickListener(null);
    viewMoreOptions = null;
  }
}
