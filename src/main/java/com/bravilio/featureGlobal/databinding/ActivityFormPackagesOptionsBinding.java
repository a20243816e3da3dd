/*
 * Binds the activity_form_packages_options layout to typed fields: the LinearLayout root, exposed
 * as rootView and formDeliveryOptionsLayout, and its ComposeView. The inflate overloads inflate
 * the layout and pass the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind requires the ComposeView to be present and otherwise throws a NullPointerException naming
 * its resource, so an instance never holds null fields.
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

public final class ActivityFormPackagesOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView formDeliveryOptionsComposeView;

    /**
     * Refers to the root LinearLayout, the same object as rootView, because bind passes the root
     * for both fields.
     */
    @NonNull
    public final LinearLayout formDeliveryOptionsLayout;

    private ActivityFormPackagesOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView formDeliveryOptionsComposeView,
            @NonNull LinearLayout formDeliveryOptionsLayout) {
        this.rootView = rootView;
        this.formDeliveryOptionsComposeView = formDeliveryOptionsComposeView;
        this.formDeliveryOptionsLayout = formDeliveryOptionsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormPackagesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no layout parameters are taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormPackagesOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that adding happens only through addView below and
        // only when attachToParent is true; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_form_packages_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormPackagesOptionsBinding bind(@NonNull View rootView) {
        int id;
        // A missing ComposeView breaks out of the block before the return, and the id it was
        // looked up with feeds the exception message.
        missingId: {
            id = R.id.form_delivery_options_compose_view;
            ComposeView formDeliveryOptionsComposeView = ViewBindings.findChildViewById(rootView, id);
            if (formDeliveryOptionsComposeView == null) {
                break missingId;
            }

            // The root is reused by a cast, which fails with a ClassCastException if the layout's
            // top view is not a LinearLayout.
            LinearLayout formDeliveryOptionsLayout = (LinearLayout) rootView;

            return new ActivityFormPackagesOptionsBinding((LinearLayout) rootView,
                    formDeliveryOptionsComposeView, formDeliveryOptionsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
