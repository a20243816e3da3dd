/*
 * Maps the activity_confirmation layout onto typed fields: the LinearLayout root, exposed both as
 * rootView and as confirmationLayout, and the ComposeView inside it. Either inflate overload
 * builds the tree and passes its root to bind. bind finds the ComposeView by ID and either returns
 * a binding with non-null fields or throws a NullPointerException naming the missing view.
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

public final class ActivityConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView confirmationComposeView;

    /**
     * Same object as rootView; bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout confirmationLayout;

    private ActivityConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView confirmationComposeView, @NonNull LinearLayout confirmationLayout) {
        this.rootView = rootView;
        this.confirmationComposeView = confirmationComposeView;
        this.confirmationLayout = confirmationLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root detached and without layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater never adds the view itself; the addView call
        // below does it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves this block with id still pointing at the missing
        // view, and control reaches the throw instead of the return.
        missingId: {
            id = R.id.confirmation_compose_view;
            ComposeView confirmationComposeView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationComposeView == null) {
                break missingId;
            }

            // The root is reused by casting, so the layout must have a LinearLayout at its top or
            // this line throws a ClassCastException.
            LinearLayout confirmationLayout = (LinearLayout) rootView;

            return new ActivityConfirmationBinding((LinearLayout) rootView, confirmationComposeView,
                    confirmationLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
