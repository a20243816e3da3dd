/*
 * Binds profile_settings_item, whose root is itself a SettingsItemView, so there are no child
 * lookups: bind only null-checks and casts the root. The private root and the public settingsView
 * field both refer to that one view.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.settings.view.SettingsItemView;

public final class ProfileSettingsItemBinding implements ViewBinding {
  @NonNull
  private final SettingsItemView rootView;

  @NonNull
  public final SettingsItemView settingsView;

  private ProfileSettingsItemBinding(@NonNull SettingsItemView rootView,
      @NonNull SettingsItemView settingsView) {
    this.rootView = rootView;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public SettingsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsItemBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so this check gives a NullPointerException with the
    // message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SettingsItemView.
    SettingsItemView settingsView = (SettingsItemView) rootView;

    // The same view fills both fields, so getRoot() and settingsView return one object.
    return new ProfileSettingsItemBinding((SettingsItemView) rootView, settingsView);
  }
}
