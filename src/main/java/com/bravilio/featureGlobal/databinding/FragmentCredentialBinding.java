/*
 * Binds R.layout.fragment_credential, whose root is a ScrollView. The fields cover the sign-in,
 * connect and already-registered text views, facebook_connect, the or_2 and textView3 texts, and
 * the banner and visuBoulevard images. inflate builds the tree and hands its root to bind. bind
 * checks eight child ids in order and also exposes the root a second time as
 * credentialsScrollview, before the private constructor stores the references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FragmentCredentialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alreadyRegistered;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView connectTextviewBtn;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast of the bound
   * root.
   */
  @NonNull
  public final ScrollView credentialsScrollview;

  @NonNull
  public final TextView facebookConnect;

  @NonNull
  public final TextView or2;

  @NonNull
  public final TextView signinBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView visuBoulevard;

  private FragmentCredentialBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyRegistered, @NonNull ImageView banner,
      @NonNull TextView connectTextviewBtn, @NonNull ScrollView credentialsScrollview,
      @NonNull TextView facebookConnect, @NonNull TextView or2, @NonNull TextView signinBtn,
      @NonNull TextView textView3, @NonNull ImageView visuBoulevard) {
    this.rootView = rootView;
    this.alreadyRegistered = alreadyRegistered;
    this.banner = banner;
    this.connectTextviewBtn = connectTextviewBtn;
    this.credentialsScrollview = credentialsScrollview;
    this.facebookConnect = facebookConnect;
    this.or2 = or2;
    this.signinBtn = signinBtn;
    this.textView3 = textView3;
    this.visuBoulevard = visuBoulevard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind gets the ScrollView root rather than the
    // parent. addView attaches it afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCredentialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reset before each child lookup, so a break leaves it on the first missing view. The
    // root cast below sets no id, so it is never the one reported.
    missingId: {
      id = R.id.already_registered;
      TextView alreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegistered == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.connect_textview_btn;
      TextView connectTextviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectTextviewBtn == null) {
        break missingId;
      }

      // This field is the root view itself, so it is taken by a cast; findChildViewById searches
      // only below the root and would not find it. A root that is not a ScrollView throws
      // ClassCastException here, before the remaining ids are checked.
      ScrollView credentialsScrollview = (ScrollView) rootView;

      id = R.id.facebook_connect;
      TextView facebookConnect = ViewBindings.findChildViewById(rootView, id);
      if (facebookConnect == null) {
        break missingId;
      }

      id = R.id.or_2;
      TextView or2 = ViewBindings.findChildViewById(rootView, id);
      if (or2 == null) {
        break missingId;
      }

      id = R.id.signin_btn;
      TextView signinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.visu_boulevard;
      ImageView visuBoulevard = ViewBindings.findChildViewById(rootView, id);
      if (visuBoulevard == null) {
        break missingId;
      }

      return new FragmentCredentialBinding((ScrollView) rootView, alreadyRegistered, banner,
          connectTextviewBtn, credentialsScrollview, facebookConnect, or2, signinBtn, textView3,
          visuBoulevard);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // or_2 gives a message ending in id/or_2 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
