/*
 * Holds typed references to the views of the rating_seekbar_view layout, whose root is a
 * ConstraintLayout. bind resolves six child views by id, including the app's own SeekBar, and
 * stores the root twice: privately as root, which getRoot returns, and publicly as rootView. If a
 * view is missing, construction stops with an exception naming the first absent id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.SeekBar;

public final class RatingSeekbarViewBinding implements ViewBinding {
  /**
   * Named root because the public rootView field holds the same ConstraintLayout; this is the
   * value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView innerView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the app's customview SeekBar, not android.widget.SeekBar; the import decides which
   * class callers get.
   */
  @NonNull
  public final SeekBar seekArc;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView totalRating;

  private RatingSeekbarViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView innerView,
      @NonNull TextView rating, @NonNull ConstraintLayout rootView, @NonNull SeekBar seekArc,
      @NonNull View separator, @NonNull TextView textRating, @NonNull TextView totalRating) {
    this.root = root;
    this.innerView = innerView;
    this.rating = rating;
    this.rootView = rootView;
    this.seekArc = seekArc;
    this.separator = separator;
    this.textRating = textRating;
    this.totalRating = totalRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingSeekbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingSeekbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_seekbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingSeekbarViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inner_view;
      ImageView innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.seek_arc;
      SeekBar seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.total_rating;
      TextView totalRating = ViewBindings.findChildViewById(rootView, id);
      if (totalRating == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root, once cast here and once through
      // rootView_.
      return new RatingSeekbarViewBinding((ConstraintLayout) rootView, innerView, rating, rootView_,
          seekArc, separator, textRating, totalRating);
    }
    // id holds the lookup that returned null, since every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
