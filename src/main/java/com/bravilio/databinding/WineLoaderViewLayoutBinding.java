/*
 * Binds the wine loader layout, exposing its ConstraintLayout root plus a WaveView and an
 * ImageView. inflate creates the hierarchy, optionally adds it to a parent, and then calls bind.
 * bind finds both children by ID, waveview first, and throws NullPointerException naming the first
 * one that is absent.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;
import com.bravilio.ui.customview.WaveView;

public final class WineLoaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaveView waveview;

  @NonNull
  public final ImageView wineglass;

  private WineLoaderViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaveView waveview, @NonNull ImageView wineglass) {
    this.rootView = rootView;
    this.waveview = waveview;
    this.wineglass = wineglass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WineLoaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WineLoaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.wine_loader_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WineLoaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      id = R.id.wineglass;
      ImageView wineglass = ViewBindings.findChildViewById(rootView, id);
      if (wineglass == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child fails earlier with
      // the named-ID exception, while a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new WineLoaderViewLayoutBinding((ConstraintLayout) rootView, waveview, wineglass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
