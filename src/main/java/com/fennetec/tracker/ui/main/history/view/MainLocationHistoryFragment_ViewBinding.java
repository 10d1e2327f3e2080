/*
 * Connects a MainLocationHistoryFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's action methods. Clickable views are also kept in private fields here
 * so unbind can detach their listeners later. unbind clears the fragment's view fields and the
 * listeners, and it may run only once per binding: a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.history.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class MainLocationHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MainLocationHistoryFragment target;

  /**
   * Each View field below keeps a clicked view only so unbind can remove its listener; the
   * fragment never sees these fields.
   */
  private View viewDateNext;

  private View viewDatePrev;

  private View viewActionList;

  private View viewRefresh;

  private View viewSelectedDate;

  private View viewActionEmpty;

  private View viewDateSelector;

  public MainLocationHistoryFragment_ViewBinding(final MainLocationHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from source, so a layout without cl_date fails here rather than with a
    // later null.
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_date, "field 'clDate'", ConstraintLayout.class);
    // Lookup and cast are split because the same view is needed both as the typed ImageView field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.iv_date_next, "field 'ivDateNext' and method 'actionNextDayClick'");
    target.ivDateNext = Utils.castView(view, R.id.iv_date_next, "field 'ivDateNext'", ImageView.class);
    viewDateNext = view;
    // The anonymous listener captures the final target parameter, so it keeps calling the fragment
    // bound here even after this.target is cleared; that is why unbind also removes the listeners.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionNextDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_prev, "field 'ivDatePrev' and method 'actionPrevDayClick'");
    target.ivDatePrev = Utils.castView(view, R.id.iv_date_prev, "field 'ivDatePrev'", ImageView.class);
    viewDatePrev = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionPrevDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_list, "field 'ivActionList' and method 'actionListClick'");
    target.ivActionList = Utils.castView(view, R.id.iv_action_list, "field 'ivActionList'", ImageView.class);
    viewActionList = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'actionRefreshClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionRefreshClick();
      }
    });
    // tvSelectedDate and the date_selector view below both call actionDateClick, so tapping either
    // one runs the same date action.
    view = Utils.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate' and method 'actionDateClick'");
    target.tvSelectedDate = Utils.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
    viewSelectedDate = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionDateClick();
      }
    });
    // These three views get no listener, so unbind only nulls their fragment fields.
    target.clEmptyInfo = Utils.findRequiredViewAsType(source, R.id.cl_empty_info, "field 'clEmptyInfo'", ConstraintLayout.class);
    target.tvLastAvailableDate = Utils.findRequiredViewAsType(source, R.id.tv_last_available_date, "field 'tvLastAvailableDate'", TextView.class);
    target.rvLocationHistories = Utils.findRequiredViewAsType(source, R.id.rv_location_histories, "field 'rvLocationHistories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_empty, "field 'tvActionEmpty' and method 'actionEmptyShowClick'");
    target.tvActionEmpty = Utils.castView(view, R.id.tv_action_empty, "field 'tvActionEmpty'", TextView.class);
    viewActionEmpty = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionEmptyShowClick();
      }
    });
    // date_selector is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.date_selector, "method 'actionDateClick'");
    viewDateSelector = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionDateClick();
      }
    });
  }

  @Override
  public final void unbind() {
    // The local copy keeps the fragment reachable after this.target is nulled, so its fields can
    // still be cleared.
    MainLocationHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDate = null;
    target.ivDateNext = null;
    target.ivDatePrev = null;
    target.ivActionList = null;
    target.ivRefresh = null;
    target.tvSelectedDate = null;
    target.clEmptyInfo = null;
    target.tvLastAvailableDate = null;
    target.rvLocationHistories = null;
    target.tvActionEmpty = null;

    // The listeners hold the fragment through the captured target, so removing them stops the
    // views from keeping it reachable.
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;
    viewDatePrev.setOnClickListener(null);
    viewDatePrev = null;
    viewActionList.setOnClickListener(null);
    viewActionList = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewSelectedDate.setOnClickListener(null);
    viewSelectedDate = null;
    viewActionEmpty.setOnClickListener(null);
    viewActionEmpty = null;
    viewDateSelector.setOnClickListener(null);
    viewDateSelector = null;
  }
}
