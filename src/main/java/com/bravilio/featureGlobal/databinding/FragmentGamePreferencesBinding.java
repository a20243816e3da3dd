/*
 * Binds the game preferences layout to typed fields: a ConstraintLayout root holding a switch, two
 * text views and two separators. inflate builds the tree and passes it to bind. bind finds the
 * five children in order and either returns a fully populated holder or throws naming the first id
 * it could not find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FragmentGamePreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat gamePreferencesBubbleTimeline;

  @NonNull
  public final TextView gamePreferencesBubbleTimelineMessage;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, unlike the
   * switch and text fields, which require those classes.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView title;

  private FragmentGamePreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat gamePreferencesBubbleTimeline,
      @NonNull TextView gamePreferencesBubbleTimelineMessage, @NonNull View separator1,
      @NonNull View separator2, @NonNull TextView title) {
    this.rootView = rootView;
    this.gamePreferencesBubbleTimeline = gamePreferencesBubbleTimeline;
    this.gamePreferencesBubbleTimelineMessage = gamePreferencesBubbleTimelineMessage;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so the id left after a break is the failing one;
   * lookups cover descendants of rootView, not the root itself.
   */
  @NonNull
  public static FragmentGamePreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_preferences_bubble_timeline;
      // A view with this id that is not a SwitchCompat yields ClassCastException at this
      // assignment rather than null and the missing-id message.
      SwitchCompat gamePreferencesBubbleTimeline = ViewBindings.findChildViewById(rootView, id);
      if (gamePreferencesBubbleTimeline == null) {
        break missingId;
      }

      id = R.id.game_preferences_bubble_timeline_message;
      TextView gamePreferencesBubbleTimelineMessage = ViewBindings.findChildViewById(rootView, id);
      if (gamePreferencesBubbleTimelineMessage == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new FragmentGamePreferencesBinding((ConstraintLayout) rootView,
          gamePreferencesBubbleTimeline, gamePreferencesBubbleTimelineMessage, separator1,
          separator2, title);
    }
    // Example: if separator1 is absent, the break leaves id as R.id.separator1, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
