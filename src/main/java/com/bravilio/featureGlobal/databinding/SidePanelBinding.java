/*
 * Binds the side_panel layout, a LinearLayout root holding one ComposeView. inflate inflates the
 * layout and delegates to bind, which finds the ComposeView by id and returns the binding. If it
 * is absent, bind throws a NullPointerException carrying the id's resource name.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class SidePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView sidePanelComposeView;

  private SidePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView sidePanelComposeView) {
    this.rootView = rootView;
    this.sidePanelComposeView = sidePanelComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.side_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidePanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only id checked, so every failure reports side_panel_compose_view.
      id = R.id.side_panel_compose_view;
      ComposeView sidePanelComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelComposeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new SidePanelBinding((LinearLayout) rootView, sidePanelComposeView);
    }
    // Resolves the numeric id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
