/*
 * Holds typed references to the views of the progress_tickets_card layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up fifteen child views by id in a fixed order and hands them all to the private constructor, so
 * every instance holds non-null references. The fields are final and set once, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;
import com.bravilio.featureGlobal.R;

public final class ProgressTicketsCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object given to bind cast to LinearLayout; it is private
   * and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ConstraintLayout getTicketsButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressView progressTickets;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textNone;

  @NonNull
  public final ImageView ticket;

  @NonNull
  public final MaterialCardView ticketsNone;

  @NonNull
  public final MaterialCardView ticketsWin;

  @NonNull
  public final MaterialCardView ticketsWorkInProgress;

  @NonNull
  public final TextView titleNone;

  @NonNull
  public final TextView titleWin;

  @NonNull
  public final TextView titleWip;

  @NonNull
  public final TextView victoryLabel;

  @NonNull
  public final TextView winCounter;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order must match the call at the end of bind.
   */
  private ProgressTicketsCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView crown,
      @NonNull ConstraintLayout getTicketsButton, @NonNull LinearLayout progressLayout,
      @NonNull ProgressView progressTickets, @NonNull TextView textButton,
      @NonNull TextView textNone, @NonNull ImageView ticket, @NonNull MaterialCardView ticketsNone,
      @NonNull MaterialCardView ticketsWin, @NonNull MaterialCardView ticketsWorkInProgress,
      @NonNull TextView titleNone, @NonNull TextView titleWin, @NonNull TextView titleWip,
      @NonNull TextView victoryLabel, @NonNull TextView winCounter) {
    this.rootView = rootView;
    this.crown = crown;
    this.getTicketsButton = getTicketsButton;
    this.progressLayout = progressLayout;
    this.progressTickets = progressTickets;
    this.textButton = textButton;
    this.textNone = textNone;
    this.ticket = ticket;
    this.ticketsNone = ticketsNone;
    this.ticketsWin = ticketsWin;
    this.ticketsWorkInProgress = ticketsWorkInProgress;
    this.titleNone = titleNone;
    this.titleWin = titleWin;
    this.titleWip = titleWip;
    this.victoryLabel = victoryLabel;
    this.winCounter = winCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTicketsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTicketsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_tickets_card, parent, false);
    // Adding here rather than through the inflater keeps the inflated value equal to the layout
    // root; inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTicketsCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.get_tickets_button;
      ConstraintLayout getTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (getTicketsButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_tickets;
      ProgressView progressTickets = ViewBindings.findChildViewById(rootView, id);
      if (progressTickets == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.text_none;
      TextView textNone = ViewBindings.findChildViewById(rootView, id);
      if (textNone == null) {
        break missingId;
      }

      id = R.id.ticket;
      ImageView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.tickets_none;
      MaterialCardView ticketsNone = ViewBindings.findChildViewById(rootView, id);
      if (ticketsNone == null) {
        break missingId;
      }

      id = R.id.tickets_win;
      MaterialCardView ticketsWin = ViewBindings.findChildViewById(rootView, id);
      if (ticketsWin == null) {
        break missingId;
      }

      id = R.id.tickets_work_in_progress;
      MaterialCardView ticketsWorkInProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsWorkInProgress == null) {
        break missingId;
      }

      id = R.id.title_none;
      TextView titleNone = ViewBindings.findChildViewById(rootView, id);
      if (titleNone == null) {
        break missingId;
      }

      id = R.id.title_win;
      TextView titleWin = ViewBindings.findChildViewById(rootView, id);
      if (titleWin == null) {
        break missingId;
      }

      id = R.id.title_wip;
      TextView titleWip = ViewBindings.findChildViewById(rootView, id);
      if (titleWip == null) {
        break missingId;
      }

      id = R.id.victory_label;
      TextView victoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (victoryLabel == null) {
        break missingId;
      }

      id = R.id.win_counter;
      TextView winCounter = ViewBindings.findChildViewById(rootView, id);
      if (winCounter == null) {
        break missingId;
      }

      return new ProgressTicketsCardBinding((LinearLayout) rootView, crown, getTicketsButton,
          progressLayout, progressTickets, textButton, textNone, ticket, ticketsNone, ticketsWin,
          ticketsWorkInProgress, titleNone, titleWin, titleWip, victoryLabel, winCounter);
    }
    // Reached only through a break, so id always holds the lookup that came back null;
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
