/*
 * Inflates item_answer_scan and binds a wine details view and a card, both under a LinearLayout
 * root. The two inflate overloads converge on bind. bind looks up details_wine and then item_scan,
 * stops at the first one missing and reports it by name; otherwise it builds an immutable holder.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class ItemAnswerScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WineDetailsView detailsWine;

  @NonNull
  public final MaterialCardView itemScan;

  private ItemAnswerScanBinding(@NonNull LinearLayout rootView,
      @NonNull WineDetailsView detailsWine, @NonNull MaterialCardView itemScan) {
    this.rootView = rootView;
    this.detailsWine = detailsWine;
    this.itemScan = itemScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false. In that case the root gets no
    // parent-derived layout params.
    View view = inflater.inflate(R.layout.item_answer_scan, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAnswerScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // The lookup returns whatever view carries this ID. If it is not a WineDetailsView, the
      // assignment throws ClassCastException, which is distinct from the missing-view error.
      id = R.id.details_wine;
      WineDetailsView detailsWine = ViewBindings.findChildViewById(rootView, id);
      if (detailsWine == null) {
        break missingId;
      }

      // This card is a child found by lookup, unlike cards that form a layout's root. It is
      // reached only if details_wine was found.
      id = R.id.item_scan;
      MaterialCardView itemScan = ViewBindings.findChildViewById(rootView, id);
      if (itemScan == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemAnswerScanBinding((LinearLayout) rootView, detailsWine, itemScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
