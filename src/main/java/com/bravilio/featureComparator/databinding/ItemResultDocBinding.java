/*
 * Holds typed references to the views of item_result_doc. The LinearLayout root contains a banner
 * region, a name label, FoodpairingQuadView and TasteMacaronView custom views, an info
 * ConstraintLayout, a type card with a title, a vertical banner image and a vertical banner
 * layout. Inflating goes through bind, which fetches nine child ids in a fixed order and stops at
 * the first missing one with a NullPointerException carrying its resource name. The constructor is
 * private and bind calls it only after every lookup succeeds, so each field refers to a view in
 * the same tree as getRoot.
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
import com.bravilio.featureComparator.ui.view.TasteMacaronView;

public final class ItemResultDocBinding implements ViewBinding {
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
  public final TasteMacaronView macaron;

  @NonNull
  public final MaterialCardView typeCard;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ImageView verticalBanner;

  @NonNull
  public final LinearLayout verticalBannerLayout;

  private ItemResultDocBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerRegion,
      @NonNull TextView docName, @NonNull FoodpairingQuadView foodpairingQuad,
      @NonNull ConstraintLayout layoutInfos, @NonNull TasteMacaronView macaron,
      @NonNull MaterialCardView typeCard, @NonNull TextView typeTitle,
      @NonNull ImageView verticalBanner, @NonNull LinearLayout verticalBannerLayout) {
    this.rootView = rootView;
    this.bannerRegion = bannerRegion;
    this.docName = docName;
    this.foodpairingQuad = foodpairingQuad;
    this.layoutInfos = layoutInfos;
    this.macaron = macaron;
    this.typeCard = typeCard;
    this.typeTitle = typeTitle;
    this.verticalBanner = verticalBanner;
    this.verticalBannerLayout = verticalBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the row can be bound before it is added. When attachToParent
    // is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_result_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so if both vertical_banner and vertical_banner_layout are
      // absent, id holds vertical_banner at the break and the message names it.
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
      // The custom view type is enforced only by this assignment. A plain view carrying this id
      // makes the assignment throw ClassCastException instead of reaching the missing-view
      // message.
      FoodpairingQuadView foodpairingQuad = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingQuad == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.macaron;
      TasteMacaronView macaron = ViewBindings.findChildViewById(rootView, id);
      if (macaron == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all nine lookups have passed.
      return new ItemResultDocBinding((LinearLayout) rootView, bannerRegion, docName,
          foodpairingQuad, layoutInfos, macaron, typeCard, typeTitle, verticalBanner,
          verticalBannerLayout);
    }
    // Resolves the int id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
