package com.bravilio.featureGlobal.gamification.global.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Binds the single segment card of a SegmentItem from its source view and clears it on unbind.
 */
public final class SegmentItem_ViewBinding implements Unbinder {
  private SegmentItem target;

  public SegmentItem_ViewBinding(SegmentItem target, View source) {
    this.target = target;

    target.segmentCard = Utils.findRequiredViewAsType(source, R.id.segment_card, "field 'segmentCard'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    SegmentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail on the null check above.
    this.target = null;

    target.segmentCard = null;
  }
}
