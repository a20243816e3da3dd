/*
 * Inflates item_answer_none and binds a card and an image that both sit under a LinearLayout root.
 * Either inflate overload produces the view and passes it to bind. bind checks card_none first and
 * none second, then builds a holder whose fields never change.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ItemAnswerNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardNone;

  @NonNull
  public final ImageView none;

  private ItemAnswerNoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardNone, @NonNull ImageView none) {
    this.rootView = rootView;
    this.cardNone = cardNone;
    this.none = none;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply. The view is only added to
    // parent when attachToParent is true, and that needs parent to be non-null.
    View view = inflater.inflate(R.layout.item_answer_none, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAnswerNoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // Here the card is looked up as a descendant, not cast from the root. In this layout it sits
      // inside the LinearLayout rather than being the top element.
      id = R.id.card_none;
      MaterialCardView cardNone = ViewBindings.findChildViewById(rootView, id);
      if (cardNone == null) {
        break missingId;
      }

      // This lookup is reached only once the card was found. If both views are missing, card_none
      // is the ID reported.
      id = R.id.none;
      ImageView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new ItemAnswerNoneBinding((LinearLayout) rootView, cardNone, none);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
