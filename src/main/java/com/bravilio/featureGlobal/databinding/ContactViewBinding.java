/*
 * Wraps the contact_view layout in an object with one typed field per child view, so callers reach
 * the avatar and four text views without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find. The fields are final and
 * set only in the constructor.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;

public final class ContactViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarUserAffinity avatarCard;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactRating;

  @NonNull
  public final TextView heHasRated;

  @NonNull
  public final TextView timelineDate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ContactViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarUserAffinity avatarCard, @NonNull TextView contactName,
      @NonNull TextView contactRating, @NonNull TextView heHasRated,
      @NonNull TextView timelineDate) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.contactName = contactName;
    this.contactRating = contactRating;
    this.heHasRated = heHasRated;
    this.timelineDate = timelineDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while attaching is done explicitly
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Lookups run in declaration order, so if both avatar_card and contact_name are absent,
    // avatar_card is the one reported.
    missingId: {
      id = R.id.avatar_card;
      AvatarUserAffinity avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_rating;
      TextView contactRating = ViewBindings.findChildViewById(rootView, id);
      if (contactRating == null) {
        break missingId;
      }

      id = R.id.he_has_rated;
      TextView heHasRated = ViewBindings.findChildViewById(rootView, id);
      if (heHasRated == null) {
        break missingId;
      }

      id = R.id.timeline_date;
      TextView timelineDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineDate == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new ContactViewBinding((ConstraintLayout) rootView, avatarCard, contactName,
          contactRating, heHasRated, timelineDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
