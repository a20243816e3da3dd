/*
 * Gives typed access to the activity_game_done layout: a ConstraintLayout root with three
 * MaterialCardView buttons, a subtitle TextView and an ImageView. Both inflate overloads inflate
 * the layout and call bind, which also accepts a root inflated elsewhere. bind looks up the five
 * children in a fixed order, stops at the first that is missing and throws a NullPointerException
 * naming only that one. The constructor is reached only from bind, so a returned binding always
 * has all five views non-null.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ActivityGameDoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView enablePushBtn;

    @NonNull
    public final TextView gameDoneSubtitle;

    @NonNull
    public final MaterialCardView noThanksBtn;

    @NonNull
    public final MaterialCardView okBtn;

    @NonNull
    public final ImageView pictoDialog;

    private ActivityGameDoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView enablePushBtn, @NonNull TextView gameDoneSubtitle,
            @NonNull MaterialCardView noThanksBtn, @NonNull MaterialCardView okBtn,
            @NonNull ImageView pictoDialog) {
        this.rootView = rootView;
        this.enablePushBtn = enablePushBtn;
        this.gameDoneSubtitle = gameDoneSubtitle;
        this.noThanksBtn = noThanksBtn;
        this.okBtn = okBtn;
        this.pictoDialog = pictoDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root carries no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only reads layout parameters from parent; the view
        // is added below only when attachToParent is true, and a null parent is then not allowed.
        View root = inflater.inflate(R.layout.activity_game_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDoneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id before searching, so a break leaves id on the view that failed.
        // For example, if ok_btn is absent, the three earlier lookups succeed, picto_dialog is
        // never searched, and the exception names ok_btn.
        missingId: {
            id = R.id.enable_push_btn;
            // The declared type of each local sets the type the lookup returns, so a view with
            // this ID that is not a MaterialCardView causes a ClassCastException, not the
            // missing-view error.
            MaterialCardView enablePushBtn = ViewBindings.findChildViewById(rootView, id);
            if (enablePushBtn == null) {
                break missingId;
            }

            id = R.id.game_done_subtitle;
            TextView gameDoneSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gameDoneSubtitle == null) {
                break missingId;
            }

            id = R.id.no_thanks_btn;
            MaterialCardView noThanksBtn = ViewBindings.findChildViewById(rootView, id);
            if (noThanksBtn == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            MaterialCardView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.picto_dialog;
            ImageView pictoDialog = ViewBindings.findChildViewById(rootView, id);
            if (pictoDialog == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the layout's top view must be a
            // ConstraintLayout or this call throws a ClassCastException.
            return new ActivityGameDoneBinding((ConstraintLayout) rootView, enablePushBtn,
                    gameDoneSubtitle, noThanksBtn, okBtn, pictoDialog);
        }
        // Reached only after a break; getResourceName turns the numeric id left by the failed
        // lookup into a readable name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
