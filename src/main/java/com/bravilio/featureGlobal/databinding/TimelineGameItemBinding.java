package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.gamification.GameView;

/**
 * Binds the timeline game layout: a RelativeLayout root holding one GameView. inflate loads the
 * layout and passes its root to bind. bind searches for the game view and throws, naming the id,
 * if it is missing. The root is stored twice, as the private root and as the public videoViewRl.
 */
public final class TimelineGameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameView gameView;

  /**
   * This field is the same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout videoViewRl;

  private TimelineGameItemBinding(@NonNull RelativeLayout rootView, @NonNull GameView gameView,
      @NonNull RelativeLayout videoViewRl) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.videoViewRl = videoViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGameItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Only game_view is searched for, so a break always reports R.id.game_view.
    missingId: {
      id = R.id.game_view;
      GameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      // The root needs no lookup and cannot trigger the break; if it is not a RelativeLayout, this
      // cast throws ClassCastException.
      RelativeLayout videoViewRl = (RelativeLayout) rootView;

      return new TimelineGameItemBinding((RelativeLayout) rootView, gameView, videoViewRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
