/*
 * Exposes the wine_details_view layout, whose root is a MaterialCardView holding text views for
 * names, country, color and a sweetness badge, plus edit and picture images. The inflate methods
 * build the tree and hand the root to bind, which searches for ten children in a fixed order and
 * throws naming the first missing one. The root card is stored both as the private root returned
 * by getRoot and as the public wineInfosLayout field, which are the same object.
 */
package com.bravilio.databinding;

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
import com.bravilio.R;

public final class WineDetailsViewBinding implements ViewBinding {
  /**
   * The same card as wineInfosLayout; bind passes one cast root to both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appelationNameTv;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final TextView sweetnessBadge;

  @NonNull
  public final TextView unrecognizedTv;

  @NonNull
  public final TextView wineColorTv;

  /**
   * Not looked up by id: bind fills it with the cast root view.
   */
  @NonNull
  public final MaterialCardView wineInfosLayout;

  @NonNull
  public final TextView wineNameTv;

  @NonNull
  public final ImageView winePictureIv;

  @NonNull
  public final ImageView winePictureIvBackground;

  @NonNull
  public final TextView wineryNameTv;

  /**
   * Private, so every instance comes from bind with each child already checked.
   */
  private WineDetailsViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appelationNameTv, @NonNull TextView countryNameTv,
      @NonNull ImageView editView, @NonNull TextView sweetnessBadge,
      @NonNull TextView unrecognizedTv, @NonNull TextView wineColorTv,
      @NonNull MaterialCardView wineInfosLayout, @NonNull TextView wineNameTv,
      @NonNull ImageView winePictureIv, @NonNull ImageView winePictureIvBackground,
      @NonNull TextView wineryNameTv) {
    this.rootView = rootView;
    this.appelationNameTv = appelationNameTv;
    this.countryNameTv = countryNameTv;
    this.editView = editView;
    this.sweetnessBadge = sweetnessBadge;
    this.unrecognizedTv = unrecognizedTv;
    this.wineColorTv = wineColorTv;
    this.wineInfosLayout = wineInfosLayout;
    this.wineNameTv = wineNameTv;
    this.winePictureIv = winePictureIv;
    this.winePictureIvBackground = winePictureIvBackground;
    this.wineryNameTv = wineryNameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WineDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WineDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only on request.
    View root = inflater.inflate(R.layout.wine_details_view, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WineDetailsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id first, so after a break id names the missing view: with
    // appelation_name_tv and country_name_tv present but edit_view absent, the message names
    // edit_view.
    missingId: {
      id = R.id.appelation_name_tv;
      TextView appelationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appelationNameTv == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.sweetness_badge;
      TextView sweetnessBadge = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessBadge == null) {
        break missingId;
      }

      id = R.id.unrecognized_tv;
      TextView unrecognizedTv = ViewBindings.findChildViewById(rootView, id);
      if (unrecognizedTv == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a MaterialCardView throws
      // ClassCastException after the first six children are found and before the last four are
      // searched for.
      MaterialCardView wineInfosLayout = (MaterialCardView) rootView;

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

      id = R.id.wine_picture_iv_background;
      ImageView winePictureIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (winePictureIvBackground == null) {
        break missingId;
      }

      id = R.id.winery_name_tv;
      TextView wineryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineryNameTv == null) {
        break missingId;
      }

      // wineInfosLayout is passed as the first argument, the root returned by getRoot, and again
      // as the wineInfosLayout field.
      return new WineDetailsViewBinding(wineInfosLayout, appelationNameTv,
          countryNameTv, editView, sweetnessBadge, unrecognizedTv, wineColorTv, wineInfosLayout,
          wineNameTv, winePictureIv, winePictureIvBackground, wineryNameTv);
    }
    // Resolves the recorded id to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
