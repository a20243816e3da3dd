/*
 * Binds the home layout, exposing its ComposeView and the root LinearLayout under a second name;
 * bind throws rather than returning a partial holder.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout homeFragment;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull LinearLayout homeFragment) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, since findChildViewById only searches below
      // rootView; this comes after the compose_view check, so a missing compose view is reported
      // before any cast failure.
      LinearLayout homeFragment = (LinearLayout) rootView;

      // homeFragment and the private root field hold the same object, so getRoot and homeFragment
      // are interchangeable.
      return new FragmentHomeBinding((LinearLayout) rootView, composeView, homeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
