/*
 * Binds the bravilio_edittext layout to typed fields for its edit text, image views, buttons and
 * containers. The inflate methods build the view tree, optionally add it to a parent, and always
 * hand the root to bind. Bind finds the seven children by id in a fixed order and creates the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent view.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextButton;
import com.bravilio.ui.customview.BraviLioTextView;

/**
 * Typed handles to the seven named views of R.layout.bravilio_edittext. Instances come only
 * from bind, which checks that every view exists.
 */
public final class BravilioEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clearBtn;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final BraviLioTextView errorTextview;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final BraviLioTextButton hideshowBtn;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageButton locationBtn;

  private BravilioEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clearBtn, @NonNull LinearLayout edittextLayout,
      @NonNull BraviLioTextView errorTextview, @NonNull AppCompatEditText etInput,
      @NonNull BraviLioTextButton hideshowBtn, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageButton locationBtn) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.edittextLayout = edittextLayout;
    this.errorTextview = errorTextview;
    this.etInput = etInput;
    this.hideshowBtn = hideshowBtn;
    this.ivIcon = ivIcon;
    this.locationBtn = locationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravilioEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is detached and the caller must place
    // getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own top view even when a
    // parent is given, while the parent still supplies layout params. Attaching, if asked, happens
    // next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bravilio_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break jumps out, id names the view
    // that was missing. Lookups run top to bottom, so if both et_input and location_btn are absent
    // the error reports et_input.
    missingId: {
      id = R.id.clear_btn;
      RelativeLayout clearBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.hideshow_btn;
      BraviLioTextButton hideshowBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideshowBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.location_btn;
      AppCompatImageButton locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up; reaching here means all seven children were found,
      // so no field can be null. A root of another type throws ClassCastException at this cast.
      return new BravilioEdittextBinding((LinearLayout) rootView, clearBtn, edittextLayout,
          errorTextview, etInput, hideshowBtn, ivIcon, locationBtn);
    }
    // Reached only through a break. getResourceName expands the stored numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
