/*
 * Holds page-based loading state for an activity and hooks a RecyclerView scroll listener that
 * bumps currentPage and calls the subclass's onPagination for the next page.
 */
package com.bravilio.featureGlobal.common.ui.pagination

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.common.callback.PaginationListener
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity

abstract class PaginationActivity: BasicActivity() {
    var currentPage = 1
        protected set
    protected var pageSize = 25
    protected var totalPages = 0
    protected var items = 0
    private var isLoading = false

    // Reading is limited to subclasses, while the flag can be reset from outside.
    protected fun isLoading(): Boolean = isLoading

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    abstract fun onPagination(favorite: Boolean = false)

    protected fun addPagination(view: RecyclerView) {
        // Clearing all scroll listeners first keeps repeated calls from stacking pagination
        // listeners.
        view.clearOnScrollListeners()
        view.addOnScrollListener(object : PaginationListener() {
            // With totalPages 3, page 3 is last.
            override val isLastPage: Boolean get() = currentPage == totalPages
            override val isLoading: Boolean get() = this@PaginationActivity.isLoading()
            override fun loadMoreItems() {
                // The flag stays raised until something calls setLoading(false); nothing here
                // clears it.
                setLoading(true)
                currentPage += 1
                onPagination(false)
            }
        })
    }

}
