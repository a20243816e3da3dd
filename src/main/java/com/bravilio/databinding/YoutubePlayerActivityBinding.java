/*
 * Binds the video player screen layout: a ConstraintLayout root with three ImageViews, a VideoView
 * and a YouTubePlayerView, each found by ID. The root is also exposed as youtubeRoot, so getRoot()
 * and that field are one object. inflate builds the hierarchy without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind resolves the children in a fixed order and
 * reports the first one missing.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bravilio.R;

public final class YoutubePlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final VideoView videoviewVimeo;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Same instance as rootView; the root is taken by cast rather than looked up by ID, because
   * findChildViewById searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout youtubeRoot;

  private YoutubePlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView imageVideo, @NonNull ImageView playButton,
      @NonNull VideoView videoviewVimeo, @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull ConstraintLayout youtubeRoot) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageVideo = imageVideo;
    this.playButton = playButton;
    this.videoviewVimeo = videoviewVimeo;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeRoot = youtubeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own ConstraintLayout instead of the
    // parent; the parent only provides layout params.
    View root = inflater.inflate(R.layout.youtube_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_btn, imageVideo, play_button, videoview_vimeo, youtube_player_view; when
    // several are absent the message names only the earliest.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      id = R.id.videoview_vimeo;
      VideoView videoviewVimeo = ViewBindings.findChildViewById(rootView, id);
      if (videoviewVimeo == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // This cast runs after all five lookups. If a child is absent, that is reported first;
      // otherwise a root of another type throws ClassCastException here.
      ConstraintLayout youtubeRoot = (ConstraintLayout) rootView;

      return new YoutubePlayerActivityBinding((ConstraintLayout) rootView, closeBtn, imageVideo,
          playButton, videoviewVimeo, youtubePlayerView, youtubeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
