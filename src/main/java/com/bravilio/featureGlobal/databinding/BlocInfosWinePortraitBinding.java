/*
 * Gives typed access to fifteen views of the bloc_infos_wine_portrait layout, including the
 * PromoBadgeView, RatingLightView and SlugBadgeView custom views. inflate builds the tree under a
 * ConstraintLayout root and passes it to bind, and bind may also receive an existing root. bind
 * resolves each id in alphabetical order and stops at the first missing one. A returned binding
 * therefore carries non-null references for all fifteen views, while a failed bind reports just
 * one id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.PromoBadgeView;
import com.bravilio.ui.customview.RatingLightView;
import com.bravilio.ui.customview.SlugBadgeView;

/**
 * Binding view for bloc_infos_wine_portrait.xml
 */
public final class BlocInfosWinePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addToCartCard;

  @NonNull
  public final TextView docName;

  /**
   * A nested ConstraintLayout inside the layout, separate from the private rootView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout infosLayout;

  @NonNull
  public final TextView millesime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final LinearLayout priceOriginalLayout;

  @NonNull
  public final TextView pricePerLiter;

  /**
   * The custom view fields are filled by the same generic lookup, so their ids must belong to
   * views of these classes or their subclasses; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PromoBadgeView promoBadge;

  @NonNull
  public final MaterialCardView promoLabelCard;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final RatingLightView ratingView;

  @NonNull
  public final SlugBadgeView slugBadge;

  @NonNull
  public final TextView wineryName;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes each view after
   * its null check; argument order matches field order.
   */
  private BlocInfosWinePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addToCartCard, @NonNull TextView docName,
      @NonNull ConstraintLayout infosLayout, @NonNull TextView millesime,
      @NonNull ImageView preview, @NonNull TextView price, @NonNull TextView priceOriginal,
      @NonNull LinearLayout priceOriginalLayout, @NonNull TextView pricePerLiter,
      @NonNull PromoBadgeView promoBadge, @NonNull MaterialCardView promoLabelCard,
      @NonNull TextView promoTitle, @NonNull RatingLightView ratingView,
      @NonNull SlugBadgeView slugBadge, @NonNull TextView wineryName) {
    this.rootView = rootView;
    this.addToCartCard = addToCartCard;
    this.docName = docName;
    this.infosLayout = infosLayout;
    this.millesime = millesime;
    this.preview = preview;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.priceOriginalLayout = priceOriginalLayout;
    this.pricePerLiter = pricePerLiter;
    this.promoBadge = promoBadge;
    this.promoLabelCard = promoLabelCard;
    this.promoTitle = promoTitle;
    this.ratingView = ratingView;
    this.slugBadge = slugBadge;
    this.wineryName = wineryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlocInfosWinePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlocInfosWinePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so inflate returns the layout root
    // instead of parent. parent still supplies layout params, and addView below does the
    // attaching. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bloc_infos_wine_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlocInfosWinePortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so when several are absent the alphabetically first
      // one is reported: with preview and slug_badge both missing, id stays R.id.preview and
      // slug_badge is never looked up.
      id = R.id.add_to_cart_card;
      MaterialCardView addToCartCard = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCard == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.infos_layout;
      ConstraintLayout infosLayout = ViewBindings.findChildViewById(rootView, id);
      if (infosLayout == null) {
        break missingId;
      }

      id = R.id.millesime;
      TextView millesime = ViewBindings.findChildViewById(rootView, id);
      if (millesime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_original;
      TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.price_original_layout;
      LinearLayout priceOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalLayout == null) {
        break missingId;
      }

      id = R.id.price_per_liter;
      TextView pricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (pricePerLiter == null) {
        break missingId;
      }

      id = R.id.promo_badge;
      PromoBadgeView promoBadge = ViewBindings.findChildViewById(rootView, id);
      if (promoBadge == null) {
        break missingId;
      }

      id = R.id.promo_label_card;
      MaterialCardView promoLabelCard = ViewBindings.findChildViewById(rootView, id);
      if (promoLabelCard == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingLightView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.slug_badge;
      SlugBadgeView slugBadge = ViewBindings.findChildViewById(rootView, id);
      if (slugBadge == null) {
        break missingId;
      }

      id = R.id.winery_name;
      TextView wineryName = ViewBindings.findChildViewById(rootView, id);
      if (wineryName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a root of another type is only detected
      // after all fifteen children were found; it surfaces as ClassCastException rather than the
      // missing-view error.
      return new BlocInfosWinePortraitBinding((ConstraintLayout) rootView, addToCartCard, docName,
          infosLayout, millesime, preview, price, priceOriginal, priceOriginalLayout, pricePerLiter,
          promoBadge, promoLabelCard, promoTitle, ratingView, slugBadge, wineryName);
    }
    // id still holds the failed lookup; getResourceName yields a package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
