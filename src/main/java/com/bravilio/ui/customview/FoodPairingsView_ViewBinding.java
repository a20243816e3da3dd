/*
 * Connects a FoodPairingsView to its root layout and to four slots by looking each view up by id
 * in the view's own hierarchy. Each slot is made of a container layout, an image and a title.
 * Unbind drops all thirteen references and marks the binding spent, so a second unbind throws.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class FoodPairingsView_ViewBinding implements Unbinder {
  private FoodPairingsView target;

  public FoodPairingsView_ViewBinding(FoodPairingsView target) {
    // Passing the target twice makes the view both the object to fill and the root searched for
    // ids.
    this(target, target);
  }

  public FoodPairingsView_ViewBinding(FoodPairingsView target, View source) {
    this.target = target;

    // The root is cast to ConstraintLayout; if the view with id root_view is of a different type,
    // the lookup throws instead of binding.
    target.view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'view'", ConstraintLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
    // Images and titles are bound in slot order, pairing image1 with title1 and so on; the quoted
    // field name in the third argument only labels the error message.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodPairingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.image1 = null;
    target.title1 = null;
    target.image2 = null;
    target.title2 = null;
    target.image3 = null;
    target.title3 = null;
    target.image4 = null;
    target.title4 = null;
  }
}
