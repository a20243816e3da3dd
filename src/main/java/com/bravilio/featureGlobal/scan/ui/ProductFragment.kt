/*
 * Shows one wine scan as a full-screen dialog fragment, with a preview image on top and a bottom
 * sheet holding wine details, ratings, tastings, sales and editorial content. The scan comes
 * either as a ready Scan object or as an id that loadScan fetches through ScanViewModel. In both
 * cases showPreview hands it to displayCase, which fills every section for a recognized scan and
 * only the shared sections otherwise. The bottom sheet starts with a peek height of zero; after
 * the next layout pass, displayCollapsed sets the peek to the bottom of the manage buttons or of
 * the wine details view, and displayState switches between that value and an expanded peek. Child
 * dialogs for rating, editing, cellar and reviews call back into this fragment, which re-fetches
 * the scan through refreshScan and passes the result on to refreshCallback and cellarCallback.
 */
package com.bravilio.featureGlobal.scan.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bravilio.callback.ScanCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.purchase.ui.old.OldCartFragment
import com.bravilio.featureGlobal.cellar.callback.CellarCallback
import com.bravilio.featureGlobal.cellar.ui.AddCellarFragment
import com.bravilio.featureGlobal.common.callback.ProductPreviewCallback
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.callback.RateCommentCallback
import com.bravilio.featureGlobal.common.callback.RefreshScanCallback
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.common.models.purchase.AddCart
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.VideoCardView
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.ui.customview.product.ProductInfosView
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton
import com.bravilio.featureGlobal.common.ui.customview.sales.AddCartView
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView
import com.bravilio.featureGlobal.common.ui.customview.tasting.TastingsCommentListView
import com.bravilio.featureGlobal.common.ui.dialog.TutoDialog
import com.bravilio.featureGlobal.common.ui.fragment.EditWineFragment
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.core.manager.TapTargetManager
import com.bravilio.featureGlobal.reviews.ui.ReviewFragment
import com.bravilio.featureGlobal.scan.callback.TastingCommentViewCallback
import com.bravilio.featureGlobal.tastings.callback.RefreshTastingCallback
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.featureGlobal.utils.toJsonArray
import com.bravilio.models.SilentEvent
import com.bravilio.models.scan.Comparator
import com.bravilio.models.scan.productSummary.vintage.wine.Rating
import com.bravilio.ui.customview.DocView
import com.bravilio.ui.customview.FoodPairingsView
import com.bravilio.ui.customview.RatingView
import com.bravilio.ui.customview.RegionView
import com.bravilio.ui.customview.ShareButton
import com.bravilio.ui.customview.TasteMacaronView
import com.bravilio.ui.customview.TastingDescriptionView
import com.bravilio.ui.customview.Toasts
import com.bravilio.ui.customview.VideoView
import com.bravilio.ui.customview.WineLoaderView
import com.bravilio.ui.customview.WineryInfosView
import com.bravilio.utils.ScanContext
import com.bravilio.utils.ScanRecognitionStatus
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.makeToastSuccess
import com.bravilio.utils.events.GoogleEvents

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductFragment : BasicFullscreenFragment(), RateCommentCallback, ProductPreviewCallback, RefreshScanCallback,
    RateCallback, TastingCommentViewCallback {

    /**
     * Where the product was opened from. CAMERA makes onCreateView show the retry and compare
     * actions after the first layout, and lets the first expansion set hasSlided. CAMERA and
     * SEARCH are also passed as two boolean flags to the manage buttons.
     */
    enum class Source {
        CAMERA, ELSEWHERE, SEARCH
    }

    companion object {
        const val TAG = "ProductFragment"
    }

    /**
     * Both are resolved lazily by Koin. Here wineViewModel only adds tastings and scanViewModel
     * only fetches scans.
     */
    private val wineViewModel: WineViewModel by viewModel()
    private val scanViewModel: ScanViewModel by viewModel()

    /**
     * Callers set either scan or scanId before the view is created. onCreateView loads by id only
     * when scan is null. When scan is set, its own id and image overwrite this field and
     * scanImage.
     */
    var scanId: String? = null
    var scanImage: String? = null
    var scan: Scan? = null
    /**
     * Its value is sent with every scan fetch and tasting add, and the enum itself is handed to
     * the tastings list and to RateFragment.
     */
    var scanContext: ScanContext = ScanContext.MAIN

    /**
     * Told through onDismiss each time this dialog is dismissed.
     */
    var callback: ScanCallback? = null
    /**
     * Receives the current scan after a successful refresh, a favourite toggle or a validated
     * rating.
     */
    var refreshCallback: RefreshTastingCallback? = null
    /**
     * Gets onModifiedProduct after each successful refreshScan.
     */
    var cellarCallback: CellarCallback? = null
    /**
     * getItems is called on it every time this fragment stops.
     */
    var cartCallback: OldCartFragment? = null
    var source: Source = Source.ELSEWHERE

    /**
     * Its y plus its height plus 50 gives the collapsed peek height while it is visible.
     * displayState checks the same sum, and showTutoDialog reuses it.
     */
    @BindView(R.id.manage_buttons)
    lateinit var manageButtons: ProductManagerButton

    @BindView(R.id.not_recognized_iv)
    lateinit var notRecognizedIv: ImageView

    /**
     * Used as the anchor for the collapsed peek height when manageButtons is hidden.
     */
    @BindView(R.id.bottomsheet_winedetails)
    lateinit var bottomsheetWineDetails: WineDetailsView

    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout

    /**
     * The NestedScrollView that BottomSheetBehavior drives. Its background switches between white
     * when expanded and a rounded drawable in every other state.
     */
    @BindView(R.id.bottom_sheet_scrollview)
    lateinit var layoutBottomSheet: NestedScrollView

    @BindView(R.id.rating_view)
    lateinit var ratingView: RatingView

    @BindView(R.id.taste_macaron_view)
    lateinit var tasteMacaronView: TasteMacaronView

    @BindView(R.id.food_pairings_view)
    lateinit var foodPairingsView: FoodPairingsView

    @BindView(R.id.tasting_description_view)
    lateinit var tastingDescriptionView: TastingDescriptionView

    @BindView(R.id.share)
    lateinit var shareButton: ShareButton

    @BindView(R.id.product_infos_view)
    lateinit var productInfosView: ProductInfosView

    @BindView(R.id.tastings_view)
    lateinit var tastingsView: TastingsCommentListView

    @BindView(R.id.product_doc_view)
    lateinit var docView: DocView

    @BindView(R.id.winery_infos_view)
    lateinit var wineryInfosView: WineryInfosView

    @BindView(R.id.product_region_view)
    lateinit var regionView: RegionView

    @BindView(R.id.video_view)
    lateinit var videoCardView: VideoCardView

    @BindView(R.id.see_more_layout)
    lateinit var seeMoreLayout: LinearLayout

    @BindView(R.id.seemore_arrow)
    lateinit var seeMoreView: ImageView

    @BindView(R.id.sales_carousel_card_view)
    lateinit var salesCarouselCardView: SalesCarouselCardView

    @BindView(R.id.sales_mcv)
    lateinit var salesMcv: SalesCardView

    /**
     * Compact add-to-cart bar that is visible only in the collapsed state, and only when the
     * product has sales. openAddCart plays the same role in the expanded state.
     */
    @BindView(R.id.add_cart_view)
    lateinit var addCartView: AddCartView

    @BindView(R.id.ethylotest_banner)
    lateinit var ethylotestBanner: ImageView

    @BindView(R.id.open_add_cart)
    lateinit var openAddCart: MaterialCardView

    @BindView(R.id.millesime_add_cart)
    lateinit var millesimeAddCart: TextView

    @BindView(R.id.price_add_cart)
    lateinit var priceAddCart: TextView

    @BindView(R.id.warning_alcool)
    lateinit var warningAlcool: TextView

    @BindView(R.id.warning_alcool_plus)
    lateinit var warningAlcoolPlus: TextView

    @BindView(R.id.rate_comment_button)
    lateinit var rateCommentButton: TextView

    /**
     * Not bound from the layout. Only showTutoDialog assigns it, so it must not be read before
     * that call.
     */
    lateinit var tutoDialog: TutoDialog

    @BindView(R.id.compare_layout)
    lateinit var compareLayout: LinearLayout

    @BindView(R.id.retry_layout)
    lateinit var retryLayout: LinearLayout

    @BindView(R.id.preview)
    lateinit var preview: ImageView

    @BindView(R.id.loader)
    lateinit var loader: WineLoaderView

    @BindView(R.id.close)
    lateinit var closeButton: ImageView

    /**
     * Its background alpha fades from 255 toward 0 as the sheet slides open.
     */
    @BindView(R.id.line)
    lateinit var line: View

    /**
     * Root view kept from onCreateView so that displayBottomSheet can wait for its next layout
     * pass.
     */
    private var currentView: View? = null
    /**
     * Last share link delivered by the share button's callback.
     */
    private var dynamicLink: Uri? = null
    /**
     * Set when a sticky SilentEvent triggered the current load.
     */
    private var isFromEvent = false
    var hasSlided = false
    private var hasScrolled = false
    private var hasInfoScrolled = false
    var clicked = false
    /**
     * Default analytics entry point for addCart when no explicit one is passed. It is lateinit, so
     * it must be assigned before any add-to-cart click on the scan.
     */
    lateinit var entrypointType: GoogleEvents.Companion.EntrypointType

    /**
     * Built in onCreateView from layoutBottomSheet, so every method that touches it must run after
     * the view exists.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<NestedScrollView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.product_fragment, container, false)
        currentView = view
        // Binding has to happen before any use of the @BindView fields below.
        ButterKnife.bind(this, view)

        // The sheet starts collapsed with a peek of 0 and stays out of sight until
        // displayCollapsed measures its anchors. With isHideable off it cannot reach the hidden
        // state.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior.isHideable = false
        sheetBehavior.peekHeight = 0

        // The loader stays visible until showPreview or an error hides it.
        loader.visibility = View.VISIBLE
        Log.d("WAD", "product fragment scanid : $scanId / scan : $scan")
        // There are three entry cases. An id alone starts a network load. A ready scan is shown at
        // once after its id and image are copied into the fields. With neither, an error dialog
        // appears whose action dismisses this dialog.
        if (scan == null && !scanId.isNullOrBlank()) {
            loadScan(scanId!!)
        } else if (scan != null) {
            scanId = scan!!.scanId
            scanImage = scan!!.image
            showPreview()
        } else {
            showErrorDialog(this.resources.getString(com.bravilio.R.string.error_other)) {
                dialog?.dismiss()
            }
        }

        // Shows the scan image, falling back to the image passed in when the scan has none
        val image = scan?.image ?: scanImage
        if (image != null) {
            Coil.imageLoader(preview.context).enqueue(
                ImageRequest.Builder(preview.context)
                    .data(image)
                    .target(preview)
                    .build()
            )
        }
        closeButton.visibility = View.VISIBLE

        // Only camera scans get the retry and compare actions. They are shown after the first
        // global layout, so animateSeeMore runs on measured views, and the listener removes itself
        // so this happens once.
        when (source) {
            Source.CAMERA -> {
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        displayActionAll()
                    }
                })
            }
            else -> {

            }
        }

        // The expanded state gets a plain white background, and every other state gets the rounded
        // drawable back. hasSlided becomes true only on the first expansion of a camera scan.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.d("WAD", "onstate : $newState")
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (!hasSlided && source == Source.CAMERA) {
                        hasSlided = true
                    }
                    layoutBottomSheet.background = ColorDrawable(Color.WHITE)
                } else {
                    layoutBottomSheet.setBackgroundResource(com.bravilio.R.drawable.bg_rounded_bottomsheet_dialog_fragment)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets outside 0..1 are ignored. At an offset of 0.5 the line alpha is (255 -
                // 127.5).toInt() = 127 and the bottom layout alpha is 1 - 0.75 = 0.25. The layout
                // alpha reaches 0 at an offset of about 0.67.
                if (slideOffset in 0f..1f) {
                    line.background.alpha = (255 - (255f * slideOffset)).toInt()
                    bottomLayout.alpha = (1 - slideOffset * 1.5f)
                }
                val previewHeight = preview.height
                val sheetHeight = bottomSheet.height
                val topSheet = bottomSheet.top
            }
        })

        //SI LE PRODUIT A DÉJA ÉTÉ SCROLLÉ
        layoutBottomSheet.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 1 && !hasScrolled) {
                hasScrolled = true
            }
        }

        //SI LE PRODUIT A DÉJA ÉTÉ SCROLLÉ
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productInfosView.setOnScrollListener{ _, scrollX, _, _, _ ->
                if (scrollX > 1 && !hasInfoScrolled) {
                    hasInfoScrolled = true
                }
            }
        }

        return view
    }

    /**
     * Shared by the carousel items. Each item view carries its ScanLite in its tag, and a click
     * opens that product by id. Views whose tag is missing or of another type do nothing.
     */
    private val onClickItemListener: View.OnClickListener = View.OnClickListener { v: View ->
        val tag = v.tag
        if (tag != null && tag is ScanLite) {
            val scanLite = tag as ScanLite
            Navigator.openProduct(activity, scanId = scanLite.id)
        }
    }

    /**
     * Uses the same tag convention, but opens the add-to-cart flow for that ScanLite with the
     * PRODUCTS_CAROUSEL entry point instead of the default one.
     */
    private val addCartClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        val tag = v.tag
        if (tag != null && tag is ScanLite) {
            val scanLite = tag as ScanLite
            addCart(scanLite, GoogleEvents.Companion.EntrypointType.PRODUCTS_CAROUSEL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the background layout switches the sheet between its collapsed peek and the
        // expanded one.
        val constraintLayout =
            requireView().findViewById<ConstraintLayout>(R.id.constraint_layout)
        constraintLayout.setOnClickListener {
            displayState()
        }
    }

    /**
     * Chooses expanded or collapsed by comparing the current peek height with the value
     * displayCollapsed would set. Example: manageButtons visible at y 400 with height 120 gives
     * 570; a peek of 570 expands, while a peek of 0 or MATCH_PARENT collapses. The wine details
     * view is checked the same way when the first comparison fails.
     */
    private fun displayState() {
        if (manageButtons.visibility == View.VISIBLE && sheetBehavior.peekHeight == (manageButtons.y + manageButtons.height + 50).toInt()) {
            displayExpanded()
        } else {
            if (bottomsheetWineDetails.visibility == View.VISIBLE && sheetBehavior.peekHeight == (bottomsheetWineDetails.y + bottomsheetWineDetails.height + 50).toInt()) {
                displayExpanded()
            } else {
                displayCollapsed()
            }
        }
    }

    /**
     * The arrow, the preview image and the are_you_sure view all share this toggle.
     */
    @OnClick(R.id.seemore_arrow, R.id.preview, R.id.are_you_sure)
    fun onClickSeeMore() {
        displayState()
    }

    /**
     * Shows the bottom layout with only the see-more arrow, hiding the retry and compare rows.
     */
    fun displayActionOnlySeeMore() {
        bottomLayout.visibility = View.VISIBLE
        retryLayout.visibility = View.GONE
        compareLayout.visibility = View.GONE
        animateSeeMore()
    }

    /**
     * Also reveals the retry and compare rows. Camera scans call this after the first layout.
     */
    fun displayActionAll() {
        bottomLayout.visibility = View.VISIBLE
        retryLayout.visibility = View.VISIBLE
        compareLayout.visibility = View.VISIBLE
        animateSeeMore()
    }

    /**
     * Defers displayCollapsed until the next global layout, so the anchors' y and height are
     * measured values. Without a created view nothing is scheduled.
     */
    private fun displayBottomSheet() {
        currentView?.let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    displayCollapsed()
                }
            })
        }
    }

    /**
     * Retry, hide and close all just dismiss this dialog, which then reaches callback through
     * onDismiss.
     */
    @OnClick(R.id.click, R.id.hide_button, R.id.close)
    fun onClickRetry() {
        dialog?.dismiss()
    }

    /**
     * Saves a comparator holding only this scan, and the activity's panonceau, in preferences. It
     * then starts the comparator activity by class name, with the scan serialized by Gson under
     * SCAN. That activity lives in a dynamic feature module, so it starts only when the split
     * install manager lists featureComparator as installed; otherwise only a log line results. The
     * host must be a ScanActivity, and nothing happens when scan is null.
     */
    @OnClick(R.id.compare)
    fun onClickCompare() {
        com.bravilio.utils.events.EventUtils.eventComparatorView()
        if (scan != null) {
            preferenceManager.setComparator(Comparator(
                true,
                1,
                mutableListOf(scan!!).toJsonArray()
            ))
            preferenceManager.setPanonceau(basicActivity?.panonceau)
            val activity = requireActivity() as ScanActivity
            if (activity.splitInstallManager.installedModules.contains("featureComparator")) {
                val intent = Intent()
                intent.setClassName(
                    "com.bravilio",
                    "com.bravilio.featureComparator.ui.comparator.ComparatorActivity"
                )
                intent.putExtra("SCAN", GsonBuilder().create().toJson(scan, scan!!.javaClass))
                startActivity(intent)
            } else {
                Log.d("WAD", "Comparator feature is not installed")
            }
        }
    }

    fun displayExpanded() {
        // The peek is set to ViewGroup.LayoutParams.MATCH_PARENT with animation. It then no longer
        // equals a collapsed value, so the next displayState call collapses. The compact bar is
        // always hidden here, and openAddCart appears only when the product has at least one sale.
        sheetBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT, true)
        addCartView.visibility = GONE
        if (scan?.product == null || scan?.product?.sales.isNullOrEmpty()) {
            openAddCart.visibility = GONE
        } else {
            openAddCart.visibility = VISIBLE
        }
    }

    /**
     * The peek height becomes the bottom edge of the first visible anchor plus 50: manageButtons
     * first, otherwise the wine details view. With neither visible, the peek is left unchanged.
     * Example: the details view at y 300.6 with height 80 gives 430.6, truncated to 430.
     * Afterwards the compact bar shows only when the product has sales, and openAddCart is always
     * hidden.
     */
    fun displayCollapsed() {
        openAddCart.visibility = GONE
        Log.d("WAD", "collapsed : " + (manageButtons.visibility == View.VISIBLE))
        Log.d("WAD", "collapsed : " + (bottomsheetWineDetails.visibility == View.VISIBLE))
        if (manageButtons.visibility == View.VISIBLE) {
            Log.d("WAD", "collapsed : " + manageButtons.y)
            Log.d("WAD", "collapsed : " + manageButtons.height)
            sheetBehavior.setPeekHeight((manageButtons.y + manageButtons.height + 50).toInt(), true)
        } else if (bottomsheetWineDetails.visibility == View.VISIBLE) {
            sheetBehavior.setPeekHeight(
                (bottomsheetWineDetails.y + bottomsheetWineDetails.height + 50).toInt(),
                true
            )
        }
        if (scan?.product == null || scan?.product?.sales.isNullOrEmpty()) {
            addCartView.visibility = GONE
        } else {
            addCartView.visibility = VISIBLE
        }
    }


    /**
     * Both add-to-cart views open the flow for the whole scan with the default entry point.
     */
    @OnClick(R.id.openAddCart)
    fun onClickOpenAddCart() {
        scan?.let { addCart(it) }
    }

    @OnClick(R.id.add_cart_view)
    fun onClickAddCartView() {
        scan?.let { addCart(it) }
    }

    /**
     * An explicit entry point wins, and null falls back to entrypointType. The ScanLite overload
     * below applies the same rule for carousel items.
     */
    private fun addCart(s: Scan, _entrypointType: GoogleEvents.Companion.EntrypointType? = null) {
        Navigator.openAddCart(childFragmentManager, s, _entrypointType ?: entrypointType)
    }

    private fun addCart(lite: ScanLite, _entrypointType: GoogleEvents.Companion.EntrypointType? = null) {
        Navigator.openAddCart(childFragmentManager, lite, _entrypointType ?: entrypointType)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limit EventBus delivery, sticky
        // SilentEvents included, to the started state. The two calls must stay paired.
        EventBus.getDefault().register(this)
    }

    /**
     * The host ScanActivity is informed, and cartCallback is asked for its items, every time this
     * fragment stops, not only when it closes.
     */
    override fun onStop() {
        Log.d("WAD", "on stop product fragment")
        EventBus.getDefault().unregister(this)
        if (activity is ScanActivity) {
            (activity as ScanActivity).onStopFromProductFragment()
        }
        cartCallback?.getItems()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD", "on resume product fragment")
        // When preferences hold a comparator marked as comparing, this dialog closes on return,
        // for instance after onClickCompare launched the comparator.
        if (preferenceManager.getComparator() != null) {
            if (preferenceManager.getComparator()!!.isComparating) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Each dismissal of this dialog is forwarded to callback after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /**
     * Shows a fixed confirmation toast. When a refresh callback is set, it passes the scan to it
     * under the scan's own id.
     */
    override fun onRateCommentValidated(scan: Scan, rating: Review?) {
        Log.d("WAD", "onRateCommentValidated")
        Toasts.makeToast(requireContext(), "Vin ajouté à vos dégustations", duration = Toast.LENGTH_SHORT)
        if (refreshCallback != null) {
            refreshCallback!!.refreshTasting(scan?.scanId!!, scan)
        }
    }

    /**
     * There are two paths. When the tasting state says no rating screen is needed, the tasting is
     * added directly: the local state is marked tasted, a progress dialog covers the request, and
     * on success the scan is refreshed and the server's review goes to onRateCommentValidated. In
     * every other case with a scan, RateFragment opens in the given mode. The host must be a
     * BasicActivity.
     */
    override fun rateComment(mode: RateFragment.Mode, addWithoutRate: Boolean, tastingComment: TastingComment?) {
        // A null tastingState, or one that asks for the rating screen, takes the RateFragment
        // path.
        if (scan != null && scan!!.tastingState != null && !scan!!.tastingState!!.showRatingScreen) {
            scan!!.tastingState!!.tasted = true
            EventUtils.eventTastingsItemAdded(true)
            (activity as BasicActivity).showProgressDialog()

            wineViewModel.addTasting(scan?.scanId, scanContext.value, scan)
                .observe(viewLifecycleOwner, Observer { result ->
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            result.data?.let {
                                (activity as BasicActivity).hideProgressDialog()
                                requireContext().makeToastSuccess()
                                val scanResponse: Scan = result.data!!
                                // refreshScan starts a second fetch that redraws the screen from
                                // the server copy. The review built from this response goes to the
                                // callbacks.
                                refreshScan()
                                val review = Review(rating = scanResponse.review?.rating, comment = scanResponse.review?.comment)
                                onRateCommentValidated(scanResponse, review)
                            }
                        }
                        DataResult.Status.ERROR -> {
                            (activity as BasicActivity).hideProgressDialog()
                            (activity as BasicActivity).showErrorDialog(result.message)
                        }
                        else -> {

                        }
                    }
                })
        } else {
            if (scan != null) {
                openEditTasting(tastingComment, mode)
            }
        }
    }

    /**
     * Reuses an AddCellarFragment already attached under its tag, or creates one. Edit mode and
     * the BIV form follow the tasting state, and become NONE and false when there is none. Results
     * and refreshes come back to this fragment. show is skipped when the fragment is already
     * added, so repeated taps do not stack dialogs.
     */
    override fun addCellar() {
        if (scan != null) {
            var f: AddCellarFragment? =
                childFragmentManager.findFragmentByTag("AddCellarFragment") as AddCellarFragment?
            if (f == null) {
                f = AddCellarFragment()
            }
            f.scan = scan!!
            f.source = AddCellarFragment.Source.ELSEWHERE
            if (scan!!.tastingState != null) {
                f.editMode = if (scan!!.tastingState!!.buttonEditEnabled) WineDetailsView.Mode.EDIT else WineDetailsView.Mode.NONE
                f.showBIV = scan!!.tastingState!!.showBIVForm
            } else {
                f.editMode = WineDetailsView.Mode.NONE
                f.showBIV = false
            }
            f.callback = this
            f.callbackRefreshScan = this
            if (!f.isAdded) {
                f.show(childFragmentManager, "AddCellarFragment")
            }
        }
    }

    /**
     * Re-fetches the current scan by id and replaces the scan field. Every section is redrawn
     * through displayCase, then refreshCallback and cellarCallback are told. An error hides the
     * progress dialog and shows the server message.
     */
    override fun refreshScan() {
        Log.d("WAD", "refresh scan product fragment")
        showProgressDialog()
        scan?.scanId?.let { scanId ->
            scanViewModel.getScan(scanId, scanContext.value).observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        result.data?.let {
                            this.scan = result.data
                            displayCase(scan)
                            hideProgressDialog()
                            refreshCallback?.refreshTasting(scanId, scan!!)
                            cellarCallback?.onModifiedProduct()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }
                    else -> {

                    }
                }
            })
        }
    }

    /**
     * Uses the same find-or-create pattern as addCellar. EditWineFragment receives the current
     * scan, which may be null, and reports back to this fragment.
     */
    override fun edit() {
        var f: EditWineFragment? =
            childFragmentManager.findFragmentByTag("EditWineFragment") as EditWineFragment?
        if (f == null) {
            f = EditWineFragment()
        }
        f.scan = scan
        f.callback = this
        f.callbackRefreshScan = this
        if (!f.isAdded) {
            f.show(childFragmentManager, "EditWineFragment")
        }
    }

    /**
     * Cancelling a child dialog needs no handling here.
     */
    override fun onCancel() {

    }

    /**
     * Updates the favourite flag on the local scan and forwards that scan under the given id.
     * Nothing happens without a scan.
     */
    override fun onFavourite(id: String, favorite: Boolean) {
        if (scan != null) {
            scan!!.favorite = favorite
            if (refreshCallback != null) {
                refreshCallback!!.refreshTasting(id, scan!!)
            }
        }
    }

    /**
     * Rating from a tasting comment always opens RateFragment in EDIT mode for that comment.
     */
    override fun onRate(tastingComment: TastingComment?) {
        openEditTasting(tastingComment, RateFragment.Mode.EDIT)
    }

    override fun openProfileUser(userId: String) {
        Navigator.openPublicProfile(childFragmentManager, userId)
    }

    override fun onRemove(scan: Scan) {

    }

    /**
     * Finds or creates the RateFragment and fills it from the current scan. The BIV form is shown
     * and editable only as the tasting state allows, and both are off when the state is null. All
     * fields are reassigned on each call, so a reused instance shows the latest comment, mode and
     * scanContext.
     */
    fun openEditTasting(tastingComment: TastingComment?, mode: RateFragment.Mode) {
        Log.d("WAD", "open edit tasting : $tastingComment")
        if (scan != null) {
            var f: RateFragment? =
                childFragmentManager.findFragmentByTag("RateFragment") as RateFragment?
            if (f == null) {
                f = RateFragment(false, true, false, false)
            }
            f.tastingComment = tastingComment
            f.scan = scan!!
            f.mode = mode
            if (scan!!.tastingState != null) {
                f.showBIV = scan!!.tastingState!!.showBIVForm
                f.editBIV = scan!!.tastingState!!.buttonEditEnabled
            } else {
                f.showBIV = false
                f.editBIV = false
            }
            f.source = RateFragment.Source.ELSEWHERE
            f.callback = this
            f.callbackRefreshScan = this
            f.scanContext = scanContext

            if (!f.isAdded) {
                f.show(childFragmentManager, "RateFragment")
            }
        }
    }

    @OnClick(R.id.rating_button)
    fun onClickRating() {
        EventUtils.eventCommunityReviewClick()
        if (scan?.product?.vintage?.wine?.communityRating?.rating != null) {
            showRatings(scan)
        }
    }

    /**
     * Because the event is sticky, one posted before registration arrives at the next onStart on
     * the main thread. It is removed after use so later starts do not reload again. An event
     * without a scan id is ignored and stays sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSilentEvent(event: SilentEvent) {
        event.scanId?.let {
            isFromEvent = true
            loadScan(it)
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Logs a product view with the first merchant's name, price and promo texts, then hides the
     * loader and draws the scan. The line is hidden only when clicked is true.
     */
    private fun showPreview() {
        com.bravilio.utils.events.EventUtils.eventProductView(scan?.vintage, scan?.wine, scan?.product?.firstMerchant?.merchantName,
            scan?.product?.firstMerchant?.price?.toFloat(), scan?.product?.firstMerchant?.promoText, scan?.product?.firstMerchant?.promoTitle)

        if (clicked) {
            line.visibility = View.GONE
        }
        loader.visibility = View.GONE
        displayCase(scan)
    }

    /**
     * Reuses or creates the ReviewFragment and points it at this scan and its vintage id. show is
     * skipped when it is already added.
     */
    private fun showRatings(scan: Scan?) {
        var f: ReviewFragment? =
            childFragmentManager.findFragmentByTag("ReviewFragment") as ReviewFragment?
        if (f == null) {
            f = ReviewFragment()
        }
        f.scanId = scan?.scanId
        f.vintageId = scan?.product?.vintage?.id
        if (!f.isAdded) {
            f.show(childFragmentManager, "ReviewFragment")
        }
    }

    /**
     * Each call adds a new observer tied to viewLifecycleOwner, so updates stop once the view is
     * destroyed. Only a successful result with data replaces the scan, reloads the preview, hides
     * the loader and calls showPreview. An error hides the loader and shows the message.
     */
    private fun loadScan(scanId: String) {
        scanViewModel.getScan(scanId, scanContext.value).observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        // Only a successful result with data updates the screen. Loading states
                        // are ignored and the loader stays visible.
                        if (result.data != null) {
                            scan = result.data
                            scan?.image?.let {
                                Coil.imageLoader(preview.context).enqueue(
                                    ImageRequest.Builder(preview.context)
                                        .data(scan?.image)
                                        .target(preview)
                                        .build()
                                )
                            }
                            loader.visibility = View.GONE
                            // The community rating is bound here before showPreview. Recognized
                            // scans bind it again in initRate, while unrecognized ones rebind the
                            // view with the user's own review.
                            scan?.product?.vintage?.wine?.communityRating?.let {
                                ratingView.visibility = View.VISIBLE
                                ratingView.bindRating(it)
                            }
                            showPreview()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        loader.visibility = View.GONE
                        showErrorDialog(result.message)
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Only a non-null scan whose recognition status is RECOGNIZED gets the full set of sections. A
     * null scan or any other status goes to caseNotRecognized.
     */
    private fun displayCase(scan: Scan?) {
        if (scan != null && scan.recognition?.status == ScanRecognitionStatus.RECOGNIZED) {
            caseRecognized(scan)
        } else {
            caseNotRecognized(scan)
        }
    }

    /**
     * Shows the not-recognized image. For a non-null scan it fills only the shared sections plus a
     * rating built from the user's review: a review rating of 4.0 gives Rating(4.0, 1), and no
     * rating gives Rating(null, null). Sections that only caseRecognized sets keep whatever they
     * showed before.
     */
    private fun caseNotRecognized(scan: Scan?) {
        notRecognizedIv.visibility = View.VISIBLE
        if (scan != null) {
            initCommonData(scan)
            val rating = Rating(scan.review?.rating, if (scan.review?.rating != null) 1 else null)
            initRate(rating)
        }
    }

    /**
     * Fills the shared sections first, then each product section, and each section hides itself
     * when its data is missing. initAddCartButtons, initSalesCarousel and initVideoView read the
     * scan field rather than the parameter, so that field must hold this same scan.
     */
    private fun caseRecognized(scan: Scan) {
        notRecognizedIv.visibility = View.GONE
        initCommonData(scan)
        initMacaron(scan)
        initFoodpairing(scan)
        initTastingDetails(scan)
        initRate(scan.product?.vintage?.wine?.communityRating)
        initAddCartButtons()
        initSalesCarousel()
        initVideoView()
        initProductInfos(scan)
        initWineryInfos(scan)
        initDoc(scan)
        initRegion(scan)
        initWarning(scan)
    }

    /**
     * Ends with displayBottomSheet, so the peek height is measured only after these views are
     * bound and laid out again.
     */
    private fun initCommonData(scan: Scan) {
        initWineDetails(scan)
        initManageButtons(scan)
        initRateComment(scan)
        initShareButton(scan)
        initTastingsCommentList(scan)

        displayBottomSheet()
    }

    /**
     * Edit mode applies only when the tasting state explicitly enables the edit button. A null
     * state gives NONE.
     */
    private fun initWineDetails(scan: Scan) {
        bottomsheetWineDetails.visibility = View.VISIBLE
        bottomsheetWineDetails.callback = this
        val mode =
            if (scan.tastingState?.buttonEditEnabled == true) WineDetailsView.Mode.EDIT else WineDetailsView.Mode.NONE
        bottomsheetWineDetails.bindData(scan, mode)
    }

    /**
     * The buttons show only when showManageButtons is true. Hiding them makes displayCollapsed
     * anchor on the wine details view instead.
     */
    private fun initManageButtons(scan: Scan) {
        Log.d("WAD", "tasting state : " + scan.tastingState)
        if (scan.tastingState?.showManageButtons == true) {
            manageButtons.visibility = View.VISIBLE
            manageButtons.setCallback(this)
            manageButtons.bind(scan.tastingState, scan.cellarState, activity, source == Source.CAMERA, source == Source.SEARCH)
            if (scan.tastingState != null) {
                manageButtons.setShowRatingScreen(scan.tastingState!!.showRatingScreen)
            }
        } else {
            manageButtons.visibility = View.GONE
        }
    }

    /**
     * With no tasting state, the button keeps its previous visibility and listener. A click picks
     * EDIT when the scan already has a review rating, or ADD otherwise, and calls rateComment with
     * its other arguments at their defaults.
     */
    private fun initRateComment(scan: Scan) {
        if (scan.tastingState != null) {
            val buttonRateEnabled = scan.tastingState!!.buttonRateEnabled
            if (buttonRateEnabled) {
                rateCommentButton.visibility = View.VISIBLE
            } else {
                rateCommentButton.visibility = View.GONE
            }
            if (buttonRateEnabled) {
                rateCommentButton.setOnClickListener {
                    val mode =
                        if (scan.review?.rating != null) RateFragment.Mode.EDIT else RateFragment.Mode.ADD
                    rateComment(mode)
                }
            }
        }
    }

    /**
     * The macaron is bound with the wine type slug, which may be null. Without a macaron the view
     * is hidden.
     */
    private fun initMacaron(scan: Scan) {
        val macaron = scan.product?.vintage?.wine?.macaron
        if (macaron != null) {
            tasteMacaronView.bindTasteMacaron(macaron, scan.product?.vintage?.wine?.type?.slug)
            tasteMacaronView.visibility = View.VISIBLE
        } else {
            tasteMacaronView.visibility = View.GONE
        }
    }

    private fun initFoodpairing(scan: Scan) {
        val foodPairings = scan.product?.vintage?.foodPairings
        // An empty list hides the section the same way a null one does.
        if (foodPairings != null && foodPairings.isNotEmpty()) {
            foodPairingsView.bindFoodPairings(foodPairings)
            foodPairingsView.visibility = View.VISIBLE
        } else {
            foodPairingsView.visibility = View.GONE
        }
    }

    private fun initTastingDetails(scan: Scan) {
        val tastingDescription = scan.product?.vintage?.tastingDescription
        if (tastingDescription != null) {
            tastingDescriptionView.bindTastingDescription(tastingDescription)
            tastingDescriptionView.visibility = View.VISIBLE
        } else {
            tastingDescriptionView.visibility = View.GONE
        }
    }

    /**
     * The rating view is always made visible, even for a null rating, and RatingView renders that
     * case itself.
     */
    private fun initRate(rating: Rating?) {
        ratingView.visibility = View.VISIBLE
        ratingView.bindRating(rating)
    }

    /**
     * Returns before binding when the scan has no id. The share callback stores the created link
     * in dynamicLink and logs a share event.
     */
    private fun initShareButton(scan: Scan) {
        var scanId: String? = scan.scanId
        var image: String? = scan.image
        val username = preferenceManager.user?.account?.username!!
        shareButton.bind(scanId ?: return, image, username, requireActivity() as Activity) {
            dynamicLink = it
            EventUtils.eventShareProduct(basicActivity)
        }
    }

    private fun initProductInfos(scan: Scan) {
        val productInfos = scan.productInfos
        if (productInfos != null) {
            productInfosView.bindProductInfos(productInfos)
            productInfosView.visibility = View.VISIBLE
        } else {
            productInfosView.visibility = View.GONE
        }
    }

    /**
     * Passes the stored user id, which may be null, and this fragment as the list's callback. The
     * viewpager scroll events are wired to the analytics instance.
     */
    private fun initTastingsCommentList(scan: Scan) {
        val userId = preferenceManager.user?.account?.userId
        tastingsView.bindTastingCommentsList(scanContext, scan, userId, this)
        tastingsView.setViewpagerScrollEvent(fbAnalytics = fbAnalytics)
    }

    /**
     * A null or empty description hides the winery section.
     */
    private fun initWineryInfos(scan: Scan) {
        val description = scan.product?.vintage?.wine?.description
        if (!description.isNullOrEmpty()) {
            wineryInfosView.bindWineryInfos(description)
            wineryInfosView.visibility = View.VISIBLE
        } else {
            wineryInfosView.visibility = View.GONE
        }
    }

    /**
     * The doc view shows only when both name and description are non-empty.
     */
    private fun initDoc(scan: Scan) {
        var description = scan.doc?.description
        var name = scan.doc?.name
        if (!description.isNullOrEmpty() && !name.isNullOrEmpty()) {
            docView.bindDoc(name, description)
            docView.visibility = View.VISIBLE
        } else {
            docView.visibility = View.GONE
        }
    }

    /**
     * All three fields must be non-empty for the region view to show.
     */
    private fun initRegion(scan: Scan) {
        var description = scan.region?.description
        var name = scan.region?.name
        var imageUrl = scan.region?.imageUrl
        if (!description.isNullOrEmpty() && !name.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
            regionView.bindRegion(name, description, imageUrl)
            regionView.visibility = View.VISIBLE
        } else {
            regionView.visibility = View.GONE
        }
    }

    /**
     * The alcohol warnings appear exactly when the product has at least one sale, matching the
     * sales card.
     */
    private fun initWarning(scan: Scan) {
        var sales: List<Sale>? = scan.product?.sales
        if (!sales.isNullOrEmpty()) {
            warningAlcool.visibility = View.VISIBLE
            warningAlcoolPlus.visibility = View.VISIBLE
        } else {
            warningAlcool.visibility = View.GONE
            warningAlcoolPlus.visibility = View.GONE
        }
    }

    /**
     * With no product or no sales, the sales card, banner and both add-to-cart views are hidden.
     * Otherwise it binds the sales card, whose cart button opens the flow for the whole scan, and
     * picks a sale to show in the compact bars. It then recomputes the collapsed peek and loads
     * the banner.
     */
    private fun initAddCartButtons() {
        var sales: List<Sale>? = scan
            ?.product
            ?.sales
        Log.d("WAD", "" + sales)
        if (scan?.product == null || scan?.product?.sales.isNullOrEmpty()) {

            salesMcv.visibility = View.GONE
            ethylotestBanner.visibility = GONE
            addCartView.visibility = View.GONE
            openAddCart.visibility = View.GONE
        } else {
            salesMcv.visibility = View.VISIBLE
            salesMcv.bindData(activity, sales!!, null, false)
            salesMcv.binding.cartButton.setOnClickListener {
                scan?.let { addCart(it) }
            }

            // firstSaleByYear is tried with the vintage year first, and a null result falls back
            // to the product's first sale. A missing merchant or price shows as 0.0, for both the
            // price and the price per liter.
            val targetYear = scan?.product!!.vintage?.year
            val sale: Sale = scan?.product!!.firstSaleByYear(targetYear) ?: scan
                ?.product!!
                .firstSale!!
            val merchant = sale.firstMerchant
            val year = sale.year.toString()
            val price = merchant?.price ?: 0.0
            val pricePerLiter = merchant?.pricePerLiter ?: 0.0

            addCartView.bindFromAddCart(AddCart(year, price, pricePerLiter))
            // Year "0" gets the non-vintage label, and any other year, for example 2019, gives
            // "Millésime 2019".
            if (year == "0") {
                millesimeAddCart.text = "Non-Millésime"
            } else {
                millesimeAddCart.text = "Millésime $year"
            }
            priceAddCart.text = price.convertToPriceFormat()
            displayCollapsed()
            initEthylotestBAnner()
        }
    }

    /**
     * Starts hidden and reads sales.banners.breath_test from the stored config JSON. The banner
     * shows only when it has a non-null image and a non-null link.path. Coil loads the image, and
     * a tap opens the path through ACTION_VIEW only if some activity resolves it.
     */
    private fun initEthylotestBAnner() {
        ethylotestBanner.visibility = GONE
        val config: Config? = preferenceManager.config
        val banners: JsonObject? = config?.sales?.getAsJsonObject("banners")
        val breathTest: JsonObject? = banners?.getAsJsonObject("breath_test")
        if (breathTest != null) {
            var image: JsonElement? = breathTest.get("image")
            val path: JsonElement? = breathTest.getAsJsonObject("link")?.get("path")
            if (!image!!.isJsonNull && path != null && !path.isJsonNull) {
                ethylotestBanner.visibility = VISIBLE
                var url = image.asString
                Coil.imageLoader(ethylotestBanner.context).enqueue(
                    ImageRequest.Builder(ethylotestBanner.context)
                        .data(url)
                        .target(ethylotestBanner)
                        .build()
                )
                ethylotestBanner.setOnClickListener {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(path.asString))
                    if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                        requireContext().startActivity(browserIntent)
                    }
                }
            }
        }
    }

    /**
     * Starts hidden, then walks all contents looking for YouTube or Vimeo items, skipping any item
     * without a link path. Each match rebinds the same card, so with several videos the last one
     * is shown. The subtitle falls back from the content's subtitle to the item's.
     */
    private fun initVideoView() {
        Log.d("WAD", "init Video")
        var videoUrl: String
        videoCardView.visibility = View.GONE
        if (scan?.contents != null) {
            for (item in scan!!.contents!!) {
                Log.d("WAD", "video " + item)
                if (item.type == "video_youtube" || item.type == "video_vimeo") {
                    videoUrl = item.content?.link?.path ?: continue
                    var type = if (item.type == "video_youtube")
                        VideoView.VideoType.YOUTUBE else VideoView.VideoType.VIMEO
                    videoCardView.visibility = View.VISIBLE
                    videoCardView.source = VideoCardView.Source.PRODUCT
                    videoCardView.bindVideo(
                        activity = activity,
                        pointColor = item.color,
                        topTitle = item.title,
                        title = item.content!!.title,
                        subtitle = item.content!!.subtitle ?: item.subtitle,
                        link = videoUrl,
                        type = type
                    )
                }
            }
        }
    }

    /**
     * The card is visible whenever contents is non-null. Each item of type scans rebinds it with
     * the two click listeners above, so the last one is shown. A missing highlight counts as
     * false.
     */
    private fun initSalesCarousel() {
        Log.d("WAD", "init sales carousel")
        if (scan?.contents != null) {
            salesCarouselCardView.visibility = View.VISIBLE
            if (scan != null && scan!!.contents != null) {
                for (item in scan!!.contents!!) {
                    if (item.type == "scans") {
                        salesCarouselCardView.source = SalesCarouselCardView.Source.PRODUCT
                        salesCarouselCardView.bindSalesCarouselCard(
                            activity = activity,
                            context = requireContext(),
                            pointColor = item.color,
                            topTitle = item.title,
                            items = item.content?.getSales(),
                            addCartClickListener = addCartClickListener,
                            onClickItemListener = onClickItemListener,
                            highlight = item.highlight ?: false
                        )
                    }
                }
            }
        } else {
            salesCarouselCardView.visibility = View.GONE
        }
    }

    /**
     * Fades in the bottom layout, then loops the arrow animation with no end. Each time it ends, a
     * fresh instance is loaded, given this same listener and started on seeMoreView.
     */
    private fun animateSeeMore() {
        bottomLayout.startAnimation(
            AnimationUtils.loadAnimation(bottomLayout.context, com.bravilio.R.anim.fade_in)
        )
        val animation: Animation =
            AnimationUtils.loadAnimation(bottomLayout.context, com.bravilio.R.anim.seemore_animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animationStarted: Animation) {}
            override fun onAnimationRepeat(animationRepeated: Animation) {}
            override fun onAnimationEnd(animationEnded: Animation) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(
                        bottomLayout.context,
                        com.bravilio.R.anim.seemore_animation
                    )
                animation.setAnimationListener(this)
                seeMoreView.startAnimation(animation)
            }
        })
        seeMoreView.startAnimation(animation)
    }

    /**
     * Needs a ScanActivity host and a created view. The tutorial sheet peeks at the manage-button
     * height used by displayCollapsed. TapTargetManager then highlights the dialog's layout,
     * bottom bar and manage buttons, and the tutorial is marked as seen in preferences.
     */
    fun showTutoDialog() {
        val activity = activity as ScanActivity
        val scan = scan
        tutoDialog = TutoDialog(activity, scan)
        tutoDialog.tutoSheetBehavior.setPeekHeight((requireView().findViewById<ProductManagerButton>(R.id.manage_buttons).y + requireView().findViewById<ProductManagerButton>(R.id.manage_buttons).height + 50).toInt(), true)
        tutoDialog.show()
        TapTargetManager(requireActivity(), tutoDialog).targetScan(
            tutoDialog.findViewById<ConstraintLayout>(R.id.constraint_layout),
            tutoDialog.findViewById<LinearLayout>(R.id.bottom_layout),
            tutoDialog.findViewById<NestedScrollView>(R.id.bottom_sheet_scrollview)!!.findViewById<ProductManagerButton>(R.id.manage_buttons)
        )
        preferenceManager.tutoScanWasSeen = true
    }

}
