/*
 * Binds the heart_view layout: a ConstraintLayout root holding an ImageView and a TextView, both
 * required. The root appears twice in the binding, once as the private object behind getRoot and
 * once as a public field. bind fills both from the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

@SuppressWarnings("all")
public final class HeartViewBinding implements ViewBinding {
  /**
   * Private root behind getRoot; because a public field is already named rootView, this one
   * carries a trailing underscore.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView heart;

  /**
   * Same object as rootView_, taken from the root itself rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private HeartViewBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView heart,
      @NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.heart = heart;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.heart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      // The root fills this field by cast, not lookup, so it can never be the missing view; the
      // lookups before and after it still run in order.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The first and third arguments are the same view, which is why getRoot() and the public
      // rootView field match.
      return new HeartViewBinding((ConstraintLayout) rootView, heart, rootView_, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
