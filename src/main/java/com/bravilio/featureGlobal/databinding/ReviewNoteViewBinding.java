/*
 * Holds typed references to the four TextViews of the review_note_view layout under a LinearLayout
 * root. The inflate overloads build the tree and call bind. bind looks the views up in order and
 * either builds the binding or throws with the name of the first missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class ReviewNoteViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object given to bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView toRate;

  @NonNull
  public final TextView totalNote;

  private ReviewNoteViewBinding(@NonNull LinearLayout rootView, @NonNull TextView note,
      @NonNull TextView review, @NonNull TextView toRate, @NonNull TextView totalNote) {
    this.rootView = rootView;
    this.note = note;
    this.review = review;
    this.toRate = toRate;
    this.totalNote = totalNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root carries parent layout params but is added only by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.review_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewNoteViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.to_rate;
      TextView toRate = ViewBindings.findChildViewById(rootView, id);
      if (toRate == null) {
        break missingId;
      }

      id = R.id.total_note;
      TextView totalNote = ViewBindings.findChildViewById(rootView, id);
      if (totalNote == null) {
        break missingId;
      }

      return new ReviewNoteViewBinding((LinearLayout) rootView, note, review, toRate, totalNote);
    }
    // id always holds the lookup that returned null, because only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
