/*
 * Fills AddCellarFragment's view fields from its layout and attaches debounced click handlers to
 * five views. Four of those views also fill a field, while dismiss is only made clickable. Every
 * lookup is required and type-checked, so a layout that lacks an id or holds a different class
 * makes the constructor throw, naming the field or method. The binding keeps its own reference to
 * each clickable view because unbind nulls the fragment fields before it detaches the listeners.
 * unbind may run only once.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class AddCellarFragment_ViewBinding implements Unbinder {
  private AddCellarFragment target;
  /**
   * One reference per click listener, owned by this binding until unbind.
   */
  private View millesimeClickView;
  private View sizeClickView;
  private View etLocationClickView;
  private View topButtonClickView;
  private View dismissClickView;

  public AddCellarFragment_ViewBinding(AddCellarFragment addCellarFragment, View view) {
    this.target = addCellarFragment;
    addCellarFragment.colorsChipGroup = Utils.findRequiredViewAsType(view, R.id.colors_chipgroup, "field 'colorsChipGroup'", ChipGroup.class);
    addCellarFragment.quantitiesChipGroup = Utils.findRequiredViewAsType(view, R.id.quantities_chipgroup, "field 'quantitiesChipGroup'", ChipGroup.class);
    // The view is found once, checked as a TextView by castView, and then used as both the field
    // and the click target.
    View millesimeView = Utils.findRequiredView(view, R.id.millesime_textfield, "field 'millesimeTextField' and method 'onClickMillesime'");
    addCellarFragment.millesimeTextField = Utils.castView(millesimeView, R.id.millesime_textfield, "field 'millesimeTextField'", TextView.class);
    millesimeClickView = millesimeView;
    millesimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCellarFragment.onClickMillesime();
      }
    });
    View sizeView = Utils.findRequiredView(view, R.id.size_textfield, "field 'sizeTextField' and method 'onClickCapacity'");
    addCellarFragment.sizeTextField = Utils.castView(sizeView, R.id.size_textfield, "field 'sizeTextField'", TextView.class);
    sizeClickView = sizeView;
    sizeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCellarFragment.onClickCapacity();
      }
    });
    // EditMouvementFragment's binding reads the same et_location id as a field only, whereas here
    // taps also go to onClickLocation.
    View locationView = Utils.findRequiredView(view, R.id.et_location, "field 'etLocation' and method 'onClickLocation'");
    addCellarFragment.etLocation = Utils.castView(locationView, R.id.et_location, "field 'etLocation'", TextView.class);
    etLocationClickView = locationView;
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCellarFragment.onClickLocation();
      }
    });
    addCellarFragment.cellarBottleCount = Utils.findRequiredViewAsType(view, R.id.type_year_bottle_count, "field 'cellarBottleCount'", TextView.class);
    addCellarFragment.otherEditText = Utils.findRequiredViewAsType(view, R.id.other, "field 'otherEditText'", EditText.class);
    addCellarFragment.oneChip = Utils.findRequiredViewAsType(view, R.id.one, "field 'oneChip'", Chip.class);
    // Because of debouncing, a second tap that comes before the main thread enables clicks again
    // is dropped, so that tap does not run onClickValidate a second time.
    View topButtonView = Utils.findRequiredView(view, R.id.top_button, "field 'topButton' and method 'onClickValidate'");
    addCellarFragment.topButton = Utils.castView(topButtonView, R.id.top_button, "field 'topButton'", TextView.class);
    topButtonClickView = topButtonView;
    topButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCellarFragment.onClickValidate();
      }
    });
    // The layout id here is simply view, and the lookup throws if that view is not a
    // WineDetailsView.
    addCellarFragment.wineDetailsView = Utils.findRequiredViewAsType(view, R.id.view, "field 'wineDetailsView'", WineDetailsView.class);
    // This binding is for the click only. No fragment field receives this view, so
    // dismissClickView is the only reference used to detach its listener.
    View dismissView = Utils.findRequiredView(view, R.id.dismiss, "method 'onClickDismiss'");
    dismissClickView = dismissView;
    dismissView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCellarFragment.onClickDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AddCellarFragment addCellarFragment = target;
    // The first unbind clears target, so calling it twice fails here.
    if (addCellarFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    addCellarFragment.colorsChipGroup = null;
    addCellarFragment.quantitiesChipGroup = null;
    addCellarFragment.millesimeTextField = null;
    addCellarFragment.sizeTextField = null;
    addCellarFragment.etLocation = null;
    addCellarFragment.cellarBottleCount = null;
    addCellarFragment.otherEditText = null;
    addCellarFragment.oneChip = null;
    addCellarFragment.topButton = null;
    addCellarFragment.wineDetailsView = null;

    // Listeners are removed last, using the binding's own references, because the fragment fields
    // above are already null.
    millesimeClickView.setOnClickListener(null);
    millesimeClickView = null;
    sizeClickView.setOnClickListener(null);
    sizeClickView = null;
    etLocationClickView.setOnClickListener(null);
    etLocationClickView = null;
    topButtonClickView.setOnClickListener(null);
    topButtonClickView = null;
    dismissClickView.setOnClickListener(null);
    dismissClickView = null;
  }
}
