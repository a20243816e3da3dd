package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

/**
 * Binds seven views of a ScoreHeaderCard: a back icon, then an avatar, name and score for each of
 * two players. It clears all seven on unbind. The lookups run over the card's own children in the
 * constructor, so every id must be present then, or construction throws.
 */
public final class ScoreHeaderCard_ViewBinding implements Unbinder {
  private ScoreHeaderCard target;

  /**
   * The target is both the owner of the fields and the view searched.
   */
  public ScoreHeaderCard_ViewBinding(ScoreHeaderCard target) {
    this(target, target);
  }

  public ScoreHeaderCard_ViewBinding(ScoreHeaderCard target, View source) {
    this.target = target;

    // The field is backBtn, but it reads the id named back.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'backBtn'", ImageView.class);
    // Both avatars must be AvatarCornerRadiusView instances at avatar_me and avatar_opponent, or
    // the type check throws.
    target.avatarMe = Utils.findRequiredViewAsType(source, R.id.avatar_me, "field 'avatarMe'", AvatarCornerRadiusView.class);
    target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
    target.scoreMe = Utils.findRequiredViewAsType(source, R.id.score_me, "field 'scoreMe'", TextView.class);
    target.avatarOpponent = Utils.findRequiredViewAsType(source, R.id.avatar_opponent, "field 'avatarOpponent'", AvatarCornerRadiusView.class);
    target.nameOpponent = Utils.findRequiredViewAsType(source, R.id.name_opponent, "field 'nameOpponent'", TextView.class);
    target.scoreOpponent = Utils.findRequiredViewAsType(source, R.id.score_opponent, "field 'scoreOpponent'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreHeaderCard target = this.target;
    // Once unbound, this.target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.avatarMe = null;
    target.nameMe = null;
    target.scoreMe = null;
    target.avatarOpponent = null;
    target.nameOpponent = null;
    target.scoreOpponent = null;
  }
}
