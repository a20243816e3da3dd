/*
 * Binds the wine details card: text views for name, winery, appellation, country, colour and an
 * unrecognized message, plus a picture, all inside a constraint-layout root. The inflate methods
 * build the tree and pass it to bind, which looks up seven children in order and throws on the
 * first missing one. wineInfosLayout is not a separate child but the root itself, so that field
 * and getRoot() always refer to the same object.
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

import com.bravilio.featureComparator.R;

public final class ComparatorWineDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appelationNameTv;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final TextView unrecognizedTv;

  @NonNull
  public final TextView wineColorTv;

  @NonNull
  public final ConstraintLayout wineInfosLayout;

  @NonNull
  public final TextView wineNameTv;

  @NonNull
  public final ImageView winePictureIv;

  @NonNull
  public final TextView wineryNameTv;

  private ComparatorWineDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appelationNameTv, @NonNull TextView countryNameTv,
      @NonNull TextView unrecognizedTv, @NonNull TextView wineColorTv,
      @NonNull ConstraintLayout wineInfosLayout, @NonNull TextView wineNameTv,
      @NonNull ImageView winePictureIv, @NonNull TextView wineryNameTv) {
    this.rootView = rootView;
    this.appelationNameTv = appelationNameTv;
    this.countryNameTv = countryNameTv;
    this.unrecognizedTv = unrecognizedTv;
    this.wineColorTv = wineColorTv;
    this.wineInfosLayout = wineInfosLayout;
    this.wineNameTv = wineNameTv;
    this.winePictureIv = winePictureIv;
    this.wineryNameTv = wineryNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorWineDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorWineDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment, if asked for, is the addView just
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.comparator_wine_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorWineDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search so a break reports the right view. If wine_color_tv
    // and wine_name_tv are both absent, the first three succeed and the exception names
    // wine_color_tv alone.
    missingId: {
      id = R.id.appelation_name_tv;
      TextView appelationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appelationNameTv == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.unrecognized_tv;
      TextView unrecognizedTv = ViewBindings.findChildViewById(rootView, id);
      if (unrecognizedTv == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is the view bound; id stays at
      // R.id.wine_color_tv, which matters only if a later lookup fails and overwrites it anyway.
      ConstraintLayout wineInfosLayout = (ConstraintLayout) rootView;

      id = R.id.wine_name_tv;
      TextView wineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNameTv == null) {
        break missingId;
      }

      id = R.id.wine_picture_iv;
      ImageView winePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (winePictureIv == null) {
        break missingId;
      }

      id = R.id.winery_name_tv;
      TextView wineryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineryNameTv == null) {
        break missingId;
      }

      // Both the root and wineInfosLayout come from the same cast of rootView, so a root that is
      // not a ConstraintLayout fails with ClassCastException here or at the earlier cast.
      return new ComparatorWineDetailsViewBinding((ConstraintLayout) rootView, appelationNameTv,
          countryNameTv, unrecognizedTv, wineColorTv, wineInfosLayout, wineNameTv, winePictureIv,
          wineryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
