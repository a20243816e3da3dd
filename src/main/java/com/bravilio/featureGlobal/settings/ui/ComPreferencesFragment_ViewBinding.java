/*
 * Binds the views of a ComPreferencesFragment. The constructor looks up each required view under
 * source, stores it in the fragment's fields and attaches listeners, and unbind reverses this. All
 * six checkboxes report any check change to the single onCheckChanged method without passing which
 * box changed or its new state, so the fragment must read the boxes itself. Three views get
 * debounced click handlers: save, CGU and charte. The private view fields exist only so unbind can
 * detach those listeners.
 */
package com.bravilio.featureGlobal.settings.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class ComPreferencesFragment_ViewBinding implements Unbinder {
  private ComPreferencesFragment target;

  /**
   * Each of these fields keeps the raw view that carries a listener so unbind can detach it. The
   * CGU and charte views have no fragment field, so these are their only references.
   */
  private View notifCheckbox1View;

  private View notifCheckbox2View;

  private View notifCheckbox3View;

  private View emailCheckbox1View;

  private View emailCheckbox2View;

  private View emailCheckbox3View;

  private View saveOptinView;

  private View cguView;

  private View charteView;

  /**
   * A missing or mistyped id fails fast, because findRequiredView throws IllegalStateException
   * naming the field or method from the description string. The lookups run in order, so a layout
   * that lacks one of these ids aborts binding part way and leaves the earlier fields already set.
   */
  public ComPreferencesFragment_ViewBinding(final ComPreferencesFragment target, View source) {
    this.target = target;

    View view;
    target.optinText3 = Utils.findRequiredViewAsType(source, R.id.optin_text_3, "field 'optinText3'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.notif_checkbox_1, "field 'notificationCheckbox1' and method 'onCheckChanged'");
    target.notificationCheckbox1 = Utils.castView(view, R.id.notif_checkbox_1, "field 'notificationCheckbox1'", CheckBox.class);
    notifCheckbox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_checkbox_2, "field 'notificationCheckbox2' and method 'onCheckChanged'");
    target.notificationCheckbox2 = Utils.castView(view, R.id.notif_checkbox_2, "field 'notificationCheckbox2'", CheckBox.class);
    notifCheckbox2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_checkbox_3, "field 'notificationCheckbox3' and method 'onCheckChanged'");
    target.notificationCheckbox3 = Utils.castView(view, R.id.notif_checkbox_3, "field 'notificationCheckbox3'", CheckBox.class);
    notifCheckbox3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_checkbox_1, "field 'emailCheckbox1' and method 'onCheckChanged'");
    target.emailCheckbox1 = Utils.castView(view, R.id.email_checkbox_1, "field 'emailCheckbox1'", CheckBox.class);
    emailCheckbox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_checkbox_2, "field 'emailCheckbox2' and method 'onCheckChanged'");
    target.emailCheckbox2 = Utils.castView(view, R.id.email_checkbox_2, "field 'emailCheckbox2'", CheckBox.class);
    emailCheckbox2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_checkbox_3, "field 'emailCheckbox3' and method 'onCheckChanged'");
    target.emailCheckbox3 = Utils.castView(view, R.id.email_checkbox_3, "field 'emailCheckbox3'", CheckBox.class);
    emailCheckbox3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    // The two switches, the optin text and both layouts get no listener here, so unbind only nulls
    // their fields.
    target.allowLocationSwitch = Utils.findRequiredViewAsType(source, R.id.allow_location_switch, "field 'allowLocationSwitch'", SwitchCompat.class);
    target.allowProfilingSwitch = Utils.findRequiredViewAsType(source, R.id.allow_profiling_switch, "field 'allowProfilingSwitch'", SwitchCompat.class);
    // Stored as a plain View with no type check, so any view class with this id is accepted.
    target.editOptinLayout = Utils.findRequiredView(source, R.id.edit_optin_layout, "field 'editOptinLayout'");
    target.entitiesLayout = Utils.findRequiredView(source, R.id.entities_layout, "field 'entitiesLayout'");
    view = Utils.findRequiredView(source, R.id.save_optin_btn, "field 'saveOptinButton' and method 'onClickSaveButton'");
    target.saveOptinButton = Utils.castView(view, R.id.save_optin_btn, "field 'saveOptinButton'", TextView.class);
    saveOptinView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a quick double tap does not call onClickSaveButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveButton();
      }
    });
    // Only the method is bound; the description names no field because the fragment never receives
    // this view.
    view = Utils.findRequiredView(source, R.id.settings_cgu_tv, "method 'onClickCGU'");
    cguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGU();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_charte_tv, "method 'onClickCharte'");
    charteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCharte();
      }
    });
  }

  @Override
  public void unbind() {
    ComPreferencesFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled first. The listeners are detached afterward through the saved
    // view references, which still point at the views.
    target.optinText3 = null;
    target.notificationCheckbox1 = null;
    target.notificationCheckbox2 = null;
    target.notificationCheckbox3 = null;
    target.emailCheckbox1 = null;
    target.emailCheckbox2 = null;
    target.emailCheckbox3 = null;
    target.allowLocationSwitch = null;
    target.allowProfilingSwitch = null;
    target.editOptinLayout = null;
    target.entitiesLayout = null;
    target.saveOptinButton = null;

    ((CompoundButton) notifCheckbox1View).setOnCheckedChangeListener(null);
    notifCheckbox1View = null;
    ((CompoundButton) notifCheckbox2View).setOnCheckedChangeListener(null);
    notifCheckbox2View = null;
    ((CompoundButton) notifCheckbox3View).setOnCheckedChangeListener(null);
    notifCheckbox3View = null;
    ((CompoundButton) emailCheckbox1View).setOnCheckedChangeListener(null);
    emailCheckbox1View = null;
    ((CompoundButton) emailCheckbox2View).setOnCheckedChangeListener(null);
    emailCheckbox2View = null;
    ((CompoundButton) emailCheckbox3View).setOnCheckedChangeListener(null);
    emailCheckbox3View = null;
    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    saveOptinView.setOnClickListener(null);
    saveOptinView = null;
    cguView.setOnClickListener(null);
    cguView = null;
    charteView.setOnClickListener(null);
    charteView = null;
  }
}
