/*
 * Wraps the fragment_types_page layout, whose root is a LinearLayout, and gives callers typed
 * references to a card, an icon, a name label, a RecyclerView list and a title. Both inflate
 * overloads end in bind, which resolves every child once and fails fast if any is absent. So once
 * an instance exists, all five public fields and getRoot hold non-null views from the same
 * inflated tree. The constructor is private, so instances come only from inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class FragmentTypesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView previousFood;

  @NonNull
  public final ImageView previousFoodIcon;

  @NonNull
  public final TextView previousFoodName;

  @NonNull
  public final RecyclerView typesList;

  @NonNull
  public final TextView typesPageTitle;

  private FragmentTypesPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView previousFood, @NonNull ImageView previousFoodIcon,
      @NonNull TextView previousFoodName, @NonNull RecyclerView typesList,
      @NonNull TextView typesPageTitle) {
    this.rootView = rootView;
    this.previousFood = previousFood;
    this.previousFoodIcon = previousFoodIcon;
    this.previousFoodName = previousFoodName;
    this.typesList = typesList;
    this.typesPageTitle = typesPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attachment happens below only when asked, and then parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_types_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypesPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order, so when several are missing the exception names
      // the earliest. For example, with both previous_food_icon and types_list missing, id still
      // holds previous_food_icon at the break.
      id = R.id.previous_food;
      MaterialCardView previousFood = ViewBindings.findChildViewById(rootView, id);
      if (previousFood == null) {
        break missingId;
      }

      id = R.id.previous_food_icon;
      ImageView previousFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousFoodIcon == null) {
        break missingId;
      }

      id = R.id.previous_food_name;
      TextView previousFoodName = ViewBindings.findChildViewById(rootView, id);
      if (previousFoodName == null) {
        break missingId;
      }

      id = R.id.types_list;
      RecyclerView typesList = ViewBindings.findChildViewById(rootView, id);
      if (typesList == null) {
        break missingId;
      }

      id = R.id.types_page_title;
      TextView typesPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (typesPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentTypesPageBinding((LinearLayout) rootView, previousFood, previousFoodIcon,
          previousFoodName, typesList, typesPageTitle);
    }
    // Turns the int id into its resource name, so the message ends in id/previous_food_icon rather
    // than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
