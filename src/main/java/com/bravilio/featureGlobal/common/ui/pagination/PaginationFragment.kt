/*
 * Gives a fragment the same page-based loading as the activity version, but exposes isLoading as a
 * protected property that subclasses read and reset directly.
 */
package com.bravilio.featureGlobal.common.ui.pagination

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.common.callback.PaginationListener
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment

abstract class PaginationFragment: BasicFragment() {
    protected var currentPage = 1
    protected var pageSize = 25
    protected var totalPages = 0
    protected var items = 0
    protected var isLoading = false

    abstract fun onPagination(favorite: Boolean = false)

    protected fun addPagination(view: RecyclerView) {
        view.clearOnScrollListeners()
        view.addOnScrollListener(object : PaginationListener() {
            // While totalPages is 0, page 1 is not treated as the last page.
            override val isLastPage: Boolean get() = currentPage == totalPages
            override val isLoading: Boolean get() = this@PaginationFragment.isLoading
            override fun loadMoreItems() {
                // Only subclass code can lower this flag again after the page arrives.
                this@PaginationFragment.isLoading = true
                currentPage += 1
                onPagination(false)
            }
        })
    }

}
