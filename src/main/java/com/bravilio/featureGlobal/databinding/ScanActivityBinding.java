/*
 * Holds typed references to the views of the scan_activity layout, among them a CameraView and a
 * TorchView, so callers reach them without their own lookups. Both inflate overloads create the
 * layout and pass its root to bind; bind can also be given an already inflated root. bind finds
 * each child by id in a fixed order, and a NullPointerException naming the first missing id is
 * thrown before any instance exists. The root must be a ConstraintLayout and is exposed both by
 * getRoot and by the scanLayout field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.scan.view.TorchView;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout brokenGlass;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout galleryBtn;

  @NonNull
  public final ImageView mire;

  @NonNull
  public final ImageView retakePicture;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView retryText;

  /**
   * Filled with the root view itself rather than by an id lookup, so it is never a child of the
   * root.
   */
  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final ImageView scanPreview;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final TextView toastScan;

  @NonNull
  public final TorchView torchView;

  @NonNull
  public final ImageView validatePicture;

  /**
   * Only bind calls this, after confirming each view was found, so all fields are non-null for the
   * life of the instance.
   */
  private ScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brokenGlass, @NonNull CameraView cameraView,
      @NonNull ImageView closeButton, @NonNull LinearLayout galleryBtn, @NonNull ImageView mire,
      @NonNull ImageView retakePicture, @NonNull ImageView retry, @NonNull TextView retryText,
      @NonNull ConstraintLayout scanLayout, @NonNull ImageView scanPreview,
      @NonNull ImageView takePicture, @NonNull TextView toastScan, @NonNull TorchView torchView,
      @NonNull ImageView validatePicture) {
    this.rootView = rootView;
    this.brokenGlass = brokenGlass;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.galleryBtn = galleryBtn;
    this.mire = mire;
    this.retakePicture = retakePicture;
    this.retry = retry;
    this.retryText = retryText;
    this.scanLayout = scanLayout;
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
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because an attaching inflate would return the parent
    // instead of the layout root that bind must receive; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; if toast_scan
    // is missing, id holds R.id.toast_scan and torch_view and validate_picture are not searched
    // for.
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

      id = R.id.gallery_btn;
      LinearLayout galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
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

      // Placed after the retry_text lookup, so a missing earlier child is reported before a root
      // that is not a ConstraintLayout triggers a ClassCastException.
      ConstraintLayout scanLayout = (ConstraintLayout) rootView;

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
      TorchView torchView = ViewBindings.findChildViewById(rootView, id);
      if (torchView == null) {
        break missingId;
      }

      id = R.id.validate_picture;
      ImageView validatePicture = ViewBindings.findChildViewById(rootView, id);
      if (validatePicture == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; rootView and scanLayout receive the same root
      // object.
      return new ScanActivityBinding((ConstraintLayout) rootView, brokenGlass, cameraView,
          closeButton, galleryBtn, mire, retakePicture, retry, retryText, scanLayout, scanPreview,
          takePicture, toastScan, torchView, validatePicture);
    }
    // Reached only by a break; getResourceName gives the id as a package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
