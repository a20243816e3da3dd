/*
 * Binds a ContactView's avatar card and four text views into its fields, and nulls them on unbind.
 * The avatar card is an AvatarUserAffinity, whose own binding fills that card's inner views.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class ContactView_ViewBinding implements Unbinder {
  private ContactView target;

  public ContactView_ViewBinding(ContactView target) {
    this(target, target);
  }

  public ContactView_ViewBinding(ContactView target, View source) {
    this.target = target;

    // The type check requires the view at avatar_card to be an AvatarUserAffinity, so the layout
    // must declare that custom class there.
    target.avatarCard = Utils.findRequiredViewAsType(source, R.id.avatar_card, "field 'avatarCard'", AvatarUserAffinity.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'name'", TextView.class);
    target.timelineDate = Utils.findRequiredViewAsType(source, R.id.timeline_date, "field 'timelineDate'", TextView.class);
    target.contactRating = Utils.findRequiredViewAsType(source, R.id.contact_rating, "field 'contactRating'", TextView.class);
    // hasRatedTv is read from id he_has_rated, so the field and id names differ.
    target.hasRatedTv = Utils.findRequiredViewAsType(source, R.id.he_has_rated, "field 'hasRatedTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactView target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarCard = null;
    target.name = null;
    target.timelineDate = null;
    target.contactRating = null;
    target.hasRatedTv = null;
  }
}
