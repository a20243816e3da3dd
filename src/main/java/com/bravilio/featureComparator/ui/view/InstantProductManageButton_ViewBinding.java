/*
 * Wires ten child views of an InstantProductManageButton into the target's fields and nulls them
 * in unbind. They form a cellar group and a tasting group of five views each: a ConstraintLayout
 * container, an add button, a lock icon and two text views. Because this class writes those fields
 * directly, they cannot be private in the target. Construction must happen after the button's
 * layout exists, and unbind may be called only once.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class InstantProductManageButton_ViewBinding implements Unbinder {
    private InstantProductManageButton target;

    /**
     * Uses the button itself as the search root, so its children must be inflated before this
     * runs.
     */
    public InstantProductManageButton_ViewBinding(InstantProductManageButton target) {
        this(target, target);
    }

    public InstantProductManageButton_ViewBinding(InstantProductManageButton target, View source) {
        this.target = target;

        // Ids resolve against com.bravilio.R, so the hierarchy under source must carry these
        // ids. Any missing id or mismatched type throws here.
        target.cellarView = Utils.findRequiredViewAsType(source, R.id.cellar_view, "field 'cellarView'", ConstraintLayout.class);
        target.addCellarButton = Utils.findRequiredViewAsType(source, R.id.add_cellar_button, "field 'addCellarButton'", ImageView.class);
        target.icLockCellar = Utils.findRequiredViewAsType(source, R.id.ic_lock_cellar, "field 'icLockCellar'", ImageView.class);
        target.cellarIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.cellar_indicator_tv, "field 'cellarIndicatorTextView'", TextView.class);
        target.cellarTitle = Utils.findRequiredViewAsType(source, R.id.cellar_title, "field 'cellarTitle'", TextView.class);
        // The tasting group mirrors the cellar group above, id for id and type for type.
        target.tastingView = Utils.findRequiredViewAsType(source, R.id.tasting_view, "field 'tastingView'", ConstraintLayout.class);
        target.addTastingButton = Utils.findRequiredViewAsType(source, R.id.add_tasting_button, "field 'addTastingButton'", ImageView.class);
        target.icLockTasting = Utils.findRequiredViewAsType(source, R.id.ic_lock_tasting, "field 'icLockTasting'", ImageView.class);
        target.tastingIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.tasting_indicator_tv, "field 'tastingIndicatorTextView'", TextView.class);
        target.tastingTitle = Utils.findRequiredViewAsType(source, R.id.tasting_title, "field 'tastingTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        InstantProductManageButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast at the null check.
        this.target = null;

        target.cellarView = null;
        target.addCellarButton = null;
        target.icLockCellar = null;
        target.cellarIndicatorTextView = null;
        target.cellarTitle = null;
        target.tastingView = null;
        target.addTastingButton = null;
        target.icLockTasting = null;
        target.tastingIndicatorTextView = null;
        target.tastingTitle = null;
    }
}
