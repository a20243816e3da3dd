/*
 * Holds the product information layout's root and twenty-five required children in public final
 * fields. Those children are twelve TextViews, ten MaterialCardViews, a LinearLayout, an ImageView
 * and a HorizontalScrollView. Both inflate overloads create the layout and end in bind, which
 * looks each id up under the root and stops at the first one absent. The private constructor
 * stores every reference once, so the object never changes after bind returns. Callers read
 * children from the fields and the root from getRoot.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class ProductInfosViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout object that the public rootView field holds;
   * only the access differs.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView agingPotentialTv;

  @NonNull
  public final MaterialCardView alcoholLevelLayout;

  @NonNull
  public final TextView alcoholLevelTv;

  @NonNull
  public final MaterialCardView allergenesLayout;

  @NonNull
  public final TextView allergenesTv;

  @NonNull
  public final MaterialCardView awardLayout;

  @NonNull
  public final MaterialCardView cultureTypeLayout;

  @NonNull
  public final TextView cultureTypeTv;

  @NonNull
  public final TextView descriptionAwardTv;

  @NonNull
  public final LinearLayout docContainer;

  @NonNull
  public final MaterialCardView grapesLayout;

  @NonNull
  public final MaterialCardView ingredientsLayout;

  @NonNull
  public final TextView ingredientsTv;

  @NonNull
  public final TextView noteAwardTv;

  @NonNull
  public final MaterialCardView nutritionalValuesLayout;

  @NonNull
  public final TextView nutritionalValuesTv;

  @NonNull
  public final MaterialCardView peekYearLayout;

  @NonNull
  public final TextView peekYearTv;

  @NonNull
  public final ImageView pregnantWarning;

  /**
   * Public alias of the root, which is not found by id. bind fills it from its cast rootView
   * local, which is the object getRoot also returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollviewContainer;

  @NonNull
  public final TextView serviceTemperatureTv;

  @NonNull
  public final MaterialCardView sweetnessLayout;

  @NonNull
  public final TextView sweetnessTv;

  @NonNull
  public final MaterialCardView temperatureLayout;

  @NonNull
  public final TextView yearAwardTv;

  /**
   * Parameters follow the alphabetical lookup order in bind, with the private root first and the
   * public root in its own slot. Several neighbours share a type, such as ingredientsTv and
   * noteAwardTv, so reordering only one side would still compile and silently swap views.
   */
  private ProductInfosViewBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView agingPotentialTv, @NonNull MaterialCardView alcoholLevelLayout,
      @NonNull TextView alcoholLevelTv, @NonNull MaterialCardView allergenesLayout,
      @NonNull TextView allergenesTv, @NonNull MaterialCardView awardLayout,
      @NonNull MaterialCardView cultureTypeLayout, @NonNull TextView cultureTypeTv,
      @NonNull TextView descriptionAwardTv, @NonNull LinearLayout docContainer,
      @NonNull MaterialCardView grapesLayout, @NonNull MaterialCardView ingredientsLayout,
      @NonNull TextView ingredientsTv, @NonNull TextView noteAwardTv,
      @NonNull MaterialCardView nutritionalValuesLayout, @NonNull TextView nutritionalValuesTv,
      @NonNull MaterialCardView peekYearLayout, @NonNull TextView peekYearTv,
      @NonNull ImageView pregnantWarning, @NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollviewContainer, @NonNull TextView serviceTemperatureTv,
      @NonNull MaterialCardView sweetnessLayout, @NonNull TextView sweetnessTv,
      @NonNull MaterialCardView temperatureLayout, @NonNull TextView yearAwardTv) {
    this.rootView_ = rootView_;
    this.agingPotentialTv = agingPotentialTv;
    this.alcoholLevelLayout = alcoholLevelLayout;
    this.alcoholLevelTv = alcoholLevelTv;
    this.allergenesLayout = allergenesLayout;
    this.allergenesTv = allergenesTv;
    this.awardLayout = awardLayout;
    this.cultureTypeLayout = cultureTypeLayout;
    this.cultureTypeTv = cultureTypeTv;
    this.descriptionAwardTv = descriptionAwardTv;
    this.docContainer = docContainer;
    this.grapesLayout = grapesLayout;
    this.ingredientsLayout = ingredientsLayout;
    this.ingredientsTv = ingredientsTv;
    this.noteAwardTv = noteAwardTv;
    this.nutritionalValuesLayout = nutritionalValuesLayout;
    this.nutritionalValuesTv = nutritionalValuesTv;
    this.peekYearLayout = peekYearLayout;
    this.peekYearTv = peekYearTv;
    this.pregnantWarning = pregnantWarning;
    this.rootView = rootView;
    this.scrollviewContainer = scrollviewContainer;
    this.serviceTemperatureTv = serviceTemperatureTv;
    this.sweetnessLayout = sweetnessLayout;
    this.sweetnessTv = sweetnessTv;
    this.temperatureLayout = temperatureLayout;
    this.yearAwardTv = yearAwardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductInfosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. The manual addView below requires a non-null
    // parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.product_infos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfosViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All twenty-five lookups, plus the root cast, must pass before the constructor runs. A single
    // absent id means no binding is produced at all.
    missingId: {
      id = R.id.aging_potential_tv;
      TextView agingPotentialTv = ViewBindings.findChildViewById(rootView, id);
      if (agingPotentialTv == null) {
        break missingId;
      }

      id = R.id.alcohol_level_layout;
      // The declared type of each local is the type the view must have. findChildViewById returns
      // a generic result cast on assignment, so a view with the right id but the wrong class
      // throws ClassCastException here instead of reaching the missing-view message.
      MaterialCardView alcoholLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcoholLevelLayout == null) {
        break missingId;
      }

      id = R.id.alcohol_level_tv;
      TextView alcoholLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (alcoholLevelTv == null) {
        break missingId;
      }

      id = R.id.allergenes_layout;
      MaterialCardView allergenesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allergenesLayout == null) {
        break missingId;
      }

      id = R.id.allergenes_tv;
      TextView allergenesTv = ViewBindings.findChildViewById(rootView, id);
      if (allergenesTv == null) {
        break missingId;
      }

      id = R.id.award_layout;
      MaterialCardView awardLayout = ViewBindings.findChildViewById(rootView, id);
      if (awardLayout == null) {
        break missingId;
      }

      id = R.id.culture_type_layout;
      MaterialCardView cultureTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cultureTypeLayout == null) {
        break missingId;
      }

      id = R.id.culture_type_tv;
      TextView cultureTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cultureTypeTv == null) {
        break missingId;
      }

      id = R.id.description_award_tv;
      TextView descriptionAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAwardTv == null) {
        break missingId;
      }

      id = R.id.doc_container;
      // The child found under doc_container must be a LinearLayout. Its contents are not inspected
      // by bind.
      LinearLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = R.id.grapes_layout;
      MaterialCardView grapesLayout = ViewBindings.findChildViewById(rootView, id);
      if (grapesLayout == null) {
        break missingId;
      }

      id = R.id.ingredients_layout;
      MaterialCardView ingredientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLayout == null) {
        break missingId;
      }

      id = R.id.ingredients_tv;
      TextView ingredientsTv = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTv == null) {
        break missingId;
      }

      id = R.id.note_award_tv;
      TextView noteAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (noteAwardTv == null) {
        break missingId;
      }

      id = R.id.nutritional_values_layout;
      MaterialCardView nutritionalValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalValuesLayout == null) {
        break missingId;
      }

      id = R.id.nutritional_values_tv;
      TextView nutritionalValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalValuesTv == null) {
        break missingId;
      }

      id = R.id.peek_year_layout;
      MaterialCardView peekYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (peekYearLayout == null) {
        break missingId;
      }

      id = R.id.peek_year_tv;
      TextView peekYearTv = ViewBindings.findChildViewById(rootView, id);
      if (peekYearTv == null) {
        break missingId;
      }

      id = R.id.pregnant_warning;
      ImageView pregnantWarning = ViewBindings.findChildViewById(rootView, id);
      if (pregnantWarning == null) {
        break missingId;
      }

      // This cast sits between the pregnant_warning and scrollview_container lookups. Any of the
      // first nineteen missing ids is therefore reported before a non-LinearLayout root raises
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollview_container;
      HorizontalScrollView scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      id = R.id.service_temperature_tv;
      TextView serviceTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTemperatureTv == null) {
        break missingId;
      }

      id = R.id.sweetness_layout;
      MaterialCardView sweetnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessLayout == null) {
        break missingId;
      }

      id = R.id.sweetness_tv;
      TextView sweetnessTv = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessTv == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      MaterialCardView temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.year_award_tv;
      TextView yearAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (yearAwardTv == null) {
        break missingId;
      }

      // The root is cast again here for the private field, while the earlier rootView_ local goes
      // to the public rootView parameter. Both casts yield the same object.
      return new ProductInfosViewBinding((LinearLayout) rootView, agingPotentialTv,
          alcoholLevelLayout, alcoholLevelTv, allergenesLayout, allergenesTv, awardLayout,
          cultureTypeLayout, cultureTypeTv, descriptionAwardTv, docContainer, grapesLayout,
          ingredientsLayout, ingredientsTv, noteAwardTv, nutritionalValuesLayout,
          nutritionalValuesTv, peekYearLayout, peekYearTv, pregnantWarning, rootView_,
          scrollviewContainer, serviceTemperatureTv, sweetnessLayout, sweetnessTv,
          temperatureLayout, yearAwardTv);
    }
    // Example: if only sweetness_tv were absent, the twenty-two lookups before it and the root
    // cast succeed. id is still R.id.sweetness_tv at the break, so the message names that
    // resource. getResourceName throws Resources.NotFoundException if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
