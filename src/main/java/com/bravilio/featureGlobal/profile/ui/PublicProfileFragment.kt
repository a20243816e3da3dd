/*
 * Shows another user's public profile in a fullscreen fragment with a stats tab and a paged
 * tastings tab. When the view is created, a progress dialog is shown, empty stats are bound, the
 * tastings list is set up and then the user is loaded. Once the user arrives, the tastings, stats,
 * header and follow card are all filled from that one result. The scroll listener advances
 * currentPage, and pageRequesting stops a second page request while one is running. userId must be
 * assigned before onViewCreated, either by the caller or from saved state, and showProfile closes
 * the progress dialog once data is shown.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.material.tabs.TabLayout
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.callback.TastingsCallback
import com.bravilio.featureGlobal.common.adapter.TastingsAdapter
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.dialog.ProgressDialogFragment
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.databinding.FragmentPublicProfileBinding
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.ContactType
import com.bravilio.utils.events.GoogleEvents
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublicProfileFragment : BasicFullscreenFragment(), TastingsCallback {

    lateinit var user: User
    /**
     * The value -1 means no tab is chosen yet, so showProfile changes nothing until refreshProfile
     * sets it to 0 or 1.
     */
    private var currentTab = -1
    /**
     * Set for the whole time a tastings request is in flight; the scroll listener reads it so that
     * only one page loads at a time.
     */
    var pageRequesting = false

    var _binding: FragmentPublicProfileBinding? = null

    lateinit var progress: ProgressDialogFragment

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    val binding get() = _binding!!
    private val wineViewModel: WineViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val scanViewModel: ScanViewModel by viewModel()

    private var isLoading = false
    /**
     * Page numbers start at 1, and page 1 is the one that clears the adapter.
     */
    private var currentPage = 1
    /**
     * Stays 0 until the first page arrives, so the scroll listener cannot request more pages
     * before that.
     */
    private var totalPages = 0

    private lateinit var adapter: TastingsAdapter

    lateinit var userId: String

    /**
     * Runs from onStop every time the fragment stops, not only on back navigation.
     */
    var actionOnBack: () -> Unit = {}

    companion object {
        const val TAG = "PublicProfileFragment"
        private const val STATE_USER_ID = "user_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores userId after recreation; on a fresh start the caller has to assign it.
        savedInstanceState?.getString(STATE_USER_ID)?.let { userId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unassigned lateinit property throws, so the id is saved only once it has been
        // set.
        if (::userId.isInitialized) outState.putString(STATE_USER_ID, userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPublicProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Created here because onViewCreated shows it right after this method returns.
        progress = ProgressDialogFragment()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not keep them after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closed later by showProfile, or by getUser when it gets an error.
        progress.show(childFragmentManager, "PUBLIC_PROFILE_LOADING")

        binding.profilePagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                when (tab.position) {
                    0 -> {
                        showProfileStats()
                    }
                    1 -> {
                        showProfileTastings()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            // Reselecting a tab scrolls the strip back to that tab and applies its visibility
            // again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.profilePagerHeader.setScrollPosition(0,0f, true)
                        showProfileStats()
                    }
                    1 -> {
                        binding.profilePagerHeader.setScrollPosition(1,0f, true)
                        showProfileTastings()
                    }
                }
            }
        })

        // Acts as a placeholder until getStats delivers data; if the total is zero it stays as it
        // is.
        binding.statsView.bindNoData()
        // Must run before getUser, because getTastings uses the adapter that this call creates.
        initTastings()
        getUser()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initScrollListener() {
        // The nested scroll container gets the list's layout manager so it can tell when the
        // bottom has been reached.
        binding.nested.setLinearLayoutManager(binding.tastings.layoutManager as LinearLayoutManager)
        binding.nested.setIsBottomOfList { isBottom ->
            isBottom?.let {
                Log.d("WAD", "scroll tastings $it")
                // For example, with totalPages 3 and currentPage 2, reaching the bottom moves to
                // page 3 and requests it; at page 3 no further request is made.
                if (isBottom && currentPage < totalPages && !pageRequesting) {
                    isLoading = true
                    currentPage++
                    onPagination()
                }
            }
        }
    }

    /**
     * Both getTastings and getStats call this shared finishing step, so it can run more than once,
     * and it dismisses the progress dialog each time.
     */
    private fun showProfile()
    {
        progress.dismiss()
        when(currentTab) {
            0 -> {
                binding.profilePagerHeader.setScrollPosition(0,0f, true)
                showProfileStats()
            }
            1 -> {
                binding.profilePagerHeader.setScrollPosition(1,0f, true)
                showProfileTastings()
            }
        }
    }

    private fun showProfileStats() {
        binding.tabProfile.visibility = View.VISIBLE
        binding.tabTastings.visibility = View.GONE
    }

    private fun showProfileTastings() {
        binding.tabProfile.visibility = View.GONE
        binding.tabTastings.visibility = View.VISIBLE
    }

    fun onPagination() {
        getTastings()
    }

    private fun getUser() {
        // A success that carries null data is ignored, and in that case the progress dialog stays
        // on screen.
        userViewModel.getUser(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        user = it.data!!

                        EventUtils.eventOtherProfileClick(user.isCertified)

                        getTastings()
                        getStats()

                        refreshProfile()
                        refreshSubs()
                    }
                }
                else -> {
                    Log.d("WAD", " get user error $it")
                    // LOADING also reaches this branch, but only ERROR closes the progress dialog
                    // and shows an error.
                    if (it.status == DataResult.Status.ERROR) {
                        progress.dismiss()
                        showErrorDialog(it.message) {
                            dialog?.dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun getTastings() {
        isLoading = true
        pageRequesting = true
        wineViewModel.getUserTastings(userId, currentPage, false).observe(viewLifecycleOwner) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    // Any successful result switches to the tastings container first; showProfile
                    // later restores whichever tab currentTab names.
                    showProfileTastings()
                    if (it.data != null) {
                        val tastingsWrapper = it.data!!
                        adapter.removeLoader()

                        // Both halves come down to "the page has no items", whatever the page
                        // number is.
                        if ((currentPage == 1 && tastingsWrapper.items.isNullOrEmpty()) || (currentPage > 1 && tastingsWrapper.items.isNullOrEmpty())) {
                            if (currentPage == 1) {
                                // Setting this to 0 turns off further paging, because currentPage
                                // can never be below it.
                                totalPages = 0

                                binding.tastings.visibility = View.GONE
                                binding.noTastings.visibility = View.VISIBLE
                            } else
                                // an empty later page marks the end of the list
                                totalPages = currentPage - 1
                        } else {
                            binding.noTastings.visibility = View.GONE
                            binding.tastings.visibility = View.VISIBLE

                            // Clearing on page 1 makes a reload replace the list instead of
                            // appending to it.
                            if (currentPage == 1)
                                adapter.clearData()

                            totalPages = tastingsWrapper.totalPages
                            adapter.addElements(tastingsWrapper.items)

                            // The loader row signals that more pages remain and is removed when
                            // the next result arrives.
                            if (currentPage < totalPages)
                                adapter.addLoader()
                        }

                        // The flags are reset only when the data is not null, so a success with
                        // null data leaves paging blocked.
                        isLoading = false
                        pageRequesting = false
                        showProfile()
                    }
                }
                DataResult.Status.ERROR -> {
                    isLoading = false
                    pageRequesting = false
                    // Undoes the scroll listener's increment so the same page is retried; for
                    // example, a failed page 3 puts currentPage back to 2.
                    if (currentPage > 1)
                        currentPage--
                    showErrorDialog(it.message) {
                        dialog?.dismiss()
                    }
                    adapter.removeLoader()
                }
                DataResult.Status.LOADING -> {

                }
            }
        }
    }

    private fun getStats() {
        // Stats errors are silent; the progress dialog then closes only through the tastings path.
        wineViewModel.getStats(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        val stats = it.data!!
                        refreshGlobalStats(stats)
                        showProfile()
                    }
                }
                DataResult.Status.ERROR -> {

                }
                DataResult.Status.LOADING -> {

                }
            }
        }
    }

    override fun showProduct(scan: Scan?, entrypointType: GoogleEvents.Companion.EntrypointType) {
        // The chosen scan is stored in scanViewModel before the product screen opens; a null scan
        // opens the screen without storing anything.
        scan?.let { scanViewModel.setScan(it) }
        Navigator.openProduct(activity)
    }

    override fun onFavoriteClick(scan: Scan?) {

    }

    override fun deleteTasting(scan: Scan?) {

    }

    override fun onRate(scan: Scan?, mode: RateFragment.Mode ) {

    }

    override fun onAddCart(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType) {

    }

    override fun onTastingEdited() {

    }

    private fun initTastings() {
        // The signed-in account id may be null here and is passed to the adapter as it is.
        adapter = TastingsAdapter(preferenceManager.user?.account?.userId,true)

        adapter.callback = this

        binding.tastings.adapter = adapter

        initScrollListener()
    }

    private fun refreshProfile() {
        // Certified users open on the tastings tab, and all other users open on the stats tab.
        if (user.isCertified) {
            currentTab = 1
        } else {
            currentTab = 0
        }

        binding.headerCard.bindInfos(user.profile?.avatar, user.profile?.username, user.isCertified, false)
        binding.headerCard.onClickBack {
            // The header's back action closes the dialog that hosts this fragment.
            dialog?.dismiss()
        }

        // The affinity card is shown only when the server sent a compatibility percentage.
        if (user.compatibility?.percent != null) {
            binding.affinityCard.visibility = View.VISIBLE

            binding.avatarCard.bind(user.profile?.avatar, user.compatibility?.percent, false, requireActivity() as BasicActivity)

            binding.affinityWith.text = "${requireContext().getString(R.string.affinity_with)} ${user.profile?.username}"
        } else {
            binding.affinityCard.visibility = View.GONE
        }
    }

    override fun onStop() {
        // actionOnBack runs before the superclass stop handling.
        actionOnBack()
        super.onStop()
    }

    private fun refreshGlobalStats(stats: Stats) {
        binding.headerCard.bindGlobalStats(stats.total, stats.commented)
        // With zero tastings the bindNoData placeholder stays, and the region and appellation rows
        // are left at their layout visibility.
        if (stats.total > 0) {
            // The flag is true whenever allowProfiling is false or missing, so a null optins
            // counts as profiling not allowed.
            binding.statsView.bindData(stats, user.optins?.allowProfiling != true)
            binding.regionTextview.text = stats.favoriteRegion.name
            binding.regionImageview.load(stats.favoriteRegion.imageUrl)
            binding.aocTextview.text = stats.favoriteAppellation.name
            binding.region.visibility = View.VISIBLE
            binding.aoc.visibility = View.VISIBLE
        }
    }

    private fun refreshSubs() {
        // The starting state comes from the loaded user; after that, only successful requests
        // change it.
        binding.followCard.setSubscribeState(user.subscribed)
        binding.followCard.bind(user, false, {
            // The card's current state decides whether a click subscribes or unsubscribes, and
            // errors leave that state unchanged.
            if (!binding.followCard.getSubscribeState()) {
                // The event is logged before the request is sent, so it is recorded even if the
                // request fails.
                EventUtils.eventUserSubscribed()
                userViewModel.subscribe(SubscribePayload(userId)).observe(viewLifecycleOwner) {
                    when (it.status) {
                        DataResult.Status.SUCCESS -> {
                            binding.followCard.setSubscribeState(true)
                        }
                        DataResult.Status.ERROR -> {

                        }
                        DataResult.Status.LOADING -> {

                        }
                    }
                }
            } else {
                userViewModel.unsubscribe(SubscribePayload(userId)).observe(viewLifecycleOwner) {
                    when (it.status) {
                        DataResult.Status.SUCCESS -> {
                            binding.followCard.setSubscribeState(false)
                        }
                        DataResult.Status.ERROR -> {

                        }
                        DataResult.Status.LOADING -> {

                        }
                    }
                }
            }
        }, {
            // The last two callbacks both open the same followers list.
            openContactsList()
        }, {
            openContactsList()
        })
    }

    private fun openContactsList() {
        Navigator.openContactsList(childFragmentManager, userId, ContactType.FOLLOWERS)
    }
}
