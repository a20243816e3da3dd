/*
 * Fetches four TextViews of a ReviewNoteView by id into its fields during construction and nulls
 * them on unbind. The ids are the short featureGlobal names review, note, total_note and to_rate.
 */
package com.bravilio.featureGlobal.common.ui.customview.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class ReviewNoteView_ViewBinding implements Unbinder {
  private ReviewNoteView target;

  public ReviewNoteView_ViewBinding(ReviewNoteView target) {
    this(target, target);
  }

  public ReviewNoteView_ViewBinding(ReviewNoteView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing or is not a TextView.
    target.reviewTextView = Utils.findRequiredViewAsType(source, R.id.review, "field 'reviewTextView'", TextView.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteTextView'", TextView.class);
    target.totalNoteTextView = Utils.findRequiredViewAsType(source, R.id.total_note, "field 'totalNoteTextView'", TextView.class);
    target.toRate = Utils.findRequiredViewAsType(source, R.id.to_rate, "field 'toRate'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewNoteView target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTextView = null;
    target.noteTextView = null;
    target.totalNoteTextView = null;
    target.toRate = null;
  }
}
