/*
 * Binds the item_qcm_question_normal layout, rooted at a NestedScrollView, to typed fields for
 * four children and the root. inflate builds the tree and passes it to bind. bind first casts the
 * root, then looks up each child id in order, throwing and naming the first one that is missing;
 * otherwise the private constructor stores all the references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ItemQcmQuestionNormalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * itemQcmQNormalScroll is the root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final NestedScrollView itemQcmQNormalScroll;

  @NonNull
  public final RecyclerView listAnswers;

  @NonNull
  public final MaterialCardView nextQuestion;

  @NonNull
  public final TextView questionSubtitle;

  @NonNull
  public final TextView questionText;

  private ItemQcmQuestionNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView itemQcmQNormalScroll, @NonNull RecyclerView listAnswers,
      @NonNull MaterialCardView nextQuestion, @NonNull TextView questionSubtitle,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.itemQcmQNormalScroll = itemQcmQNormalScroll;
    this.listAnswers = listAnswers;
    this.nextQuestion = nextQuestion;
    this.questionSubtitle = questionSubtitle;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcmQuestionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcmQuestionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root; parent is used only for layout
    // params. When attachToParent is true, the view is attached by hand, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_qcm_question_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcmQuestionNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // before id is ever assigned. The throw path below is reached only through a break, and
      // every break follows an assignment to id.
      NestedScrollView itemQcmQNormalScroll = (NestedScrollView) rootView;

      id = R.id.list_answers;
      RecyclerView listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      id = R.id.next_question;
      MaterialCardView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.question_subtitle;
      TextView questionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (questionSubtitle == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as itemQcmQNormalScroll.
      return new ItemQcmQuestionNormalBinding((NestedScrollView) rootView, itemQcmQNormalScroll,
          listAnswers, nextQuestion, questionSubtitle, questionText);
    }
    // id holds the first lookup that failed. For example, it is R.id.next_question when
    // list_answers was found but next_question was not, giving a name ending in id/next_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
