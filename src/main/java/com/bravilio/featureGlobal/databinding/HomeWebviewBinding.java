/*
 * Binds the home_webview layout: a ConstraintLayout root holding a WebView and a MaterialToolbar,
 * both required. inflate builds the tree and passes its root to bind. bind either returns a
 * binding with both views or throws a NullPointerException naming the first one it could not find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravilio.featureGlobal.R;

@SuppressWarnings("all")
public final class HomeWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction, like every public field here.
   */
  @NonNull
  public final WebView homeWebview;

  @NonNull
  public final MaterialToolbar toolbar;

  private HomeWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView homeWebview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.homeWebview = homeWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; attachment is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWebviewBinding bind(@NonNull View rootView) {
    int id;
    // home_webview is looked up first, so when both views are missing the error names
    // home_webview.
    missingId: {
      id = R.id.home_webview;
      WebView homeWebview = ViewBindings.findChildViewById(rootView, id);
      if (homeWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException otherwise.
      return new HomeWebviewBinding((ConstraintLayout) rootView, homeWebview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
