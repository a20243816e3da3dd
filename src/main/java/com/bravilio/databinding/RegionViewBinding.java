/*
 * Gives typed access to the five child views of the region_view layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind checks the children in a set order and throws
 * on the first one that is missing, naming it, so a returned binding never holds a null field.
 */
package com.bravilio.databinding;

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
import com.bravilio.R;

public final class RegionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionDescription;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final MaterialCardView regionLayout;

  @NonNull
  public final TextView regionSubtitle;

  @NonNull
  public final TextView regionTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private RegionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView regionDescription,
      @NonNull ImageView regionImage, @NonNull MaterialCardView regionLayout,
      @NonNull TextView regionSubtitle, @NonNull TextView regionTitle) {
    this.rootView = rootView;
    this.regionDescription = regionDescription;
    this.regionImage = regionImage;
    this.regionLayout = regionLayout;
    this.regionSubtitle = regionSubtitle;
    this.regionTitle = regionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.region_view, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the failing view: if region_image is
    // absent, id still holds R.id.region_image when the block is left.
    missingId: {
      id = R.id.region_description;
      TextView regionDescription = ViewBindings.findChildViewById(rootView, id);
      if (regionDescription == null) {
        break missingId;
      }

      id = R.id.region_image;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.region_layout;
      // Found by searching the children, so regionLayout is a card inside the layout and not the
      // LinearLayout returned by getRoot.
      MaterialCardView regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_subtitle;
      TextView regionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSubtitle == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, after all
      // lookups succeed.
      return new RegionViewBinding((LinearLayout) rootView, regionDescription, regionImage,
          regionLayout, regionSubtitle, regionTitle);
    }
    // The message carries the resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
