/*
 * Binds a layout with a ConstraintLayout root, a TextView with id close_entities, and two views of
 * the custom text view class for content and title. The inflate methods create the tree and hand
 * it to bind. bind fetches each child by id in turn and throws with the id's resource name as soon
 * as one is missing.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class LeclercEntitiesBinding implements ViewBinding {
  /**
   * The root, kept as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeEntities;

  @NonNull
  public final BraviLioTextView content;

  @NonNull
  public final BraviLioTextView title;

  private LeclercEntitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeEntities, @NonNull BraviLioTextView content,
      @NonNull BraviLioTextView title) {
    this.rootView = rootView;
    this.closeEntities = closeEntities;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeclercEntitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root when
   * asked. parent must be non-null in that case.
   */
  @NonNull
  public static LeclercEntitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leclerc_entities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeclercEntitiesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.close_entities;
      // close_entities can be any TextView, while content and title must be BraviLioTextView.
      TextView closeEntities = ViewBindings.findChildViewById(rootView, id);
      if (closeEntities == null) {
        break missingId;
      }

      id = R.id.content;
      BraviLioTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      BraviLioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children are present here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LeclercEntitiesBinding((ConstraintLayout) rootView, closeEntities, content, title);
    }
    // Reached only through a break; id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
