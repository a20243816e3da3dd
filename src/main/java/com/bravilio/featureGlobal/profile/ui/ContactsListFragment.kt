/*
 * Shows a paged list of followers or followings, with a delayed text search that takes over the
 * list while it is active. Plain pages come from the outer SubscribeCallback
 * (getFollowers/getFollowings). Search pages come from UserViewModel.searchUsers, observed as
 * LiveData. On both paths page 1 replaces the adapter contents and later pages are appended.
 * Pagination, pull-to-refresh and search all read onSearchactive to choose between the search and
 * the plain list. The fragment is also the adapter's SubscribeCallback: it sends follow/unfollow
 * to the view model, passes the change to the outer callback, and opens profile screens as child
 * fragments.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.ContactItem
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.pagination.PaginationFragment
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ContactsListFragmentBinding
import com.bravilio.featureGlobal.profile.adapter.ContactListAdapter
import com.bravilio.featureGlobal.profile.callback.SubscribeCallback
import com.bravilio.featureGlobal.profile.callback.TabCallback
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.ContactType
import com.bravilio.utils.hideKeyboard
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsListFragment(
    private val contactType: ContactType, private val callback: SubscribeCallback? = null,
    private val tabCallback: TabCallback? = null, private val userId: String? = null
) : PaginationFragment(), SubscribeCallback {

    companion object {
        const val TAG = "ContactsListFragment"
        fun newInstance(
            contactType: ContactType,
            callback: SubscribeCallback? = null,
            tabCallback: TabCallback? = null,
            userId: String? = null
        ) = ContactsListFragment(contactType, callback, tabCallback, userId)
    }

    /**
     * Nulled in onDestroyView; code run by callbacks after that must check it before touching
     * views.
     */
    var _binding: ContactsListFragmentBinding? = null
    private lateinit var adapter: ContactListAdapter
    /**
     * True after a non-blank search has started. Set back to false by a blank query or by emptying
     * the search field. onPagination and pull-to-refresh use it to pick search or the plain list.
     */
    var onSearchactive = false

    /**
     * Throws if read after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    private var searchJob: Job? = null
    /**
     * Latest search LiveData, kept so its observers can be removed before the next search. Without
     * this, an older query's results could still arrive and be written into the list.
     */
    private var searchResults: LiveData<DataResult<ContactWrapper>>? = null

    private val userViewModel by viewModel<UserViewModel>()

    /**
     * Set by the keyboard action or by the delayed timer task, and read by onSearch.
     */
    var query: String = ""

    /**
     * Replaced on each qualifying keystroke, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()

    /**
     * Loads currentPage again in whatever mode is active; contact types other than the two handled
     * do nothing. The favorite flag is ignored.
     */
    override fun onPagination(favorite: Boolean) {
        Log.d("WAD", "on pagination")
        if (onSearchactive) {
            onSearch()
        } else {
            when (contactType) {
                ContactType.FOLLOWERS -> refreshFollowers()
                ContactType.FOLLOWINGS -> refreshFollowings()
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactsListFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        adapter = ContactListAdapter(requireActivity() as BasicActivity).apply {
            this.contactType = this@ContactsListFragment.contactType
            callback = this@ContactsListFragment
        }
        addPagination(binding.contactRecyclerview)
        // Starts paging from the first page; page 1 is the value that makes the loaders replace
        // the adapter's contents.
        currentPage = 1
        binding.contactRecyclerview.adapter = adapter

        val userId = preferenceManager.user?.account?.userId
        // Search is shown only when the list's userId matches the signed-in user; for anyone
        // else's list the field is hidden.
        if (userId != this.userId) {
            binding.searchView.visibility = View.GONE
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary_deprecated)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reuses currentPage as it is rather than resetting it to 1.
            if (onSearchactive) {
                onSearch()
            } else {
                when (contactType) {
                    ContactType.FOLLOWERS -> refreshFollowers()
                    ContactType.FOLLOWINGS -> refreshFollowings()
                    else -> {}
                }
            }
        }

        refreshList()

        initSearchEngine()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending delayed search; a task already running also checks _binding before
        // touching views.
        timer.cancel()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD", "contacts list on resume : ${callback?.onRefresh}")
        // The flag is set by onSubscribe and by the back action from a public profile. Clearing it
        // first makes the reload happen only once per change.
        if (callback?.onRefresh == true) {
            callback?.onRefresh = false
            refreshList()
        }
    }

    private fun initSearchEngine() {
        when (contactType) {
            ContactType.FOLLOWERS -> {
                binding.searchView.hint = requireContext().getString(R.string.search_followers)
            }
            ContactType.FOLLOWINGS -> {
                binding.searchView.hint = requireContext().getString(R.string.search_followed)
            }
            else -> {}
        }

        // The keyboard action searches at once with the field's text, skipping the 2-second delay,
        // and returns true to consume the action.
        binding.searchView.setOnEditorActionListener { v, actionId, event ->
            hideKeyboard()
            query = binding.searchView.text.toString()
            onSearch()
            true
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {

            // The amount of time before we make the query
            private val DELAY = (2 * 1000).toLong()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Pull-to-refresh stays off while the user types and is turned back on only when
                // the field is emptied.
                binding.swipeRefreshLayout.isEnabled = false
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit resets to page 1, so the next result replaces the list instead of
                // appending.
                currentPage = 1
                s?.let {
                    // Example: typing "ann" schedules a search 2000 ms later; typing "anna" within
                    // that time cancels it and schedules a new one, so only the last text is
                    // searched. Lengths 1 and 2 neither schedule nor cancel anything.
                    if (s.length >= 3) {
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on a background thread, so view work is posted to
                                // the UI thread; it is skipped if the fragment is detached or its
                                // view is gone.
                                activity?.runOnUiThread {
                                    if (_binding == null) return@runOnUiThread
                                    query = s.toString()
                                    onSearch()
                                }
                            }
                        }, DELAY)
                    } else if (s.isEmpty()) {
                        // Emptying the field leaves search mode and reloads page 1 of the plain
                        // list.
                        binding.swipeRefreshLayout.isEnabled = true
                        onSearchactive = false
                        refreshList()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Loads currentPage of followers through the outer callback. An empty page 1 shows the
     * no-results state; otherwise page 1 replaces the adapter and later pages are appended.
     */
    private fun refreshFollowers() {
        isLoading = true
        binding.searchView.text.clear()
        binding.swipeRefreshLayout.isRefreshing = true
        callback?.getFollowers(currentPage) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    it.data?.let {
                        isLoading = false
                        // Only the first page can switch to the empty state; later pages are
                        // simply added.
                        if (currentPage == 1 && (it.items.isNullOrEmpty())) {
                            updateListNoData()
                            return@getFollowers
                        }
                        if (currentPage == 1) {
                            adapter.clearData()
                        }
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Holds only the most recently fetched page, not the whole list.
                        elements = it.items as MutableList<ContactItem>
                        adapter.addData(elements)


                        // Fetches page 1 of followings; its result is discarded.
                        callback?.getFollowings(1) {}

                        binding.noResultsTv.visibility = View.GONE
                        binding.contactRecyclerview.visibility = View.VISIBLE
                    }
                }
                // An error hides the list behind the no-results view and shows a dialog.
                DataResult.Status.ERROR -> updateListError(it.message)
                else -> {}
            }
        }
    }

    /**
     * Works like refreshFollowers but leaves the search field as it is. On error it keeps the
     * current list visible, only stopping the spinner and showing a dialog.
     */
    private fun refreshFollowings() {

        isLoading = true

        binding.swipeRefreshLayout.isRefreshing = true
        callback?.getFollowings(currentPage) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    isLoading = false
                    it.data?.let {
                        if (currentPage == 1 && (it.items.isNullOrEmpty())) {
                            updateListNoData()
                            return@getFollowings
                        }
                        if (currentPage == 1) {
                            adapter.clearData()
                        }
                        binding.swipeRefreshLayout.isRefreshing = false
                        elements = it.items as MutableList<ContactItem>
                        adapter.addData(elements)

                        callback?.getFollowers(1) {}

                        binding.noResultsTv.visibility = View.GONE
                        binding.contactRecyclerview.visibility = View.VISIBLE
                    }
                }
                DataResult.Status.ERROR -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    (activity as? AbstractActivity)?.showErrorDialog(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Always restarts from page 1 in plain-list mode for the fragment's contact type.
     */
    private fun refreshList() {
        currentPage = 1
        when (contactType) {
            ContactType.FOLLOWERS -> refreshFollowers()
            ContactType.FOLLOWINGS -> refreshFollowings()
            else -> {}
        }

    }


    /**
     * Runs query as a search for currentPage. contactType sets exactly one of the two flags; for
     * example FOLLOWERS sends isFollowings=false and isFollowers=true. Observers of the previous
     * search are removed first, so only this query's results reach the list.
     */
    internal fun onSearch() {
        onSearchactive = true
        val isFollowers = contactType.value == ContactType.FOLLOWERS.value
        val isFollowings = contactType.value == ContactType.FOLLOWINGS.value
        isLoading = true
        binding.swipeRefreshLayout.isRefreshing = true
        searchJob?.cancel()
        searchResults?.removeObservers(viewLifecycleOwner)
        // The spinner, loading state and search mode set above are cleared on this early return.
        if (query.isBlank()) {
            onSearchactive = false
            isLoading = false
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        // The LiveData is stored before observing so the next call can detach it.
        userViewModel.searchUsers(query, currentPage, isFollowings, isFollowers).also { searchResults = it }.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        isLoading = false
                        it.data?.let {
                            if (currentPage == 1 && (it.items.isNullOrEmpty())) {
                                updateListNoData()
                                return@Observer
                            }
                            if (currentPage == 1) {
                                adapter.clearData()
                            }
                            // Only the search path reports the total count to tabCallback; plain
                            // refreshes do not.
                            updateListData(it)
                        }
                    }
                    DataResult.Status.ERROR -> updateListError(it.message)
                    else -> {}
                }
            })
    }


    fun updateListData(contactsWrapper: ContactWrapper) {
        binding.swipeRefreshLayout.isRefreshing = false
        // Passes the server total, not the page size, to the tab callback.
        tabCallback?.onRefresh(contactsWrapper.total)
        adapter.addData(contactsWrapper.items)
        binding.noResultsTv.visibility = View.GONE
        binding.contactRecyclerview.visibility = View.VISIBLE
    }

    fun updateListError(message: String?) {
        updateListNoData()

        (activity as? AbstractActivity)?.showErrorDialog(message)
    }

    /**
     * Hides the list rather than clearing the adapter, so the old rows come back once data is
     * shown again.
     */
    fun updateListNoData() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.noResultsTv.visibility = View.VISIBLE
        binding.contactRecyclerview.visibility = View.GONE
    }


    /**
     * Called by the adapter when a follow button is toggled. The row is matched by account userId;
     * if none matches, nothing is sent or forwarded. After the subscribe or unsubscribe request
     * responds, with any status, page 1 is reloaded.
     */
    override fun onSubscribe(subscribe: Boolean, item: ContactItem, contactType: ContactType?) {

        val position = adapter.elements.indexOfFirst { it.account?.userId == item.account?.userId }
        if (position >= 0) {
            adapter.elements[position] = item

            item.account?.userId?.let { userId ->
                callback?.onRefresh = true
                if (subscribe)
                    userViewModel.subscribe(SubscribePayload(userId))
                        .observe(viewLifecycleOwner, Observer {
                            refreshList()
                        })
                else
                    userViewModel.unsubscribe(SubscribePayload(userId))
                        .observe(viewLifecycleOwner, Observer {
                            refreshList()
                        })
            }

            // In a followings list, an unfollow removes the row at once instead of waiting for the
            // reload.
            if (this.contactType == ContactType.FOLLOWINGS && !subscribe) {
                adapter.removeItem(item)
            }

            // Passes on this fragment's own contact type; the contactType parameter is not used.
            callback?.onSubscribe(subscribe, item, this.contactType)
        }
    }

    /**
     * Clicking another user opens PublicProfileFragment, reusing the instance under its tag if
     * there is one. Clicking the signed-in user opens ProfileFragment.
     */
    override fun onContactClick(id: String) {
        val user = preferenceManager.user
        val userId = user?.account?.userId

        if (id != userId) {
            var token: PublicProfileFragment? =
                childFragmentManager.findFragmentByTag("PublicProfileFragment") as PublicProfileFragment?

            if (token == null) {
                token = PublicProfileFragment()
            }


            token.userId = id
            // On return from the public profile, this list reloads and the outer callback is told
            // to refresh too.
            token.actionOnBack = {
                refreshList()
                callback?.onRefresh = true
            }

            if (!token.isAdded) {
                childFragmentManager.beginTransaction()
                    .add(token, "PublicProfileFragment")
                    .commitAllowingStateLoss()
            }
        } else {
            val token =
                ProfileFragment()
            if (!token.isAdded) {
                childFragmentManager.beginTransaction().apply {
                    add(token, "ProfileFragment")
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * No-op: this fragment asks the outer callback for data and never serves it.
     */
    override fun getFollowers(
        page: Int,
        action: (DataResult<ContactWrapper>) -> Unit
    ) {

    }

    override fun getFollowings(
        page: Int,
        action: (DataResult<ContactWrapper>) -> Unit
    ) {

    }


    /**
     * Reads as always true; anything written to it is dropped.
     */
    override var onRefresh: Boolean
        get() = true
        set(_) {}

    /**
     * Last page fetched by the plain-list loaders, reassigned on each success.
     */
    private var elements : MutableList<ContactItem> = arrayListOf()
}
