/*
 * Inflates the activity_legal_informations layout and binds its single ComposeView, found by id,
 * together with the LinearLayout root. With only one required view, bind uses a plain if and else
 * instead of a labelled block. A missing ComposeView raises a NullPointerException naming its id;
 * otherwise the binding is built.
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

public final class ActivityLegalInformationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView legalInformationsComposeView;

  private ActivityLegalInformationsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView legalInformationsComposeView) {
    this.rootView = rootView;
    this.legalInformationsComposeView = legalInformationsComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the view handed to bind. A true attachToParent
    // adds the root to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_legal_informations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalInformationsBinding bind(@NonNull View rootView) {
    int id = R.id.legal_informations_compose_view;
    ComposeView legalInformationsComposeView = ViewBindings.findChildViewById(rootView, id);
    if (legalInformationsComposeView == null) {
      // getResourceName maps the id to its name for the message; an id unknown to these resources
      // would throw Resources.NotFoundException instead.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    } else {
      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityLegalInformationsBinding((LinearLayout) rootView,
          legalInformationsComposeView);
    }
  }
}
