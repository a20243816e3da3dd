/*
 * Binds the single badge text field of a SlugBadgeView to the view with id badge_tv, and nulls it
 * on unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class SlugBadgeView_ViewBinding implements Unbinder {
  private SlugBadgeView target;

  public SlugBadgeView_ViewBinding(SlugBadgeView target) {
    this(target, target);
  }

  public SlugBadgeView_ViewBinding(SlugBadgeView target, View source) {
    this.target = target;

    target.badgeTv = Utils.findRequiredViewAsType(source, R.id.badge_tv, "field 'badgeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SlugBadgeView target = this.target;
    // A second call finds target null and throws here rather than dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeTv = null;
  }
}
