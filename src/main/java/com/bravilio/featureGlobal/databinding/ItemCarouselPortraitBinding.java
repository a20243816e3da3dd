/*
 * Inflates item_carousel_portrait and binds its single portrait block under a ConstraintLayout
 * root. Both inflate paths hand the view to bind. bind confirms biw_portrait exists, checks that
 * it has the right type through the typed assignment, and wraps it with the root in a holder whose
 * fields never change.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BlocInfosWinePortrait;

public final class ItemCarouselPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlocInfosWinePortrait biwPortrait;

  private ItemCarouselPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlocInfosWinePortrait biwPortrait) {
    this.rootView = rootView;
    this.biwPortrait = biwPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind. It is added to parent afterwards
    // only if asked, and a null parent fails then.
    View view = inflater.inflate(R.layout.item_carousel_portrait, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemCarouselPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      id = R.id.biw_portrait;
      // A biw_portrait view of another type throws ClassCastException at this assignment. Only a
      // truly absent view reaches the named error.
      BlocInfosWinePortrait biwPortrait = ViewBindings.findChildViewById(rootView, id);
      if (biwPortrait == null) {
        break missingId;
      }

      // A top element that is not a ConstraintLayout makes this cast throw.
      return new ItemCarouselPortraitBinding((ConstraintLayout) rootView, biwPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
