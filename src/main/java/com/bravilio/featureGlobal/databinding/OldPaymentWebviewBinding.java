/*
 * Holds typed references to the old_payment_webview layout: a ConstraintLayout root holding an
 * ImageView, a ConstraintLayout and a WebView. The inflate overloads inflate that layout and pass
 * it to bind. bind looks up the three children by id in the order back, topbar, web_view_secure
 * and throws an exception naming the first one it cannot find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class OldPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final WebView webViewSecure;

  private OldPaymentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout topbar, @NonNull WebView webViewSecure) {
    this.rootView = rootView;
    this.back = back;
    this.topbar = topbar;
    this.webViewSecure = webViewSecure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand afterwards, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.old_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldPaymentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside this block so that a break leaves it holding the failed lookup's id. For
    // example, if topbar is missing, web_view_secure is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.web_view_secure;
      WebView webViewSecure = ViewBindings.findChildViewById(rootView, id);
      if (webViewSecure == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new OldPaymentWebviewBinding((ConstraintLayout) rootView, back, topbar, webViewSecure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
