/*
 * Binds the fragment's two @BindView fields by looking up each id in the given source view and
 * checking its type; unbind clears them again.
 */
package com.fennetec.tracker.ui.main.profile.common.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainBaseProfileFragment_ViewBinding implements Unbinder {
  private MainBaseProfileFragment target;

  public MainBaseProfileFragment_ViewBinding(MainBaseProfileFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so binding fails at once instead of leaving a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    MainBaseProfileFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvFriends = null;
  }
}
