/*
 * Wraps the item_result_answer_scan layout in an object with one public field per child. Its
 * LinearLayout root holds two avatars, a WineDetailsView, a text bar and a MaterialCardView.
 * inflate creates the tree and defers to bind, which searches below the root for each id and stops
 * at the first one missing. Each of the five child fields is final and is set once, in the private
 * constructor.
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
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ItemResultAnswerScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarRoundView avatarMe;

  @NonNull
  public final AvatarRoundView avatarOpponent;

  @NonNull
  public final WineDetailsView detailsWine;

  @NonNull
  public final TextView greenBar;

  @NonNull
  public final MaterialCardView itemScan;

  private ItemResultAnswerScanBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarRoundView avatarMe, @NonNull AvatarRoundView avatarOpponent,
      @NonNull WineDetailsView detailsWine, @NonNull TextView greenBar,
      @NonNull MaterialCardView itemScan) {
    this.rootView = rootView;
    this.avatarMe = avatarMe;
    this.avatarOpponent = avatarOpponent;
    this.detailsWine = detailsWine;
    this.greenBar = greenBar;
    this.itemScan = itemScan;
  }

  /**
   * Returns the same LinearLayout bind received, so the binding and its root share one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultAnswerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it. The
   * inflater receives false either way, so attaching happens only here, before binding.
   */
  @NonNull
  public static ItemResultAnswerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_answer_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultAnswerScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.avatar_me;
      AvatarRoundView avatarMe = ViewBindings.findChildViewById(rootView, id);
      if (avatarMe == null) {
        break missingId;
      }

      id = R.id.avatar_opponent;
      AvatarRoundView avatarOpponent = ViewBindings.findChildViewById(rootView, id);
      if (avatarOpponent == null) {
        break missingId;
      }

      id = R.id.details_wine;
      // The result type is taken from the assignment. If details_wine belongs to a view of another
      // class, this line throws ClassCastException rather than breaking.
      WineDetailsView detailsWine = ViewBindings.findChildViewById(rootView, id);
      if (detailsWine == null) {
        break missingId;
      }

      id = R.id.green_bar;
      TextView greenBar = ViewBindings.findChildViewById(rootView, id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.item_scan;
      MaterialCardView itemScan = ViewBindings.findChildViewById(rootView, id);
      if (itemScan == null) {
        break missingId;
      }

      // Reached with all five children non-null; only the root cast can still fail here.
      return new ItemResultAnswerScanBinding((LinearLayout) rootView, avatarMe, avatarOpponent,
          detailsWine, greenBar, itemScan);
    }
    // id holds the value set just before the failed lookup, and getResourceName resolves it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
