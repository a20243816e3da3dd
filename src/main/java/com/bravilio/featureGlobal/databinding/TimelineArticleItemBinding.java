/*
 * Binds the timeline article card layout to typed fields. The inflate overloads load the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up five child views by id
 * in a fixed order. If all five are found it returns a binding whose getRoot() is the card itself.
 * Otherwise the first missing child stops the lookup, and a NullPointerException naming that id is
 * thrown.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class TimelineArticleItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView articleIv;

  @NonNull
  public final TextView articleSubtitle;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView topText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field is
   * checked non-null before it is stored.
   */
  private TimelineArticleItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView articleIv, @NonNull TextView articleSubtitle,
      @NonNull TextView articleTitle, @NonNull ImageView color, @NonNull TextView topText) {
    this.rootView = rootView;
    this.articleIv = articleIv;
    this.articleSubtitle = articleSubtitle;
    this.articleTitle = articleTitle;
    this.color = color;
    this.topText = topText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.timeline_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineArticleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Suppose article_iv and article_subtitle are found but article_title is not: id still holds
    // R.id.article_title at the break, so the message names article_title, and color and top_text
    // are never searched.
    missingId: {
      id = R.id.article_iv;
      ImageView articleIv = ViewBindings.findChildViewById(rootView, id);
      if (articleIv == null) {
        break missingId;
      }

      id = R.id.article_subtitle;
      TextView articleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubtitle == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new TimelineArticleItemBinding((MaterialCardView) rootView, articleIv,
          articleSubtitle, articleTitle, color, topText);
    }
    // This is reached only through a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
