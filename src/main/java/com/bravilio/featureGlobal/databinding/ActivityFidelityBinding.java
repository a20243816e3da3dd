/*
 * Supplies typed references for the activity_fidelity layout: the LinearLayout root, held in both
 * rootView and fidelityLayout, plus the ComposeView it contains. Both inflate overloads produce
 * the view tree and delegate to bind, which is the only caller of the private constructor. bind
 * throws a NullPointerException naming the ComposeView's resource when the layout lacks it.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class ActivityFidelityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView fidelityComposeView;

    /**
     * Holds the same LinearLayout as rootView, since bind uses the root for both arguments.
     */
    @NonNull
    public final LinearLayout fidelityLayout;

    private ActivityFidelityBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView fidelityComposeView, @NonNull LinearLayout fidelityLayout) {
        this.rootView = rootView;
        this.fidelityComposeView = fidelityComposeView;
        this.fidelityLayout = fidelityLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFidelityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFidelityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the root free; attachment is done only by the
        // addView call below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_fidelity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFidelityBinding bind(@NonNull View rootView) {
        int id;
        // The lookup's null result breaks to the code after this block, where id still identifies
        // the missing ComposeView for the message.
        missingId: {
            id = R.id.fidelity_compose_view;
            ComposeView fidelityComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fidelityComposeView == null) {
                break missingId;
            }

            // The root is cast directly, so the layout's root must be a LinearLayout or a
            // ClassCastException is raised here.
            LinearLayout fidelityLayout = (LinearLayout) rootView;

            return new ActivityFidelityBinding((LinearLayout) rootView, fidelityComposeView,
                    fidelityLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
