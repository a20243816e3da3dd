/*
 * Full-screen picker that shows one radio button per entry in orders and reports the chosen sort
 * order. The caller must set selectedOrder, and normally orders, before the view is created,
 * because onCreateView reads selectedOrder and keeps it as the baseline. Each generated button id
 * maps to its order in radios. Checking a button updates selectedOrder and enables the apply
 * button only when its name differs from the baseline. Apply logs the choice, hands it to callback
 * and closes the fragment.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.MaterialToolbar
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.callback.CellarCallback
import com.bravilio.featureGlobal.common.models.cellar.CellarSortOrder
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.customfragment.FullscreenFragment
import com.bravilio.utils.color
import com.bravilio.utils.dp
import com.bravilio.utils.spannable

class SortFragment : FullscreenFragment() {

    @BindView(R.id.top_button)
    lateinit var apply: TextView

    @BindView(R.id.list)
    lateinit var list: RadioGroup

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    var callback: CellarCallback? = null
    /**
     * Current choice; it is compared with the baseline by name, not by object identity.
     */
    lateinit var selectedOrder: CellarSortOrder

    private lateinit var oldSelectedOrder: CellarSortOrder

    /**
     * Maps each generated radio view id to the order it represents; it is filled while the buttons
     * are built.
     */
    private val radios = HashMap<Int, CellarSortOrder>()
    var orders: List<CellarSortOrder> = emptyList()

    @OnClick(R.id.top_button)
    fun onClickApply() {
        EventUtils.eventCellarOrdered(selectedOrder.name)
        callback?.onSortSelected(selectedOrder)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.sort_fragment, container, false
        )
        ButterKnife.bind(this, view)
        // The baseline is captured on each view creation, so the apply button stays disabled until
        // a different order is picked.
        oldSelectedOrder = selectedOrder

        orders.forEachIndexed { index, order ->
            val radioButton = RadioButton(list.context).apply {
                id = View.generateViewId()
                radios[id] = order
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dp)
                text = order.displayName.spannable(
                    size = 13,
                    font = ResourcesCompat.getFont(requireContext(), R.font.gotham_book)
                )
                layoutDirection = RadioGroup.LAYOUT_DIRECTION_RTL
                setButtonDrawable(R.drawable.radio_button)
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                gravity = Gravity.START.or(Gravity.CENTER_VERTICAL)
            }
            list.addView(radioButton)
        }



        // This listener is registered before the preselect below, so that initial check also runs
        // it and leaves apply disabled, because the names match.
        list.setOnCheckedChangeListener { _, checkedId ->
            selectedOrder = radios[checkedId]!!
            //updateUI
            updateViews()
        }

        toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }

        // Preselect the radio button of the current order
        list.check(radios.filterValues { it.name == selectedOrder.name }.keys.first())
        return view
    }

    private fun updateViews() {
        updateApplyButton()
    }

    private fun updateApplyButton() {
        apply.isEnabled = selectedOrder.name != this.oldSelectedOrder.name
    }

    companion object {
        const val TAG = "SortFragment"
    }
}
