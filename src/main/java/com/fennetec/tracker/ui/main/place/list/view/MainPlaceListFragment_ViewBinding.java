/*
 * Connects MainPlaceListFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor assigns each field from the source view. It routes clicks on both the
 * empty-state action text and the add button to actionAddPlaceClick. It keeps its own references
 * to those two clickable views, so unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package com.fennetec.tracker.ui.main.place.list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainPlaceListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainPlaceListFragment target;

  private View addPlaceView;

  private View emptyActionView;

  public MainPlaceListFragment_ViewBinding(final MainPlaceListFragment target, View source) {
    this.target = target;

    View view;
    target.vEmpty = ButterKnifeUtils.findView(source, R.id.fl_empty, "field 'vEmpty'");
    target.swipeRefreshLayout = ButterKnifeUtils.findViewAsType(source, R.id.srl_place_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvPlaces = ButterKnifeUtils.findViewAsType(source, R.id.rvPlaces, "field 'rvPlaces'", RecyclerView.class);
    target.ivEmptyLogo = ButterKnifeUtils.findViewAsType(source, R.id.ivEmptyLogo, "field 'ivEmptyLogo'", ImageView.class);
    target.tvEmptyHint = ButterKnifeUtils.findViewAsType(source, R.id.tvEmptyHint, "field 'tvEmptyHint'", TextView.class);
    view = ButterKnifeUtils.findView(source, R.id.tvEmptyAction, "field 'tvEmptyAction' and method 'actionAddPlaceClick'");
    target.tvEmptyAction = Utils.castView(view, R.id.tvEmptyAction, "field 'tvEmptyAction'", TextView.class);
    // Stored separately from the fragment's field so unbind can still reach the view after nulling
    // that field.
    emptyActionView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionAddPlaceClick();
      }
    });
    // The add button is wired for clicks only and is never stored on the fragment.
    addPlaceView = view = ButterKnifeUtils.findView(source, R.id.fab_add, "method 'actionAddPlaceClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionAddPlaceClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainPlaceListFragment target = this.target;
    // unbind may run only once; a repeat call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vEmpty = null;
    target.swipeRefreshLayout = null;
    target.rvPlaces = null;
    target.ivEmptyLogo = null;
    target.tvEmptyHint = null;
    target.tvEmptyAction = null;

    // Removing the anonymous listeners, which capture the fragment, stops the views from keeping
    // the fragment reachable.
    emptyActionView.setOnClickListener(null);
    emptyActionView = null;

    addPlaceView.setOnClickListener(null);
    addPlaceView = null;
  }
}
