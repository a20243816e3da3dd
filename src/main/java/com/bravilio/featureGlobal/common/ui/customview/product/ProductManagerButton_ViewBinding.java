/*
 * Binds two parallel groups of five views onto a ProductManagerButton and clears them in unbind.
 * One group is for the cellar and one is for tasting. Each group has a ConstraintLayout container,
 * an add-button image, a lock image, an indicator text and a title. As in ProductInfosView, the
 * ids come from com.bravilio.R rather than featureGlobal's R, so the layout must define them under
 * that resource set. All ten lookups run in the constructor, and unbind may run only once.
 */
package com.bravilio.featureGlobal.common.ui.customview.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class ProductManagerButton_ViewBinding implements Unbinder {
  private ProductManagerButton target;

  public ProductManagerButton_ViewBinding(ProductManagerButton target) {
    this(target, target);
  }

  public ProductManagerButton_ViewBinding(ProductManagerButton target, View source) {
    this.target = target;

    // Cellar views are bound first, then tasting views. A missing or mistyped id throws at the
    // first failing lookup and leaves the earlier fields set.
    target.cellarView = Utils.findRequiredViewAsType(source, R.id.cellar_view, "field 'cellarView'", ConstraintLayout.class);
    target.addCellarButton = Utils.findRequiredViewAsType(source, R.id.add_cellar_button, "field 'addCellarButton'", ImageView.class);
    target.icLockCellar = Utils.findRequiredViewAsType(source, R.id.ic_lock_cellar, "field 'icLockCellar'", ImageView.class);
    target.cellarIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.cellar_indicator_tv, "field 'cellarIndicatorTextView'", TextView.class);
    target.cellarTitle = Utils.findRequiredViewAsType(source, R.id.cellar_title, "field 'cellarTitle'", TextView.class);
    target.tastingView = Utils.findRequiredViewAsType(source, R.id.tasting_view, "field 'tastingView'", ConstraintLayout.class);
    target.addTastingButton = Utils.findRequiredViewAsType(source, R.id.add_tasting_button, "field 'addTastingButton'", ImageView.class);
    target.icLockTasting = Utils.findRequiredViewAsType(source, R.id.ic_lock_tasting, "field 'icLockTasting'", ImageView.class);
    target.tastingIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.tasting_indicator_tv, "field 'tastingIndicatorTextView'", TextView.class);
    target.tastingTitle = Utils.findRequiredViewAsType(source, R.id.tasting_title, "field 'tastingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductManagerButton target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, so the button no longer holds its child
    // views after unbind.
    target.cellarView = null;
    target.addCellarButton = null;
    target.icLockCellar = null;
    target.cellarIndicatorTextView = null;
    target.cellarTitle = null;
    target.tastingView = null;
    target.addTastingButton = null;
    target.icLockTasting = null;
    target.tastingIndicatorTextView = null;
    target.tastingTitle = null;
  }
}
