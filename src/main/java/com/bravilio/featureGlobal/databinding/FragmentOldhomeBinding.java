/*
 * Gives typed, non-null references to the views of the fragment_oldhome layout. Inflate builds the
 * tree and calls bind, which walks the required ids and throws naming the first one missing;
 * otherwise it hands all views to the private constructor. layoutHome is taken from the root
 * rather than searched for, so it is the same view getRoot() returns.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.MovableFloatingActionButton;

public final class FragmentOldhomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundBadgeCart;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final MovableFloatingActionButton game;

  @NonNull
  public final ConstraintLayout layoutHome;

  @NonNull
  public final TextView notificationsCounterCart;

  @NonNull
  public final ImageView search;

  /**
   * The refresh layout and the list are each bound directly by id. Because lookups search the
   * whole subtree, the binding does not depend on the list sitting inside the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView timelineRecyclerview;

  @NonNull
  public final ImageView trashView;

  @NonNull
  public final ImageView wadLogo;

  private FragmentOldhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundBadgeCart, @NonNull ImageView cart,
      @NonNull ConstraintLayout cartLayout, @NonNull MovableFloatingActionButton game,
      @NonNull ConstraintLayout layoutHome, @NonNull TextView notificationsCounterCart,
      @NonNull ImageView search, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView timelineRecyclerview, @NonNull ImageView trashView,
      @NonNull ImageView wadLogo) {
    this.rootView = rootView;
    this.backgroundBadgeCart = backgroundBadgeCart;
    this.cart = cart;
    this.cartLayout = cartLayout;
    this.game = game;
    this.layoutHome = layoutHome;
    this.notificationsCounterCart = notificationsCounterCart;
    this.search = search;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timelineRecyclerview = timelineRecyclerview;
    this.trashView = trashView;
    this.wadLogo = wadLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only provides layout params for the inflated root. The addView call
   * attaches it afterwards, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentOldhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oldhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical order of field name. For example, with cart_layout missing,
   * background_badge_cart and cart are found, the third lookup breaks out, and the message names
   * id/cart_layout even if later views are also absent.
   */
  @NonNull
  public static FragmentOldhomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background_badge_cart;
      ImageView backgroundBadgeCart = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBadgeCart == null) {
        break missingId;
      }

      id = R.id.cart;
      ImageView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.game;
      MovableFloatingActionButton game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      // No lookup here: findChildViewById does not test the root itself, so the root is cast and
      // used directly. A root that is not a ConstraintLayout throws ClassCastException at this
      // point, before the remaining six lookups run.
      ConstraintLayout layoutHome = (ConstraintLayout) rootView;

      id = R.id.notifications_counter_cart;
      TextView notificationsCounterCart = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCounterCart == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timeline_recyclerview;
      RecyclerView timelineRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecyclerview == null) {
        break missingId;
      }

      id = R.id.trash_view;
      ImageView trashView = ViewBindings.findChildViewById(rootView, id);
      if (trashView == null) {
        break missingId;
      }

      id = R.id.wad_logo;
      ImageView wadLogo = ViewBindings.findChildViewById(rootView, id);
      if (wadLogo == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as layoutHome, so the private root and
      // that public field refer to one view.
      return new FragmentOldhomeBinding((ConstraintLayout) rootView, backgroundBadgeCart, cart,
          cartLayout, game, layoutHome, notificationsCounterCart, search, swipeRefreshLayout,
          timelineRecyclerview, trashView, wadLogo);
    }
    // id still holds the value whose lookup returned null; getResourceName turns it into a
    // readable package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
