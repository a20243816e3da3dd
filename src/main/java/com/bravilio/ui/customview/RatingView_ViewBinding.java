/*
 * Binds a RatingView's average-rate text, rating-count text and rate circle image to child views
 * by id, and nulls all three in unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class RatingView_ViewBinding implements Unbinder {
  private RatingView target;

  public RatingView_ViewBinding(RatingView target) {
    this(target, target);
  }

  public RatingView_ViewBinding(RatingView target, View source) {
    this.target = target;

    target.averageRate = Utils.findRequiredViewAsType(source, R.id.average_rate, "field 'averageRate'", TextView.class);
    target.numberRatings = Utils.findRequiredViewAsType(source, R.id.number_ratings_tv, "field 'numberRatings'", TextView.class);
    // rate_circle must resolve to an ImageView; this is the one lookup that RatingLightView's
    // binding lacks.
    target.rateCircle = Utils.findRequiredViewAsType(source, R.id.rate_circle, "field 'rateCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    RatingView target = this.target;
    // Once this.target is null the binding is spent, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageRate = null;
    target.numberRatings = null;
    target.rateCircle = null;
  }
}
