/*
 * Runs a fullscreen food pairing filter: it lists every stored pairing through PairingAdapter,
 * shows the current selection as removable chips and hands the final choice to a CellarCallback.
 * The caller must fill selectedFoodPairingsList before the view is created, because onCreateView
 * copies it as the baseline for the apply button. Row taps, chip close icons and reset change that
 * list, sync the adapter's ticks where needed and call updateViews to rebuild the chips and both
 * buttons.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.adapter.PairingAdapter
import com.bravilio.featureGlobal.cellar.callback.CellarCallback
import com.bravilio.featureGlobal.cellar.callback.PairingCallback
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.utils.color
import com.bravilio.utils.spannable

class PairingFragment : BasicFullscreenFragment(), PairingCallback {

    @BindView(R.id.list)
    lateinit var list: RecyclerView

    @BindView(R.id.chip_group)
    lateinit var chipGroup: ChipGroup

    @BindView(R.id.top_button)
    lateinit var apply: TextView

    @BindView(R.id.reset)
    lateinit var reset: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    private lateinit var adapter: PairingAdapter
    private var foodPairings: MutableList<FoodPairings> = mutableListOf()
    /**
     * Chip view id to the pairing it shows; cleared and refilled each time the chips are rebuilt.
     */
    private var selectedFoodPairings = hashMapOf<Int, FoodPairings>()
    var selectedFoodPairingsList = mutableListOf<FoodPairings>()
    /**
     * Selection at open time; apply is enabled only while the current selection differs from it by
     * id.
     */
    private var originalSelectedFoodPairingsList = mutableListOf<FoodPairings>()
    var callback: CellarCallback? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pairing_fragment, container, false)
        ButterKnife.bind(this, view)

        // Every pairing held in preferences becomes a row, and the rows exist before the selection
        // is applied so ids can match positions.
        foodPairings.addAll(preferenceManager.foodPairings)

        adapter = PairingAdapter()
        adapter.callback = this
        list.adapter = adapter
        adapter.addData(foodPairings)
        adapter.selectedFoodPairings(selectedFoodPairingsList)
        originalSelectedFoodPairingsList.addAll(selectedFoodPairingsList)

        updateViews()

        toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }

        return view
    }

    @OnClick(R.id.top_button)
    fun onClickApply() {
        // The analytics event is sent only for a non-empty filter, but the callback also gets an
        // empty list.
        if (selectedFoodPairingsList.isNotEmpty()) {
            EventUtils.eventCellarFiltered(selectedFoodPairingsList)
        }
        callback?.onPairingSelected(selectedFoodPairingsList)
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.reset)
    fun onClickReset() {
        selectedFoodPairings.clear()
        selectedFoodPairingsList.clear()
        adapter.selectedFoodPairings(emptyList())
        updateViews()
    }

    /**
     * The adapter's list replaces the selection outright, so the chips then follow row order.
     */
    override fun onFilterStateChanged(list: List<FoodPairings>) {
        selectedFoodPairingsList.clear()
        selectedFoodPairingsList.addAll(list)
        updateViews()
    }

    private fun updateViews() {
        updateChipGroup()
        updateResetButton()
        updateApplyButton()
    }

    private fun updateResetButton() {
        reset.visibility = if (selectedFoodPairingsList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateChipGroup() {
        // Chips are rebuilt from scratch on every change, with fresh view ids.
        chipGroup.removeAllViews()
        selectedFoodPairings.clear()
        selectedFoodPairingsList.forEach { foodPairings ->
            chipGroup.addView(addChip(foodPairings))
        }
    }

    private fun updateApplyButton() {
        apply.isEnabled = different(originalSelectedFoodPairingsList, selectedFoodPairingsList)
    }

    private fun addChip(foodPairings: FoodPairings): Chip {
        val chip = Chip(context)
        chip.id = View.generateViewId()
        selectedFoodPairings[chip.id] = foodPairings
        chip.text = foodPairings.name.spannable(13, true)
        chip.isCloseIconVisible = true
        chip.closeIcon = chip.context.getDrawable(R.drawable.ic_close_menu)
        chip.isCheckedIconVisible = false
        chip.isCheckable = false
        chip.chipStrokeWidth = 0F
        chip.chipBackgroundColor = context?.let { ColorStateList.valueOf(it.color(R.color.superlight_gray)) }
        chip.setTextColor(context?.let { ColorStateList.valueOf(it.color(R.color.pickled_bluewood)) })
        // Drops this pairing, re-syncs the adapter's ticks by id, then rebuilds views, which
        // removes this chip too.
        chip.setOnCloseIconClickListener {
            selectedFoodPairingsList.remove(foodPairings)
            adapter.selectedFoodPairings(selectedFoodPairingsList)
            updateViews()
        }
        return chip
    }

    companion object {
        const val TAG = "PairingFragment"
    }

    // True when some pairing of either list is not shared by both lists
    private fun different(old: List<FoodPairings>, list: List<FoodPairings>): Boolean {
        // Example: old ids [1, 2] and new ids [2, 3] share only 2, so ids 1 and 3 make it true;
        // the same ids in another order give false.
        val oldIds = old.map { it.id }
        val changedIds = list.map { it.id }
        val intersect = oldIds.intersect(changedIds)

        return (old + list).any { !intersect.contains(it.id) }
    }
}
