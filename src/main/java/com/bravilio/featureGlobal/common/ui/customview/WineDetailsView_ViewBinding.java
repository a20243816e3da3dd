/*
 * Binds a WineDetailsView to ten display views and an edit image found by id under a root view,
 * and sends clicks on the edit image to onClickEdit through a debouncing listener. Lookups run top
 * to bottom and stop with IllegalStateException at the first missing or mistyped view. unbind
 * clears the eleven fields, removes the edit listener through the binding's own editView reference
 * and throws if run twice.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

/**
 * R here is com.bravilio.R, not featureGlobal's, so every id below resolves from that class.
 */
public final class WineDetailsView_ViewBinding implements Unbinder {
  private WineDetailsView target;

  /**
   * Kept separately from target.editView so unbind can still reach the view after that field is
   * nulled.
   */
  private View editView;

  public WineDetailsView_ViewBinding(WineDetailsView target) {
    this(target, target);
  }

  public WineDetailsView_ViewBinding(final WineDetailsView target, View source) {
    this.target = target;

    View view;
    // wineInfosLayout is cast to MaterialCardView, so the view under wine_infos_layout must be
    // that card type, not a plain layout.
    target.wineInfosLayout = Utils.findRequiredViewAsType(source, R.id.wine_infos_layout, "field 'wineInfosLayout'", MaterialCardView.class);
    target.winePictureImageView = Utils.findRequiredViewAsType(source, R.id.wine_picture_iv, "field 'winePictureImageView'", ImageView.class);
    target.winePictureBackground = Utils.findRequiredViewAsType(source, R.id.wine_picture_iv_background, "field 'winePictureBackground'", ImageView.class);
    target.wineColorTextView = Utils.findRequiredViewAsType(source, R.id.wine_color_tv, "field 'wineColorTextView'", TextView.class);
    target.sweetnessBadge = Utils.findRequiredViewAsType(source, R.id.sweetness_badge, "field 'sweetnessBadge'", TextView.class);
    target.wineryNameTextView = Utils.findRequiredViewAsType(source, R.id.winery_name_tv, "field 'wineryNameTextView'", TextView.class);
    target.wineNameTextView = Utils.findRequiredViewAsType(source, R.id.wine_name_tv, "field 'wineNameTextView'", TextView.class);
    target.appelationNameTextView = Utils.findRequiredViewAsType(source, R.id.appelation_name_tv, "field 'appelationNameTextView'", TextView.class);
    target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTextView'", TextView.class);
    target.unrecognizedTextView = Utils.findRequiredViewAsType(source, R.id.unrecognized_tv, "field 'unrecognizedTextView'", TextView.class);
    // editView is both a field and a click source, so the view is found once as a plain View and
    // then cast to ImageView. The description names both uses, so an error message shows each of
    // them.
    view = Utils.findRequiredView(source, R.id.edit_view, "field 'editView' and method 'onClickEdit'");
    target.editView = Utils.castView(view, R.id.edit_view, "field 'editView'", ImageView.class);
    editView = view;
    // The listener captures the final target parameter. This is why unbind must detach it, so the
    // view no longer keeps the WineDetailsView reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because this.target is cleared before the fields.
    WineDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wineInfosLayout = null;
    target.winePictureImageView = null;
    target.winePictureBackground = null;
    target.wineColorTextView = null;
    target.sweetnessBadge = null;
    target.wineryNameTextView = null;
    target.wineNameTextView = null;
    target.appelationNameTextView = null;
    target.countryNameTextView = null;
    target.unrecognizedTextView = null;
    target.editView = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
