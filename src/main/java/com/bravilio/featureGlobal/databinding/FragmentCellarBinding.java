/*
 * Binds the fragment_cellar layout, a LinearLayout root whose single required child is a
 * ComposeView. Both inflate overloads inflate that layout and pass it to bind. bind returns the
 * binding, or throws naming cellar_compose_view if that child is absent.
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

public final class FragmentCellarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's only bound child; a view with this id that is not a ComposeView fails with
   * ClassCastException during lookup.
   */
  @NonNull
  public final ComposeView cellarComposeView;

  private FragmentCellarBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cellarComposeView) {
    this.rootView = rootView;
    this.cellarComposeView = cellarComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCellarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCellarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_cellar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCellarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cellar_compose_view;
      // With one lookup, a failure here is the only way to reach the exception, so the message
      // always names cellar_compose_view.
      ComposeView cellarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cellarComposeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs after the child was found.
      return new FragmentCellarBinding((LinearLayout) rootView, cellarComposeView);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
