/*
 * Binds a HelpDialogFragment to its dialog layout. Five TextViews go into the fragment's fields,
 * and two views get click listeners that call onClickExpert and onClickClose. unbind clears all of
 * it and may run only once.
 */
package com.bravilio.featureGlobal.common.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coil.base.R;

public final class HelpDialogFragment_ViewBinding implements Unbinder {
  private HelpDialogFragment target;

  /**
   * Held only so unbind can remove the listeners; the fragment has no fields for these two views.
   */
  private View viewClickableMessage;

  private View viewButton;

  @UiThread
  public HelpDialogFragment_ViewBinding(HelpDialogFragment target, View source) {
    this.target = target;

    View view;
    // The title id comes from the R class imported at the top, the other ids from
    // com.bravilio.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.firstMessage = Utils.findRequiredViewAsType(source, com.bravilio.R.id.first_message, "field 'firstMessage'", TextView.class);
    target.secondMessage = Utils.findRequiredViewAsType(source, com.bravilio.R.id.second_message, "field 'secondMessage'", TextView.class);
    target.thirdMessage = Utils.findRequiredViewAsType(source, com.bravilio.R.id.third_message, "field 'thirdMessage'", TextView.class);
    target.fourthMessage = Utils.findRequiredViewAsType(source, com.bravilio.R.id.fourth_message, "field 'fourthMessage'", TextView.class);
    // Looked up without a type, since only its click is used.
    view = Utils.findRequiredView(source, com.bravilio.R.id.clickable_message, "method 'onClickExpert'");
    viewClickableMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the target parameter captured by the listener, so the call still reaches the
        // fragment until unbind removes the listener.
        target.onClickExpert();
      }
    });
    view = Utils.findRequiredView(source, com.bravilio.R.id.button, "method 'onClickClose'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialogFragment target = this.target;
    // Guards against a second unbind; the fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.firstMessage = null;
    target.secondMessage = null;
    target.thirdMessage = null;
    target.fourthMessage = null;

    // Detaching the listeners releases their captured fragment reference from the views.
    viewClickableMessage.setOnClickListener(null);
    viewClickableMessage = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
