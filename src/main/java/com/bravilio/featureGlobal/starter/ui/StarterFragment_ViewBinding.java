/*
 * Binds the starter screen's image and four button views from a root view into the fragment, then
 * nulls all five on unbind. Two buttons are bound as the custom button class and two as plain
 * LinearLayouts, so code using those two fields sees only LinearLayout methods.
 */
package com.bravilio.featureGlobal.starter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton;

public final class StarterFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to reset; unbind sets it to null.
   */
  private StarterFragment target;

  public StarterFragment_ViewBinding(StarterFragment target, View source) {
    this.target = target;

    target.starterImage = Utils.findRequiredViewAsType(source, R.id.starter_image, "field 'starterImage'", ImageView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", BraviLioButton.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.email_button, "field 'emailButton'", BraviLioButton.class);
    // connectButton is a LinearLayout here, not a BraviLioButton. If the layout element changes
    // type, this field type must change with it or the cast check fails at bind time.
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.connect_button, "field 'connectButton'", LinearLayout.class);
    target.discoverButton = Utils.findRequiredViewAsType(source, R.id.discover_button, "field 'discoverButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StarterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before resetting fields makes a second unbind throw instead of
    // resetting the fields again.
    this.target = null;

    target.starterImage = null;
    target.facebookButton = null;
    target.emailButton = null;
    target.connectButton = null;
    target.discoverButton = null;
  }
}
