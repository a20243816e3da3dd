/*
 * Builds a full-screen, untitled dialog with a transparent background from the bravilio_tuto_scan
 * layout and binds its views with ButterKnife. It then sets up a bottom sheet that starts
 * collapsed and cannot be hidden. If a scan is given, it fills the sheet with that scan's data:
 * the community rating, the wine details, the tasting and cellar states of the product manager
 * buttons, and a preview image that Coil loads asynchronously. With a null scan, every view keeps
 * the state its layout gives it.
 */
package com.bravilio.featureGlobal.common.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton
import com.bravilio.ui.customview.RatingView
import com.bravilio.utils.color

class TutoDialog(activity: Activity, scan: Scan?) : AppCompatDialog(activity) {

    @BindView(R.id.main_bottomsheet_layout)
    lateinit var tutoBottomLayout: LinearLayout
    @BindView(R.id.scan_preview)
    lateinit var tutoPreview: ImageView
    @BindView(R.id.close)
    lateinit var tutoCloseButton: ImageView
    @BindView(R.id.manage_products_buttons)
    lateinit var tutoManageButtons: ProductManagerButton
    @BindView(R.id.bottomsheet_winedetails)
    lateinit var tutoBottomsheetWineDetails: WineDetailsView
    @BindView(R.id.rating_view)
    lateinit var tutoRatingView: RatingView
    @BindView(R.id.seemore_arrow)
    lateinit var tutoSeeMoreView: ImageView

    lateinit var tutoSheetBehavior: BottomSheetBehavior<NestedScrollView>

    init {
        setCancelable(true)
        // Window features must be requested before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bravilio_tuto_scan)
        // Binding looks views up in the content just set, so it must follow setContentView;
        // touching any bound lateinit field before this throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)

        // MATCH_PARENT in both dimensions makes the dialog cover the screen, and the transparent
        // drawable replaces the default dialog frame so only the layout is drawn.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setStatusBarColor(context.color(R.color.white))

        tutoBottomLayout.setVisibility(View.VISIBLE)
        tutoCloseButton.setVisibility(View.VISIBLE)

        // The !! means the layout must contain bottom_sheet_scrollview, or construction fails with
        // a NullPointerException.
        tutoSheetBehavior = BottomSheetBehavior.from(findViewById<NestedScrollView>(R.id.bottom_sheet_scrollview)!!)
        tutoSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With hiding disabled, the sheet can only move between collapsed and expanded and cannot
        // be dragged off screen.
        tutoSheetBehavior.isHideable = false

        scan?.let { scanResult->
            scanResult.product?.vintage?.wine?.communityRating?.let { rating->
                tutoRatingView.visibility = View.VISIBLE
                // The rating view is shown only when the whole product-vintage-wine-rating chain
                // is non-null; otherwise it keeps its layout visibility.
                tutoRatingView.bindRating(rating)
            }
            // Wine details are bound for every non-null scan, even one without a product.
            tutoBottomsheetWineDetails.bindData(scanResult, WineDetailsView.Mode.NONE)

            scanResult.tastingState?.let {
                // Tasting and cellar states are set by separate calls, each passing null for the
                // other flag; here message must be non-null, or the !! throws.
                tutoManageButtons.setState(it.tastedEnabled, null, it.message!!)
            }
            scanResult.cellar?.vintages?.let {
                // This runs after the tasting call, so when both are present the cellar state is
                // applied last.
                tutoManageButtons.setState(null, it.cellarEnabled, it.message)
            }

            scanResult.image?.let {
                // The request is enqueued, not run inline, so the preview appears only after
                // loading finishes, which is after the dialog is constructed.
                Coil.imageLoader(tutoPreview.context).enqueue(
                    ImageRequest.Builder(tutoPreview.context).data(it).target(tutoPreview).build()
                )
            }
        }
    }
}
