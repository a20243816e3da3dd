/*
 * Shows a paged list of Scan tastings in a RecyclerView, where a null entry in the list stands for
 * a loading row at the end. Pages arrive through addElements, which drops the trailing loader
 * before appending and adds a new one when more pages follow. updateItem, removeItem and clearData
 * change the same list and send the matching notify call. For non-public lists, binding makes
 * heart clicks flip the favorite flag and tell the callback, and makes the delete button pass the
 * Scan stored in its tag to the callback; public rows cannot be swiped.
 */
package com.bravilio.featureGlobal.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.callback.TastingsCallback
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.LoadingRowBinding
import com.bravilio.featureGlobal.databinding.TastingItemBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.TastingType
import com.zerobranch.layout.SwipeLayout

/**
 * userId and public are passed to each row's bind, and when public is true the heart and delete
 * handlers are not attached; activity is handed to each row's tasting view.
 */
class TastingsAdapter(val userId: String? = null, val public: Boolean = false, val activity: AbstractActivity? = null) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; null entries are loader rows, which addLoader appends and
     * removeLoader expects to find at the end.
     */
    private var elements: MutableList<Scan?> = mutableListOf()
    var callback: TastingsCallback? = null
    /**
     * When true, a heart click also removes the clicked item from this adapter after the callback
     * has been told.
     */
    var favoriteState: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TastingType.LOADING.viewType -> {
                val binding =
                        LoadingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TastingLoadingViewHolder(parent.context, binding)
            }
            else -> {
                val binding =
                        TastingItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                TastingViewHolder(parent.context, binding)
            }
        }
    }

    fun addElements(
        elements: List<Scan>,
        isFirstPage: Boolean? = null,
        isLastPage: Boolean? = null
    ) {
        // Only an explicit false acts, and null skips the step; for example isFirstPage=false and
        // isLastPage=false removes the old last row, appends the page, then adds a fresh loader.
        if (isFirstPage == false) {
            removeLoader()
        }
        this.elements.addAll(elements)
        if (isLastPage == false) {
            addLoader()
        }
        // A whole-list refresh is used because rows may have been both removed and inserted in
        // this call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val scan = elements[position]
        // Loader rows are null and skip binding entirely, so the cast below only runs for real
        // scans.
        scan?.let { item ->
            (viewHolder as TastingViewHolder).bind(item, public, userId)
            if (!public) {
                viewHolder.binding.tastingView.onClickHeart = android.view.View.OnClickListener {
                    // The model is toggled first so that both the callback and the heart view see
                    // the new state.
                    item.favorite = !item.favorite
                    callback?.onFavoriteClick(item)
                    viewHolder.binding.tastingView.binding.heartView.state = item.favorite
                    if (favoriteState) {
                        removeItem(item)
                    }
                }
                viewHolder.binding.deleteWine.setOnClickListener {
                    // The tag holds the Scan from the latest bind, so it matches the current row
                    // even after the holder has been recycled.
                    val scan = it.tag as Scan
                    callback?.deleteTasting(scan)
                }
            }
            // Set on every bind, public or not.
            viewHolder.binding.tastingView.callback = callback
            viewHolder.binding.tastingView.activity = activity
        }
    }

    // A null element is the loading row
    override fun getItemViewType(position: Int): Int {
        return elements[position]?.let { 0 }
                ?: -1
    }

    fun clearData() {
        elements.clear()
        notifyDataSetChanged()
    }

    fun updateItem(item: Scan) {
        // Matches by scanId, so a new instance of an existing scan replaces it in place; an
        // unknown id is inserted at index 0 and shifts every other row down by one.
        val position = elements.indexOfFirst { it?.scanId == item.scanId }
        // Add item if the list item doesn't exist
        if (position < 0) {
            elements.add(0, item)
            notifyItemInserted(0)
        } else {
            elements[position] = item
            notifyItemChanged(position)
        }
    }

    fun removeItem(item: Scan) {
        // indexOf relies on Scan's equality rather than on scanId as updateItem does.
        val itemPosition = elements.indexOf(item)
        if (itemPosition > -1) {
            elements.removeAt(itemPosition)
            notifyItemRemoved(itemPosition)
        }
    }

    fun addLoader() {
        elements.add(null)
        // This is the index of the new last row; with 10 rows, the loader lands at index 10.
        notifyItemInserted(elements.size - 1)
    }

    fun removeLoader() {
        val position = elements.size - 1
        if (position >= 0) {
            elements.removeAt(position)
            // Removes the last row whatever it is, so call it only when a loader sits at the end;
            // after removeAt, size equals the old last index, e.g. 11 rows → removes and notifies
            // index 10.
            notifyItemRemoved(elements.size)
        }
    }

    class TastingLoadingViewHolder(context: Context, val binding: LoadingRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

    }

    class TastingViewHolder(
        val context: Context,
        val binding: TastingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stores the scan in the delete button's tag for the click handler set in
         * onBindViewHolder; the swipe listener's methods do nothing.
         */
        fun bind(scan: Scan, isPublic: Boolean, userId: String?) {
            binding.tastingView.bindData(scan, isPublic, userId)
            if (!isPublic) {
                itemView.findViewById<ImageView>(R.id.delete_wine)?.apply {
                    binding.deleteWine.tag = scan
                }

                itemView.findViewById<SwipeLayout>(R.id.swipe_delayed)
                    .setOnActionsListener(object : SwipeLayout.SwipeActionsListener {
                        override fun onOpen(direction: Int, isContinuous: Boolean) {
                        }

                        override fun onClose() {
                        }
                    })
            } else {
                itemView.findViewById<SwipeLayout>(R.id.swipe_delayed).setEnabledSwipe(false)
            }
        }
    }
}
