/*
 * Looks up seven child views of a ComparatorWineDetailsView by id and stores them in the target's
 * fields, then clears those fields again in unbind. The constructor must run after the view's
 * layout is inflated, because every lookup is required and throws if the id is absent or the type
 * differs. Unbind releases the references and may be called only once.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class ComparatorWineDetailsView_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    private ComparatorWineDetailsView target;

    /**
     * Binds against the target itself, so every id must be found within the view's own hierarchy.
     */
    public ComparatorWineDetailsView_ViewBinding(ComparatorWineDetailsView target) {
        this(target, target);
    }

    public ComparatorWineDetailsView_ViewBinding(ComparatorWineDetailsView target, View source) {
        this.target = target;

        target.winePictureImageView = Utils.findRequiredViewAsType(source, R.id.wine_picture_iv, "field 'winePictureImageView'", ImageView.class);
        target.wineColorTextView = Utils.findRequiredViewAsType(source, R.id.wine_color_tv, "field 'wineColorTextView'", TextView.class);
        target.wineryNameTextView = Utils.findRequiredViewAsType(source, R.id.winery_name_tv, "field 'wineryNameTextView'", TextView.class);
        target.wineNameTextView = Utils.findRequiredViewAsType(source, R.id.wine_name_tv, "field 'wineNameTextView'", TextView.class);
        target.appelationNameTextView = Utils.findRequiredViewAsType(source, R.id.appelation_name_tv, "field 'appelationNameTextView'", TextView.class);
        target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTextView'", TextView.class);
        target.unrecognizedTextView = Utils.findRequiredViewAsType(source, R.id.unrecognized_tv, "field 'unrecognizedTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ComparatorWineDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind stops at the check above
        // instead of running again.
        this.target = null;

        target.winePictureImageView = null;
        target.wineColorTextView = null;
        target.wineryNameTextView = null;
        target.wineNameTextView = null;
        target.appelationNameTextView = null;
        target.countryNameTextView = null;
        target.unrecognizedTextView = null;
    }
}
