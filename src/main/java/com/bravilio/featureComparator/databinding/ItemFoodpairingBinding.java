/*
 * Binds item_foodpairing, a ConstraintLayout root with a card, an icon and a name label below it,
 * to typed fields. inflate creates the tree from the layout and passes it to bind. bind looks up
 * food_card, food_icon and food_name in that order and throws NullPointerException naming the
 * first one absent, so every field of a built instance is non-null.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class ItemFoodpairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView foodCard;

  @NonNull
  public final ImageView foodIcon;

  @NonNull
  public final TextView foodName;

  private ItemFoodpairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView foodCard, @NonNull ImageView foodIcon, @NonNull TextView foodName) {
    this.rootView = rootView;
    this.foodCard = foodCard;
    this.foodIcon = foodIcon;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodpairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodpairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching. The explicit addView below
    // attaches only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_foodpairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodpairingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search runs through rootView's descendants in this order. Finding food_card but
      // missing food_icon leaves id at food_icon when the block is left.
      id = R.id.food_card;
      MaterialCardView foodCard = ViewBindings.findChildViewById(rootView, id);
      if (foodCard == null) {
        break missingId;
      }

      id = R.id.food_icon;
      ImageView foodIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodIcon == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all three children were found.
      return new ItemFoodpairingBinding((ConstraintLayout) rootView, foodCard, foodIcon, foodName);
    }
    // For example, a missing food_icon yields a message ending in id/food_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
