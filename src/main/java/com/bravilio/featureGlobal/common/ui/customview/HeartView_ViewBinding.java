/*
 * Binds a HeartView's heart image and text views, and routes clicks on the heart image to
 * onClickHeart$featureGlobal_prodRelease through a debouncing listener. unbind clears both fields,
 * detaches that listener and throws if called again.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.nikartm.support.R;

public final class HeartView_ViewBinding implements Unbinder {
  private HeartView target;

  private View heartImageView;

  public HeartView_ViewBinding(HeartView target) {
    this(target, target);
  }

  public HeartView_ViewBinding(final HeartView target, View source) {
    this.target = target;

    View view;
    // Because ru.nikartm.support.R is imported, the heart id is written with the full
    // featureGlobal R name, while the text id comes from the library R.
    view = Utils.findRequiredView(source, com.bravilio.featureGlobal.R.id.heart_image_view, "field 'heartImageView' and method 'onClickHeart$featureGlobal_prodRelease'");
    target.heartImageView = Utils.castView(view, com.bravilio.featureGlobal.R.id.heart_image_view, "field 'heartImageView'", ImageView.class);
    heartImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeart$featureGlobal_prodRelease();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartImageView = null;
    target.textView = null;

    // The binding keeps its own heartImageView reference so it can remove the listener, which
    // holds the HeartView, after the field has been nulled.
    heartImageView.setOnClickListener(null);
    heartImageView = null;
  }
}
