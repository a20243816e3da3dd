/*
 * Connects an EditWineFragment to the views of its layout. The constructor looks up each required
 * view by id, stores it in a fragment field, and installs click listeners that forward to the
 * fragment's onClick handlers. unbind later undoes all of this. The view tree passed in must
 * contain every id, and unbind may run only once per instance.
 */
package com.bravilio.featureGlobal.common.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

public final class EditWineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EditWineFragment target;

  /**
   * Each view* field keeps a view that received a click listener so unbind can detach it; the
   * bottom button is held only in its field, since the fragment has no field for it.
   */
  private View viewTopButton;

  private View viewMillesimeTextField;

  private View viewAocTextField;

  private View viewRegionTextField;

  private View viewCountryTextField;

  private View viewBottomButton;

  @UiThread
  public EditWineFragment_ViewBinding(EditWineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can fill the fragment field and also be
    // kept for unbind.
    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a ChipGroup; the
    // quoted description only feeds that error message.
    target.colorsChipGroup = Utils.findRequiredViewAsType(source, R.id.colors_chipgroup, "field 'colorsChipGroup'", ChipGroup.class);
    // Looked up untyped first and cast on the next line, so one instance serves both as the
    // TextView field and as the click target.
    view = Utils.findRequiredView(source, R.id.top_button, "field 'topButton' and method 'onClickValidate'");
    target.topButton = Utils.castView(view, R.id.top_button, "field 'topButton'", TextView.class);
    viewTopButton = view;
    // The debouncing listener ignores further clicks until a re-enable step, posted to the main
    // thread by the accepted click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the fragment captured from the constructor parameter, not the field,
        // so unbind must remove the listener itself and not only clear target.
        target.onClickValidate();
      }
    });
    target.domaineTextField = Utils.findRequiredViewAsType(source, R.id.domaine_textfield, "field 'domaineTextField'", EditText.class);
    target.cuveeTextField = Utils.findRequiredViewAsType(source, R.id.cuvee_textfield, "field 'cuveeTextField'", EditText.class);
    // The millesime, aoc, region and country fields are bound as TextView, not EditText, and each
    // click calls its own handler; aoc clicks go to onClickDoc.
    view = Utils.findRequiredView(source, R.id.millesime_textfield, "field 'millesimeTextField' and method 'onClickMillesime'");
    target.millesimeTextField = Utils.castView(view, R.id.millesime_textfield, "field 'millesimeTextField'", TextView.class);
    viewMillesimeTextField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMillesime();
      }
    });
    view = Utils.findRequiredView(source, R.id.aoc_textfield, "field 'aocTextField' and method 'onClickDoc'");
    target.aocTextField = Utils.castView(view, R.id.aoc_textfield, "field 'aocTextField'", TextView.class);
    viewAocTextField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.region_textfield, "field 'regionTextField' and method 'onClickRegion'");
    target.regionTextField = Utils.castView(view, R.id.region_textfield, "field 'regionTextField'", TextView.class);
    viewRegionTextField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegion();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_textfield, "field 'countryTextField' and method 'onClickCountry'");
    target.countryTextField = Utils.castView(view, R.id.country_textfield, "field 'countryTextField'", TextView.class);
    viewCountryTextField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCountry();
      }
    });
    // Only a click handler is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.bottom_button, "method 'onClickHelp'");
    viewBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWineFragment target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // stays alive.
    target.colorsChipGroup = null;
    target.topButton = null;
    target.domaineTextField = null;
    target.cuveeTextField = null;
    target.millesimeTextField = null;
    target.aocTextField = null;
    target.regionTextField = null;
    target.countryTextField = null;

    // Removing each listener drops that listener's captured reference to the fragment; the kept
    // view references are cleared after it.
    viewTopButton.setOnClickListener(null);
    viewTopButton = null;
    viewMillesimeTextField.setOnClickListener(null);
    viewMillesimeTextField = null;
    viewAocTextField.setOnClickListener(null);
    viewAocTextField = null;
    viewRegionTextField.setOnClickListener(null);
    viewRegionTextField = null;
    viewCountryTextField.setOnClickListener(null);
    viewCountryTextField = null;
    viewBottomButton.setOnClickListener(null);
    viewBottomButton = null;
  }
}
