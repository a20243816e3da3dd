/*
 * Inflates infos_legal_warning_moderate and binds its legal_banner row under a ConstraintLayout
 * root. The shape matches the legal form binding: inflate either way, then bind checks the banner
 * and wraps it. The only difference is which layout resource is inflated.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class InfosLegalWarningModerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout legalBanner;

  private InfosLegalWarningModerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout legalBanner) {
    this.rootView = rootView;
    this.legalBanner = legalBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfosLegalWarningModerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfosLegalWarningModerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the legal form binding. Both look up the same
    // legal_banner ID, so the class chosen decides which layout's banner is bound.
    View view = inflater.inflate(R.layout.infos_legal_warning_moderate, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static InfosLegalWarningModerateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // Any view that has this ID and sits under the root satisfies the lookup. The banner
      // therefore has to be a LinearLayout, or the assignment throws ClassCastException.
      id = R.id.legal_banner;
      LinearLayout legalBanner = ViewBindings.findChildViewById(rootView, id);
      if (legalBanner == null) {
        break missingId;
      }

      // As in the other bindings, the root must really be a ConstraintLayout for this cast to
      // succeed.
      return new InfosLegalWarningModerateBinding((ConstraintLayout) rootView, legalBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
