/*
 * Binds the tickets_counter_view layout, a MaterialCardView root with a count TextView and an icon
 * ImageView. Both inflate overloads end in bind. bind finds the two children by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class TicketsCounterViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView ticketsCount;

  @NonNull
  public final ImageView ticketsIcon;

  private TicketsCounterViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView ticketsCount, @NonNull ImageView ticketsIcon) {
    this.rootView = rootView;
    this.ticketsCount = ticketsCount;
    this.ticketsIcon = ticketsIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_counter_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsCounterViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // tickets_count is checked first, so if both children are missing the message names
    // tickets_count.
    missingId: {
      id = R.id.tickets_count;
      TextView ticketsCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCount == null) {
        break missingId;
      }

      id = R.id.tickets_icon;
      ImageView ticketsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIcon == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other type throws ClassCastException after
      // both lookups succeed.
      return new TicketsCounterViewBinding((MaterialCardView) rootView, ticketsCount, ticketsIcon);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
