/*
 * Binds a food-pairing tile: a title text and a linear row of four numbered icon image views under
 * a constraint-layout root. The inflate methods create the tree and pass it to bind, which checks
 * the four icons, then the row, then the title, and throws naming the first absent one. The icons
 * stay as four separate fields, so code filling them must address each by number.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class FoodpairingQuadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accordIcon1;

  @NonNull
  public final ImageView accordIcon2;

  @NonNull
  public final ImageView accordIcon3;

  @NonNull
  public final ImageView accordIcon4;

  @NonNull
  public final LinearLayout accordIconsLayout;

  @NonNull
  public final TextView accordTitle;

  private FoodpairingQuadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accordIcon1, @NonNull ImageView accordIcon2,
      @NonNull ImageView accordIcon3, @NonNull ImageView accordIcon4,
      @NonNull LinearLayout accordIconsLayout, @NonNull TextView accordTitle) {
    this.rootView = rootView;
    this.accordIcon1 = accordIcon1;
    this.accordIcon2 = accordIcon2;
    this.accordIcon3 = accordIcon3;
    this.accordIcon4 = accordIcon4;
    this.accordIconsLayout = accordIconsLayout;
    this.accordTitle = accordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodpairingQuadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodpairingQuadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to the addView below;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.foodpairing_quad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodpairingQuadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view. For example, with accord_icon_3 missing, icons 1
    // and 2 are found, the block breaks holding R.id.accord_icon_3, and the row and title are
    // never searched even if they are missing too.
    missingId: {
      id = R.id.accord_icon_1;
      ImageView accordIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (accordIcon1 == null) {
        break missingId;
      }

      id = R.id.accord_icon_2;
      ImageView accordIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (accordIcon2 == null) {
        break missingId;
      }

      id = R.id.accord_icon_3;
      ImageView accordIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (accordIcon3 == null) {
        break missingId;
      }

      id = R.id.accord_icon_4;
      ImageView accordIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (accordIcon4 == null) {
        break missingId;
      }

      // The icon row is looked up as its own child, so it is a different view from the root.
      id = R.id.accord_icons_layout;
      LinearLayout accordIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accordIconsLayout == null) {
        break missingId;
      }

      id = R.id.accord_title;
      TextView accordTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the six children have already passed their null
      // checks.
      return new FoodpairingQuadViewBinding((ConstraintLayout) rootView, accordIcon1, accordIcon2,
          accordIcon3, accordIcon4, accordIconsLayout, accordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
