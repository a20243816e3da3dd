/*
 * Inflates item_game_pending, a card holding an avatar and two text views, and binds them into one
 * holder. Both inflate overloads finish in bind. bind checks avatar_view, status_pending and
 * subtext in that order, reports the first one missing by resource name, and otherwise returns a
 * holder with final fields. The card is the root, so itemPending is a cast of it rather than a
 * lookup.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ItemGamePendingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AvatarRoundView avatarView;

  /**
   * Always the same object as rootView, which getRoot returns.
   */
  @NonNull
  public final MaterialCardView itemPending;

  @NonNull
  public final TextView statusPending;

  @NonNull
  public final TextView subtext;

  private ItemGamePendingBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarRoundView avatarView, @NonNull MaterialCardView itemPending,
      @NonNull TextView statusPending, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemPending = itemPending;
    this.statusPending = statusPending;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. The view is added only when attachToParent
    // is true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_game_pending, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGamePendingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // avatar_view is checked first. If every child is absent, it is the only ID the error names.
      id = R.id.avatar_view;
      AvatarRoundView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the card that is the root is
      // obtained by casting. This throws ClassCastException if the layout's top element is not a
      // MaterialCardView.
      MaterialCardView itemPending = (MaterialCardView) rootView;

      id = R.id.status_pending;
      TextView statusPending = ViewBindings.findChildViewById(rootView, id);
      if (statusPending == null) {
        break missingId;
      }

      // Reached only after the avatar and status text were found. A missing subtext alone still
      // aborts the whole bind.
      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // Both the root argument and itemPending are the same card, cast twice.
      return new ItemGamePendingBinding((MaterialCardView) rootView, avatarView, itemPending,
          statusPending, subtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
