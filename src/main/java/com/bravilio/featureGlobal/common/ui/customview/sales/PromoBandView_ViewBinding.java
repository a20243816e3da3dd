/*
 * Binds five child views of a PromoBandView, two LinearLayouts and three TextViews, into its
 * fields and nulls them on unbind. After unbind the binding keeps no target, so a second call
 * fails instead of silently repeating.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class PromoBandView_ViewBinding implements Unbinder {
  private PromoBandView target;

  /**
   * Passes the view itself as source, so ids are searched in the view's own hierarchy; the
   * two-argument form lets a caller search under a different root.
   */
  public PromoBandView_ViewBinding(PromoBandView target) {
    this(target, target);
  }

  public PromoBandView_ViewBinding(PromoBandView target, View source) {
    this.target = target;

    target.promoOriginLayout = Utils.findRequiredViewAsType(source, R.id.promo_origin_layout, "field 'promoOriginLayout'", LinearLayout.class);
    target.promoOriginTextView = Utils.findRequiredViewAsType(source, R.id.promo_origin_text, "field 'promoOriginTextView'", TextView.class);
    target.promoTitleTV = Utils.findRequiredViewAsType(source, R.id.promo_titre, "field 'promoTitleTV'", TextView.class);
    target.promoTextTV = Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'promoTextTV'", TextView.class);
    target.promoBox = Utils.findRequiredViewAsType(source, R.id.promo_box, "field 'promoBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromoBandView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.promoOriginLayout = null;
    target.promoOriginTextView = null;
    target.promoTitleTV = null;
    target.promoTextTV = null;
    target.promoBox = null;
  }
}
