/*
 * Binds the item_question_result layout, whose root is a MaterialCardView, to typed fields for
 * eight children found by id and for the root. inflate builds the tree and calls bind. bind casts
 * the root, then looks up the chevron, question text and two score groups in order, each group
 * being a layout, a bubble image and a value text. It throws, naming the first id that is missing;
 * otherwise the private constructor stores every reference.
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

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * The constructor is private, so a binding is obtained only through bind or inflate.
 */
public final class ItemQuestionResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardResult is the root view itself rather than a looked-up child, so it and getRoot refer to
   * the same card.
   */
  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView scoreMeBubble;

  /**
   * scoreMeLayout and scoreOpponentLayout are typed ConstraintLayout, so the views with those ids
   * must be ConstraintLayouts or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout scoreMeLayout;

  @NonNull
  public final TextView scoreMeValue;

  @NonNull
  public final ImageView scoreOpponentBubble;

  @NonNull
  public final ConstraintLayout scoreOpponentLayout;

  @NonNull
  public final TextView scoreOpponentValue;

  private ItemQuestionResultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardResult, @NonNull ImageView chevron,
      @NonNull TextView questionText, @NonNull ImageView scoreMeBubble,
      @NonNull ConstraintLayout scoreMeLayout, @NonNull TextView scoreMeValue,
      @NonNull ImageView scoreOpponentBubble, @NonNull ConstraintLayout scoreOpponentLayout,
      @NonNull TextView scoreOpponentValue) {
    this.rootView = rootView;
    this.cardResult = cardResult;
    this.chevron = chevron;
    this.questionText = questionText;
    this.scoreMeBubble = scoreMeBubble;
    this.scoreMeLayout = scoreMeLayout;
    this.scoreMeValue = scoreMeValue;
    this.scoreOpponentBubble = scoreOpponentBubble;
    this.scoreOpponentLayout = scoreOpponentLayout;
    this.scoreOpponentValue = scoreOpponentValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied, and the caller
    // must add the card to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card rather than parent. Attachment is done by
    // hand next when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, if score_me_bubble is absent, the chevron and question_text lookups succeed, and
    // the break leaves R.id.score_me_bubble in id.
    missingId: {
      // The cast runs before any lookup; a root of another type throws ClassCastException at once,
      // and id is never assigned on that path.
      MaterialCardView cardResult = (MaterialCardView) rootView;

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.score_me_bubble;
      ImageView scoreMeBubble = ViewBindings.findChildViewById(rootView, id);
      if (scoreMeBubble == null) {
        break missingId;
      }

      id = R.id.score_me_layout;
      ConstraintLayout scoreMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreMeLayout == null) {
        break missingId;
      }

      id = R.id.score_me_value;
      TextView scoreMeValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreMeValue == null) {
        break missingId;
      }

      id = R.id.score_opponent_bubble;
      ImageView scoreOpponentBubble = ViewBindings.findChildViewById(rootView, id);
      if (scoreOpponentBubble == null) {
        break missingId;
      }

      id = R.id.score_opponent_layout;
      ConstraintLayout scoreOpponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreOpponentLayout == null) {
        break missingId;
      }

      id = R.id.score_opponent_value;
      TextView scoreOpponentValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreOpponentValue == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as cardResult, because the
      // layout's root card is itself a named view.
      return new ItemQuestionResultBinding((MaterialCardView) rootView, cardResult, chevron,
          questionText, scoreMeBubble, scoreMeLayout, scoreMeValue, scoreOpponentBubble,
          scoreOpponentLayout, scoreOpponentValue);
    }
    // getResourceName turns the failed id into a name such as package:id/score_me_bubble for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException replaces a null result, so callers of bind never receive a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
