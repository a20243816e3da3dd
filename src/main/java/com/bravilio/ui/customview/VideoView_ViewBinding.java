/*
 * Binds a VideoView's preview image and play button, both ImageViews, to child views by id, and
 * nulls them in unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  public VideoView_ViewBinding(VideoView target) {
    this(target, target);
  }

  public VideoView_ViewBinding(VideoView target, View source) {
    this.target = target;

    // The id imageVideo is camel case, unlike play_button, and must match the layout exactly.
    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVideo = null;
    target.playButton = null;
  }
}
