/*
 * Collects the help layout's root, one Button and seven TextViews into an immutable holder, all
 * set once by the private constructor. The inflate overloads create the view tree and pass its
 * root to bind. bind checks the eight ids in turn and throws on the first one it cannot find. The
 * caller then works with the returned fields and with getRoot, which exposes the root to attach or
 * show.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class HelpDialogfragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once construction succeeds, because bind returns
   * only after all eight lookups pass.
   */
  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView clickableMessage;

  @NonNull
  public final TextView firstMessage;

  @NonNull
  public final TextView fourthMessage;

  @NonNull
  public final TextView secondMessage;

  @NonNull
  public final TextView thirdMessage;

  @NonNull
  public final TextView title;

  private HelpDialogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomMessage, @NonNull Button button, @NonNull TextView clickableMessage,
      @NonNull TextView firstMessage, @NonNull TextView fourthMessage,
      @NonNull TextView secondMessage, @NonNull TextView thirdMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomMessage = bottomMessage;
    this.button = button;
    this.clickableMessage = clickableMessage;
    this.firstMessage = firstMessage;
    this.fourthMessage = fourthMessage;
    this.secondMessage = secondMessage;
    this.thirdMessage = thirdMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params fit it. Attaching is done
    // separately below, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.help_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogfragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id. When several views are absent, the exception names
    // the alphabetically earliest, not every missing one.
    missingId: {
      id = R.id.bottom_message;
      TextView bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = R.id.button;
      // A view with this id but another class fails with ClassCastException on this assignment,
      // not with the missing-view message.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clickable_message;
      TextView clickableMessage = ViewBindings.findChildViewById(rootView, id);
      if (clickableMessage == null) {
        break missingId;
      }

      id = R.id.first_message;
      TextView firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = R.id.fourth_message;
      TextView fourthMessage = ViewBindings.findChildViewById(rootView, id);
      if (fourthMessage == null) {
        break missingId;
      }

      id = R.id.second_message;
      TextView secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }

      id = R.id.third_message;
      TextView thirdMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a wrong root type surfaces after
      // any missing child has already been reported.
      return new HelpDialogfragmentBinding((ConstraintLayout) rootView, bottomMessage, button,
          clickableMessage, firstMessage, fourthMessage, secondMessage, thirdMessage, title);
    }
    // Example: if first_message and title are both absent, bottom_message, button and
    // clickable_message pass, the break happens at first_message, and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
