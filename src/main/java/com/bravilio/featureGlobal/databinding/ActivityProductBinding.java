/*
 * Wraps the inflated activity_product layout the same way: inflate creates the views and passes
 * the root to bind. bind finds product_compose_view among the root's descendants and keeps it,
 * together with the root, in one immutable object. bind throws if that Compose host is absent, and
 * fails on the cast if the root is not a LinearLayout.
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
 * Typed handles to the root layout and Compose host of R.layout.activity_product.
 */
public final class ActivityProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView productComposeView;

    /**
     * Reached only through bind, so both fields are non-null for every instance.
     */
    private ActivityProductBinding(@NonNull LinearLayout rootView, @NonNull ComposeView productComposeView) {
        this.rootView = rootView;
        this.productComposeView = productComposeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, which gives a detached root for
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView, so a null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.activity_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so the thrown message names the missing view.
        int id;
        missingId: {
            id = R.id.product_compose_view;
            // A null result sends control out of the labelled block to the error path below.
            ComposeView productComposeView = ViewBindings.findChildViewById(rootView, id);
            if (productComposeView == null) {
                break missingId;
            }

            return new ActivityProductBinding((LinearLayout) rootView, productComposeView);
        }
        // getResourceName gives the full package:type/name of the ID, so the message names the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
