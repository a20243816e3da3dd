/*
 * Binds the scan screen's camera, torch, preview and action views into ScanActivity fields and
 * connects six clickable views to the activity's retry, close, gallery, validate and capture
 * handlers. The one-argument constructor searches the activity's window decor view, so it has to
 * run after the content view is set or the required lookups throw. unbind clears the fields, then
 * detaches every listener through the saved source views, and can succeed only once.
 */
package com.bravilio.featureGlobal.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.scan.view.TorchView;

public final class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Source fields keep each clicked view so unbind can detach its listener; retry is the only one
   * with no matching activity field.
   */
  private View retakePictureSource;

  private View closeButtonSource;

  private View galleryButtonSource;

  private View validateButtonSource;

  private View takePictureSource;

  private View retrySource;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // The decor view is the window's root, so every id from the activity's layout is a descendant
    // and can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.torchView = Utils.findRequiredViewAsType(source, R.id.torch_view, "field 'torchView'", TorchView.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.scan_preview, "field 'scanPreview'", ImageView.class);
    target.toastScan = Utils.findRequiredViewAsType(source, R.id.toast_scan, "field 'toastScan'", TextView.class);
    // retake_picture and retry both call target.retry(), giving two entry points to the same
    // handler, each with its own listener and source field.
    view = Utils.findRequiredView(source, R.id.retake_picture, "field 'retakePicture' and method 'retry'");
    target.retakePicture = Utils.castView(view, R.id.retake_picture, "field 'retakePicture'", ImageView.class);
    retakePictureSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_btn, "field 'galleryButton' and method 'gallery'");
    target.galleryButton = Utils.castView(view, R.id.gallery_btn, "field 'galleryButton'", LinearLayout.class);
    galleryButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_picture, "field 'validateButton' and method 'validate'");
    target.validateButton = Utils.castView(view, R.id.validate_picture, "field 'validateButton'", ImageView.class);
    validateButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    // The handler name is used exactly as it stands, in both the description and the call below;
    // renaming the activity method means changing both.
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePicture' and method 'captureImage$featureGlobal_prodRelease'");
    target.takePicture = Utils.castView(view, R.id.take_picture, "field 'takePicture'", ImageView.class);
    takePictureSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureImage$featureGlobal_prodRelease();
      }
    });
    // retry is wired for clicks only, so the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.retry, "method 'retry'");
    retrySource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.torchView = null;
    target.scanPreview = null;
    target.toastScan = null;
    target.retakePicture = null;
    target.closeButton = null;
    target.galleryButton = null;
    target.validateButton = null;
    target.takePicture = null;

    // Listeners are cleared because each one captures the activity; otherwise the views would keep
    // calling into it and keep it reachable after unbind.
    retakePictureSource.setOnClickListener(null);
    retakePictureSource = null;
    closeButtonSource.setOnClickListener(null);
    closeButtonSource = null;
    galleryButtonSource.setOnClickListener(null);
    galleryButtonSource = null;
    validateButtonSource.setOnClickListener(null);
    validateButtonSource = null;
    takePictureSource.setOnClickListener(null);
    takePictureSource = null;
    retrySource.setOnClickListener(null);
    retrySource = null;
  }
}
