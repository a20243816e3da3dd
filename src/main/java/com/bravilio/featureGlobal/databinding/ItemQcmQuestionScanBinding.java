/*
 * Binds the item_qcm_question_scan layout, whose root is a NestedScrollView, to typed fields for
 * four children found by id and for the root itself. inflate creates the tree and hands it to
 * bind. bind casts the root, then checks list_answers, question_text, scan_image and
 * scan_image_card in that order and throws on the first one that is absent; otherwise it builds
 * the binding.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class ItemQcmQuestionScanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * itemQcmQScanScroll is the root cast to its type, not a separate child, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView itemQcmQScanScroll;

  @NonNull
  public final RecyclerView listAnswers;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final MaterialCardView scanImageCard;

  private ItemQcmQuestionScanBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView itemQcmQScanScroll, @NonNull RecyclerView listAnswers,
      @NonNull TextView questionText, @NonNull ImageView scanImage,
      @NonNull MaterialCardView scanImageCard) {
    this.rootView = rootView;
    this.itemQcmQScanScroll = itemQcmQScanScroll;
    this.listAnswers = listAnswers;
    this.questionText = questionText;
    this.scanImage = scanImage;
    this.scanImageCard = scanImageCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcmQuestionScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcmQuestionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent. Attaching is done
    // by hand only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_qcm_question_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcmQuestionScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root comes first, so a root that is not a NestedScrollView fails with
      // ClassCastException before any lookup runs.
      NestedScrollView itemQcmQScanScroll = (NestedScrollView) rootView;

      id = R.id.list_answers;
      RecyclerView listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scan_image;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.scan_image_card;
      // scan_image_card is looked up last, so it is reported only when the other three ids were
      // all found.
      MaterialCardView scanImageCard = ViewBindings.findChildViewById(rootView, id);
      if (scanImageCard == null) {
        break missingId;
      }

      return new ItemQcmQuestionScanBinding((NestedScrollView) rootView, itemQcmQScanScroll,
          listAnswers, questionText, scanImage, scanImageCard);
    }
    // id holds the failing id at this point, so the message names exactly one missing view, the
    // first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
