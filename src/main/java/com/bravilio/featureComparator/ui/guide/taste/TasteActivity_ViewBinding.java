/*
 * Stores the activity's loader view in progressWineLoader and clears it again on unbind, which may
 * run only once.
 */
package com.bravilio.featureComparator.ui.guide.taste;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.WineLoaderView;

public final class TasteActivity_ViewBinding implements Unbinder {
    private TasteActivity target;

    /**
     * Uses the window's decor view as the search root, so the window must already hold the layout
     * or the required lookup throws.
     */
    public TasteActivity_ViewBinding(TasteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TasteActivity_ViewBinding(TasteActivity target, View source) {
        this.target = target;

        target.progressWineLoader = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressWineLoader'", WineLoaderView.class);
    }

    @Override
    public void unbind() {
        TasteActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressWineLoader = null;
    }
}
