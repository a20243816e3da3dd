/*
 * Binds the item_shops layout, whose MaterialCardView root contains text views for address, city,
 * distance, name and price, two image views and two layout groups. bind looks up each child by id.
 * The root is exposed twice, through getRoot and as cardShopItem, and cardShopItem is taken
 * straight from the argument rather than searched for. Any missing child aborts binding with an
 * exception that names its id.
 */
package com.bravilio.featureGlobal.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ItemShopsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so the layout root must be a card for bind to succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView address;

  /**
   * The same object as rootView: bind sets it from the root rather than finding it among the
   * children.
   */
  @NonNull
  public final MaterialCardView cardShopItem;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView radioButton;

  /**
   * rootView and cardShopItem receive the same view, so both fields point at one card.
   */
  private ItemShopsBinding(@NonNull MaterialCardView rootView, @NonNull TextView address,
      @NonNull MaterialCardView cardShopItem, @NonNull TextView city,
      @NonNull TextView distanceText, @NonNull LinearLayout layoutAddress,
      @NonNull ConstraintLayout layoutDistance, @NonNull ImageView marker, @NonNull TextView name,
      @NonNull TextView price, @NonNull ImageView radioButton) {
    this.rootView = rootView;
    this.address = address;
    this.cardShopItem = cardShopItem;
    this.city = city;
    this.distanceText = distanceText;
    this.layoutAddress = layoutAddress;
    this.layoutDistance = layoutDistance;
    this.marker = marker;
    this.name = name;
    this.price = price;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends only layout params. When attachToParent is true, addView attaches the card, and
   * the binding is built in both cases.
   */
  @NonNull
  public static ItemShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the root
      // cannot be found that way. It is cast directly instead, and the cast throws
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardShopItem = (MaterialCardView) rootView;

      // id is reassigned after the cast, so a missing city is reported as city and not as address.
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held in
      // cardShopItem.
      return new ItemShopsBinding((MaterialCardView) rootView, address, cardShopItem, city,
          distanceText, layoutAddress, layoutDistance, marker, name, price, radioButton);
    }
    // id is the last one looked up before the break; getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
