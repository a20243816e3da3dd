/*
 * Binds the fragment_shopping layout, a LinearLayout root that hosts a ComposeView. inflate builds
 * the tree and hands it to bind, which requires shopping_compose_view and throws a
 * NullPointerException naming it when the view is absent.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

@SuppressWarnings("all")
public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView shoppingComposeView;

  /**
   * The same object as the private root: bind casts the root instead of looking it up, so
   * getRoot() and shoppingContent always return one view.
   */
  @NonNull
  public final LinearLayout shoppingContent;

  private FragmentShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView shoppingComposeView, @NonNull LinearLayout shoppingContent) {
    this.rootView = rootView;
    this.shoppingComposeView = shoppingComposeView;
    this.shoppingContent = shoppingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    // Inflation never attaches, so bind always receives the layout root; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the missing view's ID for the error message after the block.
    missingId: {
      id = R.id.shopping_compose_view;
      ComposeView shoppingComposeView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingComposeView == null) {
        break missingId;
      }

      // No lookup is needed because the root fills this role itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout shoppingContent = (LinearLayout) rootView;

      return new FragmentShoppingBinding((LinearLayout) rootView, shoppingComposeView,
          shoppingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
