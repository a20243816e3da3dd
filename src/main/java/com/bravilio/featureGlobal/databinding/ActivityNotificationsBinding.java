/*
 * Inflates the activity_notifications layout and binds eight views found by id under a
 * ConstraintLayout root: an AppBarView, a LinearLayout, three TextViews, two RecyclerViews and a
 * NestedScrollView. Both inflate overloads call bind. bind resolves the ids one by one and builds
 * the binding only when none is null; otherwise it throws a NullPointerException naming the first
 * id it could not find. The binding keeps only references, and callers reach the views through its
 * public final fields.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.AppBarView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appbar;

  /**
   * Unlike the container field in ActivityMainBinding, this one is a child LinearLayout found by
   * id, not the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyNotification;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView readTitle;

  /**
   * This and recyclerReadNotifications are two separate RecyclerView fields, each resolved by its
   * own id in bind.
   */
  @NonNull
  public final RecyclerView recyclerNewNotifications;

  @NonNull
  public final RecyclerView recyclerReadNotifications;

  @NonNull
  public final NestedScrollView scrollNotifications;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appbar, @NonNull LinearLayout container,
      @NonNull TextView emptyNotification, @NonNull TextView newTitle, @NonNull TextView readTitle,
      @NonNull RecyclerView recyclerNewNotifications,
      @NonNull RecyclerView recyclerReadNotifications,
      @NonNull NestedScrollView scrollNotifications) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.emptyNotification = emptyNotification;
    this.newTitle = newTitle;
    this.readTitle = readTitle;
    this.recyclerNewNotifications = recyclerNewNotifications;
    this.recyclerReadNotifications = recyclerReadNotifications;
    this.scrollNotifications = scrollNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflate result for bind. When attachToParent is
    // true, the root is then added to parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The eight lookups run in field order. For example, with appbar and container present but
    // empty_notification absent, the search stops at the third check and the message names
    // empty_notification.
    missingId: {
      id = R.id.appbar;
      AppBarView appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      // Requires a descendant with id container; the root itself is not searched, so this lookup
      // cannot resolve to the root.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_notification;
      TextView emptyNotification = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotification == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.recycler_new_notifications;
      RecyclerView recyclerNewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewNotifications == null) {
        break missingId;
      }

      id = R.id.recycler_read_notifications;
      RecyclerView recyclerReadNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReadNotifications == null) {
        break missingId;
      }

      id = R.id.scroll_notifications;
      NestedScrollView scrollNotifications = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotifications == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, appbar, container,
          emptyNotification, newTitle, readTitle, recyclerNewNotifications,
          recyclerReadNotifications, scrollNotifications);
    }
    // Converts the failed id to its resource name; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
