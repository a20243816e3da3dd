/*
 * Wraps the activity_delete_user layout in typed fields, namely its LinearLayout root and a
 * ComposeView child. The two inflate overloads inflate the layout and finish in bind; a root
 * inflated by other means can be passed to bind directly. bind checks that the ComposeView exists
 * and throws a NullPointerException naming it when it does not.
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

public final class ActivityDeleteUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView deleteUserComposeView;

    /**
     * Refers to the root LinearLayout, the same object held in rootView, as bind sets both from
     * the one root.
     */
    @NonNull
    public final LinearLayout fidelityLayout;

    private ActivityDeleteUserBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView deleteUserComposeView, @NonNull LinearLayout fidelityLayout) {
        this.rootView = rootView;
        this.deleteUserComposeView = deleteUserComposeView;
        this.fidelityLayout = fidelityLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so no layout parameters come from a container and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and parent only shapes its layout parameters; it is
        // added to parent below only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
        int id;
        // If the ComposeView is not found, the break skips the return, and id, still holding its
        // ID, is turned into the message of the exception.
        missingId: {
            id = R.id.delete_user_compose_view;
            ComposeView deleteUserComposeView = ViewBindings.findChildViewById(rootView, id);
            if (deleteUserComposeView == null) {
                break missingId;
            }

            // Cast from the root, not looked up, so a root that is not a LinearLayout ends bind
            // with a ClassCastException.
            LinearLayout fidelityLayout = (LinearLayout) rootView;

            return new ActivityDeleteUserBinding((LinearLayout) rootView, deleteUserComposeView,
                    fidelityLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
