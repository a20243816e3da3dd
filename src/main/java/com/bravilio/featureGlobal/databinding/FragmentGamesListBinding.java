/*
 * Binds the games list layout: an empty-state text view and a RecyclerView under a LinearLayout
 * root. inflate creates the tree, and bind resolves both children by id, returning the holder or
 * throwing if either is absent.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class FragmentGamesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyGameList;

  @NonNull
  public final RecyclerView gameRecyclerview;

  private FragmentGamesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyGameList, @NonNull RecyclerView gameRecyclerview) {
    this.rootView = rootView;
    this.emptyGameList = emptyGameList;
    this.gameRecyclerview = gameRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from its XML
    // layout params while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_games_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesListBinding bind(@NonNull View rootView) {
    // emptyGameList is looked up first, so if both views are absent the error names
    // empty_game_list.
    int id;
    missingId: {
      id = R.id.empty_game_list;
      TextView emptyGameList = ViewBindings.findChildViewById(rootView, id);
      if (emptyGameList == null) {
        break missingId;
      }

      id = R.id.game_recyclerview;
      RecyclerView gameRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerview == null) {
        break missingId;
      }

      // Both views are stored as plain references; the holder sets no visibility or adapter and
      // leaves that to the caller.
      return new FragmentGamesListBinding((LinearLayout) rootView, emptyGameList,
          gameRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
