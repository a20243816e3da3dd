/*
 * Shows the signed-in user's profile screen: the profile card, the follow card and wine
 * statistics. When the view is created or resumed, it either redraws from the user cached in
 * preferenceManager or first fetches the current user, caches it and then redraws. refreshScreen
 * binds the profile and follow cards, then requests stats for the cached user id, and the stats
 * observer closes the loading dialogs. The refreshing flag, set by refreshScreen, makes the next
 * onResume skip a reload and only clear the flag. The fragment also acts as the refresh callback
 * handed to ContactsFragment.
 */
package com.bravilio.featureGlobal.profile.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.dialog.ProgressDialogFragment
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.databinding.FragmentProfileBinding
import com.bravilio.featureGlobal.profile.callback.RefreshProfileCallback
import com.bravilio.featureGlobal.settings.ui.SettingsActivity
import com.bravilio.utils.ContactType
import com.bravilio.utils.DeeplinkType

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BasicFullscreenFragment(),
    RefreshProfileCallback {

    var _binding : FragmentProfileBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !! operator.
     */
    val binding get() = _binding!!

    private val wineViewModel: WineViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    /**
     * Read in onViewCreated, where a non-null value opens the matching screen.
     */
    var deeplinkType: DeeplinkType? = null

    lateinit var progress: ProgressDialogFragment
    /**
     * Set by refreshScreen. For example, onViewCreated redraws and sets this to true, so the
     * onResume that follows only resets it to false, and the next resume reloads again.
     */
    var refreshing : Boolean = false
    /**
     * Becomes true once a stats request returns data.
     */
    var statsOk = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the loads start because their observers call progress.dismiss; it is only
        // shown at the end of this method.
        progress = ProgressDialogFragment()
        if(preferenceManager.user != null){
            refreshScreen()
        }else {
            getCurrentUser()
        }
        deeplinkType?.let {
            openDeeplink(it)
        }
        progress.show(childFragmentManager, "PROFILE_LOADING")
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD", "on resume profile")
        if(refreshing == false) {
            if(preferenceManager.user != null ){
                refreshScreen()
            }else {
                getCurrentUser()
            }
        }else{
            refreshing = false
        }
    }

    fun openDeeplink(deeplinkType: DeeplinkType) {
        when(deeplinkType){
            DeeplinkType.SUBSCRIPTIONS -> {
                // Only SUBSCRIPTIONS opens a screen; every other type does nothing. The OPEN_MENU
                // extra passes the deeplink value to SettingsActivity.
                val subsIntent = Intent(context, SettingsActivity::class.java)
                subsIntent.putExtra(
                    "OPEN_MENU", deeplinkType.value)
                startActivity(subsIntent)
            }
            else -> {}
        }
    }

    fun getCurrentUser(){
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. Statuses other
        // than SUCCESS are ignored, so the dialog stays up until a success arrives.
        userViewModel.getCurrentUser().observe(viewLifecycleOwner, { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    if (result.data != null) {
                        val user = result.data!!
                        Log.d("WAD", "user : $user")
                        // A user with no account id is not cached, and the dialog is dismissed
                        // because stats cannot be requested without an id.
                        if(user.account?.userId != null){
                            preferenceManager.user = user
                            refreshScreen()
                        } else {
                            progress.dismiss()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    fun getStats() {
        var userId: String? = null
        // Copies the cached id into a local value; without an id, no stats request is made and
        // nothing here dismisses the dialogs.
        preferenceManager.user?.account?.userId?.let{
            userId = it
        }
        userId?.let{ id ->
            wineViewModel.getStats(id).observe(viewLifecycleOwner, { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if (result.data != null) {
                            statsOk = true
                            val stats = result.data!!
                            refreshGlobalStats(stats)
                            // Closes both this fragment's dialog and the one from the base class,
                            // which refresh shows.
                            progress.dismiss()
                            hideProgressDialog()
                        }
                    }
                    else -> {
                        // Errors and any other non-success status close both dialogs too, so a
                        // failed load does not leave them open.
                        progress.dismiss()
                        hideProgressDialog()
                    }
                }
            })
        }

    }

    /**
     * Called through RefreshProfileCallback. Unlike getCurrentUser, it caches the fetched user
     * even without an account id; in that case getStats makes no request, so the dialog is hidden
     * here instead.
     */
    override fun refresh(){
        showProgressDialog()
        userViewModel.getCurrentUser().observe(viewLifecycleOwner, { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    if (result.data != null) {
                        val user = result.data!!
                        preferenceManager.user = user
                        refreshScreen()
                        if(user.account?.userId == null){
                            hideProgressDialog()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    fun refreshScreen(){
        refreshing = true
        binding.profileCard.onClickBack {
            dialog?.dismiss()
        }
        // Resets the stats view to its no-data state until refreshGlobalStats binds real numbers.
        binding.statsView.bindNoData()
        binding.followCard.visibility = View.VISIBLE
        // The local copy allows the smart cast in the null check below.
        val batchManager = batchManager
        if (batchManager  != null) {
            if(!batchManager.isInboxFetcherInitialized()){
                // The !! relies on a cached user, and every caller shown reaches this point only
                // after checking or setting preferenceManager.user.
                batchManager.initFetcher(preferenceManager.user!!)
            }
            binding.profileCard.badgeNotifications(batchManager,activity)
        }
        preferenceManager.user?.let {
            refreshProfile(it)
            refreshSubs(it)
            getStats()
        }
    }

    private fun refreshProfile(user: User){
        binding.profileCard.bindInfos(
            user.profile?.avatar,
            user.profile?.username,
            user.isCertified,
            true
        )
        // The profiling message is hidden only when allowProfiling is true; tapping it opens the
        // subscriptions settings.
        if(user.optins?.allowProfiling == true){
            binding.messageProfilage.visibility = View.GONE
        }else{
            binding.messageProfilage.visibility = View.VISIBLE
            binding.messageProfilage.setOnClickListener {
                openDeeplink(DeeplinkType.SUBSCRIPTIONS)
            }
        }
    }

    private fun refreshGlobalStats(stats : Stats) {
        Log.d("WAD", "gloabl stats : ${stats.total}")
        Log.d("WAD", "gloabl stats : $stats")
        binding.profileCard.bindGlobalStats(
            stats.total,
            stats.commented
        )
        // A total of 0 or less shows the empty view and leaves the region and appellation views
        // untouched. A positive total binds the stats, with the second argument true whenever
        // profiling is not allowed.
        if (stats.total <= 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.statsView.bindData(
                stats,
                preferenceManager.user?.optins?.allowProfiling != true
            )
            binding.regionTextview.text = stats.favoriteRegion.name
            binding.regionImageview.load(stats.favoriteRegion.imageUrl)
            binding.aocTextview.text = stats.favoriteAppellation.name
            binding.region.visibility = View.VISIBLE
            binding.aoc.visibility = View.VISIBLE
        }
    }

    private fun refreshSubs(user: User){
        // The three lambdas open user search, the followers list and the followings list, in that
        // order.
        binding.followCard.bind(
            user,
            true,
            { openSearchUser() },
            { openContactsList(contactType = ContactType.FOLLOWERS) },
            { openContactsList(contactType = ContactType.FOLLOWINGS) },
        )
    }

    private fun openSearchUser() {
        val searchUserIntent = Intent(activity, SearchUserActivity::class.java)
        searchUserIntent.putExtra("USER_ID", preferenceManager.user?.account?.userId)
        startActivity(searchUserIntent)
    }

    private fun openContactsList(contactType: ContactType) {
        // Reuses an existing dialog found by tag, updates its type and user id, and shows it only
        // if it is not already added, so repeated taps do not stack dialogs.
        val contactsDialogFragment :ContactsFragment? = childFragmentManager.findFragmentByTag("ContactsFragment") as ContactsFragment?
        var fragment = contactsDialogFragment
        if(fragment == null){
            fragment = ContactsFragment()
        }
        fragment.callback = this
        fragment.contactType = contactType
        preferenceManager.user?.account?.userId?.let {
            fragment.userId = it
        }
        if(fragment.isAdded == false) {
            fragment.show(childFragmentManager, "ContactsFragment")
        }
    }

    companion object {
        const val TAG: String = "ProfileFragment"
        /**
         * Takes no arguments; deeplinkType can be set on the returned instance before its view is
         * created.
         */
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
