/*
 * Fills the card and text fields of a ButtonView with the child views found by id when it is
 * constructed, and nulls them again on unbind, which may run only once.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class ButtonView_ViewBinding implements Unbinder {
  private ButtonView target;

  public ButtonView_ViewBinding(ButtonView target) {
    // The target is also passed as the source, so the view searches its own hierarchy for the ids.
    this(target, target);
  }

  public ButtonView_ViewBinding(ButtonView target, View source) {
    this.target = target;

    target.buttonCard = Utils.findRequiredViewAsType(source, R.id.button_card, "field 'buttonCard'", MaterialCardView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TextView.class);
  }

  @Override
  public void unbind() {
    ButtonView target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCard = null;
    target.buttonText = null;
  }
}
