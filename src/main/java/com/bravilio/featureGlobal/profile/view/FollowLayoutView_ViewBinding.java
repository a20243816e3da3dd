/*
 * Fills the eight view fields of a FollowLayoutView from its child hierarchy and clears them on
 * unbind, implementing Butter Knife's Unbinder. The constructor resolves each id under the source
 * view in turn. The first id that is absent or of the wrong type makes Butter Knife throw an
 * IllegalStateException naming that field, and the fields assigned before it stay set. After
 * unbind the target keeps no references to the views, and a second unbind call throws.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class FollowLayoutView_ViewBinding implements Unbinder {
  private FollowLayoutView target;

  public FollowLayoutView_ViewBinding(FollowLayoutView target) {
    this(target, target);
  }

  public FollowLayoutView_ViewBinding(FollowLayoutView target, View source) {
    this.target = target;

    target.subscriptionsCard = Utils.findRequiredViewAsType(source, R.id.subscriptions_card, "field 'subscriptionsCard'", LinearLayout.class);
    target.subscriptionsCount = Utils.findRequiredViewAsType(source, R.id.subscriptions_count, "field 'subscriptionsCount'", TextView.class);
    target.subscriptionsLabel = Utils.findRequiredViewAsType(source, R.id.subscriptions_label, "field 'subscriptionsLabel'", TextView.class);
    target.subscribersCard = Utils.findRequiredViewAsType(source, R.id.subscribers_card, "field 'subscribersCard'", LinearLayout.class);
    target.subscribersCount = Utils.findRequiredViewAsType(source, R.id.subscribers_count, "field 'subscribersCount'", TextView.class);
    target.subscribersLabel = Utils.findRequiredViewAsType(source, R.id.subscribers_label, "field 'subscribersLabel'", TextView.class);
    target.searchSubsBtn = Utils.findRequiredViewAsType(source, R.id.search_subs_btn, "field 'searchSubsBtn'", MaterialCardView.class);
    // SubscribeView is a custom type from this package, and the lookup checks that the found view
    // is of that class before assigning it.
    target.subscribeView = Utils.findRequiredViewAsType(source, R.id.subscribe_view, "field 'subscribeView'", SubscribeView.class);
  }

  @Override
  public void unbind() {
    FollowLayoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionsCard = null;
    target.subscriptionsCount = null;
    target.subscriptionsLabel = null;
    target.subscribersCard = null;
    target.subscribersCount = null;
    target.subscribersLabel = null;
    target.searchSubsBtn = null;
    target.subscribeView = null;
  }
}
