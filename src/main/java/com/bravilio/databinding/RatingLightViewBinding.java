/*
 * Gathers the rating layout's root and four required children into an immutable holder. The
 * children are three TextViews and one plain View. Both inflate overloads inflate the layout and
 * call bind. bind looks the children up by id in alphabetical order and throws on the first one
 * absent. Callers use the public final fields for the children and getRoot for the root.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class RatingLightViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView numberRatingsTv;

  @NonNull
  public final TextView outOfText;

  /**
   * Typed as plain View, so bind accepts any view class under separate_view.
   */
  @NonNull
  public final View separateView;

  private RatingLightViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageRate, @NonNull TextView numberRatingsTv,
      @NonNull TextView outOfText, @NonNull View separateView) {
    this.rootView = rootView;
    this.averageRate = averageRate;
    this.numberRatingsTv = numberRatingsTv;
    this.outOfText = outOfText;
    this.separateView = separateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment; the caller must add
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The attach below dereferences parent, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rating_light_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is average_rate, number_ratings_tv, out_of_text, separate_view. The first one absent
    // stops the search.
    missingId: {
      id = R.id.average_rate;
      TextView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.number_ratings_tv;
      TextView numberRatingsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRatingsTv == null) {
        break missingId;
      }

      id = R.id.out_of_text;
      // A view found under out_of_text that is not a TextView throws ClassCastException on this
      // assignment.
      TextView outOfText = ViewBindings.findChildViewById(rootView, id);
      if (outOfText == null) {
        break missingId;
      }

      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a missing child
      // is reported before a wrong root type.
      return new RatingLightViewBinding((ConstraintLayout) rootView, averageRate, numberRatingsTv,
          outOfText, separateView);
    }
    // Example: if number_ratings_tv and separate_view are both absent, average_rate passes, the
    // break happens at number_ratings_tv, and that name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
