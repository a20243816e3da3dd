/*
 * Binds the edit_mouvement_fragment layout to one field per required child view, so callers use
 * typed references instead of repeated lookups. Either inflate overload builds the tree and hands
 * its root to bind. Bind finds sixteen child views in a fixed order and only then calls the
 * private constructor. That constructor is reached from bind alone, after every lookup has
 * succeeded, so each public field is non-null for the life of the object. The layout root must be
 * a ConstraintLayout, because bind casts it to one.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class EditMouvementFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelEditMouvement;

  @NonNull
  public final TextView dateEdit;

  /**
   * Typed as TextView, not EditText like the two fields after it, so callers get only TextView
   * methods through this field.
   */
  @NonNull
  public final TextView etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView icCurrencyCode;

  @NonNull
  public final ImageView icEditLocation;

  @NonNull
  public final ImageView icEditNote;

  @NonNull
  public final ImageView icEditPrice;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final MaterialCardView notesCard;

  @NonNull
  public final MaterialCardView priceCard;

  @NonNull
  public final TextView saveEditMouvement;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final TextView titleLocation;

  /**
   * Stores the views that bind has already checked and does no checks of its own. Seven parameters
   * are TextViews, so swapping two arguments in bind would still compile but would wire the wrong
   * views.
   */
  private EditMouvementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelEditMouvement, @NonNull TextView dateEdit,
      @NonNull TextView etLocation, @NonNull EditText etNotes, @NonNull EditText etPrice,
      @NonNull ConstraintLayout header, @NonNull TextView icCurrencyCode,
      @NonNull ImageView icEditLocation, @NonNull ImageView icEditNote,
      @NonNull ImageView icEditPrice, @NonNull MaterialCardView locationCard,
      @NonNull MaterialCardView notesCard, @NonNull MaterialCardView priceCard,
      @NonNull TextView saveEditMouvement, @NonNull TextView titleEdit,
      @NonNull TextView titleLocation) {
    this.rootView = rootView;
    this.cancelEditMouvement = cancelEditMouvement;
    this.dateEdit = dateEdit;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.etPrice = etPrice;
    this.header = header;
    this.icCurrencyCode = icCurrencyCode;
    this.icEditLocation = icEditLocation;
    this.icEditNote = icEditNote;
    this.icEditPrice = icEditPrice;
    this.locationCard = locationCard;
    this.notesCard = notesCard;
    this.priceCard = priceCard;
    this.saveEditMouvement = saveEditMouvement;
    this.titleEdit = titleEdit;
    this.titleLocation = titleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMouvementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMouvementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The parent
    // is still used to build the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_mouvement_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static EditMouvementFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cancel_edit_mouvement;
      // findChildViewById searches the views below rootView, never rootView itself, and the
      // assignment casts the result. A view of another class under this id throws
      // ClassCastException before the null check is reached.
      TextView cancelEditMouvement = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditMouvement == null) {
        break missingId;
      }

      id = R.id.date_edit;
      TextView dateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_currency_code;
      TextView icCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyCode == null) {
        break missingId;
      }

      id = R.id.ic_edit_location;
      ImageView icEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (icEditLocation == null) {
        break missingId;
      }

      id = R.id.ic_edit_note;
      ImageView icEditNote = ViewBindings.findChildViewById(rootView, id);
      if (icEditNote == null) {
        break missingId;
      }

      id = R.id.ic_edit_price;
      ImageView icEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (icEditPrice == null) {
        break missingId;
      }

      id = R.id.location_card;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.notes_card;
      MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.price_card;
      MaterialCardView priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.save_edit_mouvement;
      TextView saveEditMouvement = ViewBindings.findChildViewById(rootView, id);
      if (saveEditMouvement == null) {
        break missingId;
      }

      id = R.id.title_edit;
      TextView titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleLocation == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view. A layout root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new EditMouvementFragmentBinding((ConstraintLayout) rootView, cancelEditMouvement,
          dateEdit, etLocation, etNotes, etPrice, header, icCurrencyCode, icEditLocation,
          icEditNote, icEditPrice, locationCard, notesCard, priceCard, saveEditMouvement,
          titleEdit, titleLocation);
    }
    // Only the first missing id is reported. If both date_edit and header are absent, the break at
    // date_edit leaves id holding R.id.date_edit, and getResourceName turns it into a
    // package:id/date_edit string.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
