/*
 * Binds the views of the fragment_taste_page layout to typed fields. inflate creates the tree and
 * passes it to bind. bind looks up four descendants by id, reuses the LinearLayout root as
 * tasteLayout, and throws naming the first view that is missing.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TasteMacaronView;

public final class FragmentTastePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArrows;

  /**
   * Holds the root view itself, not a child found by lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout tasteLayout;

  @NonNull
  public final TasteMacaronView tasteMacaronView;

  @NonNull
  public final TextView tastePageTitle;

  @NonNull
  public final LinearLayout topArrows;

  private FragmentTastePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArrows, @NonNull LinearLayout tasteLayout,
      @NonNull TasteMacaronView tasteMacaronView, @NonNull TextView tastePageTitle,
      @NonNull LinearLayout topArrows) {
    this.rootView = rootView;
    this.bottomArrows = bottomArrows;
    this.tasteLayout = tasteLayout;
    this.tasteMacaronView = tasteMacaronView;
    this.tastePageTitle = tastePageTitle;
    this.topArrows = topArrows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTastePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTastePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, reaches bind. addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_taste_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTastePageBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so the message after the block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.bottom_arrows;
      LinearLayout bottomArrows = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrows == null) {
        break missingId;
      }

      // The root is cast after the bottom_arrows lookup, so a missing bottom_arrows is reported
      // before a wrong root type would raise ClassCastException.
      LinearLayout tasteLayout = (LinearLayout) rootView;

      // This id name is in camel case, unlike the other ids here, and the layout must declare that
      // exact name.
      id = R.id.tasteMacaronView;
      TasteMacaronView tasteMacaronView = ViewBindings.findChildViewById(rootView, id);
      if (tasteMacaronView == null) {
        break missingId;
      }

      id = R.id.taste_page_title;
      TextView tastePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tastePageTitle == null) {
        break missingId;
      }

      id = R.id.top_arrows;
      LinearLayout topArrows = ViewBindings.findChildViewById(rootView, id);
      if (topArrows == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; tasteLayout and the first argument are the
      // same root object.
      return new FragmentTastePageBinding((LinearLayout) rootView, bottomArrows, tasteLayout,
          tasteMacaronView, tastePageTitle, topArrows);
    }
    // The full resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
