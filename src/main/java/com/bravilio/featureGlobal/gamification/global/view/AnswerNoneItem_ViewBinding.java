package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Binds the none-answer card inside an AnswerNoneItem and clears it on unbind.
 */
public final class AnswerNoneItem_ViewBinding implements Unbinder {
  private AnswerNoneItem target;

  /**
   * The target is passed as the View to search, so the lookup runs over the item's own children.
   */
  public AnswerNoneItem_ViewBinding(AnswerNoneItem target) {
    this(target, target);
  }

  public AnswerNoneItem_ViewBinding(AnswerNoneItem target, View source) {
    this.target = target;

    target.cardNone = Utils.findRequiredViewAsType(source, R.id.card_none, "field 'cardNone'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    AnswerNoneItem target = this.target;
    // Only the first unbind succeeds; after that this.target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNone = null;
  }
}
