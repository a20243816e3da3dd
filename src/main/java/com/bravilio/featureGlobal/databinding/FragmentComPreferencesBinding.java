/*
 * Binds the views of R.layout.fragment_com_preferences to typed fields: the location and profiling
 * switches with their messages, three email and three notification checkboxes, the opt-in texts,
 * separators, save and link views, and the title. Both inflate overloads build the view tree and
 * pass its root to bind, which can also be used on a tree inflated elsewhere. bind looks up each
 * required child in a fixed order and wraps the entities_layout child in a LeclercEntitiesBinding.
 * It calls the private constructor only after all 22 lookups succeed, so every public field of an
 * instance is non-null.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FragmentComPreferencesBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already cast to ConstraintLayout. It is private
   * and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat allowLocationSwitch;

  @NonNull
  public final TextView allowLocationSwitchMessage;

  @NonNull
  public final SwitchCompat allowProfilingSwitch;

  @NonNull
  public final TextView allowProfilingSwitchMessage;

  @NonNull
  public final ConstraintLayout editOptinLayout;

  @NonNull
  public final CheckBox emailCheckbox1;

  @NonNull
  public final CheckBox emailCheckbox2;

  @NonNull
  public final CheckBox emailCheckbox3;

  /**
   * This field is a nested binding, not a raw view. bind finds the entities_layout child and hands
   * it to LeclercEntitiesBinding.bind, so that layout's inner views are reached through this
   * object.
   */
  @NonNull
  public final LeclercEntitiesBinding entitiesLayout;

  @NonNull
  public final CheckBox notifCheckbox1;

  @NonNull
  public final CheckBox notifCheckbox2;

  @NonNull
  public final CheckBox notifCheckbox3;

  @NonNull
  public final TextView optinText1;

  @NonNull
  public final TextView optinText2;

  @NonNull
  public final TextView optinText3;

  @NonNull
  public final TextView saveOptinBtn;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final BraviLioTextView settingsCguTv;

  @NonNull
  public final BraviLioTextView settingsCharteTv;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check. It stores the references without checking them again.
   */
  private FragmentComPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat allowLocationSwitch, @NonNull TextView allowLocationSwitchMessage,
      @NonNull SwitchCompat allowProfilingSwitch, @NonNull TextView allowProfilingSwitchMessage,
      @NonNull ConstraintLayout editOptinLayout, @NonNull CheckBox emailCheckbox1,
      @NonNull CheckBox emailCheckbox2, @NonNull CheckBox emailCheckbox3,
      @NonNull LeclercEntitiesBinding entitiesLayout, @NonNull CheckBox notifCheckbox1,
      @NonNull CheckBox notifCheckbox2, @NonNull CheckBox notifCheckbox3,
      @NonNull TextView optinText1, @NonNull TextView optinText2, @NonNull TextView optinText3,
      @NonNull TextView saveOptinBtn, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull BraviLioTextView settingsCguTv,
      @NonNull BraviLioTextView settingsCharteTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowLocationSwitch = allowLocationSwitch;
    this.allowLocationSwitchMessage = allowLocationSwitchMessage;
    this.allowProfilingSwitch = allowProfilingSwitch;
    this.allowProfilingSwitchMessage = allowProfilingSwitchMessage;
    this.editOptinLayout = editOptinLayout;
    this.emailCheckbox1 = emailCheckbox1;
    this.emailCheckbox2 = emailCheckbox2;
    this.emailCheckbox3 = emailCheckbox3;
    this.entitiesLayout = entitiesLayout;
    this.notifCheckbox1 = notifCheckbox1;
    this.notifCheckbox2 = notifCheckbox2;
    this.notifCheckbox3 = notifCheckbox3;
    this.optinText1 = optinText1;
    this.optinText2 = optinText2;
    this.optinText3 = optinText3;
    this.saveOptinBtn = saveOptinBtn;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.settingsCguTv = settingsCguTv;
    this.settingsCharteTv = settingsCharteTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentComPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the root itself. With attachToRoot true the inflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_com_preferences, parent, false);
    // A true flag with a null parent calls addView on null, so attaching works only when a parent
    // is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComPreferencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the resource id that
    // failed. Checking stops at the first miss: if both separator2 and title are absent, only
    // separator2 is reported.
    missingId: {
      id = R.id.allow_location_switch;
      SwitchCompat allowLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationSwitch == null) {
        break missingId;
      }

      id = R.id.allow_location_switch_message;
      TextView allowLocationSwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationSwitchMessage == null) {
        break missingId;
      }

      id = R.id.allow_profiling_switch;
      SwitchCompat allowProfilingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowProfilingSwitch == null) {
        break missingId;
      }

      id = R.id.allow_profiling_switch_message;
      TextView allowProfilingSwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (allowProfilingSwitchMessage == null) {
        break missingId;
      }

      id = R.id.edit_optin_layout;
      ConstraintLayout editOptinLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOptinLayout == null) {
        break missingId;
      }

      id = R.id.email_checkbox_1;
      CheckBox emailCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox1 == null) {
        break missingId;
      }

      id = R.id.email_checkbox_2;
      CheckBox emailCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox2 == null) {
        break missingId;
      }

      id = R.id.email_checkbox_3;
      CheckBox emailCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox3 == null) {
        break missingId;
      }

      // This child is fetched as a plain View because the nested binding does its own typed
      // lookups. Its bind runs before the notification checkboxes are checked, so any failure
      // inside it propagates from here first.
      id = R.id.entities_layout;
      View entitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (entitiesLayout == null) {
        break missingId;
      }
      LeclercEntitiesBinding binding_entitiesLayout = LeclercEntitiesBinding.bind(entitiesLayout);

      id = R.id.notif_checkbox_1;
      CheckBox notifCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (notifCheckbox1 == null) {
        break missingId;
      }

      id = R.id.notif_checkbox_2;
      CheckBox notifCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (notifCheckbox2 == null) {
        break missingId;
      }

      id = R.id.notif_checkbox_3;
      CheckBox notifCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (notifCheckbox3 == null) {
        break missingId;
      }

      id = R.id.optin_text_1;
      TextView optinText1 = ViewBindings.findChildViewById(rootView, id);
      if (optinText1 == null) {
        break missingId;
      }

      id = R.id.optin_text_2;
      TextView optinText2 = ViewBindings.findChildViewById(rootView, id);
      if (optinText2 == null) {
        break missingId;
      }

      id = R.id.optin_text_3;
      TextView optinText3 = ViewBindings.findChildViewById(rootView, id);
      if (optinText3 == null) {
        break missingId;
      }

      id = R.id.save_optin_btn;
      TextView saveOptinBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveOptinBtn == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.settings_cgu_tv;
      BraviLioTextView settingsCguTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsCguTv == null) {
        break missingId;
      }

      id = R.id.settings_charte_tv;
      BraviLioTextView settingsCharteTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsCharteTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentComPreferencesBinding((ConstraintLayout) rootView, allowLocationSwitch,
          allowLocationSwitchMessage, allowProfilingSwitch, allowProfilingSwitchMessage,
          editOptinLayout, emailCheckbox1, emailCheckbox2, emailCheckbox3,
          binding_entitiesLayout, notifCheckbox1, notifCheckbox2, notifCheckbox3, optinText1,
          optinText2, optinText3, saveOptinBtn, separator1, separator2, separator3,
          settingsCguTv, settingsCharteTv, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing title reports the name of R.id.title rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, which keeps the @NonNull contract of bind
    // and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
