/*
 * Holds typed references to the 28 child views of the item_mouvements layout that bind looks up by
 * id, so callers use fields instead of searching the tree each time. Both inflate methods build a
 * new view tree and pass its root to bind. bind fetches each child in a fixed order and stops at
 * the first one that is absent, throwing an exception that names its resource id; if all are
 * found, it passes them to the private constructor. The root must be a ConstraintLayout, and every
 * field is final, so a binding stays tied to the one tree it was built from.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * The constructor is private, so instances come only from bind, either directly for a tree that
 * already exists or through inflate for a new one.
 */
public final class ItemMouvementsBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ConstraintLayout, so getRoot can return it with that
   * type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked non-null; bind upholds this by refusing to build a
   * binding when any lookup returns null.
   */
  @NonNull
  public final MaterialCardView cardNote;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView editNotes;

  @NonNull
  public final TextView emptyLocation;

  @NonNull
  public final TextView emptyPrice;

  @NonNull
  public final ImageView icAddNote;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView icPriceCurrency;

  @NonNull
  public final ImageView icQuantity;

  @NonNull
  public final ImageView icType;

  @NonNull
  public final ImageView icUnityPrice;

  @NonNull
  public final LinearLayout inoutLayout;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * line is typed as a plain View, so without a cast only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView location;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView mouvementType;

  @NonNull
  public final LinearLayout notes;

  /**
   * notesInput is the only EditText among the fields; the binding holds the view rather than a
   * copy of its text, so reading it gives the current contents.
   */
  @NonNull
  public final EditText notesInput;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout quantityAndPriceLayout;

  @NonNull
  public final TextView textAddNote;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titlePrivateNote;

  /**
   * Assigns each argument to its field without checking it; the non-null contract relies on bind,
   * the only caller, having already rejected nulls.
   */
  private ItemMouvementsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardNote,
      @NonNull TextView date, @NonNull TextView editNotes, @NonNull TextView emptyLocation,
      @NonNull TextView emptyPrice, @NonNull ImageView icAddNote, @NonNull ImageView icLocation,
      @NonNull TextView icPriceCurrency, @NonNull ImageView icQuantity, @NonNull ImageView icType,
      @NonNull ImageView icUnityPrice, @NonNull LinearLayout inoutLayout,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutPrice, @NonNull View line,
      @NonNull TextView location, @NonNull ConstraintLayout locationLayout,
      @NonNull TextView mouvementType, @NonNull LinearLayout notes, @NonNull EditText notesInput,
      @NonNull TextView notesText, @NonNull ImageView point, @NonNull TextView price,
      @NonNull TextView quantity, @NonNull LinearLayout quantityAndPriceLayout,
      @NonNull TextView textAddNote, @NonNull LinearLayout titleLayout,
      @NonNull TextView titlePrivateNote) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.date = date;
    this.editNotes = editNotes;
    this.emptyLocation = emptyLocation;
    this.emptyPrice = emptyPrice;
    this.icAddNote = icAddNote;
    this.icLocation = icLocation;
    this.icPriceCurrency = icPriceCurrency;
    this.icQuantity = icQuantity;
    this.icType = icType;
    this.icUnityPrice = icUnityPrice;
    this.inoutLayout = inoutLayout;
    this.layoutCard = layoutCard;
    this.layoutPrice = layoutPrice;
    this.line = line;
    this.location = location;
    this.locationLayout = locationLayout;
    this.mouvementType = mouvementType;
    this.notes = notes;
    this.notesInput = notesInput;
    this.notesText = notesText;
    this.point = point;
    this.price = price;
    this.quantity = quantity;
    this.quantityAndPriceLayout = quantityAndPriceLayout;
    this.textAddNote = textAddNote;
    this.titleLayout = titleLayout;
    this.titlePrivateNote = titlePrivateNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to the constructor on every call.
    return rootView;
  }

  @NonNull
  public static ItemMouvementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not applied, and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMouvementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Passing parent still lets
    // the inflater build layout params from it. Keeping attachToRoot false means inflate returns
    // the new root rather than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_mouvements, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing id throws after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMouvementsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it still holds the id that
    // failed and the code after the block can name it.
    int id;
    // The labeled block is the single exit for failures: each break skips the constructor call and
    // falls through to the throw. Lookups run in field order, so only the first absent view is
    // reported. For example, if card_note is found but date is not, id holds R.id.date at the
    // break, and the message ends with the entry name date.
    missingId: {
      id = R.id.card_note;
      // findChildViewById searches the views under rootView, and its result is assigned to the
      // declared type. A view with this id but a different class therefore fails with
      // ClassCastException at this assignment rather than returning null.
      MaterialCardView cardNote = ViewBindings.findChildViewById(rootView, id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_notes;
      TextView editNotes = ViewBindings.findChildViewById(rootView, id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.empty_location;
      TextView emptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocation == null) {
        break missingId;
      }

      id = R.id.empty_price;
      TextView emptyPrice = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrice == null) {
        break missingId;
      }

      id = R.id.ic_add_note;
      ImageView icAddNote = ViewBindings.findChildViewById(rootView, id);
      if (icAddNote == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ic_price_currency;
      TextView icPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (icPriceCurrency == null) {
        break missingId;
      }

      id = R.id.ic_quantity;
      ImageView icQuantity = ViewBindings.findChildViewById(rootView, id);
      if (icQuantity == null) {
        break missingId;
      }

      id = R.id.ic_type;
      ImageView icType = ViewBindings.findChildViewById(rootView, id);
      if (icType == null) {
        break missingId;
      }

      id = R.id.ic_unity_price;
      ImageView icUnityPrice = ViewBindings.findChildViewById(rootView, id);
      if (icUnityPrice == null) {
        break missingId;
      }

      id = R.id.inout_layout;
      LinearLayout inoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (inoutLayout == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.line;
      // Because line is declared as View, any view carrying this id is accepted here whatever its
      // class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mouvement_type;
      TextView mouvementType = ViewBindings.findChildViewById(rootView, id);
      if (mouvementType == null) {
        break missingId;
      }

      id = R.id.notes;
      LinearLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_input;
      // notes_input must resolve to an EditText; a plain TextView with this id would fail the
      // assignment with ClassCastException.
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_and_price_layout;
      LinearLayout quantityAndPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityAndPriceLayout == null) {
        break missingId;
      }

      id = R.id.text_add_note;
      TextView textAddNote = ViewBindings.findChildViewById(rootView, id);
      if (textAddNote == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_private_note;
      TextView titlePrivateNote = ViewBindings.findChildViewById(rootView, id);
      if (titlePrivateNote == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 28 lookups succeed. A root of another
      // type therefore throws ClassCastException only when every id is present.
      return new ItemMouvementsBinding((ConstraintLayout) rootView, cardNote, date, editNotes,
          emptyLocation, emptyPrice, icAddNote, icLocation, icPriceCurrency, icQuantity, icType,
          icUnityPrice, inoutLayout, layoutCard, layoutPrice, line, location, locationLayout,
          mouvementType, notes, notesInput, notesText, point, price, quantity, quantityAndPriceLayout,
          textAddNote, titleLayout, titlePrivateNote);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view as it is known in the layout, for example ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result true, so a layout mismatch
    // shows up at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
