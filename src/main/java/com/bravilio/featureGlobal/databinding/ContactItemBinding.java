/*
 * Inflates the contact_item layout, a card holding an avatar, two text views and a subscribe view,
 * and binds them as fields. Both inflate overloads end in bind, which looks up four children in a
 * fixed order under the MaterialCardView root. When all are found it builds the binding, otherwise
 * it throws a NullPointerException with the first missing id's name. No state is kept beyond the
 * view references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;
import com.bravilio.featureGlobal.profile.view.SubscribeView;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A custom avatar view; it is required, so bind throws if the layout lacks avatar_user.
   */
  @NonNull
  public final AvatarUserAffinity avatarUser;

  @NonNull
  public final TextView contactDetail;

  @NonNull
  public final TextView contactName;

  /**
   * A custom view type; a view of another class under this id fails with ClassCastException at the
   * lookup assignment.
   */
  @NonNull
  public final SubscribeView subscribeView;

  private ContactItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarUserAffinity avatarUser, @NonNull TextView contactDetail,
      @NonNull TextView contactName, @NonNull SubscribeView subscribeView) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.contactDetail = contactDetail;
    this.contactName = contactName;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the MaterialCardView root rather than the parent.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four lookups run in this order, and the first one that fails ends the chain.
      id = R.id.avatar_user;
      AvatarUserAffinity avatarUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.contact_detail;
      TextView contactDetail = ViewBindings.findChildViewById(rootView, id);
      if (contactDetail == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      SubscribeView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a layout with another root type throws
      // ClassCastException here.
      return new ContactItemBinding((MaterialCardView) rootView, avatarUser, contactDetail,
          contactName, subscribeView);
    }
    // Only the first missing id is reported; for example, a missing subscribe_view gives a message
    // ending in ":id/subscribe_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
