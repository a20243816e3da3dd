/*
 * Binds the segments_line_view layout, a LinearLayout root holding a RecyclerView. inflate
 * inflates the layout and delegates to bind, which locates the list by id and returns the binding.
 * If the list is missing, bind throws a NullPointerException that names the id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class SegmentsLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineList;

  private SegmentsLineViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineList) {
    this.rootView = rootView;
    this.lineList = lineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentsLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentsLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView is called
    // on parent, so it must not be null.
    View root = inflater.inflate(R.layout.segments_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentsLineViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure reports line_list.
      id = R.id.line_list;
      RecyclerView lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new SegmentsLineViewBinding((LinearLayout) rootView, lineList);
    }
    // Reached only via the break, with id set to line_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
