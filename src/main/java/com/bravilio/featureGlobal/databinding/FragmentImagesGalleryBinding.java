/*
 * Binds the images gallery layout to its one ComposeView under a LinearLayout root; inflate builds
 * the tree, and bind finds the view or throws naming the missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FragmentImagesGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView imagesGalleryComposeView;

  private FragmentImagesGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView imagesGalleryComposeView) {
    this.rootView = rootView;
    this.imagesGalleryComposeView = imagesGalleryComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with true, inflate would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_images_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the search so the error path below can name it.
      id = R.id.images_gallery_compose_view;
      ComposeView imagesGalleryComposeView = ViewBindings.findChildViewById(rootView, id);
      if (imagesGalleryComposeView == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; a root of any other class raises
      // ClassCastException here.
      return new FragmentImagesGalleryBinding((LinearLayout) rootView, imagesGalleryComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
