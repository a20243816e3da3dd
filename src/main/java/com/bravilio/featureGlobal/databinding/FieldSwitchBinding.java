/*
 * Binds the field_switch layout, whose ConstraintLayout root holds a SwitchCompat, a LinearLayout
 * and two text views. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves the four ids one after another and returns a fully populated binding, or throws naming
 * the first id that was not found.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FieldSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat switch, so a view with this id of another class fails with
   * ClassCastException at lookup rather than returning null.
   */
  @NonNull
  public final SwitchCompat switchBox;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView switchSubmessage;

  @NonNull
  public final TextView switchText;

  private FieldSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchBox,
      @NonNull LinearLayout switchLayout, @NonNull TextView switchSubmessage,
      @NonNull TextView switchText) {
    this.rootView = rootView;
    this.switchBox = switchBox;
    this.switchLayout = switchLayout;
    this.switchSubmessage = switchSubmessage;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below does it only when asked. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.field_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSwitchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null. For example, with switch_box present
      // but switch_layout missing, the loop exits while id is R.id.switch_layout.
      id = R.id.switch_box;
      SwitchCompat switchBox = ViewBindings.findChildViewById(rootView, id);
      if (switchBox == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_submessage;
      TextView switchSubmessage = ViewBindings.findChildViewById(rootView, id);
      if (switchSubmessage == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens last, once all four children are known to
      // exist.
      return new FieldSwitchBinding((ConstraintLayout) rootView, switchBox, switchLayout,
          switchSubmessage, switchText);
    }
    // The resource name of the failing id is put into the exception text so the absent view can be
    // identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
