/*
 * Binds the settings_item_view layout, with a ConstraintLayout root and three children: two
 * ImageViews and a TextView. inflate inflates the layout and hands the root to bind. bind checks
 * the three ids in order and returns the binding once all are found; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.bravilio.featureGlobal.databinding;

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

import com.bravilio.featureGlobal.R;

public final class SettingsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView settingsPicto;

  @NonNull
  public final TextView settingsTitle;

  private SettingsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView settingsPicto, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.settingsPicto = settingsPicto;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is chevron, settings_picto, settings_title; with both chevron and settings_title
      // missing, for example, the message names chevron.
      id = R.id.chevron;
      // A view of a different class under this id would fail the assignment with a
      // ClassCastException instead of yielding null.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.settings_picto;
      ImageView settingsPicto = ViewBindings.findChildViewById(rootView, id);
      if (settingsPicto == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new SettingsItemViewBinding((ConstraintLayout) rootView, chevron, settingsPicto,
          settingsTitle);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
