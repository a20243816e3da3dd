/*
 * Binds one rules_carousel_item row: a description text, an index text and the image behind that
 * index, all under a LinearLayout root. Callers either inflate the layout, which then runs bind,
 * or bind a view they already hold; bind either returns a binding with all three views set or
 * throws naming the first missing ID.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class RulesCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ruleDescription;

  @NonNull
  public final TextView ruleIndex;

  @NonNull
  public final ImageView ruleIndexBubble;

  private RulesCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ruleDescription, @NonNull TextView ruleIndex,
      @NonNull ImageView ruleIndexBubble) {
    this.rootView = rootView;
    this.ruleDescription = ruleDescription;
    this.ruleIndex = ruleIndex;
    this.ruleIndexBubble = ruleIndexBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form does the work for both overloads; the one-argument form passes a null
   * parent and no attaching.
   */
  @NonNull
  public static RulesCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rules_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, checking rule_description, then rule_index, then
    // rule_index_bubble, so only the earliest missing view is reported.
    missingId: {
      id = R.id.rule_description;
      TextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.rule_index;
      TextView ruleIndex = ViewBindings.findChildViewById(rootView, id);
      if (ruleIndex == null) {
        break missingId;
      }

      id = R.id.rule_index_bubble;
      ImageView ruleIndexBubble = ViewBindings.findChildViewById(rootView, id);
      if (ruleIndexBubble == null) {
        break missingId;
      }

      return new RulesCarouselItemBinding((LinearLayout) rootView, ruleDescription, ruleIndex,
          ruleIndexBubble);
    }
    // Converts the last attempted ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
