/*
 * Binds MapShopsFragment's MapView field from its layout and clears it on unbind. The lookup
 * throws if map_shop is missing or is not a MapView.
 */
package com.bravilio.featureGlobal.basket.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bravilio.featureGlobal.R;

public final class MapShopsFragment_ViewBinding implements Unbinder {
  private MapShopsFragment target;

  public MapShopsFragment_ViewBinding(MapShopsFragment mapShopsFragment, View view) {
    this.target = mapShopsFragment;
    mapShopsFragment.mapView = Utils.findRequiredViewAsType(view, R.id.map_shop, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapShopsFragment mapShopsFragment = target;
    // Nulling target below makes any later unbind call fail at this check.
    if (mapShopsFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    mapShopsFragment.mapView = null;
  }
}
