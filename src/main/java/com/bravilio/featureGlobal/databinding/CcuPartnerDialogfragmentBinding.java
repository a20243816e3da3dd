/*
 * Gives typed access to the ccu_partner_dialogfragment layout, whose root must be a LinearLayout.
 * It binds the close_button and picto_dialog ImageViews and the texte BraviLioTextView. The
 * inflate overloads produce the root, and bind resolves the three ids in that order, so a binding
 * is returned only when all three exist.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

/**
 * binding dialog to show partner ccu
 */
public final class CcuPartnerDialogfragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot hands callers the layout root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView pictoDialog;

  @NonNull
  public final BraviLioTextView texte;

  private CcuPartnerDialogfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView pictoDialog,
      @NonNull BraviLioTextView texte) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pictoDialog = pictoDialog;
    this.texte = texte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcuPartnerDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcuPartnerDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attach is false here. If attachToParent is
    // true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ccu_partner_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcuPartnerDialogfragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.picto_dialog;
      ImageView pictoDialog = ViewBindings.findChildViewById(rootView, id);
      if (pictoDialog == null) {
        break missingId;
      }

      id = R.id.texte;
      // BraviLioTextView must be the actual class of the texte view, or the generic lookup's
      // result fails on assignment with ClassCastException.
      BraviLioTextView texte = ViewBindings.findChildViewById(rootView, id);
      if (texte == null) {
        break missingId;
      }

      return new CcuPartnerDialogfragmentBinding((LinearLayout) rootView, closeButton, pictoDialog,
          texte);
    }
    // Reached when any of the three lookups broke out; with close_button and picto_dialog found
    // but texte absent, the message names id/texte.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
