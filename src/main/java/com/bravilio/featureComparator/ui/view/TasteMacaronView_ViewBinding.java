/*
 * Binds the background image, the ConstraintLayout and the two arrow images of a TasteMacaronView
 * to its fields, and nulls them in unbind. All four lookups are required, so the layout must be in
 * place before construction; unbind succeeds once and throws after that.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class TasteMacaronView_ViewBinding implements Unbinder {
    private TasteMacaronView target;

    /**
     * Looks the ids up within the view itself.
     */
    public TasteMacaronView_ViewBinding(TasteMacaronView target) {
        this(target, target);
    }

    public TasteMacaronView_ViewBinding(TasteMacaronView target, View source) {
        this.target = target;

        target.macaronBackground = Utils.findRequiredViewAsType(source, R.id.taste_macaron_background, "field 'macaronBackground'", ImageView.class);
        // The id here is taste_macaron_view while the field is tasteMacaronLayout; the id, not the
        // field name, decides which view gets bound.
        target.tasteMacaronLayout = Utils.findRequiredViewAsType(source, R.id.taste_macaron_view, "field 'tasteMacaronLayout'", ConstraintLayout.class);
        target.macaronArrow1 = Utils.findRequiredViewAsType(source, R.id.taste_macaron_arrow_1, "field 'macaronArrow1'", ImageView.class);
        target.macaronArrow2 = Utils.findRequiredViewAsType(source, R.id.taste_macaron_arrow_2, "field 'macaronArrow2'", ImageView.class);
    }

    @Override
    public void unbind() {
        TasteMacaronView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.macaronBackground = null;
        target.tasteMacaronLayout = null;
        target.macaronArrow1 = null;
        target.macaronArrow2 = null;
    }
}
