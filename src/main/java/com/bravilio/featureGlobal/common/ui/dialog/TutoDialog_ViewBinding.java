/*
 * Wires the views of a tutorial dialog into fields of TutoDialog by resource id through
 * ButterKnife, and clears them again in unbind. The one-argument constructor searches under the
 * dialog window's decor view, while the two-argument form accepts any root view. Each lookup fails
 * at once if a view is absent or has the wrong type. unbind may run only once, and afterwards
 * every bound field of the dialog holds null.
 */
package com.bravilio.featureGlobal.common.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton;
import com.bravilio.ui.customview.RatingView;

public final class TutoDialog_ViewBinding implements Unbinder {
  private TutoDialog target;

  public TutoDialog_ViewBinding(TutoDialog target) {
    // getWindow() must already return a window here, so the dialog has to exist before binding.
    // The decor view is the root of everything the dialog shows, so every id below is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public TutoDialog_ViewBinding(TutoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view is not of the given class. A layout change therefore fails
    // at bind time rather than showing up later as a null.
    target.tutoRatingView = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'tutoRatingView'", RatingView.class);
    target.tutoCloseButton = Utils.findRequiredViewAsType(source, R.id.tuto_close_button, "field 'tutoCloseButton'", ImageView.class);
    target.tutoBottomLayout = Utils.findRequiredViewAsType(source, R.id.tuto_bottom_sheet, "field 'tutoBottomLayout'", LinearLayout.class);
    target.tutoSeeMoreView = Utils.findRequiredViewAsType(source, R.id.seemore_arrow, "field 'tutoSeeMoreView'", ImageView.class);
    target.tutoBottomsheetWineDetails = Utils.findRequiredViewAsType(source, R.id.bottomsheet_winedetails, "field 'tutoBottomsheetWineDetails'", WineDetailsView.class);
    target.tutoManageButtons = Utils.findRequiredViewAsType(source, R.id.tuto_manage_buttons, "field 'tutoManageButtons'", ProductManagerButton.class);
    target.tutoPreview = Utils.findRequiredViewAsType(source, R.id.tuto_preview, "field 'tutoPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutoDialog target = this.target;
    // The first call nulls this.target, so a repeated unbind finds null here and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutoRatingView = null;
    target.tutoCloseButton = null;
    target.tutoBottomLayout = null;
    target.tutoSeeMoreView = null;
    target.tutoBottomsheetWineDetails = null;
    target.tutoManageButtons = null;
    target.tutoPreview = null;
  }
}
