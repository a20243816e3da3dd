/*
 * Binds the item_result_search layout: thirteen children under a LinearLayout root. They include
 * text views for names, colour, country, sweetness and availability, a picture, a
 * MaterialCardView, two LinearLayouts, a ReviewNoteView and a SalesCardView. inflate produces the
 * tree and bind walks the ids one after another, keeping the current id in a local so the failure
 * path can name it. Only a tree that holds all thirteen children yields a binding, so each field
 * can be used without a null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.product.ReviewNoteView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;

public final class ItemResultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appelationNameTv;

  @NonNull
  public final TextView available;

  @NonNull
  public final MaterialCardView cardDetails;

  @NonNull
  public final TextView countryNameTv;

  /**
   * layoutDetails and progressbar are both typed LinearLayout, so in the layout each of these ids
   * must belong to a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final ReviewNoteView reviewNoteView;

  @NonNull
  public final SalesCardView salesMcvSearch;

  @NonNull
  public final TextView sweetness;

  @NonNull
  public final TextView wineColorTv;

  @NonNull
  public final TextView wineNameTv;

  @NonNull
  public final ImageView winePictureIv;

  @NonNull
  public final TextView wineryNameTv;

  /**
   * Takes the root and the thirteen children in the order bind finds them. Several neighbouring
   * parameters share the TextView type, so a swapped argument would still compile and bind the
   * wrong view.
   */
  private ItemResultSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView appelationNameTv,
      @NonNull TextView available, @NonNull MaterialCardView cardDetails,
      @NonNull TextView countryNameTv, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout progressbar, @NonNull ReviewNoteView reviewNoteView,
      @NonNull SalesCardView salesMcvSearch, @NonNull TextView sweetness,
      @NonNull TextView wineColorTv, @NonNull TextView wineNameTv, @NonNull ImageView winePictureIv,
      @NonNull TextView wineryNameTv) {
    this.rootView = rootView;
    this.appelationNameTv = appelationNameTv;
    this.available = available;
    this.cardDetails = cardDetails;
    this.countryNameTv = countryNameTv;
    this.layoutDetails = layoutDetails;
    this.progressbar = progressbar;
    this.reviewNoteView = reviewNoteView;
    this.salesMcvSearch = salesMcvSearch;
    this.sweetness = sweetness;
    this.wineColorTv = wineColorTv;
    this.wineNameTv = wineNameTv;
    this.winePictureIv = winePictureIv;
    this.wineryNameTv = wineryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the tree with parent used only for layout params, adds it to parent when
   * attachToParent is true, then binds. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Each step overwrites id before its lookup, so on a break id is exactly the id that returned
    // null. For example, if sweetness is the only missing child, the first eight lookups succeed
    // and the message names sweetness.
    missingId: {
      id = R.id.appelation_name_tv;
      TextView appelationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appelationNameTv == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.card_details;
      MaterialCardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The view type comes from the assignment target, so a progressbar id on a view that is not
      // a LinearLayout throws ClassCastException here instead of breaking.
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.review_note_view;
      ReviewNoteView reviewNoteView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNoteView == null) {
        break missingId;
      }

      id = R.id.sales_mcv_search;
      SalesCardView salesMcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (salesMcvSearch == null) {
        break missingId;
      }

      id = R.id.sweetness;
      TextView sweetness = ViewBindings.findChildViewById(rootView, id);
      if (sweetness == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      id = R.id.wine_name_tv;
      TextView wineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNameTv == null) {
        break missingId;
      }

      id = R.id.wine_picture_iv;
      ImageView winePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (winePictureIv == null) {
        break missingId;
      }

      id = R.id.winery_name_tv;
      TextView wineryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineryNameTv == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups have succeeded.
      return new ItemResultSearchBinding((LinearLayout) rootView, appelationNameTv, available,
          cardDetails, countryNameTv, layoutDetails, progressbar, reviewNoteView, salesMcvSearch,
          sweetness, wineColorTv, wineNameTv, winePictureIv, wineryNameTv);
    }
    // Resolves the numeric id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
