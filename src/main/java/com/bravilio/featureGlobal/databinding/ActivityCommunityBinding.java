/*
 * Exposes the ComposeView of the activity_community layout together with its LinearLayout root.
 * Inflation through either inflate overload ends in bind, and bind can also wrap a root the caller
 * inflated itself. The only required child is the ComposeView; if the lookup returns null, bind
 * throws a NullPointerException carrying the view's resource name.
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

public final class ActivityCommunityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView communityComposeView;

    private ActivityCommunityBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView communityComposeView) {
        this.rootView = rootView;
        this.communityComposeView = communityComposeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; adding to it is done separately below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after this block, leaving id on the ID that failed so
        // the error message can name it.
        missingId: {
            id = R.id.community_compose_view;
            ComposeView communityComposeView = ViewBindings.findChildViewById(rootView, id);
            if (communityComposeView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a different root type makes
            // bind fail with a ClassCastException instead of the missing-view error.
            return new ActivityCommunityBinding((LinearLayout) rootView, communityComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
