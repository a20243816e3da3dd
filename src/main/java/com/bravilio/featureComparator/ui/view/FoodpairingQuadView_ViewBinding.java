/*
 * Binds the four ImageView fields of a FoodpairingQuadView to the accord icon ids, resolved
 * through the featureComparator R class, and releases them in unbind. Binding must follow
 * inflation of the quad layout; unbind works once and throws on any later call.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class FoodpairingQuadView_ViewBinding implements Unbinder {
    private FoodpairingQuadView target;

    public FoodpairingQuadView_ViewBinding(FoodpairingQuadView target) {
        this(target, target);
    }

    public FoodpairingQuadView_ViewBinding(FoodpairingQuadView target, View source) {
        this.target = target;

        // Each call throws if its id is absent under source or is not an ImageView, so a layout
        // missing any of the four icons fails here at construction.
        target.accordIcon1 = Utils.findRequiredViewAsType(source, R.id.accord_icon_1, "field 'accordIcon1'", ImageView.class);
        target.accordIcon2 = Utils.findRequiredViewAsType(source, R.id.accord_icon_2, "field 'accordIcon2'", ImageView.class);
        target.accordIcon3 = Utils.findRequiredViewAsType(source, R.id.accord_icon_3, "field 'accordIcon3'", ImageView.class);
        target.accordIcon4 = Utils.findRequiredViewAsType(source, R.id.accord_icon_4, "field 'accordIcon4'", ImageView.class);
    }

    @Override
    public void unbind() {
        FoodpairingQuadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accordIcon1 = null;
        target.accordIcon2 = null;
        target.accordIcon3 = null;
        target.accordIcon4 = null;
    }
}
