/*
 * Looks up six child views of one result row by id, stores them in the ResultItem's fields, and
 * lets unbind release all six references. The row layout must contain each id with the listed
 * type, because a failed lookup stops construction with an exception.
 */
package com.bravilio.featureGlobal.gamification.results.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ResultItem_ViewBinding implements Unbinder {
  private ResultItem target;

  /**
   * Takes the row's root view as the source; there is no single-argument form, so the caller
   * always supplies that root.
   */
  public ResultItem_ViewBinding(ResultItem target, View source) {
    this.target = target;

    target.cardResult = Utils.findRequiredViewAsType(source, R.id.card_result, "field 'cardResult'", MaterialCardView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.scoreMeBubble = Utils.findRequiredViewAsType(source, R.id.score_me_bubble, "field 'scoreMeBubble'", ImageView.class);
    target.scoreMeValue = Utils.findRequiredViewAsType(source, R.id.score_me_value, "field 'scoreMeValue'", TextView.class);
    target.scoreOpponentBubble = Utils.findRequiredViewAsType(source, R.id.score_opponent_bubble, "field 'scoreOpponentBubble'", ImageView.class);
    target.scoreOpponentValue = Utils.findRequiredViewAsType(source, R.id.score_opponent_value, "field 'scoreOpponentValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Because target is nulled on the first call, a second call to unbind throws instead of
    // quietly repeating the work.
    ResultItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardResult = null;
    target.questionText = null;
    target.scoreMeBubble = null;
    target.scoreMeValue = null;
    target.scoreOpponentBubble = null;
    target.scoreOpponentValue = null;
  }
}
