/*
 * Looks up five views of a VideoCardView by id (three texts, a colour image and a custom
 * VideoView) and stores them in its fields. unbind sets them back to null. No listeners are
 * involved, and a second unbind throws.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.VideoView;

public final class VideoCardView_ViewBinding implements Unbinder {
  private VideoCardView target;

  /**
   * The one-argument form treats the card as its own view root, so the card's layout must be
   * inflated first.
   */
  public VideoCardView_ViewBinding(VideoCardView target) {
    this(target, target);
  }

  public VideoCardView_ViewBinding(VideoCardView target, View source) {
    this.target = target;

    // videoTitleView is read from video_top_text, while videoTitle is read from video_title. The
    // field names do not match the ids, so go by the id when editing the layout.
    target.videoTitleView = Utils.findRequiredViewAsType(source, R.id.video_top_text, "field 'videoTitleView'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoSubtitle = Utils.findRequiredViewAsType(source, R.id.video_subtitle, "field 'videoSubtitle'", TextView.class);
    target.videoPoint = Utils.findRequiredViewAsType(source, R.id.video_color, "field 'videoPoint'", ImageView.class);
    // VideoView here is the com.bravilio.ui.customview class, not android.widget.VideoView. The
    // cast throws if the layout uses the platform one.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view_custom, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before the fields, so a repeated unbind fails at once with
    // IllegalStateException.
    VideoCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitleView = null;
    target.videoTitle = null;
    target.videoSubtitle = null;
    target.videoPoint = null;
    target.videoView = null;
  }
}
