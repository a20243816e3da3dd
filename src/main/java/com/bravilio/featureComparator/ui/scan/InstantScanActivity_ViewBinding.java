/*
 * Binds the scan activity's camera, torch, preview, toast and button views from its window. It
 * wires five clickable views to retry, close, validate and
 * captureImage$featureComparator_prodRelease. retake_picture and button_retry both call retry, and
 * button_retry is the only clickable view without an activity field. Each clickable view is also
 * kept in a private field so unbind can remove its listener after the activity fields are nulled.
 */
package com.bravilio.featureComparator.ui.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TorchViewComparator;

public final class InstantScanActivity_ViewBinding implements Unbinder {
  private InstantScanActivity target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can clear its listener.
   */
  private View retakePictureView;

  private View closeButtonView;

  private View validateButtonView;

  private View takePictureView;

  private View retryView;

  /**
   * The decor view is the search root, so the window must already hold the layout; otherwise the
   * first lookup, camera_view, throws.
   */
  public InstantScanActivity_ViewBinding(InstantScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failed lookup throws partway through, leaving earlier activity fields set and later
   * clickable views without listeners.
   */
  public InstantScanActivity_ViewBinding(final InstantScanActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.torchView = Utils.findRequiredViewAsType(source, R.id.torch_view, "field 'torchView'", TorchViewComparator.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.scan_preview, "field 'scanPreview'", ImageView.class);
    target.toastScan = Utils.findRequiredViewAsType(source, R.id.toast_scan, "field 'toastScan'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.retake_picture, "field 'retakePicture' and method 'retry'");
    target.retakePicture = Utils.castView(view, R.id.retake_picture, "field 'retakePicture'", ImageView.class);
    retakePictureView = view;
    // All debouncing listeners share one enabled flag, so tapping retake and then validate within
    // the same main-thread pass delivers only the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler captures the final target, keeping the activity reachable from this view
        // until unbind removes the listener.
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_picture, "field 'validateButton' and method 'validate'");
    target.validateButton = Utils.castView(view, R.id.validate_picture, "field 'validateButton'", ImageView.class);
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePicture' and method 'captureImage$featureComparator_prodRelease'");
    target.takePicture = Utils.castView(view, R.id.take_picture, "field 'takePicture'", ImageView.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureImage$featureComparator_prodRelease();
      }
    });
    // button_retry gets only a listener and no activity field, so retryView is the sole reference
    // unbind has to it.
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    InstantScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing anything makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.cameraView = null;
    target.torchView = null;
    target.scanPreview = null;
    target.toastScan = null;
    target.retakePicture = null;
    target.closeButton = null;
    target.validateButton = null;
    target.takePicture = null;

    // Removing each listener drops the activity reference captured by its anonymous handler.
    retakePictureView.setOnClickListener(null);
    retakePictureView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
