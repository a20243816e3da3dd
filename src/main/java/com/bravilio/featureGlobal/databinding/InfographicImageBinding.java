/*
 * Inflates the infographic_image layout and hands back a typed holder for its single image child,
 * failing at once if that child is absent. Both inflate overloads end in bind. bind looks the
 * image up under the root, casts the root to LinearLayout and stores both in final fields, so the
 * holder never changes and getRoot returns the very view that was inflated.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class InfographicImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIv;

  private InfographicImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoIv) {
    this.rootView = rootView;
    this.infoIv = infoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfographicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfographicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so that the inflater can give the root layout
    // params that suit that parent. Adding to the parent happens afterwards and needs a non-null
    // parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.infographic_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static InfographicImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      return new InfographicImageBinding((LinearLayout) rootView, infoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
