/*
 * Gives typed access to the six named children of the item_result_answer_normal layout under a
 * LinearLayout root: a card, two answer text views, two avatars and a bar. The inflate overloads
 * only create the view tree; bind does the lookups and builds the binding. A tree inflated by
 * other means can therefore be passed to bind directly. Construction succeeds only when every
 * child is present, which is why every field can be marked non-null.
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
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ItemResultAnswerNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView answerCard;

  @NonNull
  public final TextView answerSubtext;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final AvatarRoundView avatarMe;

  @NonNull
  public final AvatarRoundView avatarOpponent;

  @NonNull
  public final TextView greenBar;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ItemResultAnswerNormalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView answerCard, @NonNull TextView answerSubtext,
      @NonNull TextView answerText, @NonNull AvatarRoundView avatarMe,
      @NonNull AvatarRoundView avatarOpponent, @NonNull TextView greenBar) {
    this.rootView = rootView;
    this.answerCard = answerCard;
    this.answerSubtext = answerSubtext;
    this.answerText = answerText;
    this.avatarMe = avatarMe;
    this.avatarOpponent = avatarOpponent;
    this.greenBar = greenBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultAnswerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultAnswerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only lends its layout params before
    // the optional addView.
    View root = inflater.inflate(R.layout.item_result_answer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultAnswerNormalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Lookups run in the order written. If both answer_text and green_bar are absent, the break at
    // answer_text fires first and the message names answer_text.
    missingId: {
      id = R.id.answer_card;
      MaterialCardView answerCard = ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.answer_subtext;
      TextView answerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (answerSubtext == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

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

      id = R.id.green_bar;
      TextView greenBar = ViewBindings.findChildViewById(rootView, id);
      if (greenBar == null) {
        break missingId;
      }

      return new ItemResultAnswerNormalBinding((LinearLayout) rootView, answerCard, answerSubtext,
          answerText, avatarMe, avatarOpponent, greenBar);
    }
    // getResourceName gives the full package:type/name form of the id left by the last assignment
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child is reported as a NullPointerException, whichever view it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
