/*
 * Looks up the settings list, the version label and the last-session label under source, stores
 * them in a SettingsMainFragment, and nulls them again on unbind. No listeners are set.
 */
package com.bravilio.featureGlobal.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SettingsMainFragment_ViewBinding implements Unbinder {
  private SettingsMainFragment target;

  public SettingsMainFragment_ViewBinding(SettingsMainFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has the wrong type,
    // so the layout must contain all three views.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version'", TextView.class);
    target.lastSessionLabel = Utils.findRequiredViewAsType(source, R.id.last_session_label, "field 'lastSessionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.version = null;
    target.lastSessionLabel = null;
  }
}
