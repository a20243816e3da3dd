/*
 * Shows the user's tastings as a paginated list, with a favourites filter, a search box,
 * swipe-to-refresh and an entry point for adding a bottle. Every reload goes through getTastings.
 * It reads the shared state: currentPage, isLoading and totalPages from PaginationFragment, plus
 * searchTerms and filterButton.state. On page 1 it rebuilds the adapter contents and the
 * favourites count. Adapter and dialog callbacks either patch single items in place or reset
 * currentPage to 1 and reload. A sticky ScanEvent for TASTING_SCAN, received between onStart and
 * onStop, also triggers a reload.
 */
package com.bravilio.featureGlobal.tastings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.adapter.TastingsAdapter
import com.bravilio.featureGlobal.common.callback.RateCommentCallback
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.ScanEvent
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.common.ui.pagination.PaginationFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.scan.ui.ScanActivity
import com.bravilio.featureGlobal.tastings.callback.RefreshTastingCallback
import com.bravilio.featureGlobal.account.callback.TastingsCallback
import com.bravilio.featureGlobal.tastings.view.FilterView
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.ScanContext
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.hideKeyboard

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the callback target for the adapter (adapter.callback), for RateFragment
 * (fragment.callback) and for tasting refresh requests, so its overrides are reached from item
 * clicks rather than from this class.
 */
