/*
 * Binds the instant-scan camera screen: a ConstraintLayout root with thirteen child views, among
 * them the camera preview, a torch control, and capture, retake, validate and retry controls.
 * Either inflate overload builds R.layout.activity_instant_scan and passes the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are present. Ids
 * such as camera_view, mire and torch_view also appear in ActivityComparatorBinding; each binding
 * resolves them only under the root it is given, so the two screens never share view objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TorchViewComparator;

public final class ActivityInstantScanBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout container, not an image, bound to the broken_glass id.
   */
  @NonNull
  public final ConstraintLayout brokenGlass;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logoWad;

  @NonNull
  public final ImageView mire;

  @NonNull
  public final ImageView retakePicture;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final TextView toastScan;

  /**
   * A TorchViewComparator, the same custom type the comparator binding uses for its torch_view.
   */
  @NonNull
  public final TorchViewComparator torchView;

  @NonNull
  public final ImageView validatePicture;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups have succeeded.
   */
  private ActivityInstantScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brokenGlass, @NonNull CameraView cameraView,
      @NonNull ImageView closeButton, @NonNull ImageView logoWad, @NonNull ImageView mire,
      @NonNull ImageView retakePicture, @NonNull ImageView retry, @NonNull TextView retryText,
      @NonNull ImageView scanPreview, @NonNull ImageView takePicture, @NonNull TextView toastScan,
      @NonNull TorchViewComparator torchView, @NonNull ImageView validatePicture) {
    this.rootView = rootView;
    this.brokenGlass = brokenGlass;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.logoWad = logoWad;
    this.mire = mire;
    this.retakePicture = retakePicture;
    this.retry = retry;
    this.retryText = retryText;
    this.scanPreview = scanPreview;
    this.takePicture = takePicture;
    this.toastScan = toastScan;
    this.torchView = torchView;
    this.validatePicture = validatePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root that bind expects; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_instant_scan, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast in the return throws
   * ClassCastException even with all ids present.
   */
  @NonNull
  public static ActivityInstantScanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource id.
    int id;
    // The first id found absent ends the search. For example, with broken_glass and camera_view
    // present but close_button absent, id is R.id.close_button when the break happens.
    missingId: {
      id = R.id.broken_glass;
      ConstraintLayout brokenGlass = ViewBindings.findChildViewById(rootView, id);
      if (brokenGlass == null) {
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

      id = R.id.retake_picture;
      ImageView retakePicture = ViewBindings.findChildViewById(rootView, id);
      if (retakePicture == null) {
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

      id = R.id.validate_picture;
      ImageView validatePicture = ViewBindings.findChildViewById(rootView, id);
      if (validatePicture == null) {
        break missingId;
      }

      // Reached only when every one of the thirteen lookups returned a view.
      return new ActivityInstantScanBinding((ConstraintLayout) rootView, brokenGlass, cameraView,
          closeButton, logoWad, mire, retakePicture, retry, retryText, scanPreview, takePicture,
          toastScan, torchView, validatePicture);
    }
    // Only reached through a break; the failing id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every missing view; the message carries which id was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
