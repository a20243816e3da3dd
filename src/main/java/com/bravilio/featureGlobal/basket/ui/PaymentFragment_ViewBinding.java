/*
 * Binds PaymentFragment's single banner image from its layout and clears it on unbind. The lookup
 * fails if ethylotest_banner is missing or is not an ImageView.
 */
package com.bravilio.featureGlobal.basket.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment paymentFragment, View view) {
    this.target = paymentFragment;
    paymentFragment.ethylotestBanner = Utils.findRequiredViewAsType(view, R.id.ethylotest_banner, "field 'ethylotestBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentFragment paymentFragment = target;
    // target is cleared on the first unbind, so a repeat call throws here.
    if (paymentFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    paymentFragment.ethylotestBanner = null;
  }
}
