/*
 * Attaches the home activity's Compose host view and splash-screen layout from a root view, and
 * detaches both in unbind.
 */
package com.bravilio.featureComparator.ui.guide;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Bound as ComposeView; the lookup throws if compose_view is missing or inflates to another
    // class.
    target.composeView = Utils.findRequiredViewAsType(source, R.id.compose_view, "field 'composeView'", ComposeView.class);
    target.splashScreenInstant = Utils.findRequiredViewAsType(source, R.id.splash_screen_instant, "field 'splashScreenInstant'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.composeView = null;
    target.splashScreenInstant = null;
  }
}
