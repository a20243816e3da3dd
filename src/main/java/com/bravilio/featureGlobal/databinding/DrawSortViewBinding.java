/*
 * Binds the draw_sort_view layout to two views: a card and a text view named timeCounter, both
 * under a LinearLayout root. The inflate methods create the tree and call bind. bind returns the
 * holder or throws a NullPointerException naming the absent view.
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

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class DrawSortViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView drawSortCard;

  @NonNull
  public final TextView timeCounter;

  private DrawSortViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView drawSortCard, @NonNull TextView timeCounter) {
    this.rootView = rootView;
    this.drawSortCard = drawSortCard;
    this.timeCounter = timeCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.draw_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawSortViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // draw_sort_card is checked before time_counter, so if both are missing, draw_sort_card is
    // named.
    missingId: {
      id = R.id.draw_sort_card;
      MaterialCardView drawSortCard = ViewBindings.findChildViewById(rootView, id);
      if (drawSortCard == null) {
        break missingId;
      }

      id = R.id.time_counter;
      TextView timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DrawSortViewBinding((LinearLayout) rootView, drawSortCard, timeCounter);
    }
    // Reached only via a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
