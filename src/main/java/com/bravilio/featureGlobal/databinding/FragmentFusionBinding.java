/*
 * Binds the fusion layout, whose root LinearLayout is itself one of the exposed views, plus one
 * ComposeView found beneath it; inflate produces the tree and bind wraps it or throws.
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

public final class FragmentFusionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFusion;

  @NonNull
  public final ComposeView fusionComposeView;

  private FragmentFusionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFusion, @NonNull ComposeView fusionComposeView) {
    this.rootView = rootView;
    this.containerFusion = containerFusion;
    this.fusionComposeView = fusionComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFusionBinding bind(@NonNull View rootView) {
    // The container field is the root itself, taken by cast rather than looked up, because
    // findChildViewById never matches rootView; this cast runs before any lookup, so a
    // non-LinearLayout root fails with ClassCastException first.
    LinearLayout containerFusion = (LinearLayout) rootView;

    int id;
    // Even with a single lookup the labeled block is kept, so a missing fusion_compose_view leaves
    // its id set for the error message below.
    missingId: {
      id = R.id.fusion_compose_view;
      ComposeView fusionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (fusionComposeView == null) {
        break missingId;
      }

      // containerFusion and rootView are the same object, so getRoot and the field return the same
      // view.
      return new FragmentFusionBinding((LinearLayout) rootView, containerFusion,
          fusionComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
