/*
 * Binds the settings_main_fragment layout, with a ConstraintLayout root holding two TextViews and
 * a RecyclerView. inflate inflates it and passes the root to bind. bind looks the three ids up in
 * order and returns the binding when all are present; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class SettingsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastSessionLabel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView versionTv;

  private SettingsMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastSessionLabel, @NonNull RecyclerView list, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.lastSessionLabel = lastSessionLabel;
    this.list = list;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order last_session_label, list, version_tv, so the earliest missing one in
      // that order is the one reported.
      id = R.id.last_session_label;
      TextView lastSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastSessionLabel == null) {
        break missingId;
      }

      // The list id is also used by the sort screen binding for a RadioGroup; the lookup is
      // limited to this root, so the view found here must be this layout's RecyclerView or the
      // assignment throws ClassCastException.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, otherwise the cast throws.
      return new SettingsMainFragmentBinding((ConstraintLayout) rootView, lastSessionLabel, list,
          versionTv);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
