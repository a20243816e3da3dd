/*
 * Wraps the item_result_wine layout, a LinearLayout root holding text views, a food pairing view,
 * image views, a material card and nested layouts, so callers can reach them through thirteen
 * typed fields. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves the thirteen child IDs one after another in a labeled block and builds the binding only
 * when all of them are present. The first ID not found ends the search and is named in the thrown
 * NullPointerException.
 */
package com.bravilio.featureComparator.databinding;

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
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.FoodpairingQuadView;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class ItemResultWineBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerRegion;

  @NonNull
  public final TextView docName;

  @NonNull
  public final FoodpairingQuadView foodpairingQuad;

  @NonNull
  public final ConstraintLayout layoutInfos;

  @NonNull
  public final MaterialCardView typeCard;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ImageView verticalBanner;

  @NonNull
  public final LinearLayout verticalBannerLayout;

  @NonNull
  public final ConstraintLayout wineImage;

  @NonNull
  public final TextView wineName;

  @NonNull
  public final ImageView winePictureIv;

  @NonNull
  public final ImageView winePictureIvBackground;

  @NonNull
  public final TextView wineryName;

  /**
   * Private, so instances come only from bind after every view has been checked non-null, which is
   * what lets each field carry NonNull.
   */
  private ItemResultWineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerRegion, @NonNull TextView docName,
      @NonNull FoodpairingQuadView foodpairingQuad, @NonNull ConstraintLayout layoutInfos,
      @NonNull MaterialCardView typeCard, @NonNull TextView typeTitle,
      @NonNull ImageView verticalBanner, @NonNull LinearLayout verticalBannerLayout,
      @NonNull ConstraintLayout wineImage, @NonNull TextView wineName, @NonNull ImageView winePictureIv,
      @NonNull ImageView winePictureIvBackground, @NonNull TextView wineryName) {
    this.rootView = rootView;
    this.bannerRegion = bannerRegion;
    this.docName = docName;
    this.foodpairingQuad = foodpairingQuad;
    this.layoutInfos = layoutInfos;
    this.typeCard = typeCard;
    this.typeTitle = typeTitle;
    this.verticalBanner = verticalBanner;
    this.verticalBannerLayout = verticalBannerLayout;
    this.wineImage = wineImage;
    this.wineName = wineName;
    this.winePictureIv = winePictureIv;
    this.winePictureIvBackground = winePictureIvBackground;
    this.wineryName = wineryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultWineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater never adds the root. A caller
    // passing true gets the root added by addView below, and must then supply a non-null parent.
    View root = inflater.inflate(R.layout.item_result_wine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultWineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_region;
      LinearLayout bannerRegion = ViewBindings.findChildViewById(rootView, id);
      if (bannerRegion == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.foodpairing_quad;
      // The assignment casts the found view to FoodpairingQuadView, so a view of another class
      // under this ID throws ClassCastException rather than taking the missing-ID path.
      FoodpairingQuadView foodpairingQuad = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingQuad == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.type_card;
      MaterialCardView typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.vertical_banner;
      ImageView verticalBanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalBanner == null) {
        break missingId;
      }

      id = R.id.vertical_banner_layout;
      LinearLayout verticalBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalBannerLayout == null) {
        break missingId;
      }

      id = R.id.wine_image;
      ConstraintLayout wineImage = ViewBindings.findChildViewById(rootView, id);
      if (wineImage == null) {
        break missingId;
      }

      id = R.id.wine_name;
      TextView wineName = ViewBindings.findChildViewById(rootView, id);
      if (wineName == null) {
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

      // Last lookup; a break from here leaves id as winery_name, so the message names that ID even
      // though the twelve views before it were all found.
      id = R.id.winery_name;
      TextView wineryName = ViewBindings.findChildViewById(rootView, id);
      if (wineryName == null) {
        break missingId;
      }

      // The root cast is done only after every child is found, so a wrong root class shows up as
      // ClassCastException only on layouts that have all thirteen IDs present.
      return new ItemResultWineBinding((LinearLayout) rootView, bannerRegion, docName,
          foodpairingQuad, layoutInfos, typeCard, typeTitle, verticalBanner, verticalBannerLayout,
          wineImage, wineName, winePictureIv, winePictureIvBackground, wineryName);
    }
    // getResourceName turns the stored int into a readable name for the message. If the ID is
    // unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