class TastingsFragment : PaginationFragment(), TastingsCallback,
    RateCommentCallback, RefreshTastingCallback {

    companion object {
        const val TAG = "TastingsFragment"

        fun newInstance(): TastingsFragment {
            return TastingsFragment()
        }
    }

    @BindView(R.id.tasting_recyclerview)
    lateinit var list: RecyclerView

   @BindView(R.id.swipe_refresh_layout)
   lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.filter_btn)
    lateinit var filterButton: FilterView

    @BindView(R.id.my_tastings)
    lateinit var myTastings: TextView

    /**
     * Built in onCreateView; anything that touches it before the view is created throws because it
     * is lateinit.
     */
    lateinit var adapter: TastingsAdapter
    /**
     * Coroutine of the latest getTastings call; it only registers a LiveData observer, so
     * cancelling it does not detach observers that were already registered.
     */
    private var job: Job? = null
    /**
     * Increases on every getTastings call, and each observer keeps the value it started with. For
     * example, if request 3 is still pending when request 4 starts, results delivered for 3 are
     * ignored, so only the newest query updates the list.
     */
    private var tastingsRequest = 0
    @BindView(R.id.empty_tastings)
    lateinit var emptyTastings:ConstraintLayout
    /**
     * Number of favourite items across all loaded pages; updateFilterVisibility shows the filter
     * button only while it is above zero.
     */
    private var favourites: Int = 0

    private val wineViewModel: WineViewModel by viewModel()

    private val scanViewModel: ScanViewModel by viewModel()
    /**
     * Debounce timer for typed searches. A cancelled java.util.Timer cannot schedule again, so
     * onTextChanged replaces it before each new schedule.
     */
    private var timer = Timer()
    /**
     * Sent with every request; blank means no search filter. It is set by the IME action or the
     * debounce task, and cleared by the clear button and by hideSearch.
     */
    internal var searchTerms: String = ""
        /**
         * Set to true when the search text becomes empty and to false after a search runs.
         */
        internal var resetInput = true
    /**
     * Its value is passed to editScan and getScan.
     */
    var scanContext = ScanContext.MAIN

    /**
     * Ignored while a load is in flight, so the filter state cannot change under a pending
     * request. Otherwise it flips the filter and reloads from page 1.
     */
    @OnClick(R.id.filter_btn)
    fun onClickFilter() {
        if (!isLoading) {
            filterButton.state = !filterButton.state
            currentPage = 1
            getTastings()
        }
    }


    @OnClick(
        R.id.mytastingcamera,
        R.id.mytastingaddphoto,
        R.id.cl_add_bottle
    )
    /**
     * Gallery picking is the chooser's main intent, and ScanActivity (in TASTING_SCAN context) is
     * offered as an extra initial option.
     */
    fun onClickAddBottle() {

        val cameraIntent = Intent(context, ScanActivity::class.java)
            .putExtra("SCAN_CONTEXT", ScanContext.TASTING_SCAN)
        val imagePickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val chooserIntent = Intent.createChooser(imagePickerIntent, getString(R.string.choose_resource))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))
        // 123 is the request code for picking a tasting photo, handled in onActivityResult
        startActivityForResult(chooserIntent, 123)

    }

    /**
     * The favorite argument is not used; the filter comes from filterButton.state and the page
     * from currentPage.
     */
    override fun onPagination(favorite: Boolean) {
        getTastings()
    }

    /**
     * When the favourites filter is on and the list has become empty, the filter is switched off
     * and page 1 reloads, so all tastings show again.
     */
    override fun onTastingEdited() {
        if (adapter.itemCount == 0 && filterButton.state) {
            filterButton.state = false
            currentPage = 1
            getTastings()
        }
    }


    /**
     * Treats scan.favorite as the new value and adjusts the count before the server answers. For
     * example, with favourites = 1, unfavouriting the last item makes it 0 and hides the filter
     * button at once.
     */
    override fun onFavoriteClick(scan: Scan?) {
        scan ?: return
        if (scan.favorite) {
            favourites++
        } else {
            favourites--
        }
        updateFilterVisibility()
        scanViewModel.editScan(scan.scanId, scanContext.value, scan)
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        result.data?.let {
                            // May switch the filter off and reload if this edit emptied a filtered
                            // list.
                            onTastingEdited()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        // Undoes the optimistic count change, then reloads page 1 so the list
                        // matches the server again.
                        if (scan.favorite) favourites-- else favourites++
                        updateFilterVisibility()
                        showErrorDialog(result.message)
                        currentPage = 1
                        getTastings()
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Order matters: ButterKnife must bind before any bound view is used, and the adapter must be
     * attached before addPagination and the first getTastings call, which reads filterButton and
     * swipeRefreshLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tastings, container, false)
        ButterKnife.bind(this, view)
        // May be null when no user account is stored; it is passed to the adapter as is.
        val userId = preferenceManager.user?.account?.userId
        adapter = TastingsAdapter(userId, false, abstractActivity())
        adapter.callback = this
        list.adapter = adapter
        myTastings.setOnClickListener { list.scrollToPosition(0) }
        addPagination(list)
        getTastings()

        swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getTastings()
        }

        // Removes itself on the first scroll with dy above 1 and does nothing else.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 1) {
                    list.removeOnScrollListener(this)
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })
        return view
    }
    /**
     * Stops any pending search so the debounce task cannot run after the view is gone.
     */
    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearch()
    }

    /**
     * Wires the search bar: the open and cancel buttons, the IME search action, the clear button
     * and the debounced text watcher.
     */
    private fun initSearch() {
        requireView().findViewById<ImageView>(R.id.tastings_search).setOnClickListener {
            showSearch()
        }
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).setSizeIcon(20, 20)
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).putImeSearch()
        requireView().findViewById<TextView>(R.id.tastings_cancel_search).setOnClickListener {
            hideSearch()
        }
        // Runs the search at once with the full text, skipping the debounce and the
        // three-character minimum. Returning true consumes the action.
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.setOnEditorActionListener { v, action, event ->
            hideKeyboard()
            currentPage = 1
            searchTerms = v.text.toString()
            v.clearFocus()
            getTastings()
            if (resetInput) {
                resetInput = false

            }
            true
        }
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).showClearButton(false)
        // Clears the text and reloads unfiltered page 1 while keeping the search bar open with the
        // keyboard shown.
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).clearBtn?.setOnClickListener {
            requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.setText("")
            requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.requestFocus()
            val imm = this@TastingsFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput, 0)
            currentPage = 1
            searchTerms = ""
            swipeRefreshLayout.isRefreshing = true
            getTastings()
        }
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Debounce delay in milliseconds.
            private val DELAY = 2000L

            // Schedules a search only when the text has at least 3 characters. Typing "mer" runs
            // the search 2000 ms later, and typing "merl" within that time cancels the pending run
            // and starts a new 2000 ms wait. Clearing the text only hides the clear button and
            // does not reload.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isEmpty()) {

                        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).showClearButton(false)
                        resetInput = true
                    } else {

                        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).showClearButton(true)
                        if (s.length >= 3) {
                            // A new Timer is needed because the old one cannot schedule again
                            // after cancel().
                            timer.cancel()
                            timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the timer's own thread, so view and
                                    // adapter work is posted to the UI thread.
                                    activity?.runOnUiThread {
                                        // The view may have been destroyed during the delay.
                                        if (view == null) return@runOnUiThread
                                       // Captures the text as it was when the task fires.
                                       searchTerms = s.toString()
                                        swipeRefreshLayout.isRefreshing = true
                                        getTastings()
                                        if (resetInput) {
                                            resetInput = false
                                        }
                                    }
                                }
                            }, DELAY)
                        }
                    }
                } else
                    requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).showClearButton(false)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    internal var searchIsOpen = false

    /**
     * Swaps the title and search icon for the search bar, then focuses the field and opens the
     * keyboard.
     */
    private fun showSearch() {
        searchIsOpen = true
        requireView().findViewById<LinearLayout>(R.id.tastings_search_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.my_tastings).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.tastings_search).visibility = View.GONE
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.requestFocus()
        val imm = this@TastingsFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput, 0)
    }

    /**
     * Setting the text to "" fires onTextChanged with empty text, which only hides the clear
     * button. The explicit reset of searchTerms and the getTastings call are what restore the
     * unfiltered list.
     */
    private fun hideSearch() {
        searchIsOpen = false
        currentPage = 1
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.setText("")
        requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.clearFocus()
        val imm = this@TastingsFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().findViewById<BraviLioEditText>(R.id.tastings_search_et).etInput?.windowToken, 0)
        requireView().findViewById<LinearLayout>(R.id.tastings_search_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.my_tastings).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.tastings_search).visibility = View.VISIBLE
        searchTerms = ""
        getTastings()
    }


    /**
     * Only the count is checked; the filter state itself is left as it is.
     */
    private fun updateFilterVisibility() {
        filterButton.visibility = if (favourites > 0) View.VISIBLE else View.GONE
    }

    /**
     * Loads currentPage using the current filter and search terms. isLoading stays true until a
     * SUCCESS or ERROR result arrives.
     */
    internal fun getTastings() {
        isLoading = true
        if (currentPage == 1) {
            swipeRefreshLayout.isRefreshing = true
        }
        // Cancels the earlier job and any pending debounced search, so a typed query cannot fire
        // over an explicit reload.
        job?.cancel()
        timer.cancel()
        val request = ++tastingsRequest
        job = lifecycle.coroutineScope.launch {
            // The search event is recorded only for the first page of a non-blank query, not for
            // each later page.
            if (searchTerms.isNotBlank() && currentPage == 1) {
                EventUtils.eventTastingsSearch(searchTerms)
            }
            // Observers from older requests check the request counter before acting.
            wineViewModel.getTastings(currentPage, filterButton.state, searchTerms)
                .observe(viewLifecycleOwner, Observer { result ->
                    if (request != tastingsRequest) return@Observer
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            result.data?.let {
                                totalPages = it.totalPages
                                list.visibility = if (it.items.isNotEmpty()) View.VISIBLE else View.GONE
                                // An empty result with the filter off shows the empty-tastings
                                // placeholder. With the filter on, the filter button stays visible
                                // so it can be turned off.
                                if (it.items.isEmpty() && !filterButton.state) {
                                    filterButton.visibility = View.GONE
                                    emptyTastings.visibility = View.VISIBLE
                                } else {
                                    filterButton.visibility = View.VISIBLE
                                    emptyTastings.visibility = View.GONE
                                }
                                // Page 1 replaces the list, so the favourites count restarts from
                                // zero before this page's favourites are added.
                                if (currentPage == 1) {
                                    adapter.clearData()
                                    favourites = 0
                                }
                                // The favourites count adds the favourites of each page loaded.
                                favourites += it.items.count { scan -> scan.favorite }
                                // The flags tell the adapter whether this is the first page and
                                // whether it is the last. For example, page 3 of 3 passes (false,
                                // true).
                                adapter.addElements(it.items, currentPage == 1, currentPage == totalPages)
                                requireView().findViewById<LinearLayout>(R.id.message_search_empty)?.visibility = View.GONE
                                // An empty result for a search shows the search-empty message
                                // instead of the placeholder.
                                if (it.items.isEmpty()) {

                                    if (searchTerms.isEmpty()) {
                                        if (!preferenceManager.tutoTastingsEmptyWasSeen && !searchIsOpen) {


                                        } else {

                                        }
                                    } else {
                                        emptyTastings.visibility = View.GONE
                                        requireView().findViewById<LinearLayout>(R.id.message_search_empty).visibility = View.VISIBLE
                                    }
                                } else {
                                    if (!preferenceManager.tutoTastingsNotEmptyWasSeen && searchTerms.isEmpty() && !searchIsOpen && abstractActivity() is MainActivity) {


                                    }
                                }
                                // Tells the adapter whether the favourites filter is active.
                                adapter.favoriteState = filterButton.state
                                isLoading = false
                                swipeRefreshLayout.isRefreshing = false
                            } ?: run {
                                Log.d("WAD", "get tastings null ")
                                isLoading = false
                                swipeRefreshLayout.isRefreshing = false
                            }
                        }
                        // Any error empties the list and shows the placeholder. Setting totalPages
                        // to 0 leaves no further page to request.
                        DataResult.Status.ERROR -> {
                            isLoading = false
                            totalPages = 0
                            adapter.clearData()
                            list.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.message_search_empty).visibility = View.GONE
                            emptyTastings.visibility = View.VISIBLE
                            showErrorDialog(result.message)
                            swipeRefreshLayout.isRefreshing = false
                        }
                        else -> {
                        }
                    }
                })
        }
        job?.start()
    }

    override fun showProduct(scan: Scan?, entrypointType: GoogleEvents.Companion.EntrypointType) {
        scan ?: return
        Navigator.openProduct(abstractActivity(), scanId = scan.scanId)
    }

    /**
     * Reuses a RateFragment already attached under the "RateFragment" tag, refreshes its scan,
     * mode and callback, and shows it only if it is not yet added.
     */
    override fun onRate(scan: Scan?, mode: RateFragment.Mode) {
        scan ?: return
        var fragment = childFragmentManager.findFragmentByTag("RateFragment") as RateFragment?
        if (fragment == null) {
            fragment = RateFragment(false, true, false, false)
        }
        fragment.scan = scan
        fragment.mode = mode
        fragment.callback = this
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "RateFragment")
        }
    }

    override fun onCancel() {
    }

    /**
     * Only a RESULT_OK result with request code 123 is handled. The picked image URI is forwarded
     * to ScanActivity in TASTING_SCAN context, and a missing URI is ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    val uri = data?.data
                    uri?.let { startActivity(ScanActivity.newIntent(requireContext(), ScanContext.TASTING_SCAN, imageUri = it)) }
                }
            }
        }
    }

    /**
     * Patches the rated item in the adapter without reloading the list.
     */
    override fun onRateCommentValidated(scan: Scan, rating: Review?) {
        scan?.let {
            adapter.updateItem(scan)
        }
    }

    /**
     * Removes the item locally; no request is made here.
     */
    override fun onRemove(scan: Scan) {
        scan?.let {
            adapter.removeItem(scan)
        }
    }

    /**
     * Requires the host activity to be a BasicActivity, because it casts for the progress dialog.
     * It fetches the scan by id and replaces the matching adapter item.
     */
    override fun refreshTasting(id: String, scan: Scan) {
        (abstractActivity() as BasicActivity).showProgressDialog()
        scanViewModel.getScan(id, scanContext.value).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        adapter.updateItem(result.data!!)
                        (abstractActivity() as BasicActivity).hideProgressDialog()
                    }
                }
                DataResult.Status.ERROR -> {
                    (abstractActivity() as BasicActivity).hideProgressDialog()
                }
                else -> {
                }
            }
        })
    }

    override fun onAddCart(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType) {
        Navigator.openAddCart(childFragmentManager, scan, entrypointType)
    }

    /**
     * Asks for confirmation first. A successful delete reloads page 1 and dismisses the dialog;
     * other statuses leave the dialog open with its loader.
     */
    override fun deleteTasting(scan: Scan?) {
        scan ?: return
        val dialog: ConfirmDialog
        dialog = ConfirmDialog()
        dialog.setTitle(getString(R.string.ask_confirm_delete_tasting_text))
            .setButtonConfirmText(getString(R.string.ask_confirm_delete_tasting_confirm))
            .setButtonCancelText(getString(R.string.ask_confirm_delete_tasting_cancel))
            .setClickConfirmListener {
                dialog.showLoader()
                wineViewModel.deleteTasting(scan.scanId).observe(viewLifecycleOwner, Observer { result ->
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            result.data?.let {
                                currentPage = 1
                                getTastings()
                                dialog.dismiss()
                            }
                        }
                        else -> {
                        }
                    }
                })
            }
        dialog.show(requireFragmentManager(), ConfirmDialog().tag)
    }

    /**
     * Registration lasts from onStart to onStop, so events arrive only while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Because the subscription is sticky, a scan event posted while the fragment was stopped is
     * delivered on the next onStart. Only TASTING_SCAN events are consumed and removed. Events
     * from other contexts stay sticky and are left untouched here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessage(event: ScanEvent) {
        if (event.scanContext == ScanContext.TASTING_SCAN) {
            currentPage = 1
            getTastings()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }
}
