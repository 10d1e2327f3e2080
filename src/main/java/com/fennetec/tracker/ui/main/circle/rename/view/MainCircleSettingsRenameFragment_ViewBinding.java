/*
 * Binds the rename fragment's name field from the inflated layout and clears it again in unbind. A
 * second unbind throws IllegalStateException, because the first call nulls the target.
 */
package com.fennetec.tracker.ui.main.circle.rename.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ButterKnifeUtils;

public class MainCircleSettingsRenameFragment_ViewBinding implements Unbinder {
  private MainCircleSettingsRenameFragment target;

  public MainCircleSettingsRenameFragment_ViewBinding(MainCircleSettingsRenameFragment target,
      View source) {
    this.target = target;

    target.etCircleName = ButterKnifeUtils.findViewAsType(source, R.id.etCircleName, "field 'etCircleName'", CustomEditText.class);
  }

  @Override
  public final void unbind() {
    MainCircleSettingsRenameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field reference leaves the fragment without a link to the unbound view.
    target.etCircleName = null;
  }
}
