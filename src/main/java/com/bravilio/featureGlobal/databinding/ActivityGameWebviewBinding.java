/*
 * Inflates the activity_game_webview layout and binds an ImageView, a nested ConstraintLayout and
 * a WebView, each found by id, under a ConstraintLayout root. inflate delegates to bind, which
 * fails fast with a NullPointerException naming the first absent id. The private constructor
 * limits instances to ones that bind has fully checked.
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

public final class ActivityGameWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A child ConstraintLayout looked up by id, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topIcons;

  @NonNull
  public final WebView webviewGamification;

  private ActivityGameWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout topIcons, @NonNull WebView webviewGamification) {
    this.rootView = rootView;
    this.back = back;
    this.topIcons = topIcons;
    this.webviewGamification = webviewGamification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the view returned for bind. Attachment happens
    // next only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The ids are checked in turn as back, top_icons, webview_gamification, so a layout lacking
    // all three reports back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.top_icons;
      ConstraintLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      id = R.id.webview_gamification;
      WebView webviewGamification = ViewBindings.findChildViewById(rootView, id);
      if (webviewGamification == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGameWebviewBinding((ConstraintLayout) rootView, back, topIcons,
          webviewGamification);
    }
    // id still holds the lookup that failed; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
