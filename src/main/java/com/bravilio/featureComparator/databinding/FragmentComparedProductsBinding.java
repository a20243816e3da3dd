/*
 * Binds the compared-products screen: a relative-layout root with a header block, a logo, a return
 * button, an exit button, a scroll container, a frame around the list, the product list and an
 * empty-list message. The inflate methods build the tree and pass it to bind, which finds all
 * eight children in order and throws naming the first one missing. The list and its empty-message
 * view are both required, so every binding holds both, and whatever shows one or hides the other
 * works on views that are always present.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class FragmentComparedProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout blockHeader;

  @NonNull
  public final RecyclerView comparedProductsList;

  @NonNull
  public final TextView exitComparatorButton;

  @NonNull
  public final FrameLayout layoutComparedProducts;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ImageView logoWad;

  @NonNull
  public final NestedScrollView nestedOccasions;

  @NonNull
  public final ImageView returnButton;

  private FragmentComparedProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout blockHeader, @NonNull RecyclerView comparedProductsList,
      @NonNull TextView exitComparatorButton, @NonNull FrameLayout layoutComparedProducts,
      @NonNull TextView listEmpty, @NonNull ImageView logoWad,
      @NonNull NestedScrollView nestedOccasions, @NonNull ImageView returnButton) {
    this.rootView = rootView;
    this.blockHeader = blockHeader;
    this.comparedProductsList = comparedProductsList;
    this.exitComparatorButton = exitComparatorButton;
    this.layoutComparedProducts = layoutComparedProducts;
    this.listEmpty = listEmpty;
    this.logoWad = logoWad;
    this.nestedOccasions = nestedOccasions;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens in the addView below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_compared_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparedProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, if list_empty and return_button are both absent,
    // block_header through layout_compared_products are found, id holds R.id.list_empty at the
    // break, and only that name reaches the exception message.
    missingId: {
      id = R.id.block_header;
      ConstraintLayout blockHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockHeader == null) {
        break missingId;
      }

      id = R.id.compared_products_list;
      RecyclerView comparedProductsList = ViewBindings.findChildViewById(rootView, id);
      if (comparedProductsList == null) {
        break missingId;
      }

      id = R.id.exit_comparator_button;
      TextView exitComparatorButton = ViewBindings.findChildViewById(rootView, id);
      if (exitComparatorButton == null) {
        break missingId;
      }

      id = R.id.layout_compared_products;
      FrameLayout layoutComparedProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparedProducts == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.logo_wad;
      ImageView logoWad = ViewBindings.findChildViewById(rootView, id);
      if (logoWad == null) {
        break missingId;
      }

      id = R.id.nested_occasions;
      NestedScrollView nestedOccasions = ViewBindings.findChildViewById(rootView, id);
      if (nestedOccasions == null) {
        break missingId;
      }

      id = R.id.return_button;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match getRoot's return type; a different root makes
      // this cast throw.
      return new FragmentComparedProductsBinding((RelativeLayout) rootView, blockHeader,
          comparedProductsList, exitComparatorButton, layoutComparedProducts, listEmpty, logoWad,
          nestedOccasions, returnButton);
    }
    // The message is built from the id left by the failed lookup, so it names one view even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
