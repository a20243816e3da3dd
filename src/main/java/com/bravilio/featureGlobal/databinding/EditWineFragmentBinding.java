/*
 * Gives typed access to the seventeen required views of the edit_wine_fragment layout, whose root
 * is a NestedScrollView. The inflate overloads create the tree and pass its root to bind. Bind
 * looks up each id in a fixed order and throws at the first absent one; otherwise it builds the
 * binding through the private constructor. Every field is final and set once, so a binding never
 * holds a null view and never switches to another tree.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

public final class EditWineFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aocHeader;

  /**
   * aocTextfield, countryTextfield, millesimeTextfield and regionTextfield are TextViews, while
   * cuveeTextfield and domaineTextfield are EditTexts. Changing one of these views' class in the
   * layout needs the matching field type here.
   */
  @NonNull
  public final TextView aocTextfield;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView colorHeader;

  /**
   * A Material ChipGroup; bind accepts only this class or a subclass under colors_chipgroup.
   */
  @NonNull
  public final ChipGroup colorsChipgroup;

  @NonNull
  public final TextView countryHeader;

  @NonNull
  public final TextView countryTextfield;

  @NonNull
  public final TextView cuveeHeader;

  @NonNull
  public final EditText cuveeTextfield;

  @NonNull
  public final TextView domaineHeader;

  @NonNull
  public final EditText domaineTextfield;

  @NonNull
  public final TextView millesimeHeader;

  @NonNull
  public final TextView millesimeTextfield;

  @NonNull
  public final TextView regionHeader;

  @NonNull
  public final TextView regionTextfield;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topButton;

  /**
   * Fourteen of the seventeen view parameters are TextViews, so the argument order in bind must
   * follow this list exactly. A swap would still compile and would bind the wrong views.
   */
  private EditWineFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView aocHeader,
      @NonNull TextView aocTextfield, @NonNull TextView bottomButton, @NonNull TextView colorHeader,
      @NonNull ChipGroup colorsChipgroup, @NonNull TextView countryHeader,
      @NonNull TextView countryTextfield, @NonNull TextView cuveeHeader,
      @NonNull EditText cuveeTextfield, @NonNull TextView domaineHeader,
      @NonNull EditText domaineTextfield, @NonNull TextView millesimeHeader,
      @NonNull TextView millesimeTextfield, @NonNull TextView regionHeader,
      @NonNull TextView regionTextfield, @NonNull TextView title, @NonNull TextView topButton) {
    this.rootView = rootView;
    this.aocHeader = aocHeader;
    this.aocTextfield = aocTextfield;
    this.bottomButton = bottomButton;
    this.colorHeader = colorHeader;
    this.colorsChipgroup = colorsChipgroup;
    this.countryHeader = countryHeader;
    this.countryTextfield = countryTextfield;
    this.cuveeHeader = cuveeHeader;
    this.cuveeTextfield = cuveeTextfield;
    this.domaineHeader = domaineHeader;
    this.domaineTextfield = domaineTextfield;
    this.millesimeHeader = millesimeHeader;
    this.millesimeTextfield = millesimeTextfield;
    this.regionHeader = regionHeader;
    this.regionTextfield = regionTextfield;
    this.title = title;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent and no
    // LayoutParams taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the NestedScrollView itself. If it
    // attached, it would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.edit_wine_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.aoc_header;
      // A NestedScrollView has one direct child, so every id below is found inside that child's
      // subtree; findChildViewById never matches rootView itself.
      TextView aocHeader = ViewBindings.findChildViewById(rootView, id);
      if (aocHeader == null) {
        break missingId;
      }

      id = R.id.aoc_textfield;
      TextView aocTextfield = ViewBindings.findChildViewById(rootView, id);
      if (aocTextfield == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      id = R.id.country_header;
      TextView countryHeader = ViewBindings.findChildViewById(rootView, id);
      if (countryHeader == null) {
        break missingId;
      }

      id = R.id.country_textfield;
      TextView countryTextfield = ViewBindings.findChildViewById(rootView, id);
      if (countryTextfield == null) {
        break missingId;
      }

      id = R.id.cuvee_header;
      TextView cuveeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cuveeHeader == null) {
        break missingId;
      }

      id = R.id.cuvee_textfield;
      EditText cuveeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (cuveeTextfield == null) {
        break missingId;
      }

      id = R.id.domaine_header;
      TextView domaineHeader = ViewBindings.findChildViewById(rootView, id);
      if (domaineHeader == null) {
        break missingId;
      }

      id = R.id.domaine_textfield;
      EditText domaineTextfield = ViewBindings.findChildViewById(rootView, id);
      if (domaineTextfield == null) {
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

      id = R.id.region_header;
      TextView regionHeader = ViewBindings.findChildViewById(rootView, id);
      if (regionHeader == null) {
        break missingId;
      }

      id = R.id.region_textfield;
      TextView regionTextfield = ViewBindings.findChildViewById(rootView, id);
      if (regionTextfield == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // top_button is checked last, so the error names it only when every earlier view was found.
      id = R.id.top_button;
      TextView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root throws
      // ClassCastException here, even though every child was found.
      return new EditWineFragmentBinding((NestedScrollView) rootView, aocHeader, aocTextfield,
          bottomButton, colorHeader, colorsChipgroup, countryHeader, countryTextfield, cuveeHeader,
          cuveeTextfield, domaineHeader, domaineTextfield, millesimeHeader, millesimeTextfield,
          regionHeader, regionTextfield, title, topButton);
    }
    // Example: if only region_header and top_button are missing, the lookups stop at
    // region_header. id then holds R.id.region_header and the message names it, while top_button
    // is not reported in that run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat with the package:id/name string that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
