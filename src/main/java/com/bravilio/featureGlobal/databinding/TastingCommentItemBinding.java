/*
 * Binds the tasting_comment_item layout, whose root is itself a TastingCommentView. There are no
 * child lookups: bind only checks for null and casts.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.tasting.TastingCommentView;

public final class TastingCommentItemBinding implements ViewBinding {
  @NonNull
  private final TastingCommentView rootView;

  /**
   * Same object as the private rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final TastingCommentView tastingCommentView;

  private TastingCommentItemBinding(@NonNull TastingCommentView rootView,
      @NonNull TastingCommentView tastingCommentView) {
    this.rootView = rootView;
    this.tastingCommentView = tastingCommentView;
  }

  @Override
  @NonNull
  public TastingCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static TastingCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasting_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingCommentItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of id lookups here, so a null view fails with the
    // message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TastingCommentView.
    TastingCommentView tastingCommentView = (TastingCommentView) rootView;

    return new TastingCommentItemBinding((TastingCommentView) rootView, tastingCommentView);
  }
}
