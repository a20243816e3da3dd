/*
 * Binds the torch ImageView inside a TorchView to its field and sends debounced clicks on it to
 * onTorchClick$featureGlobal_prodRelease. unbind clears both the field and the listener, and can
 * run only once per binding.
 */
package com.bravilio.featureGlobal.scan.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class TorchView_ViewBinding implements Unbinder {
  private TorchView target;

  /**
   * Kept so unbind can still remove the click listener after the target reference has been
   * cleared.
   */
  private View torchClickView;

  public TorchView_ViewBinding(TorchView target) {
    // The view is both target and search root, so R.id.torch must be found within the TorchView's
    // own hierarchy.
    this(target, target);
  }

  public TorchView_ViewBinding(final TorchView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.torch, "field 'torch' and method 'onTorchClick$featureGlobal_prodRelease'");
    target.torch = Utils.castView(view, R.id.torch, "field 'torch'", ImageView.class);
    torchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTorchClick$featureGlobal_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    TorchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.torch = null;

    torchClickView.setOnClickListener(null);
    torchClickView = null;
  }
}
