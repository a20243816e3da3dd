/*
 * Binds the field_open_screen layout, a LinearLayout root holding a clear button, a nested layout,
 * an error text and a label. Both inflate overloads inflate that layout and hand the result to
 * bind. bind checks the four ids in a fixed order and builds the object only when all four are
 * present; otherwise it throws and names the first id it could not find.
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

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldOpenScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final BraviLioTextView errorTextview;

  @NonNull
  public final TextView label;

  private FieldOpenScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearBtn,
      @NonNull LinearLayout edittextLayout, @NonNull BraviLioTextView errorTextview,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.edittextLayout = edittextLayout;
    this.errorTextview = errorTextview;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldOpenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, and the view is added by hand
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.field_open_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldOpenScreenBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both clear_btn and label are
      // absent, only clear_btn is named, because the block is left at the first miss.
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.error_textview;
      BraviLioTextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after every child
      // lookup has succeeded.
      return new FieldOpenScreenBinding((LinearLayout) rootView, clearBtn, edittextLayout,
          errorTextview, label);
    }
    // Only reached through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
