/*
 * Scroll listener that asks for the next page once the last visible item is the last item of the
 * layout manager, unless a load is running or the last page was reached. Subclasses supply the
 * three abstract methods, and loadMoreItems may fire on each scroll event until isLoading returns
 * true.
 */
package com.bravilio.featureGlobal.common.callback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListenerLinear(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Despite its name, this is the total item count of the layout manager.
        val visibleItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // With 20 items, the last visible position 19 meets 20 - 1 and triggers a load.
            if (lastVisibleItem >= visibleItemCount - 1) {
                loadMoreItems()
            }
        }
    }
}
