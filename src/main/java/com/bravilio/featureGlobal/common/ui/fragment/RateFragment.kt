/*
 * Shows a bottom sheet where the user rates a scanned wine, writes a comment with a
 * remaining-characters counter, marks it as a favorite and picks a vintage, then saves or clears
 * that review through the view models. Callers set mode, source, scan or tastingComment, and the
 * BIV flags before the view is created, because onCreateView and setData read them to choose
 * button labels, visible blocks and starting values. Each button press shows a progress dialog and
 * copies the screen state into a Scan through the Scan extension functions. It then calls
 * addTasting or editScan, first fetching the scan with getScan when editing. Their success lambdas
 * notify callback and callbackRefreshScan and close the sheet, while their error branches hide the
 * progress dialog and show the server message.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.iovation.mobile.android.FraudForceManager
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.FavoriteRateCallback
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.callback.RateCommentCallback
import com.bravilio.featureGlobal.common.callback.RefreshScanCallback
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.ScanEvent
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.common.models.tasting.TastingState
import com.bravilio.featureGlobal.common.ui.customview.RatingSeekBar
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.ui.dialog.BasicCustomBottomSheetDialogFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.TastingsViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.databinding.RateFragmentBinding
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.GenericItem
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.utils.ScanContext
import com.bravilio.utils.makeToastSuccess
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The five constructor values override base-class properties of the same names, while the four
 * positional booleans go to the BasicCustomBottomSheetDialogFragment constructor as separate
 * arguments.
 */
