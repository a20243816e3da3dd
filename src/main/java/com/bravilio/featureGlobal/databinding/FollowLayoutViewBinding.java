/*
 * Binds the follow_layout_view layout, a ConstraintLayout root with eleven required children.
 * Among them are a subscribers card and a subscriptions card, each paired with a count and a label
 * text view. There is also a search button card with its own text, a SubscribeView, a separator
 * and a LinearLayout named ctaBtn. Both inflate overloads go through bind, which resolves every
 * child in a fixed order. bind returns only when all eleven are present; otherwise it throws and
 * names the first id it could not find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.profile.view.SubscribeView;

public final class FollowLayoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ctaBtn;

  @NonNull
  public final MaterialCardView searchSubsBtn;

  @NonNull
  public final TextView searchSubsBtnText;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separateView;

  /**
   * Project view type. If the view with this id is of another class, the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final SubscribeView subscribeView;

  /**
   * The subscribers card and its two text views below are looked up separately from the card, so
   * each must carry its own id in the layout.
   */
  @NonNull
  public final LinearLayout subscribersCard;

  @NonNull
  public final TextView subscribersCount;

  @NonNull
  public final TextView subscribersLabel;

  /**
   * Mirrors the subscribers group: a card plus its own count and label views, each required.
   */
  @NonNull
  public final LinearLayout subscriptionsCard;

  @NonNull
  public final TextView subscriptionsCount;

  @NonNull
  public final TextView subscriptionsLabel;

  /**
   * Private, so the eleven children are only ever supplied by bind after each one was checked.
   */
  private FollowLayoutViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ctaBtn,
      @NonNull MaterialCardView searchSubsBtn, @NonNull TextView searchSubsBtnText,
      @NonNull View separateView, @NonNull SubscribeView subscribeView,
      @NonNull LinearLayout subscribersCard, @NonNull TextView subscribersCount,
      @NonNull TextView subscribersLabel, @NonNull LinearLayout subscriptionsCard,
      @NonNull TextView subscriptionsCount, @NonNull TextView subscriptionsLabel) {
    this.rootView = rootView;
    this.ctaBtn = ctaBtn;
    this.searchSubsBtn = searchSubsBtn;
    this.searchSubsBtnText = searchSubsBtnText;
    this.separateView = separateView;
    this.subscribeView = subscribeView;
    this.subscribersCard = subscribersCard;
    this.subscribersCount = subscribersCount;
    this.subscribersLabel = subscribersLabel;
    this.subscriptionsCard = subscriptionsCard;
    this.subscriptionsCount = subscriptionsCount;
    this.subscriptionsLabel = subscriptionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes layout params, and addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLayoutViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Eleven lookups follow in this order and stop at the first miss. If cta_btn and
      // search_subs_btn exist but search_subs_btn_text does not, the message names
      // search_subs_btn_text, and no later id is checked.
      id = R.id.cta_btn;
      LinearLayout ctaBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaBtn == null) {
        break missingId;
      }

      id = R.id.search_subs_btn;
      MaterialCardView searchSubsBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchSubsBtn == null) {
        break missingId;
      }

      id = R.id.search_subs_btn_text;
      TextView searchSubsBtnText = ViewBindings.findChildViewById(rootView, id);
      if (searchSubsBtnText == null) {
        break missingId;
      }

      id = R.id.separate_view;
      // This lookup accepts any View subclass, so only a truly absent id can fail here.
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      // The generic result is cast to SubscribeView on assignment. A wrong view class surfaces as
      // ClassCastException, not as the missing-ID exception below.
      SubscribeView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.subscribers_card;
      LinearLayout subscribersCard = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCard == null) {
        break missingId;
      }

      id = R.id.subscribers_count;
      TextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      id = R.id.subscribers_label;
      TextView subscribersLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscribersLabel == null) {
        break missingId;
      }

      id = R.id.subscriptions_card;
      LinearLayout subscriptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsCard == null) {
        break missingId;
      }

      id = R.id.subscriptions_count;
      TextView subscriptionsCount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsCount == null) {
        break missingId;
      }

      id = R.id.subscriptions_label;
      TextView subscriptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children were found, so a wrong
      // root type is reported after the child checks.
      return new FollowLayoutViewBinding((ConstraintLayout) rootView, ctaBtn, searchSubsBtn,
          searchSubsBtnText, separateView, subscribeView, subscribersCard, subscribersCount,
          subscribersLabel, subscriptionsCard, subscriptionsCount, subscriptionsLabel);
    }
    // getResourceName gives the full package:type/entry name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
