/*
 * Looks up the comparator screen's camera, torch, preview, toast, compare and miniature views
 * under a root view and stores them on the activity. It also sends taps on the close and
 * take-picture views to the activity's close and capture methods. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls every stored field and removes both click
 * listeners, and after that the activity must not read these fields.
 */
package com.bravilio.featureComparator.ui.comparator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TorchViewComparator;

public final class ComparatorActivity_ViewBinding implements Unbinder {
  private ComparatorActivity target;

  /**
   * Holds the close-button view so unbind can detach its listener once the activity's own field
   * has been nulled.
   */
  private View view7d05002a;

  /**
   * Holds the take-picture view for the same reason: unbind needs it to remove the capture
   * listener.
   */
  private View view7d050088;

  public ComparatorActivity_ViewBinding(ComparatorActivity target) {
    // With no explicit root, the decor view is searched, so the content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ComparatorActivity_ViewBinding(final ComparatorActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.torchView = Utils.findRequiredViewAsType(source, R.id.torch_view, "field 'torchView'", TorchViewComparator.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.scan_preview, "field 'scanPreview'", ImageView.class);
    target.toastScan = Utils.findRequiredViewAsType(source, R.id.toast_scan, "field 'toastScan'", TextView.class);
    // Fetched as a plain View so the same object becomes both the stored field, after the checked
    // cast, and the click target.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    view7d05002a = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.compareButton = Utils.findRequiredViewAsType(source, R.id.compare_btn, "field 'compareButton'", LinearLayout.class);
    target.compareMiniature = Utils.findRequiredViewAsType(source, R.id.compare_miniature, "field 'compareMiniature'", ImageView.class);
    // The description string names both the field and the handler, and it appears in the exception
    // if take_picture is missing.
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePicture' and method 'captureImage$featureComparator_prodRelease'");
    target.takePicture = Utils.castView(view, R.id.take_picture, "field 'takePicture'", ImageView.class);
    view7d050088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.captureImage$featureComparator_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ComparatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.torchView = null;
    target.scanPreview = null;
    target.toastScan = null;
    target.closeButton = null;
    target.compareButton = null;
    target.compareMiniature = null;
    target.takePicture = null;

    // The anonymous listeners capture the activity, so detaching them ends the views' references
    // to it.
    view7d05002a.setOnClickListener(null);
    view7d05002a = null;
    view7d050088.setOnClickListener(null);
    view7d050088 = null;
  }
}
