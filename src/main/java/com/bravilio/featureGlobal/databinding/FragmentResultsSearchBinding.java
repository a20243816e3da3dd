/*
 * Binds the fragment_results_search layout, a LinearLayout root holding one required ComposeView.
 * inflate creates the root and hands it to bind. bind looks the ComposeView up by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FragmentResultsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView resultsComposeView;

  private FragmentResultsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView resultsComposeView) {
    this.rootView = rootView;
    this.resultsComposeView = resultsComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView afterwards needs a non-null parent or it
    // throws.
    View root = inflater.inflate(R.layout.fragment_results_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsSearchBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.results_compose_view;
      ComposeView resultsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (resultsComposeView == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view is not a LinearLayout.
      return new FragmentResultsSearchBinding((LinearLayout) rootView, resultsComposeView);
    }
    // Runs only when the ComposeView lookup returns null, turning the id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
