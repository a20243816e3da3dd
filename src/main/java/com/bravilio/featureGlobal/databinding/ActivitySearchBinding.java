/*
 * View binding for the search layout, whose root is a LinearLayout that hosts a ComposeView. Both
 * inflate overloads inflate without attaching and then hand the root to bind. bind looks up the
 * Compose host by its ID and throws a NullPointerException naming that ID when the host is absent.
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
 * Typed handles to the root layout and Compose host of R.layout.activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView searchComposeView;

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ComposeView searchComposeView) {
        this.rootView = rootView;
        this.searchComposeView = searchComposeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, so bind receives it. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so the thrown message names the missing view.
        int id;
        // A missing view breaks out of this labeled block past the return, so control falls
        // through to the throw below.
        missingId: {
            id = R.id.search_compose_view;
            ComposeView searchComposeView = ViewBindings.findChildViewById(rootView, id);
            if (searchComposeView == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new ActivitySearchBinding((LinearLayout) rootView, searchComposeView);
        }
        // getResourceName gives the full "package:type/name" form of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
