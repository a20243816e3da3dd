/*
 * Binds the timeline video layout: a RelativeLayout root holding one VideoCardView. inflate loads
 * the layout and passes its root to bind. bind searches for the video card and throws, naming the
 * id, if it is missing. The root is kept both as the private root and as the public videoViewRl.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.VideoCardView;

public final class TimelineVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoCardView videoView;

  /**
   * This field is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout videoViewRl;

  private TimelineVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCardView videoView, @NonNull RelativeLayout videoViewRl) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoViewRl = videoViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineVideoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Only video_view is searched for, so a break always reports R.id.video_view.
    missingId: {
      id = R.id.video_view;
      VideoCardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root fills this field with no lookup and cannot cause the break; a root of another
      // type throws ClassCastException here.
      RelativeLayout videoViewRl = (RelativeLayout) rootView;

      return new TimelineVideoItemBinding((RelativeLayout) rootView, videoView, videoViewRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
