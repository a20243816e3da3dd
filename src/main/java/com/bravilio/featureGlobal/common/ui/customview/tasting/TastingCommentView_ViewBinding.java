/*
 * Binds eight views of a TastingCommentView and wires clicks on the edit_comment view to the
 * target's onClickEditComment, then undoes both in unbind. Unbind clears the fields and detaches
 * the listener through the view kept in boundEditCommentView, and it can run only once per
 * binding.
 */
package com.bravilio.featureGlobal.common.ui.customview.tasting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;

public final class TastingCommentView_ViewBinding implements Unbinder {
  private TastingCommentView target;
  // Kept so the click listener can be removed on unbind
  private View boundEditCommentView;

  public TastingCommentView_ViewBinding(TastingCommentView target) {
    this(target, target);
  }

  public TastingCommentView_ViewBinding(TastingCommentView target, View source) {
    this.target = target;

    target.vintage = Utils.findRequiredViewAsType(source, R.id.vintage, "field 'vintage'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.average_rate, "field 'rate'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", HeartView.class);
    // Fetched untyped first because the same View receives both the field cast and the click
    // listener; castView then throws if it is not a TextView.
    View view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment' and method 'onClickEditComment'");
    target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", TextView.class);
    boundEditCommentView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onClickEditComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEditComment();
      }
    });
    target.ownerNameDate = Utils.findRequiredViewAsType(source, R.id.owner_name_date, "field 'ownerNameDate'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    TastingCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vintage = null;
    target.rate = null;
    target.date = null;
    target.comment = null;
    target.favourite = null;
    target.editComment = null;
    target.ownerNameDate = null;
    target.profilePic = null;

    // Detaching the listener drops its captured reference to the target; the state check above
    // guarantees boundEditCommentView is still set at this point.
    boundEditCommentView.setOnClickListener(null);
    boundEditCommentView = null;
  }
}
