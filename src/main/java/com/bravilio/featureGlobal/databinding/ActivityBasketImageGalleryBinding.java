/*
 * Binds the activity_basket_image_gallery layout, a ConstraintLayout root holding a close
 * ImageView, a ViewPager and a TabLayout, to typed fields. Both inflate overloads inflate the
 * layout and hand the root to bind, which is also the entry point for a root inflated elsewhere.
 * bind resolves the three children one after another and throws a NullPointerException for the
 * first that cannot be found.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class ActivityBasketImageGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeGallery;

    @NonNull
    public final ViewPager galleryViewpager;

    @NonNull
    public final TabLayout tablayoutGallery;

    private ActivityBasketImageGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeGallery, @NonNull ViewPager galleryViewpager,
            @NonNull TabLayout tablayoutGallery) {
        this.rootView = rootView;
        this.closeGallery = closeGallery;
        this.galleryViewpager = galleryViewpager;
        this.tablayoutGallery = tablayoutGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBasketImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasketImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment is decided only by attachToParent; a null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_basket_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasketImageGalleryBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in a fixed order and stop at the first miss. For example, if
        // gallery_viewpager is absent, id is left at R.id.gallery_viewpager, tablayout_gallery is
        // never searched, and only the ViewPager's name appears in the exception.
        missingId: {
            id = R.id.close_gallery;
            ImageView closeGallery = ViewBindings.findChildViewById(rootView, id);
            if (closeGallery == null) {
                break missingId;
            }

            id = R.id.gallery_viewpager;
            ViewPager galleryViewpager = ViewBindings.findChildViewById(rootView, id);
            if (galleryViewpager == null) {
                break missingId;
            }

            id = R.id.tablayout_gallery;
            TabLayout tablayoutGallery = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutGallery == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a ConstraintLayout; any
            // other root type raises a ClassCastException at this point.
            return new ActivityBasketImageGalleryBinding((ConstraintLayout) rootView, closeGallery,
                    galleryViewpager, tablayoutGallery);
        }
        // Reached only through a break; getResourceName converts the numeric ID into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
