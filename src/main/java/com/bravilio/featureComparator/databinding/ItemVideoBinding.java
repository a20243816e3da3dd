/*
 * Wraps the item_video layout, whose RelativeLayout root holds a color ImageView, three TextViews
 * and a VideoView, and is also exposed as videoViewRl. inflate builds the tree and passes its root
 * to bind, which resolves the five child IDs in order and throws on the first one missing.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.VideoView;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoColor;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoTopText;

  @NonNull
  public final VideoView videoView;

  /**
   * Same object as rootView, because bind assigns it from the root cast rather than from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout videoViewRl;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView videoColor,
      @NonNull TextView videoSubtitle, @NonNull TextView videoTitle, @NonNull TextView videoTopText,
      @NonNull VideoView videoView, @NonNull RelativeLayout videoViewRl) {
    this.rootView = rootView;
    this.videoColor = videoColor;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.videoTopText = videoTopText;
    this.videoView = videoView;
    this.videoViewRl = videoViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_color;
      ImageView videoColor = ViewBindings.findChildViewById(rootView, id);
      if (videoColor == null) {
        break missingId;
      }

      id = R.id.video_subtitle;
      TextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_top_text;
      TextView videoTopText = ViewBindings.findChildViewById(rootView, id);
      if (videoTopText == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Typed as the VideoView from the customview package, not android.widget.VideoView, so the
      // layout must declare that class under video_view or this assignment throws
      // ClassCastException.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cannot be looked up by its own ID because the search covers only views beneath
      // it, so it is cast directly. The cast sits after the lookups, so a wrong root class is
      // reported only when all five children exist.
      RelativeLayout videoViewRl = (RelativeLayout) rootView;

      return new ItemVideoBinding((RelativeLayout) rootView, videoColor, videoSubtitle, videoTitle,
          videoTopText, videoView, videoViewRl);
    }
    // Reached only by a break; id then holds the ID of the first of the five lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
