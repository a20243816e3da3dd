/*
 * Inflates infos_legal_form and binds its legal_banner row, giving callers the ConstraintLayout
 * root plus that banner. The one-argument inflate passes a null parent and false to the full
 * overload. The full overload inflates, adds the view to the parent if asked, then hands it to
 * bind. bind is the only place that checks the banner exists and builds the holder.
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

public final class InfosLegalFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout legalBanner;

  private InfosLegalFormBinding(@NonNull ConstraintLayout rootView,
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
  public static InfosLegalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfosLegalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.infos_legal_form, parent, false);
    // With attachToParent true this dereferences parent, so a null parent fails here. For that
    // reason the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static InfosLegalFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      id = R.id.legal_banner;
      LinearLayout legalBanner = ViewBindings.findChildViewById(rootView, id);
      if (legalBanner == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException instead of the missing-view error below.
      return new InfosLegalFormBinding((ConstraintLayout) rootView, legalBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
