/*
 * Binds the root card and a text view of a SubscribeView, and clears both on unbind.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class SubscribeView_ViewBinding implements Unbinder {
  private SubscribeView target;

  public SubscribeView_ViewBinding(SubscribeView target) {
    this(target, target);
  }

  public SubscribeView_ViewBinding(SubscribeView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", MaterialCardView.class);
    // This id comes from the R class of the ru.nikartm.support package, not from this module's R,
    // so the text view is found by that package's resource id.
    target.textView = Utils.findRequiredViewAsType(source, ru.nikartm.support.R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textView = null;
  }
}
