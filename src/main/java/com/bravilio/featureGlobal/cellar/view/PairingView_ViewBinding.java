/*
 * Assigns a PairingView's root card, text and image fields from views found by id in a root view,
 * which by default is the PairingView itself. unbind clears them again.
 */
package com.bravilio.featureGlobal.cellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class PairingView_ViewBinding implements Unbinder {
  private PairingView target;

  public PairingView_ViewBinding(PairingView target) {
    this(target, target);
  }

  public PairingView_ViewBinding(PairingView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", MaterialCardView.class);
    // The text id is taken from ru.nikartm.support.R rather than featureGlobal's R. The layout
    // must therefore hold a TextView under that library's id.
    target.textView = Utils.findRequiredViewAsType(source, ru.nikartm.support.R.id.text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PairingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textView = null;
    target.imageView = null;
  }
}
