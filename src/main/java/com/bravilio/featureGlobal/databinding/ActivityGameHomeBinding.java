/*
 * Inflates the activity_game_home layout and collects eleven of its views, found by id, into
 * public final fields next to the ConstraintLayout root, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind. bind resolves the ids in a fixed order and builds
 * an instance only when every one is found. A missing id ends in a NullPointerException that names
 * it, so a returned binding never has a null field. An instance holds plain view references and no
 * other state.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.GameHeaderCard;
import com.bravilio.featureGlobal.gamification.global.view.GameTabs;
import com.bravilio.featureGlobal.gamification.global.view.LaunchGameButton;
import com.bravilio.featureGlobal.gamification.global.view.ProgressTicketsCard;
import com.bravilio.featureGlobal.gamification.global.view.RulesCarouselCard;
import com.bravilio.featureGlobal.utils.MyNestedScroll;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityGameHomeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the concrete ConstraintLayout type in
   * place of the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameHeaderCard gameHomeHeader;

  @NonNull
  public final GameTabs gamesListTabs;

  @NonNull
  public final TextView howPlay;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LaunchGameButton launchGameButton;

  @NonNull
  public final LinearLayout lotAndRulesLink;

  @NonNull
  public final MyNestedScroll nested;

  @NonNull
  public final ProgressTicketsCard progressCard;

  @NonNull
  public final ProgressBar progressbarGameHome;

  @NonNull
  public final RulesCarouselCard rulesCarousel;

  @NonNull
  public final ImageView ticketsWon;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * constructor only stores the references it is given.
   */
  private ActivityGameHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameHeaderCard gameHomeHeader, @NonNull GameTabs gamesListTabs,
      @NonNull TextView howPlay, @NonNull KonfettiView konfettiView,
      @NonNull LaunchGameButton launchGameButton, @NonNull LinearLayout lotAndRulesLink,
      @NonNull MyNestedScroll nested, @NonNull ProgressTicketsCard progressCard,
      @NonNull ProgressBar progressbarGameHome, @NonNull RulesCarouselCard rulesCarousel,
      @NonNull ImageView ticketsWon) {
    this.rootView = rootView;
    this.gameHomeHeader = gameHomeHeader;
    this.gamesListTabs = gamesListTabs;
    this.howPlay = howPlay;
    this.konfettiView = konfettiView;
    this.launchGameButton = launchGameButton;
    this.lotAndRulesLink = lotAndRulesLink;
    this.nested = nested;
    this.progressCard = progressCard;
    this.progressbarGameHome = progressbarGameHome;
    this.rulesCarousel = rulesCarousel;
    this.ticketsWon = ticketsWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate would otherwise return the parent instead
    // of the layout root, and bind would cast the wrong view. The parent is still passed so the
    // root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_game_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Views are looked up in the order below, and the first null one stops the search, so only
    // that id is reported. Example: if game_home_header is found but games_list_tabs is not, id
    // ends as R.id.games_list_tabs and the message names that resource.
    missingId: {
      id = R.id.game_home_header;
      // findChildViewById searches the root's descendants and returns null when no view there has
      // the id; the null checks below rely on that.
      GameHeaderCard gameHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameHomeHeader == null) {
        break missingId;
      }

      id = R.id.games_list_tabs;
      GameTabs gamesListTabs = ViewBindings.findChildViewById(rootView, id);
      if (gamesListTabs == null) {
        break missingId;
      }

      id = R.id.how_play;
      TextView howPlay = ViewBindings.findChildViewById(rootView, id);
      if (howPlay == null) {
        break missingId;
      }

      id = R.id.konfetti_view;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.launch_game_button;
      LaunchGameButton launchGameButton = ViewBindings.findChildViewById(rootView, id);
      if (launchGameButton == null) {
        break missingId;
      }

      id = R.id.lot_and_rules_link;
      LinearLayout lotAndRulesLink = ViewBindings.findChildViewById(rootView, id);
      if (lotAndRulesLink == null) {
        break missingId;
      }

      id = R.id.nested;
      MyNestedScroll nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progress_card;
      ProgressTicketsCard progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progressbar_game_home;
      ProgressBar progressbarGameHome = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGameHome == null) {
        break missingId;
      }

      id = R.id.rules_carousel;
      RulesCarouselCard rulesCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rulesCarousel == null) {
        break missingId;
      }

      id = R.id.tickets_won;
      ImageView ticketsWon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsWon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all child lookups have succeeded.
      return new ActivityGameHomeBinding((ConstraintLayout) rootView, gameHomeHeader, gamesListTabs,
          howPlay, konfettiView, launchGameButton, lotAndRulesLink, nested, progressCard,
          progressbarGameHome, rulesCarousel, ticketsWon);
    }
    // getResourceName turns the numeric id back into its resource name for a readable error; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
