/*
 * Binds the views of the fragment_instant_product layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new view tree to bind, or pass a tree that is already inflated straight
 * to bind. bind looks up fourteen child views by id in a fixed order. It stops at the first one it
 * cannot find and throws with that id's resource name; otherwise it builds the instance whose
 * public fields hold the views.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.RatingView;
import com.bravilio.ui.customview.WineLoaderView;

public final class FragmentInstantProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView compare;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WineLoaderView loader;

  @NonNull
  public final ImageView logoWad;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final CoordinatorLayout productView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final ImageView seemoreArrow;

  @NonNull
  public final TextView seemoreText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself stores the references without checks.
   */
  private FragmentInstantProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView closeButton,
      @NonNull ImageView compare, @NonNull TextView compareText,
      @NonNull ConstraintLayout constraintLayout, @NonNull WineLoaderView loader,
      @NonNull ImageView logoWad, @NonNull ImageView preview, @NonNull CoordinatorLayout productView,
      @NonNull RatingView ratingView, @NonNull ImageView retry, @NonNull TextView retryText,
      @NonNull ImageView seemoreArrow, @NonNull TextView seemoreText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.compare = compare;
    this.compareText = compareText;
    this.constraintLayout = constraintLayout;
    this.loader = loader;
    this.logoWad = logoWad;
    this.preview = preview;
    this.productView = productView;
    this.ratingView = ratingView;
    this.retry = retry;
    this.retryText = retryText;
    this.seemoreArrow = seemoreArrow;
    this.seemoreText = seemoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent still supplies layout
    // params to the root, and attaching is done by hand below, so bind receives the layout's own
    // root and not the parent that inflate would return when it attaches.
    View root = inflater.inflate(R.layout.fragment_instant_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when a lookup fails and the block is left, it
    // still names the missing view for the message below.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Each lookup searches beneath rootView, and a null result breaks out of the labeled block,
      // skipping the remaining lookups. For example, if bottom_layout is found but close_button is
      // not, the next break leaves id set to R.id.close_button.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compare;
      ImageView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.compare_text;
      TextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      WineLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo_wad;
      ImageView logoWad = ViewBindings.findChildViewById(rootView, id);
      if (logoWad == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.product_view;
      CoordinatorLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.seemore_arrow;
      ImageView seemoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seemoreArrow == null) {
        break missingId;
      }

      id = R.id.seemore_text;
      TextView seemoreText = ViewBindings.findChildViewById(rootView, id);
      if (seemoreText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException after the lookups, not with
      // the missing-view error.
      return new FragmentInstantProductBinding((ConstraintLayout) rootView, bottomLayout,
          closeButton, compare, compareText, constraintLayout, loader, logoWad, preview,
          productView, ratingView, retry, retryText, seemoreArrow, seemoreText);
    }
    // Turns the failing id into its full resource name for the exception text, so the message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
