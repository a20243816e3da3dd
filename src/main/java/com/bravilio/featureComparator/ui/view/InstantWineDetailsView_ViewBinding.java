/*
 * Binds eleven views of an InstantWineDetailsView, from the MaterialCardView at wine_infos_layout
 * to the edit icon, into fields on the target and clears them in unbind. Lookups run in the order
 * written, and the first missing id or wrong view type throws, leaving every later field unset.
 * Ids come from com.bravilio.R. After unbind the target holds no references to these views, and a
 * second unbind throws IllegalStateException.
 */
package com.bravilio.featureComparator.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class InstantWineDetailsView_ViewBinding implements Unbinder {
  private InstantWineDetailsView target;

  /**
   * The single-argument form searches the view's own hierarchy for every id.
   */
  public InstantWineDetailsView_ViewBinding(InstantWineDetailsView target) {
    this(target, target);
  }

  public InstantWineDetailsView_ViewBinding(InstantWineDetailsView target, View source) {
    this.target = target;

    // Typed as MaterialCardView, so the layout element at this id must be one or a subclass of it.
    target.wineInfosLayout = Utils.findRequiredViewAsType(source, R.id.wine_infos_layout, "field 'wineInfosLayout'", MaterialCardView.class);
    target.winePictureImageView = Utils.findRequiredViewAsType(source, R.id.wine_picture_iv, "field 'winePictureImageView'", ImageView.class);
    // This is a separate ImageView from the picture above, and both ids must be present.
    target.winePictureBackground = Utils.findRequiredViewAsType(source, R.id.wine_picture_iv_background, "field 'winePictureBackground'", ImageView.class);
    target.wineColorTextView = Utils.findRequiredViewAsType(source, R.id.wine_color_tv, "field 'wineColorTextView'", TextView.class);
    target.sweetnessBadge = Utils.findRequiredViewAsType(source, R.id.sweetness_badge, "field 'sweetnessBadge'", TextView.class);
    target.wineryNameTextView = Utils.findRequiredViewAsType(source, R.id.winery_name_tv, "field 'wineryNameTextView'", TextView.class);
    target.wineNameTextView = Utils.findRequiredViewAsType(source, R.id.wine_name_tv, "field 'wineNameTextView'", TextView.class);
    target.appelationNameTextView = Utils.findRequiredViewAsType(source, R.id.appelation_name_tv, "field 'appelationNameTextView'", TextView.class);
    target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTextView'", TextView.class);
    target.unrecognizedTextView = Utils.findRequiredViewAsType(source, R.id.unrecognized_tv, "field 'unrecognizedTextView'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstantWineDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so the guard above rejects repeated calls.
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
  }
}
