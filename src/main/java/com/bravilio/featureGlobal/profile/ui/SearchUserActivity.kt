/*
 * Searches other users by typed text, shows the results as a paged contact list, and lets the user
 * follow or unfollow people from that list. A search can start in four ways: a 2-second delay
 * after edits of at least 3 characters, the keyboard search action, a swipe-to-refresh, or the
 * pagination callback. All of them end in onSearch. onSearch drops the previous request's job and
 * observers, then observes a new searchUsers LiveData. On page 1 it replaces the list; on later
 * pages it appends. The methods share query, currentPage (inherited), timer, searchJob and
 * searchResults.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.ContactItem
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.ui.pagination.PaginationActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.profile.adapter.ContactListAdapter
import com.bravilio.featureGlobal.profile.callback.SubscribeCallback
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.ContactType
import com.bravilio.utils.hideKeyboard
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchUserActivity : PaginationActivity(), SubscribeCallback {

    /**
     * Ignores the favorite flag and reloads with the current query, at whatever currentPage the
     * base class has set.
     */
    override fun onPagination(favorite: Boolean) {
        onSearch()
    }

    /**
     * The getter always reports true and the setter discards every value it is given.
     */
    override var onRefresh: Boolean
        get() = true
        set(state) {}

    /**
     * Sent to searchUsers trimmed. The first search in initAll runs with it still empty, and a
     * blank query shows the subtitle above the results.
     */
    var query = ""
    lateinit var adapter: ContactListAdapter
    /**
     * Read from preferences in initAll. When it is null, onSearch's coroutine skips searchUsers
     * entirely, so no request is made.
     */
    var userId: String? = null
    private var searchJob: Job? = null
    /**
     * Kept so onSearch can detach the previous request's observers first. Otherwise a late result
     * for an older query or page would still be added to the adapter.
     */
    private var searchResults: LiveData<DataResult<ContactWrapper>>? = null
    /**
     * Replaced on each qualifying keystroke because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user)

        initAll()
    }

    override fun onDestroy() {
        // Cancelling here stops a pending delayed search from running after the activity is
        // destroyed.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * The adapter is created and attached before the first onSearch, so page-1 results always have
     * a list to land in.
     */
    private fun initAll() {
        userId = preferenceManager.user?.account?.userId
        adapter = ContactListAdapter(this)
        adapter.callback = this
        addPagination(findViewById(R.id.recycler_search_users))
        findViewById<RecyclerView>(R.id.recycler_search_users).adapter = adapter

        onSearch()

        findViewById<TextView>(R.id.cancel_search).setOnClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).setOnRefreshListener {
            // Resetting the page and clearing rows before reloading makes a refresh replace the
            // list instead of appending to it.
            currentPage = 1
            adapter.clearData()
            onSearch()
        }

        initSearchEngine()
    }

    private fun initSearchEngine() {
        findViewById<BraviLioEditText>(R.id.search_et).setSizeIcon(20, 20)
        findViewById<BraviLioEditText>(R.id.search_et).putImeSearch()

        // The keyboard search action runs immediately with the full text, whatever its length, and
        // skips the typing delay.
        findViewById<BraviLioEditText>(R.id.search_et).etInput?.setOnEditorActionListener { v, _, _ ->
            hideKeyboard(v)
            query = findViewById<BraviLioEditText>(R.id.search_et).etInput?.text.toString()
            onSearch()
            true
        }

        findViewById<BraviLioEditText>(R.id.search_et).etInput?.addTextChangedListener(object :
            TextWatcher {

            // 2000 ms of no further qualifying edits must pass before a delayed search fires.
            private val DELAY: Long = 2000L

            override fun afterTextChanged(s: Editable?) {
                // Swipe-refresh is turned back on once the edit is applied.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).isEnabled = true
            }

            // Disables swipe-refresh and stops its spinner while the text is being changed.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).run {
                    isEnabled = false
                    isRefreshing = false
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit restarts paging at 1, including edits too short to schedule a search.
                currentPage = 1

                // Restart the delay on each change so the search runs only once typing pauses
                if (s != null && s.length >= 3) {
                    // For example, typing "abc" and then "abcd" within 2 s cancels the first task,
                    // so only one search runs, 2 s after the last key. Text shorter than 3
                    // characters leaves any pending task in place.
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, and onSearch touches views,
                            // so the work is posted to the UI thread.
                            runOnUiThread {
                                query = s.toString()
                                onSearch()
                            }

                        }
                    }, DELAY)
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun onShowResults() {
        // Both result states stop the refresh spinner. This one shows the list and hides the empty
        // label.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).isRefreshing = false
        findViewById<RecyclerView>(R.id.recycler_search_users).visibility = View.VISIBLE
        findViewById<TextView>(R.id.no_results_tv).visibility = View.GONE
    }

    private fun onShowNoResult() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).isRefreshing = false
        findViewById<RecyclerView>(R.id.recycler_search_users).visibility = View.GONE
        findViewById<TextView>(R.id.no_results_tv).visibility = View.VISIBLE
    }

    private fun searchInProgress() {
        // Hides the subtitle and the empty label while a request runs. Only a successful non-empty
        // result can bring the subtitle back.
        findViewById<BraviLioTextView>(R.id.subtitle).visibility = View.GONE
        findViewById<TextView>(R.id.no_results_tv).visibility = View.GONE
    }

    private fun showSubtitle(show: Boolean = false) {
        if (show) findViewById<BraviLioTextView>(R.id.subtitle).visibility = View.VISIBLE
        else findViewById<BraviLioTextView>(R.id.subtitle).visibility = View.GONE
    }

    /**
     * Finds the row by account userId and replaces it with the given item. If the item has no
     * userId, no subscribe or unsubscribe call is made. On every value the returned LiveData
     * emits, whatever its status, the search restarts at page 1 and getCurrentUser runs.
     */
    override fun onSubscribe(subscribe: Boolean, item: ContactItem, contactType: ContactType?) {
        val itemIndex = adapter.elements.indexOfFirst { it.account?.userId == item.account?.userId }

        if (itemIndex >= 0) {
            adapter.elements[itemIndex] = item
            item.account?.userId?.let { id ->
                if (subscribe) {
                    userViewModel.subscribe(SubscribePayload(id)).observe(this, object :
                        Observer<DataResult<Unit>> {
                        override fun onChanged(result: DataResult<Unit>) {
                            currentPage = 1
                            onSearch()
                            getCurrentUser()
                        }
                    })
                } else {
                    userViewModel.unsubscribe(SubscribePayload(id)).observe(this, object :
                        Observer<DataResult<Unit>> {
                        override fun onChanged(result: DataResult<Unit>) {
                            currentPage = 1
                            onSearch()
                            getCurrentUser()
                        }
                    })
                }
            }

        }
    }

    override fun onContactClick(id: String) {
        // Another user's id opens a PublicProfileFragment bottom sheet. The user's own id reuses
        // the ProfileFragment found by tag and adds it only if it is not already added, so
        // repeated taps don't stack copies. commitAllowingStateLoss lets the add commit even after
        // state has been saved.
        val myId = preferenceManager.user?.account?.userId
        if (id != myId) {
            val modalBottomSheet = PublicProfileFragment()
            modalBottomSheet.userId = id
            modalBottomSheet.show(supportFragmentManager, "PublicProfileFragment")
        } else {
            var profile = supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment?
            if (profile == null) profile = ProfileFragment()
            if (!profile.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(profile, "ProfileFragment")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Both list loaders are empty because this screen only searches.
     */
    override fun getFollowers(page: Int, action: (DataResult<ContactWrapper>) -> Unit) {}

    override fun getFollowings(page: Int, action: (DataResult<ContactWrapper>) -> Unit) {}

    fun onSearch(): Unit {
        setLoading(true)
        searchInProgress()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_search).isRefreshing = true
        // Cancels the previous job and removes the previous LiveData's observers, so only the
        // newest request updates the screen.
        searchJob?.cancel()
        searchResults?.removeObservers(this)

        searchJob = lifecycle.coroutineScope.launch {
            userId?.let {
                userViewModel.searchUsers(
                    query.trim(),
                    currentPage
                ).also { searchResults = it }.observe(this@SearchUserActivity,
                    Observer<DataResult<ContactWrapper>> { result ->
                        when (result.status) {
                            DataResult.Status.SUCCESS -> {
                                if (result.data != null) {
                                    // Loading is cleared only for a success that carries data.
                                    setLoading(false)
                                    val data = result.data?.items
                                    // Empty items on page 1 show the no-result view. Empty items
                                    // on a later page take the else branch, which appends nothing
                                    // and keeps the rows. For example, if page 3 returns [], the
                                    // list stays visible.
                                    if ((data == null || data.isEmpty()) && currentPage == 1) {
                                        onShowNoResult()
                                    } else {
                                        if (query.isBlank()) showSubtitle(true)
                                        else showSubtitle(false)
                                        onShowResults()
                                        // Clearing only on page 1 means a new query or a refresh
                                        // replaces the rows, while later pages append.
                                        if (currentPage == 1) adapter.clearData()
                                        adapter.addData(result.data!!.items)
                                    }
                                }
                            }
                            DataResult.Status.ERROR -> {
                                // An error hides the list, shows the empty label and opens a
                                // dialog with the result's message.
                                onShowNoResult()
                                showErrorDialog(result.message)
                            }
                            else -> {
                            }
                        }
                    })
            }
            searchJob?.start()
        }
    }

}
