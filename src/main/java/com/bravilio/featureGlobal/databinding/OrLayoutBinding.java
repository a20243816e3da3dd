/*
 * Binds the or_layout layout, whose ConstraintLayout root holds a single required TextView with id
 * or.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class OrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView or;

  private OrLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView or) {
    this.rootView = rootView;
    this.or = or;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when requested, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.or_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the null check below throws directly, with
    // the id's resource name in the message.
    int id = R.id.or;
    TextView or = ViewBindings.findChildViewById(rootView, id);
    if (or == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast, not searched; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new OrLayoutBinding((ConstraintLayout) rootView, or);
  }
}
