/*
 * Binds the sort_fragment layout, with a ConstraintLayout root holding a RadioGroup, a
 * MaterialToolbar and two TextViews. inflate inflates the layout and passes the root to bind. bind
 * checks the four ids in a fixed order and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first one that failed.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravilio.featureGlobal.R;

public final class SortFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup list;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView topButton;

  private SortFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup list,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView topButton) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; when attachToParent is true, addView is
    // called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.sort_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is list, toolbar, toolbar_title, top_button; with toolbar and top_button both
      // missing, for example, the message names toolbar.
      id = R.id.list;
      // This list id is shared with the settings screen, where it is a RecyclerView; here the view
      // found under this root must be a RadioGroup or the assignment throws ClassCastException.
      RadioGroup list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_button;
      TextView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; requires a ConstraintLayout root.
      return new SortFragmentBinding((ConstraintLayout) rootView, list, toolbar, toolbarTitle,
          topButton);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
