/*
 * Holds typed references to the image gallery layout's root ConstraintLayout and to its close
 * ImageView, ViewPager and TabLayout. The inflate methods build the layout, and bind checks that
 * each child exists before an instance is created, so every public field is non-null.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeGallery;

  @NonNull
  public final ViewPager galleryViewpager;

  @NonNull
  public final TabLayout tablayoutGallery;

  /**
   * Private, so instances come only from bind, after all three children were found.
   */
  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeGallery, @NonNull ViewPager galleryViewpager,
      @NonNull TabLayout tablayoutGallery) {
    this.rootView = rootView;
    this.closeGallery = closeGallery;
    this.galleryViewpager = galleryViewpager;
    this.tablayoutGallery = tablayoutGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params; attaching
    // happens through addView, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.close_gallery;
      ImageView closeGallery = ViewBindings.findChildViewById(rootView, id);
      if (closeGallery == null) {
        break missingId;
      }

      id = R.id.gallery_viewpager;
      ViewPager galleryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout_gallery;
      TabLayout tablayoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutGallery == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, closeGallery,
          galleryViewpager, tablayoutGallery);
    }
    // For example, if gallery_viewpager is absent, id still holds that id here, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
