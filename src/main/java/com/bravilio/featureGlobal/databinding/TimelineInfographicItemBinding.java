/*
 * Binds the timeline infographic layout to typed fields. inflate loads the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up bottom_text, color,
 * infographic_recyclerview and top_text in that order. It returns a binding over the
 * RelativeLayout root when all four are found, or throws naming the first missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class TimelineInfographicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView color;

  @NonNull
  public final RecyclerView infographicRecyclerview;

  @NonNull
  public final TextView topText;

  /**
   * The constructor is private, so instances come only from bind, after all four children have
   * been found.
   */
  private TimelineInfographicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomText, @NonNull ImageView color,
      @NonNull RecyclerView infographicRecyclerview, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.color = color;
    this.infographicRecyclerview = infographicRecyclerview;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineInfographicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineInfographicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; the parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_infographic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineInfographicItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Because the checks run in order, a layout lacking both color and top_text reports only
    // R.id.color, since the break comes before top_text is searched.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.infographic_recyclerview;
      // The result is assigned to a typed local, so a view with this id that is not a RecyclerView
      // throws ClassCastException rather than leading to the break.
      RecyclerView infographicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (infographicRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TimelineInfographicItemBinding((RelativeLayout) rootView, bottomText, color,
          infographicRecyclerview, topText);
    }
    // This is reached only by a break, with id left at the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
