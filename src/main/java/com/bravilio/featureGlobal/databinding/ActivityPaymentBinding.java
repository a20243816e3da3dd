/*
 * Wraps the inflated activity_payment layout. inflate builds the view tree and hands it to bind,
 * which finds the Compose host by ID and stores it with the root in one immutable object. The root
 * must be a LinearLayout, and payment_compose_view is the one required child; without it, bind
 * throws.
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

/**
 * Typed handles to the root layout and Compose host of R.layout.activity_payment.
 */
public final class ActivityPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView paymentComposeView;

    /**
     * Private, so instances come only from bind, after the child has been found.
     */
    private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView paymentComposeView) {
        this.rootView = rootView;
        this.paymentComposeView = paymentComposeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so the thrown message names the missing view.
        int id;
        missingId: {
            id = R.id.payment_compose_view;
            // Searches the root's descendants; null means the layout has no view with this ID.
            ComposeView paymentComposeView = ViewBindings.findChildViewById(rootView, id);
            if (paymentComposeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityPaymentBinding((LinearLayout) rootView, paymentComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
