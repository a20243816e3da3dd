/*
 * Holds typed references to the views of the activity_addresses layout, whose root is a
 * LinearLayout that contains a ComposeView. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up the required child by ID and throws a NullPointerException naming it if it
 * is absent. The constructor is private and reached only from bind, so every instance has non-null
 * fields.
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

public final class ActivityAddressesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView deliveryAddressesComposeView;

    @NonNull
    public final LinearLayout deliveryAddressesLayout;

    private ActivityAddressesBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView deliveryAddressesComposeView,
            @NonNull LinearLayout deliveryAddressesLayout) {
        this.rootView = rootView;
        this.deliveryAddressesComposeView = deliveryAddressesComposeView;
        this.deliveryAddressesLayout = deliveryAddressesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root takes no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent to build layout parameters;
        // attaching, when requested, happens through addView below. parent must be non-null
        // whenever attachToParent is true, or addView cannot be called on it.
        View root = inflater.inflate(R.layout.activity_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressesBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, while id still
        // holds the ID being searched for, so the error names exactly the missing view.
        missingId: {
            id = R.id.delivery_addresses_compose_view;
            ComposeView deliveryAddressesComposeView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressesComposeView == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so inflating a layout whose root is
            // not a LinearLayout fails here with a ClassCastException.
            LinearLayout deliveryAddressesLayout = (LinearLayout) rootView;

            return new ActivityAddressesBinding((LinearLayout) rootView, deliveryAddressesComposeView,
                    deliveryAddressesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
