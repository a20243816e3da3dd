/*
 * Looks up five views of a RatingSeekBar by id (a seek bar, three text views and an inner image)
 * and stores them in its fields. unbind puts null back in each. This binding attaches no listeners
 * to the seek bar or any other view.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class RatingSeekBar_ViewBinding implements Unbinder {
  private RatingSeekBar target;

  /**
   * With one argument the RatingSeekBar is its own source, so its layout must already be inflated,
   * or the first lookup, seek_arc, throws.
   */
  public RatingSeekBar_ViewBinding(RatingSeekBar target) {
    this(target, target);
  }

  public RatingSeekBar_ViewBinding(RatingSeekBar target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_arc, "field 'seekBar'", SeekBar.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.totalRating = Utils.findRequiredViewAsType(source, R.id.total_rating, "field 'totalRating'", TextView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.innerView = Utils.findRequiredViewAsType(source, R.id.inner_view, "field 'innerView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call throws IllegalStateException, because target is cleared before the
    // fields are.
    RatingSeekBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.rating = null;
    target.totalRating = null;
    target.textRating = null;
    target.innerView = null;
  }
}
