/*
 * Binds the views of the fragment_results layout to typed fields. The inflate methods create the
 * tree and pass it to bind. bind looks up eight descendants by id in order and either throws,
 * naming the first one missing, or builds the instance around the LinearLayout root.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choicesResults;

  @NonNull
  public final MaterialCardView foodChosenCard;

  @NonNull
  public final ImageView foodChosenIcon;

  @NonNull
  public final TextView foodChosenTitle;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView resultsTitle;

  @NonNull
  public final MaterialCardView typeChosenCard;

  @NonNull
  public final TextView typeChosenTitle;

  /**
   * Private; instances come from bind, which has already checked each view for null.
   */
  private FragmentResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choicesResults, @NonNull MaterialCardView foodChosenCard,
      @NonNull ImageView foodChosenIcon, @NonNull TextView foodChosenTitle,
      @NonNull RecyclerView resultsList, @NonNull TextView resultsTitle,
      @NonNull MaterialCardView typeChosenCard, @NonNull TextView typeChosenTitle) {
    this.rootView = rootView;
    this.choicesResults = choicesResults;
    this.foodChosenCard = foodChosenCard;
    this.foodChosenIcon = foodChosenIcon;
    this.foodChosenTitle = foodChosenTitle;
    this.resultsList = resultsList;
    this.resultsTitle = resultsTitle;
    this.typeChosenCard = typeChosenCard;
    this.typeChosenTitle = typeChosenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's root and not the parent. When attaching is
    // asked for, addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.choices_results;
      // Each null result breaks out of the labeled block. For example, if results_list is absent,
      // the four lookups before it succeed, id is R.id.results_list at the break, and the three
      // after it are not attempted.
      LinearLayout choicesResults = ViewBindings.findChildViewById(rootView, id);
      if (choicesResults == null) {
        break missingId;
      }

      id = R.id.food_chosen_card;
      MaterialCardView foodChosenCard = ViewBindings.findChildViewById(rootView, id);
      if (foodChosenCard == null) {
        break missingId;
      }

      id = R.id.food_chosen_icon;
      ImageView foodChosenIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodChosenIcon == null) {
        break missingId;
      }

      id = R.id.food_chosen_title;
      TextView foodChosenTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodChosenTitle == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.results_title;
      TextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitle == null) {
        break missingId;
      }

      id = R.id.type_chosen_card;
      MaterialCardView typeChosenCard = ViewBindings.findChildViewById(rootView, id);
      if (typeChosenCard == null) {
        break missingId;
      }

      id = R.id.type_chosen_title;
      TextView typeChosenTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeChosenTitle == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentResultsBinding((LinearLayout) rootView, choicesResults, foodChosenCard,
          foodChosenIcon, foodChosenTitle, resultsList, resultsTitle, typeChosenCard,
          typeChosenTitle);
    }
    // Builds the exception text from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
