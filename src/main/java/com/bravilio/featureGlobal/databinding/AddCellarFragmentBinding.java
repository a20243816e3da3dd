/*
 * Binds the add_cellar_fragment layout, whose root is a NestedScrollView, to thirty typed child
 * references: headers, cards, text inputs, two ChipGroups, six chips and a WineDetailsView.
 * Instances come only from inflate or bind, and both inflate overloads delegate to bind, so every
 * path performs the same thirty id lookups. bind checks the children one by one, in the same order
 * as the constructor parameters, and throws on the first missing one. A returned binding therefore
 * never holds a null. All fields are final and set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class AddCellarFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to NestedScrollView, so the layout's top
   * element must be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView colorHeader;

  @NonNull
  public final ChipGroup colorsChipgroup;

  @NonNull
  public final TextView etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPrice;

  /**
   * four, one, six, three, twelve and two are bound as separate Chip fields next to
   * quantitiesChipgroup and colorsChipgroup. The binding does not record which group any chip sits
   * in.
   */
  @NonNull
  public final Chip four;

  @NonNull
  public final TextView icCurrencyCode;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final TextView millesimeHeader;

  @NonNull
  public final TextView millesimeTextfield;

  @NonNull
  public final TextView noteHeader;

  @NonNull
  public final MaterialCardView notesCard;

  @NonNull
  public final Chip one;

  @NonNull
  public final EditText other;

  @NonNull
  public final MaterialCardView priceCard;

  @NonNull
  public final TextView priceHeader;

  @NonNull
  public final ChipGroup quantitiesChipgroup;

  @NonNull
  public final TextView quantityHeader;

  @NonNull
  public final Chip six;

  @NonNull
  public final TextView sizeHeader;

  @NonNull
  public final TextView sizeTextfield;

  @NonNull
  public final Chip three;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLocation;

  @NonNull
  public final TextView topButton;

  @NonNull
  public final Chip twelve;

  @NonNull
  public final Chip two;

  @NonNull
  public final TextView typeYearBottleCount;

  /**
   * The only child of a project-defined view type. findChildViewById returns whatever view carries
   * this id, and the assignment casts it to WineDetailsView, so a layout that declares another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final WineDetailsView view;

  /**
   * Private, so only bind creates instances. Each parameter is copied into the field of the same
   * name without checks, relying on bind to have rejected every null first.
   */
  private AddCellarFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeView, @NonNull TextView colorHeader,
      @NonNull ChipGroup colorsChipgroup, @NonNull TextView etLocation, @NonNull EditText etNotes,
      @NonNull EditText etPrice, @NonNull Chip four, @NonNull TextView icCurrencyCode,
      @NonNull MaterialCardView locationCard, @NonNull TextView millesimeHeader,
      @NonNull TextView millesimeTextfield, @NonNull TextView noteHeader,
      @NonNull MaterialCardView notesCard, @NonNull Chip one, @NonNull EditText other,
      @NonNull MaterialCardView priceCard, @NonNull TextView priceHeader,
      @NonNull ChipGroup quantitiesChipgroup, @NonNull TextView quantityHeader, @NonNull Chip six,
      @NonNull TextView sizeHeader, @NonNull TextView sizeTextfield, @NonNull Chip three,
      @NonNull TextView title, @NonNull TextView titleLocation, @NonNull TextView topButton,
      @NonNull Chip twelve, @NonNull Chip two, @NonNull TextView typeYearBottleCount,
      @NonNull WineDetailsView view) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.colorHeader = colorHeader;
    this.colorsChipgroup = colorsChipgroup;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.etPrice = etPrice;
    this.four = four;
    this.icCurrencyCode = icCurrencyCode;
    this.locationCard = locationCard;
    this.millesimeHeader = millesimeHeader;
    this.millesimeTextfield = millesimeTextfield;
    this.noteHeader = noteHeader;
    this.notesCard = notesCard;
    this.one = one;
    this.other = other;
    this.priceCard = priceCard;
    this.priceHeader = priceHeader;
    this.quantitiesChipgroup = quantitiesChipgroup;
    this.quantityHeader = quantityHeader;
    this.six = six;
    this.sizeHeader = sizeHeader;
    this.sizeTextfield = sizeTextfield;
    this.three = three;
    this.title = title;
    this.titleLocation = titleLocation;
    this.topButton = topButton;
    this.twelve = twelve;
    this.two = two;
    this.typeYearBottleCount = typeYearBottleCount;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows the View declared by ViewBinding to NestedScrollView, so callers can use scroll
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static AddCellarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, and the caller is
    // responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCellarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root rather than the parent,
    // which bind needs. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.add_cellar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCellarFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    // Each step reassigns id before its lookup, so after a break id still holds the failing one.
    // If close_view through etPrice are found but four is missing, the message names four, and the
    // lookups after it are never attempted.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.color_header;
      TextView colorHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorHeader == null) {
        break missingId;
      }

      id = R.id.colors_chipgroup;
      ChipGroup colorsChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (colorsChipgroup == null) {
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

      // Each chip is looked up by its own id, such as R.id.four, not through a ChipGroup.
      // findChildViewById searches the whole subtree beneath rootView, so the chip is found
      // wherever it is nested.
      id = R.id.four;
      Chip four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.ic_currency_code;
      TextView icCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyCode == null) {
        break missingId;
      }

      id = R.id.location_card;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.millesime_header;
      TextView millesimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (millesimeHeader == null) {
        break missingId;
      }

      id = R.id.millesime_textfield;
      TextView millesimeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (millesimeTextfield == null) {
        break missingId;
      }

      id = R.id.note_header;
      TextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.notes_card;
      MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.other;
      EditText other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.price_card;
      MaterialCardView priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.price_header;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.quantities_chipgroup;
      ChipGroup quantitiesChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (quantitiesChipgroup == null) {
        break missingId;
      }

      id = R.id.quantity_header;
      TextView quantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (quantityHeader == null) {
        break missingId;
      }

      id = R.id.six;
      Chip six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.size_header;
      TextView sizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeader == null) {
        break missingId;
      }

      id = R.id.size_textfield;
      TextView sizeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextfield == null) {
        break missingId;
      }

      id = R.id.three;
      Chip three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.top_button;
      TextView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.twelve;
      Chip twelve = ViewBindings.findChildViewById(rootView, id);
      if (twelve == null) {
        break missingId;
      }

      id = R.id.two;
      Chip two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.type_year_bottle_count;
      TextView typeYearBottleCount = ViewBindings.findChildViewById(rootView, id);
      if (typeYearBottleCount == null) {
        break missingId;
      }

      // The field and the id are both named view. Because this lookup is last, any earlier missing
      // child is reported before a missing view.
      id = R.id.view;
      WineDetailsView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Many parameters share a type (TextView, Chip, EditText, MaterialCardView), so swapping two
      // of the same type compiles. The argument order must match the constructor exactly.
      return new AddCellarFragmentBinding((NestedScrollView) rootView, closeView, colorHeader,
          colorsChipgroup, etLocation, etNotes, etPrice, four, icCurrencyCode, locationCard,
          millesimeHeader, millesimeTextfield, noteHeader, notesCard, one, other, priceCard,
          priceHeader, quantitiesChipgroup, quantityHeader, six, sizeHeader, sizeTextfield, three,
          title, titleLocation, topButton, twelve, two, typeYearBottleCount, view);
    }
    // The message carries the resource name of the failing id, which the caller sees as a
    // NullPointerException rather than a null field later on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
