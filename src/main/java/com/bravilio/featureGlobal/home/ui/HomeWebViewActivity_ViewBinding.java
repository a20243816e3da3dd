/*
 * Fills the activity's toolbar and webview fields from its window, and unbind nulls both so the
 * activity no longer holds them.
 */
package com.bravilio.featureGlobal.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravilio.featureGlobal.R;

public final class HomeWebViewActivity_ViewBinding implements Unbinder {
  private HomeWebViewActivity target;

  public HomeWebViewActivity_ViewBinding(HomeWebViewActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view
    // has been set, otherwise toolbar and home_webview are not found and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebViewActivity_ViewBinding(HomeWebViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webview = null;
  }
}
