/*
 * Binds the segment_item_view layout, whose LinearLayout root holds one MaterialCardView. inflate
 * produces the view and passes it to bind, which finds the card by id and returns the binding. If
 * the card is absent, bind throws a NullPointerException carrying the id's resource name.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class SegmentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView segmentCard;

  private SegmentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView segmentCard) {
    this.rootView = rootView;
    this.segmentCard = segmentCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.segment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one id is checked, so every failure here reports segment_card.
      id = R.id.segment_card;
      MaterialCardView segmentCard = ViewBindings.findChildViewById(rootView, id);
      if (segmentCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new SegmentItemViewBinding((LinearLayout) rootView, segmentCard);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
