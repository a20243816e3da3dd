/*
 * Gives typed access to the activity_cart layout: a LinearLayout root and the ComposeView inside
 * it. The inflate overloads create the view tree and delegate to bind, which finds the ComposeView
 * by ID and builds the binding. If that view is missing, bind throws a NullPointerException that
 * names its resource.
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

public final class ActivityCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView cartComposeView;

    /**
     * Holds the root LinearLayout again under a second name; bind supplies the same object for
     * this field and for rootView.
     */
    @NonNull
    public final LinearLayout cartLayout;

    private ActivityCartBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView cartComposeView, @NonNull LinearLayout cartLayout) {
        this.rootView = rootView;
        this.cartComposeView = cartComposeView;
        this.cartLayout = cartLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root pick up parent's layout parameters
        // without being added; the explicit addView below performs the add only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this label skips the construction and falls through to the exception,
        // with id still set to the view that was not found.
        missingId: {
            id = R.id.cart_compose_view;
            ComposeView cartComposeView = ViewBindings.findChildViewById(rootView, id);
            if (cartComposeView == null) {
                break missingId;
            }

            // Obtained by casting the root instead of a lookup, so the root must be a LinearLayout
            // or a ClassCastException is thrown.
            LinearLayout cartLayout = (LinearLayout) rootView;

            return new ActivityCartBinding((LinearLayout) rootView, cartComposeView, cartLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
