/*
 * Wraps the mouvements_fragment screen layout: a ConstraintLayout root with an app bar, a back
 * button, a scroll container, a list and a custom wine-details view. The inflate overloads build
 * the tree and pass it to bind, which resolves the five views in order or throws naming the first
 * missing id. Fragment code would normally inflate it with the container it receives and keep the
 * binding to reach these views.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class MouvementsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView mouvementsList;

  /**
   * Looked up from the root like every other field; the binding keeps no record of which views are
   * nested inside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollMouvements;

  @NonNull
  public final WineDetailsView wineDetails;

  private MouvementsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull ImageView backBtn,
      @NonNull RecyclerView mouvementsList, @NonNull NestedScrollView scrollMouvements,
      @NonNull WineDetailsView wineDetails) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.mouvementsList = mouvementsList;
    this.scrollMouvements = scrollMouvements;
    this.wineDetails = wineDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouvementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouvementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by the check below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mouvements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if appbar and back_btn are found but mouvements_list is not, the block breaks with
   * R.id.mouvements_list and scroll_mouvements and wine_details are never searched.
   */
  @NonNull
  public static MouvementsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.mouvements_list;
      RecyclerView mouvementsList = ViewBindings.findChildViewById(rootView, id);
      if (mouvementsList == null) {
        break missingId;
      }

      id = R.id.scroll_mouvements;
      NestedScrollView scrollMouvements = ViewBindings.findChildViewById(rootView, id);
      if (scrollMouvements == null) {
        break missingId;
      }

      id = R.id.wine_details;
      // The view with id wine_details must be a WineDetailsView; a plain view with that id would
      // cause a ClassCastException on assignment instead of the missing-view error.
      WineDetailsView wineDetails = ViewBindings.findChildViewById(rootView, id);
      if (wineDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MouvementsFragmentBinding((ConstraintLayout) rootView, appbar, backBtn,
          mouvementsList, scrollMouvements, wineDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
