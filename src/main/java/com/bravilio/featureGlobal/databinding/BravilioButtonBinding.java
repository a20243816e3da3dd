/*
 * Binds the bravilio_button layout to typed view fields. The inflate methods build the view tree,
 * optionally add it to a parent, and always pass the root to bind. Bind looks up each required
 * child by id and builds the binding only when all are found. The root LinearLayout also serves as
 * cardLinear, so getRoot and cardLinear return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Typed handles to the views of R.layout.bravilio_button. Every field is non-null, because bind
 * never builds an instance with a view missing.
 */
public final class BravilioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardButton;

  @NonNull
  public final LinearLayout cardLinear;

  @NonNull
  public final ConstraintLayout constraintButton;

  @NonNull
  public final ImageView iconButton;

  @NonNull
  public final TextView textButton;

  private BravilioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardButton, @NonNull LinearLayout cardLinear,
      @NonNull ConstraintLayout constraintButton, @NonNull ImageView iconButton,
      @NonNull TextView textButton) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardLinear = cardLinear;
    this.constraintButton = constraintButton;
    this.iconButton = iconButton;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravilioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own top view and bind
    // always receives it. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.bravilio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path below, and id holds the last id tried.
    // For example, if card_button is found but constraint_button is not, id is left as
    // R.id.constraint_button and the error names that view.
    missingId: {
      id = R.id.card_button;
      MaterialCardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      // cardLinear is the root itself rather than a looked-up child, so it needs no null check; a
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout cardLinear = (LinearLayout) rootView;

      id = R.id.constraint_button;
      ConstraintLayout constraintButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new BravilioButtonBinding((LinearLayout) rootView, cardButton, cardLinear,
          constraintButton, iconButton, textButton);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
