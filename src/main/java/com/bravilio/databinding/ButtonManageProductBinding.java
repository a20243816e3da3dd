/*
 * Wraps the inflated button_manage_product layout so callers reach its ten child views as typed
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. bind
 * looks up each id in a fixed order and builds the object only when all of them are found, so
 * every public field is set once and is never null afterwards.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

/**
 * Binding for button_manage_product: the tasting and cellar buttons side by side.
 */
public final class ButtonManageProductBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot. bind casts the passed view to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is filled only by the private constructor, so a binding keeps
   * pointing at the views of the one inflation that made it.
   */
  @NonNull
  public final ImageView addCellarButton;

  @NonNull
  public final ImageView addTastingButton;

  @NonNull
  public final TextView cellarIndicatorTv;

  @NonNull
  public final TextView cellarTitle;

  @NonNull
  public final ConstraintLayout cellarView;

  @NonNull
  public final ImageView icLockCellar;

  @NonNull
  public final ImageView icLockTasting;

  @NonNull
  public final TextView tastingIndicatorTv;

  @NonNull
  public final TextView tastingTitle;

  @NonNull
  public final ConstraintLayout tastingView;

  private ButtonManageProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCellarButton,
      @NonNull ImageView addTastingButton,
      @NonNull TextView cellarIndicatorTv,
      @NonNull TextView cellarTitle,
      @NonNull ConstraintLayout cellarView,
      @NonNull ImageView icLockCellar,
      @NonNull ImageView icLockTasting,
      @NonNull TextView tastingIndicatorTv,
      @NonNull TextView tastingTitle,
      @NonNull ConstraintLayout tastingView) {
    this.rootView = rootView;
    this.addCellarButton = addCellarButton;
    this.addTastingButton = addTastingButton;
    this.cellarIndicatorTv = cellarIndicatorTv;
    this.cellarTitle = cellarTitle;
    this.cellarView = cellarView;
    this.icLockCellar = icLockCellar;
    this.icLockTasting = icLockTasting;
    this.tastingIndicatorTv = tastingIndicatorTv;
    this.tastingTitle = tastingTitle;
    this.tastingView = tastingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ButtonManageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonManageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_manage_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonManageProductBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup fails and the block is left, it names the
    // first missing view in lookup order.
    int id;
    // Each break jumps past the constructor call to the exception; reaching the return means all
    // ten views were found.
    missingId: {
      id = R.id.add_cellar_button;
      ImageView addCellarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCellarButton == null) {
        break missingId;
      }

      id = R.id.add_tasting_button;
      ImageView addTastingButton = ViewBindings.findChildViewById(rootView, id);
      if (addTastingButton == null) {
        break missingId;
      }

      id = R.id.cellar_indicator_tv;
      TextView cellarIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (cellarIndicatorTv == null) {
        break missingId;
      }

      id = R.id.cellar_title;
      TextView cellarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellarTitle == null) {
        break missingId;
      }

      id = R.id.cellar_view;
      ConstraintLayout cellarView = ViewBindings.findChildViewById(rootView, id);
      if (cellarView == null) {
        break missingId;
      }

      id = R.id.ic_lock_cellar;
      ImageView icLockCellar = ViewBindings.findChildViewById(rootView, id);
      if (icLockCellar == null) {
        break missingId;
      }

      id = R.id.ic_lock_tasting;
      ImageView icLockTasting = ViewBindings.findChildViewById(rootView, id);
      if (icLockTasting == null) {
        break missingId;
      }

      id = R.id.tasting_indicator_tv;
      TextView tastingIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (tastingIndicatorTv == null) {
        break missingId;
      }

      id = R.id.tasting_title;
      TextView tastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tastingTitle == null) {
        break missingId;
      }

      id = R.id.tasting_view;
      ConstraintLayout tastingView = ViewBindings.findChildViewById(rootView, id);
      if (tastingView == null) {
        break missingId;
      }

      return new ButtonManageProductBinding((LinearLayout) rootView,
          addCellarButton,
          addTastingButton,
          cellarIndicatorTv,
          cellarTitle,
          cellarView,
          icLockCellar,
          icLockTasting,
          tastingIndicatorTv,
          tastingTitle,
          tastingView);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // tasting_title is reported by its full name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
