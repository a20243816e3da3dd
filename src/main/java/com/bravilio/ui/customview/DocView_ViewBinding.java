/*
 * Binds a DocView's card, subtitle and description fields to child views looked up by id, and
 * clears them in unbind, which throws if it is called twice.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class DocView_ViewBinding implements Unbinder {
  private DocView target;

  public DocView_ViewBinding(DocView target) {
    // The target doubles as the search root for its own child ids.
    this(target, target);
  }

  public DocView_ViewBinding(DocView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type, so a
    // mismatched layout fails at construction.
    target.docLayout = Utils.findRequiredViewAsType(source, R.id.doc_layout, "field 'docLayout'", MaterialCardView.class);
    target.docSubtitle = Utils.findRequiredViewAsType(source, R.id.doc_subtitle, "field 'docSubtitle'", TextView.class);
    target.docDescription = Utils.findRequiredViewAsType(source, R.id.doc_description, "field 'docDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DocView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docLayout = null;
    target.docSubtitle = null;
    target.docDescription = null;
  }
}
