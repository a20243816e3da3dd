/*
 * Binds the food-pairing layout: a LinearLayout root plus six child views, among them the header,
 * the footer, a loader and a retry button. Either inflate overload builds
 * R.layout.activity_foodpairing and hands its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first missing id. The fields are final, so the binding stays tied to the tree it was built from.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.FooterView;
import com.bravilio.featureComparator.ui.view.HeaderView;
import com.bravilio.ui.customview.WineLoaderView;

public final class ActivityFoodpairingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterView foodpairingFooter;

  @NonNull
  public final HeaderView foodpairingHeader;

  @NonNull
  public final LinearLayout foodpairingLayout;

  @NonNull
  public final TextView foodpairingPagination;

  @NonNull
  public final WineLoaderView progressbar;

  @NonNull
  public final LinearLayout retryButton;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ActivityFoodpairingBinding(@NonNull LinearLayout rootView,
      @NonNull FooterView foodpairingFooter, @NonNull HeaderView foodpairingHeader,
      @NonNull LinearLayout foodpairingLayout, @NonNull TextView foodpairingPagination,
      @NonNull WineLoaderView progressbar, @NonNull LinearLayout retryButton) {
    this.rootView = rootView;
    this.foodpairingFooter = foodpairingFooter;
    this.foodpairingHeader = foodpairingHeader;
    this.foodpairingLayout = foodpairingLayout;
    this.foodpairingPagination = foodpairingPagination;
    this.progressbar = progressbar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodpairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodpairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. false keeps the call returning the
    // layout root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_foodpairing, parent, false);
    // Attaching with a null parent fails at addView, so callers that pass true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the cast in the return throws
   * ClassCastException after all six lookups succeed.
   */
  @NonNull
  public static ActivityFoodpairingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource id.
    int id;
    // For example, if foodpairing_footer and foodpairing_header resolve but foodpairing_layout
    // does not, id is left at R.id.foodpairing_layout and that name appears in the exception.
    missingId: {
      id = R.id.foodpairing_footer;
      FooterView foodpairingFooter = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingFooter == null) {
        break missingId;
      }

      id = R.id.foodpairing_header;
      HeaderView foodpairingHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingHeader == null) {
        break missingId;
      }

      id = R.id.foodpairing_layout;
      LinearLayout foodpairingLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingLayout == null) {
        break missingId;
      }

      id = R.id.foodpairing_pagination;
      TextView foodpairingPagination = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingPagination == null) {
        break missingId;
      }

      id = R.id.progressbar;
      WineLoaderView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ActivityFoodpairingBinding((LinearLayout) rootView, foodpairingFooter,
          foodpairingHeader, foodpairingLayout, foodpairingPagination, progressbar, retryButton);
    }
    // Only reached through a break. The failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
