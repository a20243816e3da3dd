/*
 * Binds the item_notifications layout, whose root is a SwipeLayout, to typed fields for seven
 * children found by id, plus the root itself. inflate builds the tree and calls bind. bind looks
 * up each id under the root in turn and throws, naming the first one that is missing; otherwise it
 * builds the binding through the private constructor. The root is exposed twice, through getRoot
 * and as swipeDelayed, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.zerobranch.layout.SwipeLayout;

/**
 * The constructor is private, so instances exist only through bind or the inflate methods that
 * call it.
 */
public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView deleteNotification;

  @NonNull
  public final MaterialCardView notificationCard;

  @NonNull
  public final LinearLayout notificationCardView;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * swipeDelayed holds the root view itself, not a child found by lookup, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipeDelayed;

  private ItemNotificationsBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView deleteNotification, @NonNull MaterialCardView notificationCard,
      @NonNull LinearLayout notificationCardView, @NonNull TextView notificationDate,
      @NonNull ImageView notificationImage, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle, @NonNull SwipeLayout swipeDelayed) {
    this.rootView = rootView;
    this.deleteNotification = deleteNotification;
    this.notificationCard = notificationCard;
    this.notificationCardView = notificationCardView;
    this.notificationDate = notificationDate;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.swipeDelayed = swipeDelayed;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the caller attaches
    // the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root while still using parent for
    // layout params. Attachment, when requested, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, so the throw names
    // the first missing view in lookup order. For example, it reports notification_card when
    // delete_notification was found but notification_card was not.
    missingId: {
      id = R.id.delete_notification;
      ImageView deleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotification == null) {
        break missingId;
      }

      id = R.id.notification_card;
      MaterialCardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notification_card_view;
      LinearLayout notificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardView == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. A root that is not a SwipeLayout throws
      // ClassCastException here, which is reached only once all seven lookups have succeeded.
      SwipeLayout swipeDelayed = (SwipeLayout) rootView;

      // rootView is passed twice, once as the private root and once as swipeDelayed, because the
      // layout's root is also a named view.
      return new ItemNotificationsBinding((SwipeLayout) rootView, deleteNotification,
          notificationCard, notificationCardView, notificationDate, notificationImage,
          notificationMessage, notificationTitle, swipeDelayed);
    }
    // Converts the failed numeric id into its resource name so the exception message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
