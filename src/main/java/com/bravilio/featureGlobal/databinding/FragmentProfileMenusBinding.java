/*
 * Binds the fragment_profile_menus layout, whose LinearLayout root holds one required ComposeView.
 * The inflate overloads create the root and pass it to bind, which looks up that ComposeView by
 * id. If it is missing, bind throws a NullPointerException naming the id.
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

public final class FragmentProfileMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView profileMenusComposeView;

  private FragmentProfileMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView profileMenusComposeView) {
    this.rootView = rootView;
    this.profileMenusComposeView = profileMenusComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenusBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.profile_menus_compose_view;
      ComposeView profileMenusComposeView = ViewBindings.findChildViewById(rootView, id);
      if (profileMenusComposeView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentProfileMenusBinding((LinearLayout) rootView, profileMenusComposeView);
    }
    // Reached only when the lookup fails; the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
