/*
 * Binds the older home layout: a LinearLayout root with sixteen child views, among them three
 * MaterialCardView choice cards, a header, title and label texts, and a footer. Either inflate
 * overload builds R.layout.activity_home_old and passes its root to bind. bind resolves every
 * child by id in a fixed order, stops at the first one absent and throws with its resource name.
 * Only after all sixteen lookups succeed does it build the binding, so every public field is
 * non-null once an instance exists.
 */
package com.bravilio.featureComparator.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.FooterView;

public final class ActivityHomeOldBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three MaterialCardView fields, with foodpairingChoiceCard and scanChoiceCard, each
   * bound to its own id.
   */
  @NonNull
  public final MaterialCardView accordChoiceCard;

  @NonNull
  public final LinearLayout choicesCard;

  @NonNull
  public final MaterialCardView foodpairingChoiceCard;

  @NonNull
  public final LinearLayout homeHeader;

  /**
   * A FooterView from the ui.view package, bound to the home_legal_message id.
   */
  @NonNull
  public final FooterView homeLegalMessage;

  @NonNull
  public final ImageView logoBravilio;

  @NonNull
  public final TextView orLabel;

  /**
   * orSpacer and textScan are ConstraintLayout containers, typed that way so callers can reach
   * ConstraintLayout methods without casting.
   */
  @NonNull
  public final ConstraintLayout orSpacer;

  @NonNull
  public final MaterialCardView scanChoiceCard;

  @NonNull
  public final ImageView scanIconBravilio;

  @NonNull
  public final TextView scanTextLeft;

  @NonNull
  public final TextView scanTextTop;

  @NonNull
  public final ConstraintLayout textScan;

  @NonNull
  public final TextView textBravilioApp;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private, so only bind builds instances, and it has null-checked all sixteen views beforehand.
   */
  private ActivityHomeOldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView accordChoiceCard, @NonNull LinearLayout choicesCard,
      @NonNull MaterialCardView foodpairingChoiceCard, @NonNull LinearLayout homeHeader,
      @NonNull FooterView homeLegalMessage, @NonNull ImageView logoBravilio,
      @NonNull TextView orLabel, @NonNull ConstraintLayout orSpacer,
      @NonNull MaterialCardView scanChoiceCard, @NonNull ImageView scanIconBravilio,
      @NonNull TextView scanTextLeft, @NonNull TextView scanTextTop,
      @NonNull ConstraintLayout textScan, @NonNull TextView textBravilioApp,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.accordChoiceCard = accordChoiceCard;
    this.choicesCard = choicesCard;
    this.foodpairingChoiceCard = foodpairingChoiceCard;
    this.homeHeader = homeHeader;
    this.homeLegalMessage = homeLegalMessage;
    this.logoBravilio = logoBravilio;
    this.orLabel = orLabel;
    this.orSpacer = orSpacer;
    this.scanChoiceCard = scanChoiceCard;
    this.scanIconBravilio = scanIconBravilio;
    this.scanTextLeft = scanTextLeft;
    this.scanTextTop = scanTextTop;
    this.textScan = textScan;
    this.textBravilioApp = textBravilioApp;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are dropped and nothing is attached; the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate(..., true) returns the parent, while
    // bind needs the layout root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_home_old, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the final cast throws ClassCastException
   * even with every id present.
   */
  @NonNull
  public static ActivityHomeOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource id.
    int id;
    // The ids are tried in the order written, so when several are absent only the first is
    // reported. For example, with accord_choice_card and choices_card present but
    // foodpairing_choice_card missing, id holds R.id.foodpairing_choice_card at the break.
    missingId: {
      id = R.id.accord_choice_card;
      MaterialCardView accordChoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (accordChoiceCard == null) {
        break missingId;
      }

      id = R.id.choices_card;
      LinearLayout choicesCard = ViewBindings.findChildViewById(rootView, id);
      if (choicesCard == null) {
        break missingId;
      }

      id = R.id.foodpairing_choice_card;
      MaterialCardView foodpairingChoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (foodpairingChoiceCard == null) {
        break missingId;
      }

      id = R.id.home_header;
      LinearLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.home_legal_message;
      FooterView homeLegalMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeLegalMessage == null) {
        break missingId;
      }

      id = R.id.logo_bravilio;
      ImageView logoBravilio = ViewBindings.findChildViewById(rootView, id);
      if (logoBravilio == null) {
        break missingId;
      }

      id = R.id.or_label;
      TextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.or_spacer;
      ConstraintLayout orSpacer = ViewBindings.findChildViewById(rootView, id);
      if (orSpacer == null) {
        break missingId;
      }

      id = R.id.scan_choice_card;
      MaterialCardView scanChoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (scanChoiceCard == null) {
        break missingId;
      }

      id = R.id.scan_icon_bravilio;
      ImageView scanIconBravilio = ViewBindings.findChildViewById(rootView, id);
      if (scanIconBravilio == null) {
        break missingId;
      }

      id = R.id.scan_text_left;
      TextView scanTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (scanTextLeft == null) {
        break missingId;
      }

      id = R.id.scan_text_top;
      TextView scanTextTop = ViewBindings.findChildViewById(rootView, id);
      if (scanTextTop == null) {
        break missingId;
      }

      id = R.id.text_scan;
      // A ConstraintLayout, unlike the TextView ids around it; a view of another type under this
      // id would fail the assignment with ClassCastException.
      ConstraintLayout textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      id = R.id.text_bravilio_app;
      TextView textBravilioApp = ViewBindings.findChildViewById(rootView, id);
      if (textBravilioApp == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // All sixteen lookups returned non-null views by this point.
      return new ActivityHomeOldBinding((LinearLayout) rootView, accordChoiceCard, choicesCard,
          foodpairingChoiceCard, homeHeader, homeLegalMessage, logoBravilio, orLabel, orSpacer,
          scanChoiceCard, scanIconBravilio, scanTextLeft, scanTextTop, textScan,
          textBravilioApp, title1, title2);
    }
    // Reached only through a break; the last id tried is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whatever view is absent; only the message identifies it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
