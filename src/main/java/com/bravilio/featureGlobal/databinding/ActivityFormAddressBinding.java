/*
 * Connects the activity_form_address layout to code through typed fields: the LinearLayout root,
 * stored as rootView and as formDeliveryAddressesLayout, and the ComposeView it contains. Callers
 * inflate with either overload, both ending in bind, or call bind on an existing root. bind
 * locates the ComposeView by ID and throws a NullPointerException naming the view when it is
 * missing, so a returned binding never holds a null field.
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

public final class ActivityFormAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView formDeliveryAddressesComposeView;

    /**
     * Same instance as rootView; bind fills both from the root view.
     */
    @NonNull
    public final LinearLayout formDeliveryAddressesLayout;

    private ActivityFormAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView formDeliveryAddressesComposeView,
            @NonNull LinearLayout formDeliveryAddressesLayout) {
        this.rootView = rootView;
        this.formDeliveryAddressesComposeView = formDeliveryAddressesComposeView;
        this.formDeliveryAddressesLayout = formDeliveryAddressesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout parameters and remains detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout parameters; adding the
        // view is left to addView below, which runs only when attachToParent is true and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_form_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormAddressBinding bind(@NonNull View rootView) {
        int id;
        // When the ComposeView is absent, break leaves this labeled block and the throw below
        // reports the resource name for the id that was just tried.
        missingId: {
            id = R.id.form_delivery_addresses_compose_view;
            ComposeView formDeliveryAddressesComposeView = ViewBindings.findChildViewById(rootView, id);
            if (formDeliveryAddressesComposeView == null) {
                break missingId;
            }

            // Taken by casting the root view, so the layout's root must be a LinearLayout or bind
            // stops with a ClassCastException.
            LinearLayout formDeliveryAddressesLayout = (LinearLayout) rootView;

            return new ActivityFormAddressBinding((LinearLayout) rootView,
                    formDeliveryAddressesComposeView, formDeliveryAddressesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
