/*
 * Binds the torch ImageView of a TorchViewComparator and sends its clicks to the target's handler
 * through a DebouncingOnClickListener. Unbind clears both the field and the listener.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class TorchViewComparator_ViewBinding implements Unbinder {
  private TorchViewComparator target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View torchView;

  public TorchViewComparator_ViewBinding(TorchViewComparator target) {
    this(target, target);
  }

  public TorchViewComparator_ViewBinding(final TorchViewComparator target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the untyped view is also needed for the listener below.
    view = Utils.findRequiredView(source, R.id.torch_comparator, "field 'torch' and method 'onTorchClick$featureComparator_prodRelease'");
    target.torch = Utils.castView(view, R.id.torch_comparator, "field 'torch'", ImageView.class);
    torchView = view;
    // Debouncing ignores clicks that arrive before it re-enables itself, so a burst of taps
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTorchClick$featureComparator_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    TorchViewComparator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.torch = null;

    // Removing the listener stops clicks after unbind from calling into a target whose torch field
    // is already null.
    torchView.setOnClickListener(null);
    torchView = null;
  }
}
