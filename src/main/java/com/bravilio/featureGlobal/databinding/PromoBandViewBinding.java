/*
 * Holds typed references to the views of the promo_band_view layout under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind resolves six views by id in
 * order and builds the binding only when all are present; otherwise it throws with the name of the
 * first missing id.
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

import com.bravilio.featureGlobal.R;

public final class PromoBandViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object given to bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icQuestion;

  @NonNull
  public final LinearLayout promoBox;

  @NonNull
  public final LinearLayout promoOriginLayout;

  @NonNull
  public final TextView promoOriginText;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView promoTitle;

  private PromoBandViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icQuestion,
      @NonNull LinearLayout promoBox, @NonNull LinearLayout promoOriginLayout,
      @NonNull TextView promoOriginText, @NonNull TextView promoText,
      @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.icQuestion = icQuestion;
    this.promoBox = promoBox;
    this.promoOriginLayout = promoOriginLayout;
    this.promoOriginText = promoOriginText;
    this.promoText = promoText;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_band_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBandViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_question;
      ImageView icQuestion = ViewBindings.findChildViewById(rootView, id);
      if (icQuestion == null) {
        break missingId;
      }

      id = R.id.promo_box;
      LinearLayout promoBox = ViewBindings.findChildViewById(rootView, id);
      if (promoBox == null) {
        break missingId;
      }

      id = R.id.promo_origin_layout;
      LinearLayout promoOriginLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoOriginLayout == null) {
        break missingId;
      }

      id = R.id.promo_origin_text;
      TextView promoOriginText = ViewBindings.findChildViewById(rootView, id);
      if (promoOriginText == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      return new PromoBandViewBinding((LinearLayout) rootView, icQuestion, promoBox,
          promoOriginLayout, promoOriginText, promoText, promoTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
