/*
 * Shows a paged cellar list of wine cards, with a trailing null entry that renders as a loading
 * row while more pages remain. Callers feed pages through addElements, which removes the old
 * loader before appending and adds a new one afterwards. Each bound card routes its clicks to the
 * constructor listeners, tagged with the item's scan. Bottle plus and minus buttons change the
 * item's quantity in place, keep a running per-id delta in quantities, and report it through
 * callback.
 */
package com.bravilio.featureGlobal.cellar.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.callback.CellarCallback
import com.bravilio.featureGlobal.cellar.view.CellarCard
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.models.cellar.CellarWrapper
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.CellarType
import com.zerobranch.layout.SwipeLayout

class CellarAdapter (private val activity: AbstractActivity?,
                    private val onShowProductListener: View.OnClickListener,
                    private val onShowMouvementsListener: View.OnClickListener,
                    private val addToCartListener: View.OnClickListener,
                    private val deleteWineListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the cellar items in display order, where a null entry is the loading row and is kept
     * only as the last entry while hasLoader is true.
     */
    private var elements: MutableList<CellarItem?> = arrayListOf()
    var callback: CellarCallback? = null

    var hasLoader: Boolean = false
    var hasClicked: HashMap<String, Boolean> = hashMapOf()
    /**
     * Net bottle change per item id, accumulated across every plus or minus press, for example two
     * adds then one remove gives 1.
     */
    var quantities: HashMap<String, Int> = hashMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Builds a card holder when the type matches CellarType.CELLAR.viewType and a loading
            // row for any other type.
            CellarType.CELLAR.viewType ->
                CellarViewHolder(
                        LayoutInflater
                                .from(parent.context)
                                .inflate(R.layout.cellar_item, parent, false),
                        parent.context, deleteWineListener
                )
            else -> {
                CellarLoadingViewHolder(
                        LayoutInflater
                                .from(parent.context)
                                .inflate(R.layout.loading_row, parent, false)
                )
            }
        }
    }

    /**
     * Example: page one of 10 items with isLastPage false gives 10 items plus a loader, 11
     * entries. Page two of 10 with isFirstPage false drops the loader, appends to 20, then adds a
     * loader, 21 entries. A null flag skips its step.
     */
    fun addElements (elements : CellarWrapper, isFirstPage: Boolean? = null, isLastPage: Boolean? = null) {

        isFirstPage?.let {
            if (!isFirstPage) this.removeLoader()
        }

        this.elements.addAll(elements.items)

        isLastPage?.let {
            if (!isLastPage) this.addLoader()
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val element = elements[position]

        if (element != null) {
            // The cast relies on non-null positions always getting the card view type.
            val elementViewHolder = viewHolder as CellarViewHolder

            elementViewHolder.bind(element, activity)

            elementViewHolder.cellarCardView.apply {

                addBottleButton.setOnClickListener {
                    // The count label is refreshed after manageQuantity because that call mutates
                    // element.quantity.
                    manageQuantity(elementViewHolder, element, EditCellarAction.ADD_BOTTLE)
                    bottleCountTextView.text = element.quantity.toString()

                }
                removeBottleButton.setOnClickListener {
                    manageQuantity(elementViewHolder, element, EditCellarAction.REMOVE_BOTTLE)
                    bottleCountTextView.text = element.quantity.toString()
                }

                setOnClickListener {
                    // The scan is put in the view's tag so a listener shared by every row can tell
                    // which product was clicked.
                    it.tag = element.scan
                    onShowProductListener.onClick(it)
                }

                mouvementsBtn.setOnClickListener {
                    it.tag = element.scan
                    onShowMouvementsListener.onClick(it)
                }
                salesCardView.binding.cartButton.setOnClickListener {
                    it.tag = element.scan
                    addToCartListener.onClick(it)
                }
            }
        }
    }

    // A null element stands for the loading row
    override fun getItemViewType (position: Int): Int {
        // Non-null items report type 0 and the null loader reports -1.
        return if (elements[position] != null) {
            0
        } else {
            -1
        }
    }

    private fun addLoader() {
        hasLoader = true

        elements.add(null)
        // The loader is always the last entry, so its index is the new size minus one.
        notifyItemInserted(elements.size - 1)
    }

    fun removeLoader () {
        // Only the trailing entry is removed, and only while a loader is recorded, so a real item
        // is not dropped when no loader exists.
        if (hasLoader && (elements.size - 1) >= 0) {
            elements.removeLast()
            // After removal the size equals the loader's old index, for example 21 entries leave
            // 20, and position 20 is notified.
            notifyItemRemoved(elements.size)
        }
        hasLoader = false
    }

    fun clearData() {
        elements.clear()
        notifyDataSetChanged()
    }

    fun removeItem (item: CellarItem) {
        // indexOf compares by equality, and an item not in the list gives -1, which leaves the
        // list unchanged.
        val pos = elements.indexOf(item)
        if (pos > -1) {
            this.elements.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * Example: quantity 1 with REMOVE_BOTTLE becomes 0 and the delta becomes -1, the minus button
     * is disabled, the out-of-stock event is sent, and the callback receives -1.
     */
    private fun manageQuantity(holder: CellarViewHolder, product: CellarItem, cellarAction: EditCellarAction) {

        if (cellarAction == EditCellarAction.ADD_BOTTLE) {
            product.quantity++

            quantities[product.id] = quantities[product.id]?.plus(1) ?: 1
        } else {
            product.quantity--
            quantities[product.id] = quantities[product.id]?.plus(-1) ?: -1
        }
        if (product.quantity > 0) {
            holder.cellarCardView.removeBottleButton.isEnabled = true
        } else {
            holder.cellarCardView.removeBottleButton.isEnabled = false
            // Only the step that reaches exactly zero sends the out-of-stock event, and lower
            // values send nothing.
            if (product.quantity == 0){
                EventUtils.eventCellarPutOutstock(
                        vintageId = product.scan.vintageId,
                        scanId = product.scan.scanId,
                        regionId = product.scan.regionId,
                        wineId = product.scan.wineId,
                        docId = product.scan.docId,
                        capacityId = product.capacity
                )
            }
        }
        // The callback receives the total delta for this id, not the single step.
        callback?.onQuantityUpdated(product, cellarAction, quantities[product.id] ?: 0)
    }

    class CellarViewHolder(itemView: View, val context: Context,
                           private val deleteWineListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.cellar_card_view)
        lateinit var cellarCardView: CellarCard

        @BindView(R.id.delete_wine)
        lateinit var deleteWine: ImageView

        /**
         * Views are looked up directly here, so these fields are set even if nothing processes the
         * BindView annotations.
         */
        init {
            cellarCardView = itemView.findViewById(R.id.cellar_card_view)
            deleteWine = itemView.findViewById(R.id.delete_wine)
        }

        fun bind (element: CellarItem, activity: AbstractActivity?) {
            cellarCardView.bindData(element, activity)
            // Items at or below zero get swipe direction 1 and a delete button whose tag is the
            // item, so deleteWineListener can read the item from the clicked view. Others get
            // direction 0.
            if (element.quantity <= 0) {
                itemView.findViewById<SwipeLayout>(R.id.swipe_delayed).setCurrentDirection(1)
                if (itemView.findViewById<ImageView>(R.id.delete_wine) != null)  {
                    itemView.findViewById<ImageView>(R.id.delete_wine).tag = element
                    itemView.findViewById<ImageView>(R.id.delete_wine).setOnClickListener(deleteWineListener)
                }
                // This listener only logs swipe open and close and does not change any data.
                itemView.findViewById<SwipeLayout>(R.id.swipe_delayed).setOnActionsListener(object : SwipeLayout.SwipeActionsListener {
                    override fun onOpen(direction: Int, isContinuous: Boolean) {
                        Log.d("WAD", "swipe onopen : $direction / $isContinuous")
                    }

                    override fun onClose() {
                        Log.d("WAD", "swipe onclose")
                    }
                })
            } else {
                itemView.findViewById<SwipeLayout>(R.id.swipe_delayed).setCurrentDirection(0)
            }
        }
    }

    class CellarLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    enum class EditCellarAction {
        ADD_BOTTLE,
        REMOVE_BOTTLE
    }

    enum class CellarClickEvent {
        ADD_BOTTLE,
        REMOVE_BOTTLE,
        DELETE_WINE,
        SHOW_PRODUCT,
        SHOW_MOUVEMENTS,
        ADD_CART
    }
}
