/*
 * Binds the video card layout to typed fields. inflate loads the layout and passes the root to
 * bind. bind looks up video_color, video_subtitle, video_title, video_top_text and
 * video_view_custom in that order. It returns a binding over the LinearLayout root when all five
 * are found, or throws naming the first missing id. The VideoView field is the class from
 * com.bravilio.ui.customview, not the Android widget of that name.
 */
package com.bravilio.featureGlobal.databinding;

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

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.VideoView;

public final class VideoCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoColor;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoTopText;

  /**
   * Holds the imported com.bravilio.ui.customview.VideoView, so code using this field gets that
   * class's methods, not android.widget.VideoView's.
   */
  @NonNull
  public final VideoView videoViewCustom;

  /**
   * The three TextView parameters sit next to each other, so their order must match the call in
   * bind. A swap would still compile but would put the title into the subtitle field.
   */
  private VideoCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoColor,
      @NonNull TextView videoSubtitle, @NonNull TextView videoTitle, @NonNull TextView videoTopText,
      @NonNull VideoView videoViewCustom) {
    this.rootView = rootView;
    this.videoColor = videoColor;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.videoTopText = videoTopText;
    this.videoViewCustom = videoViewCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // For example, if video_color and video_subtitle are found but video_title is not, id is
    // R.id.video_title at the break, and the last two ids are never searched.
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

      id = R.id.video_view_custom;
      // The assignment casts the found view, so a view with this id of another class throws
      // ClassCastException rather than breaking to the missing-id message.
      VideoView videoViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCustom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new VideoCardViewBinding((LinearLayout) rootView, videoColor, videoSubtitle,
          videoTitle, videoTopText, videoViewCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
