/*
 * Looks up ten child views of a ReviewView by resource id and stores them in its fields, then
 * clears those fields again in unbind. Every lookup is required, so the constructor must run after
 * the view's layout has been inflated. unbind can succeed only once; after it the fields are null.
 */
package com.bravilio.featureGlobal.reviews.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;

public final class ReviewView_ViewBinding implements Unbinder {
  private ReviewView target;

  /**
   * Passes the ReviewView itself as the root to search, so its own child hierarchy must already
   * contain every id below.
   */
  public ReviewView_ViewBinding(ReviewView target) {
    this(target, target);
  }

  public ReviewView_ViewBinding(ReviewView target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field description, if the id is missing or the view
    // has another type, so a layout change fails here at bind time rather than as a later null.
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ImageView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", AvatarUserAffinity.class);
    target.nameInfosLayout = Utils.findRequiredViewAsType(source, R.id.name_infos_layout, "field 'nameInfosLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.belowName = Utils.findRequiredViewAsType(source, R.id.below_name, "field 'belowName'", TextView.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.rating_text, "field 'ratingText'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.reviewResponseView = Utils.findRequiredViewAsType(source, R.id.review_response_view, "field 'reviewResponseView'", MaterialCardView.class);
    target.responseDate = Utils.findRequiredViewAsType(source, R.id.response_date, "field 'responseDate'", TextView.class);
    target.responseComment = Utils.findRequiredViewAsType(source, R.id.response_comment, "field 'responseComment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind stop at the null check and
    // throw instead of repeating the work.
    ReviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.profilePic = null;
    target.nameInfosLayout = null;
    target.name = null;
    target.belowName = null;
    target.ratingText = null;
    target.comment = null;
    target.reviewResponseView = null;
    target.responseDate = null;
    target.responseComment = null;
  }
}
