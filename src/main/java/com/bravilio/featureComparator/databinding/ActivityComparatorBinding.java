/*
 * Gives typed, final references to the comparator screen's views so callers never look them up by
 * id themselves. Either inflate overload builds R.layout.activity_comparator and passes its root
 * to bind. bind resolves fourteen child views by id in a fixed order, reuses the root as
 * layoutComparator, and only then calls the private constructor, so an instance never holds a null
 * view. bind can also be called alone on a root inflated elsewhere. The references are set once,
 * so a re-inflated tree needs a new binding.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TorchViewComparator;

public final class ActivityComparatorBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it, and layoutComparator
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout compareBtn;

  @NonNull
  public final ImageView compareMiniature;

  /**
   * Filled by bind from the root itself rather than from an id lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutComparator;

  @NonNull
  public final ImageView logoWad;

  @NonNull
  public final ImageView mire;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final TextView titleComparator;

  @NonNull
  public final TextView toastScan;

  @NonNull
  public final TorchViewComparator torchView;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before calling it.
   */
  private ActivityComparatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull TextView badgeText, @NonNull CameraView cameraView,
      @NonNull ImageView closeButton, @NonNull LinearLayout compareBtn,
      @NonNull ImageView compareMiniature, @NonNull ConstraintLayout layoutComparator,
      @NonNull ImageView logoWad, @NonNull ImageView mire, @NonNull ProgressBar progress,
      @NonNull ImageView scanPreview, @NonNull ImageView takePicture,
      @NonNull TextView titleComparator, @NonNull TextView toastScan,
      @NonNull TorchViewComparator torchView) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeText = badgeText;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.compareBtn = compareBtn;
    this.compareMiniature = compareMiniature;
    this.layoutComparator = layoutComparator;
    this.logoWad = logoWad;
    this.mire = mire;
    this.progress = progress;
    this.scanPreview = scanPreview;
    this.takePicture = takePicture;
    this.titleComparator = titleComparator;
    this.toastScan = toastScan;
    this.torchView = torchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached: with no parent, the root element's layout params are not turned into
   * LayoutParams, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate(..., true) would return the parent instead
    // of the layout root that bind needs. The parent is still supplied so the root gets layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_comparator, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_comparator tree. A root that is not a
   * ConstraintLayout fails the casts below with ClassCastException even when every id is found.
   */
  @NonNull
  public static ActivityComparatorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource id.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the view that was absent.
    // For example, if badge is found but badge_text is not, id is R.id.badge_text and the
    // exception names badge_text.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compare_btn;
      LinearLayout compareBtn = ViewBindings.findChildViewById(rootView, id);
      if (compareBtn == null) {
        break missingId;
      }

      id = R.id.compare_miniature;
      ImageView compareMiniature = ViewBindings.findChildViewById(rootView, id);
      if (compareMiniature == null) {
        break missingId;
      }

      // The root itself stands in for layout_comparator, so this step has no lookup and no null
      // check.
      ConstraintLayout layoutComparator = (ConstraintLayout) rootView;

      id = R.id.logo_wad;
      ImageView logoWad = ViewBindings.findChildViewById(rootView, id);
      if (logoWad == null) {
        break missingId;
      }

      id = R.id.mire;
      ImageView mire = ViewBindings.findChildViewById(rootView, id);
      if (mire == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scan_preview;
      ImageView scanPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.title_comparator;
      TextView titleComparator = ViewBindings.findChildViewById(rootView, id);
      if (titleComparator == null) {
        break missingId;
      }

      id = R.id.toast_scan;
      TextView toastScan = ViewBindings.findChildViewById(rootView, id);
      if (toastScan == null) {
        break missingId;
      }

      id = R.id.torch_view;
      TorchViewComparator torchView = ViewBindings.findChildViewById(rootView, id);
      if (torchView == null) {
        break missingId;
      }

      // All fourteen lookups succeeded here, so every constructor argument is non-null.
      return new ActivityComparatorBinding((ConstraintLayout) rootView, badge, badgeText, cameraView,
          closeButton, compareBtn, compareMiniature, layoutComparator, logoWad, mire, progress,
          scanPreview, takePicture, titleComparator, toastScan, torchView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException no matter which view is absent, so only the message
    // tells which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
