/*
 * Binds a food-pairing page, a linear-layout root holding a title text and a RecyclerView list.
 * Inflate builds the tree and hands it to bind, which requires the list and then the title before
 * creating the holder.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class FragmentFoodpairingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodpairingList;

  @NonNull
  public final TextView foodpairingPageTitle;

  private FragmentFoodpairingPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodpairingList, @NonNull TextView foodpairingPageTitle) {
    this.rootView = rootView;
    this.foodpairingList = foodpairingList;
    this.foodpairingPageTitle = foodpairingPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodpairingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodpairingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false yields parent-based layout params without attaching; the
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foodpairing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodpairingPageBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title, so if both are absent the exception names
    // foodpairing_list.
    missingId: {
      id = R.id.foodpairing_list;
      RecyclerView foodpairingList = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingList == null) {
        break missingId;
      }

      id = R.id.foodpairing_page_title;
      TextView foodpairingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingPageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentFoodpairingPageBinding((LinearLayout) rootView, foodpairingList,
          foodpairingPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
