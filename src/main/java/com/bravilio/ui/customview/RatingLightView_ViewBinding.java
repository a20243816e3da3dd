/*
 * Binds the average-rate and rating-count text fields of a RatingLightView to its child views by
 * id, and releases them in unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class RatingLightView_ViewBinding implements Unbinder {
  private RatingLightView target;

  public RatingLightView_ViewBinding(RatingLightView target) {
    this(target, target);
  }

  public RatingLightView_ViewBinding(RatingLightView target, View source) {
    this.target = target;

    target.averageRate = Utils.findRequiredViewAsType(source, R.id.average_rate, "field 'averageRate'", TextView.class);
    // Uses the same ids as RatingView's binding, average_rate and number_ratings_tv, but without
    // the rate circle.
    target.numberRatings = Utils.findRequiredViewAsType(source, R.id.number_ratings_tv, "field 'numberRatings'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingLightView target = this.target;
    // The target is cleared before its fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageRate = null;
    target.numberRatings = null;
  }
}
