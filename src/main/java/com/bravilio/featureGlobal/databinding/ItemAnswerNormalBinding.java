/*
 * Inflates item_answer_normal and binds an answer text and a check image under a LinearLayout
 * root. inflate creates the view and optionally attaches it, then always ends in bind. bind
 * requires both children, looking up answer_text before check, and wraps them with the root in an
 * immutable holder.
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

public final class ItemAnswerNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView check;

  private ItemAnswerNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText,
      @NonNull ImageView check) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given. The view is attached only on request,
    // and a request with a null parent fails.
    View view = inflater.inflate(R.layout.item_answer_normal, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAnswerNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // answer_text is checked first, so when both children are absent the error names answer_text
      // and never check.
      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.check;
      // A view with the ID check that is not an ImageView fails the assignment with
      // ClassCastException instead of producing the missing-view message.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root is cast last. A top element that is not a LinearLayout still throws here, even
      // though both children were found.
      return new ItemAnswerNormalBinding((LinearLayout) rootView, answerText, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
