/*
 * Fills the view fields of AddCartFragment from an inflated layout and attaches debounced click
 * handlers to the millesime and size text fields. Every lookup is required, and a missing id or a
 * view of the wrong class makes the constructor throw with the field named in the message. The
 * binding writes the fragment's fields directly, so those fields cannot be private. unbind nulls
 * all nine fields and detaches both listeners, and it throws if called a second time.
 */
package com.bravilio.featureGlobal.basket.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.PromoBandView;

public final class AddCartFragment_ViewBinding implements Unbinder {
  private AddCartFragment target;
  /**
   * These views are stored here as well because unbind clears the fragment's own fields before it
   * removes the listeners.
   */
  private View millesimeClickView;
  private View sizeClickView;

  /**
   * Lookups run in this order, and the first one that fails throws, leaving only the fields before
   * it assigned.
   */
  public AddCartFragment_ViewBinding(AddCartFragment addCartFragment, View view) {
    this.target = addCartFragment;
    addCartFragment.nestedAddCart = Utils.findRequiredViewAsType(view, R.id.nestedAddCart, "field 'nestedAddCart'", NestedScrollView.class);
    addCartFragment.quantitiesChipGroup = Utils.findRequiredViewAsType(view, R.id.quantities_chipgroup, "field 'quantitiesChipGroup'", ChipGroup.class);
    addCartFragment.cellarBottleCount = Utils.findRequiredViewAsType(view, R.id.type_year_bottle_count, "field 'cellarBottleCount'", TextView.class);
    addCartFragment.otherEditText = Utils.findRequiredViewAsType(view, R.id.other, "field 'otherEditText'", EditText.class);
    addCartFragment.oneChip = Utils.findRequiredViewAsType(view, R.id.one, "field 'oneChip'", Chip.class);
    addCartFragment.addCartButton = Utils.findRequiredViewAsType(view, R.id.add_cart_button, "field 'addCartButton'", TextView.class);
    // The view is found once as a plain View and then type-checked by castView. That one object
    // becomes both the field and the click target, so the description names both uses for the
    // error message.
    View millesimeView = Utils.findRequiredView(view, R.id.millesime_textfield, "field 'millesimeTextField' and method 'onClickMillesime'");
    addCartFragment.millesimeTextField = Utils.castView(millesimeView, R.id.millesime_textfield, "field 'millesimeTextField'", TextView.class);
    millesimeClickView = millesimeView;
    millesimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCartFragment.onClickMillesime();
      }
    });
    View sizeView = Utils.findRequiredView(view, R.id.size_textfield, "field 'sizeTextField' and method 'onClickCapacity'");
    // If size_textfield is not a TextView, castView throws even though the earlier
    // findRequiredView succeeded.
    addCartFragment.sizeTextField = Utils.castView(sizeView, R.id.size_textfield, "field 'sizeTextField'", TextView.class);
    sizeClickView = sizeView;
    sizeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        addCartFragment.onClickCapacity();
      }
    });
    addCartFragment.promoBandView = Utils.findRequiredViewAsType(view, R.id.promobandview, "field 'promoBandView'", PromoBandView.class);
  }

  @Override
  public void unbind() {
    AddCartFragment addCartFragment = target;
    if (addCartFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    addCartFragment.nestedAddCart = null;
    addCartFragment.quantitiesChipGroup = null;
    addCartFragment.cellarBottleCount = null;
    addCartFragment.otherEditText = null;
    addCartFragment.oneChip = null;
    addCartFragment.addCartButton = null;
    addCartFragment.millesimeTextField = null;
    addCartFragment.sizeTextField = null;
    addCartFragment.promoBandView = null;

    // Listeners are removed through the binding's own references, because the fragment fields were
    // nulled just above.
    millesimeClickView.setOnClickListener(null);
    millesimeClickView = null;
    sizeClickView.setOnClickListener(null);
    sizeClickView = null;
  }
}
