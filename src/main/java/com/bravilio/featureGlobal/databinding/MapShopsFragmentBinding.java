/*
 * Gives typed access to the seven required child views of the map_shops_fragment layout, whose
 * root is a NestedScrollView. inflate creates the layout, attaches it to a parent only on request,
 * and calls bind, which finds each child by id and throws a NullPointerException naming the first
 * one that is absent.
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

public final class MapShopsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyMessage;

  /**
   * A Maps SDK MapView shows no map unless its host forwards lifecycle calls such as onCreate and
   * onResume to it; this binding only holds the reference.
   */
  @NonNull
  public final MapView mapShop;

  @NonNull
  public final RecyclerView recyclerShops;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView validateChoice;

  private MapShopsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardSearch, @NonNull ImageView close,
      @NonNull TextView emptyMessage, @NonNull MapView mapShop,
      @NonNull RecyclerView recyclerShops, @NonNull ImageView searchButton,
      @NonNull TextView validateChoice) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.close = close;
    this.emptyMessage = emptyMessage;
    this.mapShop = mapShop;
    this.recyclerShops = recyclerShops;
    this.searchButton = searchButton;
    this.validateChoice = validateChoice;
  }

  /**
   * Returns the NestedScrollView root itself, the view a caller adds to a hierarchy when inflate
   * did not attach it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapShopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapShopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not parent, is returned, with LayoutParams built from
    // parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.map_shops_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapShopsFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so the error below names the failing one; a view found under
      // an id but of another class throws ClassCastException at the assignment.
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

      // The root is cast only after all seven lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here rather than earlier.
      return new MapShopsFragmentBinding((NestedScrollView) rootView, cardSearch, close,
          emptyMessage, mapShop, recyclerShops, searchButton, validateChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
