/*
 * Binds the sales_carousel_portrait_view layout, a ConstraintLayout holding a header row with
 * image, title and chevron icon, plus a RecyclerView list. inflate creates the layout and defers
 * to bind, which resolves the five children in order and throws, naming the first missing ID, if
 * any lookup returns null.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class SalesCarouselPortraitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView iconChevron;

  private SalesCarouselPortraitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carouselList, @NonNull ConstraintLayout header,
      @NonNull ImageView headerImage, @NonNull TextView headerTitle, @NonNull ImageView iconChevron) {
    this.rootView = rootView;
    this.carouselList = carouselList;
    this.header = header;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.iconChevron = iconChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCarouselPortraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root reaches bind; when attachToParent is true
   * it is then added to parent, which must not be null.
   */
  @NonNull
  public static SalesCarouselPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_carousel_portrait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCarouselPortraitViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.carousel_list;
      RecyclerView carouselList = ViewBindings.findChildViewById(rootView, id);
      if (carouselList == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // icon_chevron is checked last, so it is reported only when all four earlier views were
      // found.
      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SalesCarouselPortraitViewBinding((ConstraintLayout) rootView, carouselList, header,
          headerImage, headerTitle, iconChevron);
    }
    // Only reachable after a break; resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
