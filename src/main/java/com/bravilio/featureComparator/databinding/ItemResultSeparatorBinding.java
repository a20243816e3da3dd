/*
 * Binds item_result_separator, a ConstraintLayout root holding one TextView, so callers can set
 * the separator text through a typed field. With a single child there is no chain of lookups: bind
 * checks the one id and throws at once if it is absent.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class ItemResultSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultsSeparatorText;

  private ItemResultSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultsSeparatorText) {
    this.rootView = rootView;
    this.resultsSeparatorText = resultsSeparatorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. addView runs only when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_result_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultSeparatorBinding bind(@NonNull View rootView) {
    // No labeled block is needed, since results_separator_text is the only id checked and so the
    // only one the message can name.
    int id = R.id.results_separator_text;
    TextView resultsSeparatorText = ViewBindings.findChildViewById(rootView, id);
    if (resultsSeparatorText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after the
    // text view was found.
    return new ItemResultSeparatorBinding((ConstraintLayout) rootView, resultsSeparatorText);
  }
}
