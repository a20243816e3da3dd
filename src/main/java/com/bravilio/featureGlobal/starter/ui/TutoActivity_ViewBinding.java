/*
 * Binds the tutorial activity's one ComposeView field and clears it on unbind.
 */
package com.bravilio.featureGlobal.starter.ui;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class TutoActivity_ViewBinding implements Unbinder {
  private TutoActivity target;

  /**
   * For an activity, the lookup root defaults to the window's decor view, so the activity's
   * content must already be set before this constructor runs.
   */
  public TutoActivity_ViewBinding(TutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutoActivity_ViewBinding(TutoActivity target, View source) {
    this.target = target;

    target.tutoComposeView = Utils.findRequiredViewAsType(source, R.id.tuto_compose_view, "field 'tutoComposeView'", ComposeView.class);
  }

  @Override
  public void unbind() {
    TutoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutoComposeView = null;
  }
}
