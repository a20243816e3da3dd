/*
 * Binds a RateFragment to its layout. Twelve views are stored in the fragment's fields, and four
 * views get debounced click listeners that forward to the fragment's handlers. unbind clears the
 * fields, detaches the listeners and may run only once. Every id must exist in the view tree, with
 * a view of the expected type.
 */
package com.bravilio.featureGlobal.common.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;
import com.bravilio.featureGlobal.common.ui.customview.RatingSeekBar;
import com.bravilio.featureGlobal.common.ui.customview.TopFloatingInformationView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class RateFragment_ViewBinding implements Unbinder {
  private RateFragment target;

  /**
   * Each view* field is kept only to detach its listener in unbind; the close button has no
   * fragment field and is held nowhere else.
   */
  private View viewMillesimeTextField;

  private View viewTopButton;

  private View viewBottomButton;

  private View viewCloseButton;

  @UiThread
  public RateFragment_ViewBinding(RateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong type stops construction at that view;
    // fields assigned before it stay set.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", CoordinatorLayout.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.ratingSeekBar = Utils.findRequiredViewAsType(source, R.id.rating_seekbar, "field 'ratingSeekBar'", RatingSeekBar.class);
    target.commentTextField = Utils.findRequiredViewAsType(source, R.id.comment_textfield, "field 'commentTextField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.millesime_textfield, "field 'millesimeTextField' and method 'onClickMillesime'");
    target.millesimeTextField = Utils.castView(view, R.id.millesime_textfield, "field 'millesimeTextField'", TextView.class);
    viewMillesimeTextField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMillesime();
      }
    });
    // The top_button id fills firstButton and must be a Button, or castView fails; bottom_button
    // fills secondButton as a plain TextView.
    view = Utils.findRequiredView(source, R.id.top_button, "field 'firstButton' and method 'onClickTopButton'");
    target.firstButton = Utils.castView(view, R.id.top_button, "field 'firstButton'", Button.class);
    viewTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Top and bottom button clicks reach separate handlers, onClickTopButton and
        // onClickBottomButton.
        target.onClickTopButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'secondButton' and method 'onClickBottomButton'");
    target.secondButton = Utils.castView(view, R.id.bottom_button, "field 'secondButton'", TextView.class);
    viewBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomButton();
      }
    });
    target.topFloatingView = Utils.findRequiredViewAsType(source, R.id.top_floating_view, "field 'topFloatingView'", TopFloatingInformationView.class);
    target.heartView = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'heartView'", HeartView.class);
    target.noBlock = Utils.findRequiredViewAsType(source, R.id.no_block, "field 'noBlock'", ConstraintLayout.class);
    target.withBlock = Utils.findRequiredViewAsType(source, R.id.with_block, "field 'withBlock'", ConstraintLayout.class);
    target.wineDetails = Utils.findRequiredViewAsType(source, R.id.wine_details, "field 'wineDetails'", WineDetailsView.class);
    // Only a click handler is bound for the close button.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickCloseButton'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the target captured from the constructor parameter, so it keeps
        // working until unbind removes it.
        target.onClickCloseButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateFragment target = this.target;
    // Throws on a repeated unbind instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are cleared, so the fragment holds no views after unbind.
    target.rootView = null;
    target.counter = null;
    target.ratingSeekBar = null;
    target.commentTextField = null;
    target.millesimeTextField = null;
    target.firstButton = null;
    target.secondButton = null;
    target.topFloatingView = null;
    target.heartView = null;
    target.noBlock = null;
    target.withBlock = null;
    target.wineDetails = null;

    // Removing the four listeners releases the references they captured to the fragment.
    viewMillesimeTextField.setOnClickListener(null);
    viewMillesimeTextField = null;
    viewTopButton.setOnClickListener(null);
    viewTopButton = null;
    viewBottomButton.setOnClickListener(null);
    viewBottomButton = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
