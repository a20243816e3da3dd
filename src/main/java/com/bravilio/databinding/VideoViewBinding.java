/*
 * Gives typed access to the video_view layout: a ConstraintLayout root with a preview image and a
 * play button image. The inflate methods create the tree and pass the root to bind, which finds
 * both images in order and throws naming the first one that is absent.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView playButton;

  /**
   * Private, so instances only come from bind once both images are found.
   */
  private VideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVideo,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.imageVideo = imageVideo;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is left to the step below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id tracks the current lookup: if imageVideo is found but play_button is not, id holds
    // R.id.play_button when the block is left, and the message names that resource.
    missingId: {
      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type, after
      // both lookups succeed.
      return new VideoViewBinding((ConstraintLayout) rootView, imageVideo, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
