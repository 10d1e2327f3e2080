/*
 * Connects MainPlaceMembersFragment's annotated fields and click handlers to views in the inflated
 * layout. Four views are both fields and click targets. The list remove action and the empty-state
 * alternate action both call actionRemoveClick, the empty-state main action calls
 * actionAddPlaceClick, and the select-all switch calls actionSelectAllClick. The binding keeps its
 * own reference to each of these four views, so unbind can remove their listeners after nulling
 * the fragment's fields.
 */
package com.fennetec.tracker.ui.main.place.members.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainPlaceMembersFragment_ViewBinding implements Unbinder {
  private MainPlaceMembersFragment target;

  /**
   * Each of the four View fields below exists only so unbind can detach that view's listener; the
   * fragment keeps its own typed field for the same view.
   */
  private View removeActionView;

  private View inviteActionView;

  private View emptyRemoveActionView;

  private View selectAllView;

  public MainPlaceMembersFragment_ViewBinding(final MainPlaceMembersFragment target, View source) {
    this.target = target;

    View view;
    target.rvPlaceMembers = ButterKnifeUtils.findViewAsType(source, R.id.rvPlaceMembers, "field 'rvPlaceMembers'", RecyclerView.class);
    // The same view is kept both as the binding's reference and, after a typed cast, as the
    // fragment's field.
    removeActionView = view = ButterKnifeUtils.findView(source, R.id.tvActionRemove, "field 'tvActionRemove' and method 'actionRemoveClick'");
    target.tvActionRemove = Utils.castView(view, R.id.tvActionRemove, "field 'tvActionRemove'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionRemoveClick();
      }
    });
    target.ivEmptyLogo = ButterKnifeUtils.findViewAsType(source, R.id.ivEmptyLogo, "field 'ivEmptyLogo'", ImageView.class);
    target.tvEmptyHint = ButterKnifeUtils.findViewAsType(source, R.id.tvEmptyHint, "field 'tvEmptyHint'", TextView.class);
    inviteActionView = view = ButterKnifeUtils.findView(source, R.id.tvEmptyAction, "field 'tvEmptyActionInvite' and method 'actionAddPlaceClick'");
    target.tvEmptyActionInvite = Utils.castView(view, R.id.tvEmptyAction, "field 'tvEmptyActionInvite'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionAddPlaceClick();
      }
    });
    // A second route to actionRemoveClick, from the empty state, so removal is reachable when the
    // place has no members.
    emptyRemoveActionView = view = ButterKnifeUtils.findView(source, R.id.tvEmptyActionAlt, "field 'tvEmptyActionRemove' and method 'actionRemoveClick'");
    target.tvEmptyActionRemove = Utils.castView(view, R.id.tvEmptyActionAlt, "field 'tvEmptyActionRemove'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionRemoveClick();
      }
    });
    // Bound with a click listener rather than a checked-change listener, so the fragment's own
    // setChecked calls in updateSelectAllState do not trigger actionSelectAllClick.
    selectAllView = view = ButterKnifeUtils.findView(source, R.id.sSelectAll, "field 'sSelectAll' and method 'actionSelectAllClick'");
    target.sSelectAll = Utils.castView(view, R.id.sSelectAll, "field 'sSelectAll'", SwitchCompat.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.actionSelectAllClick();
      }
    });
    target.vEmpty = ButterKnifeUtils.findView(source, R.id.fl_members_empty, "field 'vEmpty'");
  }

  @Override
  public void unbind() {
    MainPlaceMembersFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvPlaceMembers = null;
    target.tvActionRemove = null;
    target.ivEmptyLogo = null;
    target.tvEmptyHint = null;
    target.tvEmptyActionInvite = null;
    target.tvEmptyActionRemove = null;
    target.sSelectAll = null;
    target.vEmpty = null;

    // Detaching the anonymous listeners, which capture the fragment, stops the views from keeping
    // the fragment reachable.
    removeActionView.setOnClickListener(null);
    removeActionView = null;

    inviteActionView.setOnClickListener(null);
    inviteActionView = null;

    emptyRemoveActionView.setOnClickListener(null);
    emptyRemoveActionView = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
