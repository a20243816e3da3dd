/*
 * Binds a TastingDescriptionView's root layout and three image-and-description pairs to child
 * views by id, searching the view's own hierarchy. Unbind releases all seven fields and throws if
 * it is run twice.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class TastingDescriptionView_ViewBinding implements Unbinder {
  private TastingDescriptionView target;

  public TastingDescriptionView_ViewBinding(TastingDescriptionView target) {
    this(target, target);
  }

  public TastingDescriptionView_ViewBinding(TastingDescriptionView target, View source) {
    this.target = target;

    // The root must be a ConstraintLayout with id root_view; a different root type makes the
    // lookup throw.
    target.view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'view'", ConstraintLayout.class);
    // Pairs are bound in the order image1/description1, image2/description2, image3/description3,
    // so the number in each field name matches its id.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description1'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description2'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.description3 = Utils.findRequiredViewAsType(source, R.id.description3, "field 'description3'", TextView.class);
  }

  @Override
  public void unbind() {
    TastingDescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding spent before the view fields are nulled.
    this.target = null;

    target.view = null;
    target.image1 = null;
    target.description1 = null;
    target.image2 = null;
    target.description2 = null;
    target.image3 = null;
    target.description3 = null;
  }
}
