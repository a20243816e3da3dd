/*
 * Wraps the item_type layout: a ConstraintLayout root with a MaterialCardView, an ImageView and a
 * TextView. inflate creates the tree and passes its root to bind, which looks up the three
 * children in order and throws a NullPointerException naming the first one absent.
 */
package com.bravilio.featureComparator.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView typeCard;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeTitle;

  private ItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView typeCard,
      @NonNull ImageView typeImage, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.typeCard = typeCard;
    this.typeImage = typeImage;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root without adding it; the flag then decides whether addView is called.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If type_card and type_image are found but type_title is
    // not, the break leaves id at type_title and the message names it.
    missingId: {
      id = R.id.type_card;
      MaterialCardView typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The rootView cast comes last, so a root that is not a ConstraintLayout fails only after
      // all three children are found.
      return new ItemTypeBinding((ConstraintLayout) rootView, typeCard, typeImage, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
