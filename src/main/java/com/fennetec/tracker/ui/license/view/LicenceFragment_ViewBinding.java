/*
 * Assigns the fragment's WebView from the layout's videoView id and sets it back to null in
 * unbind. A second unbind call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.license.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class LicenceFragment_ViewBinding implements Unbinder {
  private LicenceFragment target;

  public LicenceFragment_ViewBinding(LicenceFragment target, View source) {
    this.target = target;

    target.webView = ButterKnifeUtils.findViewAsType(source, R.id.videoView, "field 'webView'", WebView.class);
  }

  @Override
  public final void unbind() {
    LicenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