class RateFragment(
    override val rounded: Boolean = true,
    override val full: Boolean = false,
    override val dimmed: Boolean = false,
    override val hideable: Boolean = true,
    override val cancelable: Boolean = true
) : BasicCustomBottomSheetDialogFragment(false, true, false, false), GenericItemCallback<GenericItem>, RateCallback,
    RefreshScanCallback, FavoriteRateCallback {

    /**
     * Koin creates these view models lazily, so none is built until addTasting, editScan or
     * getScan first runs.
     */
    private val wineViewModel by viewModel<WineViewModel>()
    private val tastingsViewModel by viewModel<TastingsViewModel>()
    private val scanViewModel by viewModel<ScanViewModel>()

    /**
     * ADD labels the buttons "validate" and "rate later" and saves through addTasting; EDIT labels
     * them "save modifications" and "delete rating" and saves through editScan.
     */
    enum class Mode { ADD, EDIT }
    /**
     * CAMERA makes a successful add post a sticky event and finish the activity instead of
     * dismissing, makes refreshScan show the wine details block, and makes every dismissal call
     * callback.onCancel.
     */
    enum class Source { CAMERA, ELSEWHERE }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    var _binding: RateFragmentBinding? = null
    val binding get() = _binding!!

    var mode: Mode = Mode.EDIT
    var source: Source = Source.ELSEWHERE
    var scan: Scan? = null
    var tastingComment: TastingComment? = null
    /**
     * Latest seek bar progress, defaulting to 70; updateReviewData and every Review sent to
     * callback read it.
     */
    var rating: Float = 70f
    var callback: RateCommentCallback? = null
    var callbackRefreshScan: RefreshScanCallback? = null
    /**
     * Set by setData and by onValueSelected; onClickMillesime or updateReviewData running before
     * setData would throw UninitializedPropertyAccessException.
     */
    private lateinit var vintageYear: Pair<Int, Millesime>
    /**
     * When true, onCreateView shows withBlock with the wine details instead of noBlock, and
     * editBIV picks that view's EDIT or NONE mode.
     */
    var showBIV = false
    var editBIV = false
    /**
     * The add from the top button passes this value's value, while the other save paths map it to
     * "MY_TASTINGS", "MY_CELLAR" or an empty string.
     */
    var scanContext: ScanContext = ScanContext.MAIN
    var index: Int? = null
    /**
     * Remembers whether the last progress change came from the user, so releasing the seek bar
     * updates topFloatingView only after a touch-driven change in ADD mode.
     */
    private var fromUserGlobal: Boolean = false

    companion object {
        private const val MAX_LENGTH = 300
        const val TAG = "RateFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to the container, because the dialog fragment attaches
        // the returned root itself.
        _binding = RateFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // Heart taps are routed to onClickHeart on this fragment.
        binding.heartView.callback = this
        binding.bottomButton.setOnClickListener {
            onClickBottomButton()
        }

        binding.closeView.setOnClickListener {
            onClickCloseButton()
        }

        binding.topButton.setOnClickListener {
            onClickTopButton()
        }

        binding.millesimeTextfield.setOnClickListener {
            onClickMillesime()
        }

        // Labels are chosen only here, so a mode assigned after the view exists does not relabel
        // the buttons.
        when (mode) {
            Mode.ADD -> {
                binding.topButton.setText(R.string.validate)
                binding.bottomButton.setText(R.string.rate_later)
            }

            Mode.EDIT -> {
                binding.topButton.setText(R.string.save_modifications)
                binding.bottomButton.setText(R.string.delete_rating)
            }
        }

        if (showBIV) {
            binding.noBlock.visibility = View.GONE
            binding.withBlock.visibility = View.VISIBLE
            binding.wineDetails.bindData(
                scan, if (editBIV) {
                    WineDetailsView.Mode.EDIT
                } else {
                    WineDetailsView.Mode.NONE
                }
            )
            binding.wineDetails.callback = this
        } else {
            binding.noBlock.visibility = View.VISIBLE
            binding.withBlock.visibility = View.GONE
        }
        hideProgressDialog()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setData runs here because it needs the binding that onCreateView has just created.
        setData(scan)
    }

    /**
     * Resolves the vintage, installs the seek bar and comment listeners, and fills comment,
     * favorite and rating from either scan or tastingComment depending on mode; refreshScan calls
     * it again with a freshly fetched scan.
     */
    private fun setData(scan: Scan?) {
        if (scan?.product != null) {
            val year = scan.product?.vintage?.year
            // A product without a year falls back to getPair(0), so vintageYear is always
            // initialized once this branch finishes.
            vintageYear = year?.let { ValueUtils.Vintage.getPair(it) } ?: ValueUtils.Vintage.getPair(0)
            binding.millesimeTextfield.setText(year?.let { ValueUtils.Vintage.getPair(it)?.second?.name })
        } else {
            vintageYear = ValueUtils.Vintage.getPair(0)
            binding.millesimeTextfield.setText(ValueUtils.Vintage.getPair(0)?.second?.name)
        }
        // onProgressChanged records every change, and onStopTrackingTouch only acts in ADD mode.
        binding.ratingSeekbar.onRatingSeekBarChangeListener = object : RatingSeekBar.OnRatingSeekBarChangeListener {
            override fun onStartTrackingTouch() {

            }

            override fun onStopTrackingTouch() {
                when (mode) {
                    Mode.ADD -> if (fromUserGlobal) {
                        binding.topFloatingView.run {
                            setProgress(rating)
                            apply()
                        }
                    }

                    Mode.EDIT -> {

                    }
                }
            }

            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                // Because rating follows each callback, it holds the value that the save paths
                // later read.
                rating = progress as Float
                fromUserGlobal = fromUser
            }
        }

        binding.commentTextfield.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the characters left out of MAX_LENGTH; for example, a
                // 120-character comment shows 180.
                val temp = MAX_LENGTH - binding.commentTextfield.text.toString().length
                binding.counter.text = temp.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Starting seek bar value, in tenths of the review rating scale; each branch below
        // multiplies a rating by 10.
        var i = 70
        val ratingSeekbar = binding.ratingSeekbar
        when (mode) {
            Mode.ADD -> {
                scan?.let { item ->
                    binding.commentTextfield.setText(item.review!!.comment)
                    binding.heartView.state = item.favorite
                    i =
                        ((sessionManager.config?.defaultReviewRating ?: (i / 10)) * 10)
                    ratingSeekbar.onProgressRefresh(i, true)
                }
            }

            Mode.EDIT -> {
                // EDIT prefers the values of tastingComment, and that branch requires
                // tastingComment.year to be non-null; it falls back to the scan's review only when
                // no tastingComment was given.
                tastingComment?.let { item ->
                    binding.commentTextfield.setText(item.comment)
                    binding.heartView.state = item.favorite
                    binding.millesimeTextfield.setText(
                        ValueUtils.Vintage.getPair(item.year!!)?.second?.name
                    )
                    val commentRating = item.rating
                    // The stored rating is scaled by 10 and truncated, so 8.5 becomes 85 and 7.25
                    // becomes 72.
                    i = if (commentRating != null) {
                        (commentRating * 10).toInt()
                    } else {
                        ((sessionManager.config?.defaultReviewRating ?: (i / 10)) * 10)
                    }
                    ratingSeekbar.onProgressRefresh(i, true)
                } ?: run {
                    // When tastingComment is absent, the scan's review supplies the comment and
                    // rating, and the configured default is used when the review has no rating.
                    scan?.let { item ->
                        binding.heartView.state = item.favorite
                        if (item.review!!.comment != null) {
                            binding.commentTextfield.setText(item.review!!.comment)
                        }
                        if (item.review!!.rating != null) {
                            val reviewRating = item.review!!.rating
                            i = if (reviewRating != null) {
                                (reviewRating * 10).toInt()
                            } else {
                                (sessionManager.config?.defaultReviewRating
                                    ?: (i / 10)) * 10
                            }
                            ratingSeekbar.onProgressRefresh(i, true)
                        } else {
                            i =
                                (sessionManager.config?.defaultReviewRating ?: (i / 10)) * 10
                            ratingSeekbar.onProgressRefresh(i, true)
                        }
                    }
                }
            }
        }
    }


    /**
     * ADD stores a new tasting, while EDIT either re-fetches and edits the scan behind
     * tastingComment or edits the held scan directly; both EDIT paths finish by refreshing,
     * reporting the new Review and dismissing.
     */
    fun onClickTopButton() {

        // The progress dialog stays up until a success lambda or an error branch in addTasting,
        // editScan or getScan hides it.
        showProgressDialog()

        scan?.let { scanObject ->
            when (mode) {
                Mode.ADD -> {
                    // The screen state is copied into the scan before the event, so the event's
                    // comment and rating flags describe what is about to be saved.
                    scanObject.updateReviewData()
                    EventUtils.eventTastingsItemAdded(false)
                    EventUtils.eventReviewAdded(
                        scanObject.review?.comment.isNullOrBlank().not(),
                        scanObject.review?.rating != null,
                        scanObject.vintageId,
                        scanObject.wineId,
                        scanObject.scanId,
                        scanObject.regionId,
                        scanObject.docId
                    )
                    addTasting(scanObject, scanContext.value)
                }

                Mode.EDIT -> {
                    tastingComment?.let { tastingComment ->
                        getScan(tastingComment.scanId.toString()) { scanResponse ->
                            scanResponse.updateReviewData()
                            EventUtils.eventReviewEdited(
                                scanResponse.vintageId,
                                scanResponse.wineId,
                                scanResponse.scanId,
                                scanResponse.regionId,
                                scanResponse.docId
                            )
                            // The saved scan is the freshly fetched one with the screen values
                            // applied, not the scan held by this fragment.
                            editScan(
                                this@RateFragment.tastingComment?.scanId.toString(),
                                scanContext.value,
                                scanResponse
                            ) {
                                callbackRefreshScan?.refreshScan()
                                callback?.onRateCommentValidated(
                                    it,
                                    Review(
                                        rating = rating,
                                        comment = binding.commentTextfield.text.toString()
                                    )
                                )

                                hideProgressDialog()
                                dismiss()
                            }
                        }
                    } ?: run {
                        scanObject.updateReviewData()

                        // Only tasting and cellar contexts map to a named string; every other
                        // context sends an empty string.
                        val context = when (scanContext) {
                            ScanContext.TASTING_SCAN -> "MY_TASTINGS"
                            ScanContext.CELLAR_SCAN -> "MY_CELLAR"
                            else -> ""
                        }
                        EventUtils.eventReviewAdded(
                            scanObject.review?.comment.isNullOrBlank().not(),
                            scanObject.review?.rating != null,
                            scanObject.vintageId,
                            scanObject.wineId,
                            scanObject.scanId,
                            scanObject.regionId,
                            scanObject.docId
                        )
                        editScan(scanObject.scanId, context, scanObject) { response ->
                            callbackRefreshScan?.refreshScan()
                            callback?.onRateCommentValidated(
                                response,
                                Review(
                                    rating = rating,
                                    comment = binding.commentTextfield.text.toString()
                                )
                            )
                            hideProgressDialog()
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * "Rate later" in ADD mode saves the tasting with an emptied review, and "delete rating" in
     * EDIT mode removes the review from the fetched scan and saves it.
     */
    fun onClickBottomButton() {

        showProgressDialog()

        when (mode) {
            Mode.ADD -> {
                scan?.let {
                    // ADD proceeds only when the scan already has a tastingState; otherwise it
                    // just hides the progress dialog.
                    if (it.tastingState != null) {
                        scan?.updateReviewDataByEmpty()
                        EventUtils.eventTastingsItemAdded(
                            true, scan?.vintageId, scan?.wineId, scan?.scanId,
                            scan?.regionId, scan?.docId
                        )
                        val context = when (scanContext) {
                            ScanContext.TASTING_SCAN -> "MY_TASTINGS"
                            ScanContext.CELLAR_SCAN -> "MY_CELLAR"
                            else -> ""
                        }
                        scan?.let { it1 ->
                            addTasting(
                                it1,
                                context
                            )
                        }
                    } else {
                        hideProgressDialog()
                    }
                }
            }

            Mode.EDIT -> {
                scan?.let {
                    // Uses the tastingComment's scan id when one exists and the held scan's id
                    // otherwise.
                    getScan((if (tastingComment == null) it.scanId else tastingComment?.scanId).toString()) { scanResponse ->
                        scanResponse.deleteReviewData()
                        val context = when (scanContext) {
                            ScanContext.TASTING_SCAN -> "MY_TASTINGS"
                            ScanContext.CELLAR_SCAN -> "MY_CELLAR"
                            else -> ""
                        }
                        editScan(scanResponse.scanId, context, scanResponse) {
                            hideProgressDialog()
                            // The sheet is dismissed before the callback runs, and the callback
                            // gets only the scan, with no Review.
                            dismissAllowingStateLoss()
                            callback?.onRateCommentValidated(it)
                        }
                    }
                }
            }
        }
    }

    fun onClickCloseButton() {
        // Both sources close the sheet the same way; the CAMERA-specific cancel happens in
        // onDismiss.
        when (source) {
            Source.CAMERA,
            Source.ELSEWHERE -> dismiss()
        }
    }

    /**
     * An existing picker found by tag is reused, so repeated taps refill one instance instead of
     * stacking new ones.
     */
    fun onClickMillesime() {
        val fragment = (childFragmentManager.findFragmentByTag("GenericItemFragment")
            ?: GenericItemFragment<Millesime>()) as GenericItemFragment<Millesime>
        fragment.title = "Millésime"
        fragment.itemSelected = vintageYear
        fragment.genericItemCallback = this
        fragment.items = ValueUtils.Vintage.vintageValues()
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    /**
     * Committing with state loss lets the sheet be shown after the host has saved its state
     * without an exception, at the cost that the addition may be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Only Millesime selections are accepted; the value stored as the first element is what
     * updateReviewData writes into the product's vintage year.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        if (item is Millesime) {
            vintageYear = Pair(value, item)
            binding.millesimeTextfield.setText(item.name)
        }
    }

    override fun onClickHeart() {

    }

    /**
     * This fragment is registered as both callbacks of the EditWineFragment, so a refresh
     * requested from that editor lands in refreshScan below.
     */
    override fun edit() {
        val fragment = (childFragmentManager.findFragmentByTag("EditWineFragment")
            ?: EditWineFragment()) as EditWineFragment
        fragment.scan = scan
        fragment.callback = this
        fragment.callbackRefreshScan = this
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "EditWineFragment")
        }
    }

    /**
     * With a CAMERA source, every dismissal calls onCancel, including the dismissals that follow a
     * successful edit or delete.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (source == Source.CAMERA) {
            callback?.onCancel()
        }
    }

    /**
     * Re-fetches the scan by its id, replaces the held scan, switches blocks by source rather than
     * by showBIV, and reruns setData so the fields match the new data.
     */
    override fun refreshScan() {
        scan?.scanId?.let {
            getScan(it, scanContext.toString()) { response ->
                scan = response
                when (source) {
                    Source.CAMERA -> {
                        binding.noBlock.visibility = View.GONE
                        binding.withBlock.visibility = View.VISIBLE
                        binding.wineDetails.bindData(scan, WineDetailsView.Mode.EDIT)
                    }
                    Source.ELSEWHERE -> {
                        binding.noBlock.visibility = View.VISIBLE
                        binding.withBlock.visibility = View.GONE
                    }
                }
                setData(scan)
            }
        }
    }

    /**
     * A sticky post is kept by the event bus, so a subscriber that registers after the activity
     * finishes still receives the event.
     */
    private fun refreshLauncher() {
        EventBus.getDefault().postSticky(ScanEvent(ScanContext.TASTING_SCAN))
    }

    /**
     * Success hides the progress dialog and reports the new Review, then either refreshes,
     * dismisses and toasts, or for CAMERA posts the event, toasts and finishes the activity;
     * statuses other than SUCCESS and ERROR are ignored.
     */
    fun addTasting(scan: Scan, scanContext: String) {
        wineViewModel.addTasting(scan.scanId, scanContext, scan).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> result.data?.let {
                    hideProgressDialog()
                    callback?.onRateCommentValidated(
                        it,
                        Review(
                            rating = rating,
                            comment = binding.commentTextfield.text.toString()
                        )
                    )
                    if (source != Source.CAMERA) {
                        callbackRefreshScan?.refreshScan()
                        dismissAllowingStateLoss()
                        requireContext().makeToastSuccess()
                    } else {
                        refreshLauncher()
                        requireContext().makeToastSuccess()
                        (activity as? AbstractActivity)?.finish()
                    }
                }

                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    (activity as? AbstractActivity)?.showErrorDialog(result.message)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Observing on viewLifecycleOwner keeps results from reaching the binding after the view is
     * destroyed; action runs only on SUCCESS with non-null data, and a SUCCESS result without data
     * does nothing.
     */
    fun editScan(scanId: String, scanContext: String, scan: Scan, action: (Scan) -> Unit) {
        scanViewModel.editScan(scanId, scanContext, scan).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> result.data?.let {
                    action(it)
                }

                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    (activity as? AbstractActivity)?.showErrorDialog(result.message)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Like editScan, ERROR here hides the progress dialog and shows the message.
     */
    fun getScan(scanId: String, scanContext: String = "MY_CELLAR", action: (Scan) -> Unit) {
        // Only the EDIT save and delete paths rely on the "MY_CELLAR" default, while refreshScan
        // passes its own context.
        scanViewModel.getScan(scanId, scanContext).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> result.data?.let {
                    action(it)
                }

                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    (activity as? AbstractActivity)?.showErrorDialog(result.message)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Removes the review object entirely, whereas updateReviewDataByEmpty keeps the object and
     * empties its fields.
     */
    fun Scan.deleteReviewData() = apply {
        tastingState = TastingState(true, null)
        review = null
    }

    /**
     * A scan without a review gets only the new tastingState; the fingerprint is the
     * FraudForceManager blackbox for this fragment's context.
     */
    fun Scan.updateReviewDataByEmpty() = apply {
        tastingState = TastingState(true, null)
        review?.comment = null
        review?.rating = null
        review?.deviceFingerprint = FraudForceManager.getInstance().getBlackbox(context)
    }

    /**
     * Reads the binding and vintageYear, so it may only run while the view exists and after
     * setData has set the vintage.
     */
    fun Scan.updateReviewData() = apply {
        tastingState = TastingState(true, null)
        review?.comment = binding.commentTextfield.text.toString()
        review?.rating = rating
        review?.deviceFingerprint = FraudForceManager.getInstance().getBlackbox(context)
        product?.vintage?.year = vintageYear.first
        favorite = binding.heartView.state
    }
}
