package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

/**
 * Binds the list inside a SegmentsLineView, found by the line_list id, from the view's own
 * children. It clears the list on unbind.
 */
public final class SegmentsLineView_ViewBinding implements Unbinder {
  private SegmentsLineView target;

  /**
   * The target searches itself for the list.
   */
  public SegmentsLineView_ViewBinding(SegmentsLineView target) {
    this(target, target);
  }

  public SegmentsLineView_ViewBinding(SegmentsLineView target, View source) {
    this.target = target;

    target.lineList = Utils.findRequiredViewAsType(source, R.id.line_list, "field 'lineList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SegmentsLineView target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineList = null;
  }
}
