/*
 * Binds the fragment_starter layout, whose LinearLayout root contains one required ComposeView.
 * inflate creates the tree and passes the root to bind, which either returns a binding holding
 * both views or throws a NullPointerException naming the missing ID.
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

@SuppressWarnings("all")
public final class FragmentStarterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null because bind checks the lookup before constructing.
   */
  @NonNull
  public final ComposeView starterComposeView;

  private FragmentStarterBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView starterComposeView) {
    this.rootView = rootView;
    this.starterComposeView = starterComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the returned root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is the layout root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarterBinding bind(@NonNull View rootView) {
    // The single lookup makes a labeled block unnecessary; a failure throws right away with the
    // resource name of the ID.
    int id = R.id.starter_compose_view;
    ComposeView starterComposeView = ViewBindings.findChildViewById(rootView, id);
    if (starterComposeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new FragmentStarterBinding((LinearLayout) rootView, starterComposeView);
  }
}
