/*
 * Binds the close button and two text views of a TopFloatingInformationView. A click anywhere on
 * its root_view calls onClickClose$featureGlobal_prodRelease. unbind nulls the three fields and
 * removes that listener.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class TopFloatingInformationView_ViewBinding implements Unbinder {
  private TopFloatingInformationView target;

  private View rootView;

  public TopFloatingInformationView_ViewBinding(TopFloatingInformationView target) {
    this(target, target);
  }

  public TopFloatingInformationView_ViewBinding(final TopFloatingInformationView target,
      View source) {
    this.target = target;

    View view;
    // closeButton is stored but gets no listener from this binding; closing is wired through
    // root_view below.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomText'", TextView.class);
    // root_view has no matching field on the target, so the description names only the method. The
    // view is kept solely in the binding's rootView field so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onClickClose$featureGlobal_prodRelease'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose$featureGlobal_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    TopFloatingInformationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.topText = null;
    target.bottomText = null;

    // Detaching the listener is the only cleanup root_view needs, since the target holds no field
    // for it.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
