/*
 * Binds R.layout.fragment_filters, a LinearLayout root with a required filters_compose_view
 * ComposeView. The root is exposed both through getRoot and as filtersContent. inflate builds the
 * tree and passes its root to bind, which throws with the compose view's resource name if that
 * view is absent.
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

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView filtersComposeView;

  /**
   * This is the same object as rootView, not a separate child, since both come from one cast of
   * the bound view.
   */
  @NonNull
  public final LinearLayout filtersContent;

  private FragmentFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView filtersComposeView, @NonNull LinearLayout filtersContent) {
    this.rootView = rootView;
    this.filtersComposeView = filtersComposeView;
    this.filtersContent = filtersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // Attaching with a true flag calls addView on parent, so it works only when a non-null parent
    // was passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.filters_compose_view;
      ComposeView filtersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (filtersComposeView == null) {
        break missingId;
      }

      // filtersContent is the root itself, so it is cast rather than looked up; findChildViewById
      // searches only below the root. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout filtersContent = (LinearLayout) rootView;

      return new FragmentFiltersBinding((LinearLayout) rootView, filtersComposeView,
          filtersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
