/*
 * Binds the payment_webview layout, whose root is a ConstraintLayout, to a back image, a topbar
 * container and a WebView. inflate inflates the layout without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind looks up the three children in order and either builds
 * the binding or throws, naming the first id that is absent.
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

public final class PaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout topbar;

  /**
   * Declared as WebView, so bind throws a ClassCastException if the layout uses another view class
   * under this id.
   */
  @NonNull
  public final WebView webViewSecure;

  private PaymentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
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
  public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view. Falling out of
    // the block therefore always means failure.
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

      // Unlike the other ids, this one is written in camel case in the layout, so a rename in the
      // XML must keep that form.
      id = R.id.webViewSecure;
      WebView webViewSecure = ViewBindings.findChildViewById(rootView, id);
      if (webViewSecure == null) {
        break missingId;
      }

      // The root is cast from the argument rather than found by id, so rootView must itself be a
      // ConstraintLayout.
      return new PaymentWebviewBinding((ConstraintLayout) rootView, back, topbar, webViewSecure);
    }
    // Reached only after a break. The exception message names the first id in lookup order that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
