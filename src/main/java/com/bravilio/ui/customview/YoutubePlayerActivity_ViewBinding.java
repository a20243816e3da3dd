/*
 * Binds a YoutubePlayerActivity's preview image, video view, play button and close button to views
 * in its window, and nulls all four in unbind, which may run only once.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class YoutubePlayerActivity_ViewBinding implements Unbinder {
  private YoutubePlayerActivity target;

  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target) {
    // The window's decor view is the search root, so the content must already be in place when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target, View source) {
    this.target = target;

    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    // The fully qualified name selects android.widget.VideoView, not the VideoView class in this
    // package.
    target.videoviewVimeo = Utils.findRequiredViewAsType(source, R.id.videoview_vimeo, "field 'videoviewVimeo'", android.widget.VideoView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    YoutubePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVideo = null;
    target.videoviewVimeo = null;
    target.playButton = null;
    target.closeBtn = null;
  }
}
