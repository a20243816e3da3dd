/*
 * Inflates item_addresses, a card of text and image children, and binds them all into one
 * immutable holder. inflate creates the view and optionally attaches it, then defers to bind. bind
 * walks the children in a fixed order, stops at the first one that is missing and reports it by
 * resource name. The card itself is the root, so it is cast rather than searched for, and getRoot
 * and cardShopItem return the same object.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ItemAddressesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView address;

  /**
   * Always the same object as rootView. It is exposed under this name for callers.
   */
  @NonNull
  public final MaterialCardView cardShopItem;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView deleteAddress;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView recipient;

  private ItemAddressesBinding(@NonNull MaterialCardView rootView, @NonNull TextView address,
      @NonNull MaterialCardView cardShopItem, @NonNull TextView city,
      @NonNull ImageView deleteAddress, @NonNull ImageView editAddress, @NonNull TextView name,
      @NonNull TextView price, @NonNull ImageView radioButton, @NonNull TextView recipient) {
    this.rootView = rootView;
    this.address = address;
    this.cardShopItem = cardShopItem;
    this.city = city;
    this.deleteAddress = deleteAddress;
    this.editAddress = editAddress;
    this.name = name;
    this.price = price;
    this.radioButton = radioButton;
    this.recipient = recipient;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added by hand afterwards. This lets bind receive
    // the layout's own root rather than the parent.
    View view = inflater.inflate(R.layout.item_addresses, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAddressesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // The lookups stop at the first gap, and id still holds that view's ID when the break
      // happens. For example, if both city and price are missing, only city is reported, because
      // it is checked first.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself. The card
      // that forms the root is therefore taken by a cast, which also fails early if the layout's
      // top element is not a MaterialCardView.
      MaterialCardView cardShopItem = (MaterialCardView) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.delete_address;
      ImageView deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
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
      // Each lookup's result type comes from the variable it is assigned to. A view with this ID
      // that is not an ImageView throws ClassCastException rather than being reported as missing.
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both arguments name the same card, which keeps
      // getRoot and cardShopItem identical.
      return new ItemAddressesBinding((MaterialCardView) rootView, address, cardShopItem, city,
          deleteAddress, editAddress, name, price, radioButton, recipient);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
