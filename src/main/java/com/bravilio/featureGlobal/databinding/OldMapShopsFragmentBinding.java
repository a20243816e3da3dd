/*
 * Binds the views of the shop-map layout, which include a card, a map, a list and buttons, to
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind checks
 * each child in a fixed order, builds the binding only when all seven are present, and otherwise
 * throws with the missing view's resource name.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class OldMapShopsFragmentBinding implements ViewBinding {
  /**
   * The inflated root. Unlike the other fields it is not found by id; bind casts the view it
   * receives to NestedScrollView, and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyMessage;

  /**
   * The binding only holds this MapView. Under the Maps SDK, the host must forward lifecycle calls
   * to a MapView before it can show a map.
   */
  @NonNull
  public final MapView mapShop;

  @NonNull
  public final RecyclerView recyclerShops;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView validateChoice;

  private OldMapShopsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardSearch, @NonNull ImageView close,
      @NonNull TextView emptyMessage, @NonNull MapView mapShop, @NonNull RecyclerView recyclerShops,
      @NonNull ImageView searchButton, @NonNull TextView validateChoice) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.close = close;
    this.emptyMessage = emptyMessage;
    this.mapShop = mapShop;
    this.recyclerShops = recyclerShops;
    this.searchButton = searchButton;
    this.validateChoice = validateChoice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldMapShopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldMapShopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater derives layout params from parent without attaching the view, and attachment
    // happens below only when requested. A null parent combined with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.old_map_shops_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldMapShopsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that was not found.
    int id;
    missingId: {
      // Checks run in this order, so if both close and map_shop are missing, the error names
      // close.
      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.map_shop;
      MapView mapShop = ViewBindings.findChildViewById(rootView, id);
      if (mapShop == null) {
        break missingId;
      }

      id = R.id.recycler_shops;
      RecyclerView recyclerShops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShops == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.validate_choice;
      TextView validateChoice = ViewBindings.findChildViewById(rootView, id);
      if (validateChoice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new OldMapShopsFragmentBinding((NestedScrollView) rootView, cardSearch, close,
          emptyMessage, mapShop, recyclerShops, searchButton, validateChoice);
    }
    // Converts the failed id to its readable resource name for the unchecked NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
