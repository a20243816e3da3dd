/*
 * Gives typed access to the appellation card's views in the doc_view layout: the card itself, its
 * subtitle and its description. Both inflate methods end in bind, which looks up the three ids in
 * order and returns a binding only when all of them exist.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.bravilio.R;

/**
 * Binding for doc_view: the appellation card with its subtitle and description.
 */
public final class DocViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docDescription;

  @NonNull
  public final MaterialCardView docLayout;

  @NonNull
  public final TextView docSubtitle;

  /**
   * Private, so a binding only comes from bind, which has already checked every argument.
   */
  private DocViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docDescription,
      @NonNull MaterialCardView docLayout,
      @NonNull TextView docSubtitle) {
    this.rootView = rootView;
    this.docDescription = docDescription;
    this.docLayout = docLayout;
    this.docSubtitle = docSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still using parent for its
    // layout params. Attachment follows below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. On a break it still holds the id that was not found, for example
    // doc_layout when the description exists but the card does not.
    int id;
    missingId: {
      id = R.id.doc_description;
      TextView docDescription = ViewBindings.findChildViewById(rootView, id);
      if (docDescription == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      MaterialCardView docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.doc_subtitle;
      TextView docSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (docSubtitle == null) {
        break missingId;
      }

      return new DocViewBinding((LinearLayout) rootView,
          docDescription,
          docLayout,
          docSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
