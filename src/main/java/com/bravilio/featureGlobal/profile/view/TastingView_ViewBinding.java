/*
 * Attaches seven views of a TastingView to its fields and detaches them on unbind: the root card,
 * wine details, date text, heart, comment text, review note and sales card. Lookups run in order
 * under the source view. Any missing or mistyped id aborts the constructor with an
 * IllegalStateException naming the field.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ReviewNoteView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;

public final class TastingView_ViewBinding implements Unbinder {
  private TastingView target;

  public TastingView_ViewBinding(TastingView target) {
    this(target, target);
  }

  public TastingView_ViewBinding(TastingView target, View source) {
    this.target = target;

    // The field itemView is bound to the view with the root_view id, so it refers to the card
    // found by that id.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'itemView'", MaterialCardView.class);
    target.wineDetailsView = Utils.findRequiredViewAsType(source, R.id.tasting_wine_details, "field 'wineDetailsView'", WineDetailsView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTextView'", TextView.class);
    target.heartView = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'heartView'", HeartView.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentTextView'", TextView.class);
    target.reviewNoteView = Utils.findRequiredViewAsType(source, R.id.review_note_view, "field 'reviewNoteView'", ReviewNoteView.class);
    // The sales card is located through the sales_mcv id and must be a SalesCardView.
    target.salesCardView = Utils.findRequiredViewAsType(source, R.id.sales_mcv, "field 'salesCardView'", SalesCardView.class);
  }

  @Override
  public void unbind() {
    TastingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes a repeated unbind throw.
    this.target = null;

    target.itemView = null;
    target.wineDetailsView = null;
    target.dateTextView = null;
    target.heartView = null;
    target.commentTextView = null;
    target.reviewNoteView = null;
    target.salesCardView = null;
  }
}
