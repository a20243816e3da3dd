/*
 * Binds the form_address_fragment layout, which has a NestedScrollView root. Under it sit address
 * inputs of type BraviLioEditText, a CheckBox, the cart, delivery and payment step views also
 * bound by DeliveryFragmentBinding, and several text views. inflate inflates the layout and passes
 * the root to bind. bind finds each required child in field-name order and, only when all are
 * present, calls the private constructor. The first missing child stops bind with a
 * NullPointerException naming it, so a returned binding has no null field and keeps no state
 * beyond these final view references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;

public final class FormAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BraviLioEditText additionnal;

  @NonNull
  public final BraviLioEditText addressName;

  @NonNull
  public final LinearLayout cartToDelivery;

  @NonNull
  public final CheckBox checkboxIsDefault;

  @NonNull
  public final BraviLioEditText city;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout deliveryToPayment;

  @NonNull
  public final BraviLioEditText firstname;

  @NonNull
  public final BraviLioEditText lastname;

  @NonNull
  public final ConstraintLayout layoutStepBook;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Looked up with the id constant from ru.nikartm.support.R, not this module's R; title below is
   * handled the same way.
   */
  @NonNull
  public final TextView message;

  /**
   * The same object as the root: bind casts rootView for this field rather than searching for it.
   */
  @NonNull
  public final NestedScrollView nestedDelivery;

  @NonNull
  public final BraviLioEditText phoneNumber;

  @NonNull
  public final ImageView pointStepCart;

  @NonNull
  public final ImageView pointStepDelivery;

  @NonNull
  public final ImageView pointStepPayment;

  @NonNull
  public final BraviLioEditText postalCode;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView saveAddress;

  /**
   * Typed LinearLayout, so it carries no text; the BraviLioEditText fields streetName and
   * streetNumber are looked up separately.
   */
  @NonNull
  public final LinearLayout street;

  @NonNull
  public final BraviLioEditText streetName;

  @NonNull
  public final BraviLioEditText streetNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAddress;

  /**
   * Reached only from bind. Parameter order must match that call exactly. Many arguments are
   * BraviLioEditText or TextView, so swapping two would compile and wire the wrong fields.
   */
  private FormAddressFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BraviLioEditText additionnal, @NonNull BraviLioEditText addressName,
      @NonNull LinearLayout cartToDelivery, @NonNull CheckBox checkboxIsDefault,
      @NonNull BraviLioEditText city, @NonNull ImageView closeView,
      @NonNull LinearLayout deliveryToPayment, @NonNull BraviLioEditText firstname,
      @NonNull BraviLioEditText lastname, @NonNull ConstraintLayout layoutStepBook,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView message,
      @NonNull NestedScrollView nestedDelivery, @NonNull BraviLioEditText phoneNumber,
      @NonNull ImageView pointStepCart, @NonNull ImageView pointStepDelivery,
      @NonNull ImageView pointStepPayment, @NonNull BraviLioEditText postalCode,
      @NonNull TextView quantityText, @NonNull TextView saveAddress, @NonNull LinearLayout street,
      @NonNull BraviLioEditText streetName, @NonNull BraviLioEditText streetNumber,
      @NonNull TextView title, @NonNull TextView titleAddress) {
    // Assignments only: the constructor touches no view, so building a binding never changes the
    // layout.
    this.rootView = rootView;
    this.additionnal = additionnal;
    this.addressName = addressName;
    this.cartToDelivery = cartToDelivery;
    this.checkboxIsDefault = checkboxIsDefault;
    this.city = city;
    this.closeView = closeView;
    this.deliveryToPayment = deliveryToPayment;
    this.firstname = firstname;
    this.lastname = lastname;
    this.layoutStepBook = layoutStepBook;
    this.layoutTitle = layoutTitle;
    this.message = message;
    this.nestedDelivery = nestedDelivery;
    this.phoneNumber = phoneNumber;
    this.pointStepCart = pointStepCart;
    this.pointStepDelivery = pointStepDelivery;
    this.pointStepPayment = pointStepPayment;
    this.postalCode = postalCode;
    this.quantityText = quantityText;
    this.saveAddress = saveAddress;
    this.street = street;
    this.streetName = streetName;
    this.streetNumber = streetNumber;
    this.title = title;
    this.titleAddress = titleAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView bind received, also held in nestedDelivery; every other field
    // sits beneath it.
    return rootView;
  }

  @NonNull
  public static FormAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes from the XML are dropped; the caller must supply layout
    // params when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would then return parent, not the form's root; parent
    // still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.form_address_fragment, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from form_address_fragment, not only one produced by inflate. Each
   * of the 24 lookups searches below rootView with ViewBindings.findChildViewById, and none of
   * them modifies a view.
   */
  @NonNull
  public static FormAddressFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and leaves id on the failed lookup. For example, with additionnal
    // through deliveryToPayment present but firstname absent, id equals R.id.firstname at the
    // throw, the message names firstname, and lastname onward are never searched.
    missingId: {
      id = R.id.additionnal;
      BraviLioEditText additionnal = ViewBindings.findChildViewById(rootView, id);
      if (additionnal == null) {
        break missingId;
      }

      id = R.id.address_name;
      BraviLioEditText addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.cart_to_delivery;
      LinearLayout cartToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cartToDelivery == null) {
        break missingId;
      }

      id = R.id.checkbox_is_default;
      CheckBox checkboxIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIsDefault == null) {
        break missingId;
      }

      id = R.id.city;
      BraviLioEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.delivery_to_payment;
      LinearLayout deliveryToPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPayment == null) {
        break missingId;
      }

      id = R.id.firstname;
      BraviLioEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      BraviLioEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.layout_step_book;
      ConstraintLayout layoutStepBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepBook == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ru.nikartm.support.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Cast, not searched: a root other than a NestedScrollView throws ClassCastException here,
      // after the twelve lookups above have already passed.
      NestedScrollView nestedDelivery = (NestedScrollView) rootView;

      // R.id.phoneNumber is camel case, unlike the snake_case ids around it, so the layout's id
      // must be spelled exactly that way.
      id = R.id.phoneNumber;
      BraviLioEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.point_step_cart;
      ImageView pointStepCart = ViewBindings.findChildViewById(rootView, id);
      if (pointStepCart == null) {
        break missingId;
      }

      id = R.id.point_step_delivery;
      ImageView pointStepDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pointStepDelivery == null) {
        break missingId;
      }

      id = R.id.point_step_payment;
      ImageView pointStepPayment = ViewBindings.findChildViewById(rootView, id);
      if (pointStepPayment == null) {
        break missingId;
      }

      id = R.id.postal_code;
      BraviLioEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.save_address;
      TextView saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.street;
      LinearLayout street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street_name;
      BraviLioEditText streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.street_number;
      BraviLioEditText streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = ru.nikartm.support.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      // Only reached with all 24 lookups non-null; the argument order must track the
      // constructor's, and rootView appears twice, cast once here and once as nestedDelivery.
      return new FormAddressFragmentBinding((NestedScrollView) rootView, additionnal, addressName,
          cartToDelivery, checkboxIsDefault, city, closeView, deliveryToPayment, firstname,
          lastname, layoutStepBook, layoutTitle, message, nestedDelivery, phoneNumber,
          pointStepCart, pointStepDelivery, pointStepPayment, postalCode, quantityText,
          saveAddress, street, streetName, streetNumber, title, titleAddress);
    }
    // Resolves the failed id to its package:id/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure shows up at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
