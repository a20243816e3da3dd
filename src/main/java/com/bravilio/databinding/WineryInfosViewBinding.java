/*
 * Binds the winery info layout, a LinearLayout root holding one TextView that is looked up by ID.
 * bind finds description and then builds the binding with the root stored twice, so getRoot() and
 * the public rootView field return the same LinearLayout.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class WineryInfosViewBinding implements ViewBinding {
  /**
   * Backs getRoot(); the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout rootView;

  private WineryInfosViewBinding(@NonNull LinearLayout rootView_, @NonNull TextView description,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.description = description;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WineryInfosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WineryInfosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.winery_infos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WineryInfosViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;
      // The cast argument and rootView_ are both the view passed to bind. By the constructor's
      // parameter order, field rootView_ gets the first and field rootView gets the third, and the
      // two are identical.
      return new WineryInfosViewBinding((LinearLayout) rootView, description, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
