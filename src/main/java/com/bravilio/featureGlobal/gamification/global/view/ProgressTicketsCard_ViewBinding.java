package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;
import com.bravilio.featureGlobal.R;

/**
 * Binds nine views of a ProgressTicketsCard from its own children and clears every one on unbind.
 * Three separate cards are bound: tickets_work_in_progress to wipLayout, tickets_win to winLayout
 * and tickets_none to noneLayout. Between them sit a progress bar, labels, a ticket image and a
 * button with its text. All nine ids must exist in one layout at construction time.
 */
public final class ProgressTicketsCard_ViewBinding implements Unbinder {
  private ProgressTicketsCard target;

  /**
   * The card searches its own children for every id.
   */
  public ProgressTicketsCard_ViewBinding(ProgressTicketsCard target) {
    this(target, target);
  }

  public ProgressTicketsCard_ViewBinding(ProgressTicketsCard target, View source) {
    this.target = target;

    // The lookups run in this order; if one id is missing, construction throws and only the fields
    // before it are set.
    target.wipLayout = Utils.findRequiredViewAsType(source, R.id.tickets_work_in_progress, "field 'wipLayout'", MaterialCardView.class);
    // The progress bar must be a ProgressView from the progressview library at progress_tickets.
    target.progressTickets = Utils.findRequiredViewAsType(source, R.id.progress_tickets, "field 'progressTickets'", ProgressView.class);
    target.victoryLabel = Utils.findRequiredViewAsType(source, R.id.victory_label, "field 'victoryLabel'", TextView.class);
    target.winCounter = Utils.findRequiredViewAsType(source, R.id.win_counter, "field 'winCounter'", TextView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", ImageView.class);
    target.winLayout = Utils.findRequiredViewAsType(source, R.id.tickets_win, "field 'winLayout'", MaterialCardView.class);
    // The button is a ConstraintLayout, not a Button, and its label is the separate textButton
    // field.
    target.getTicketsButton = Utils.findRequiredViewAsType(source, R.id.get_tickets_button, "field 'getTicketsButton'", ConstraintLayout.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textButton'", TextView.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.tickets_none, "field 'noneLayout'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ProgressTicketsCard target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wipLayout = null;
    target.progressTickets = null;
    target.victoryLabel = null;
    target.winCounter = null;
    target.ticket = null;
    target.winLayout = null;
    target.getTicketsButton = null;
    target.textButton = null;
    target.noneLayout = null;
  }
}
