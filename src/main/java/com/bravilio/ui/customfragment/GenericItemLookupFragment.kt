/*
 * Abstract base for a searchable bottom-sheet picker. Subclasses load pages of (key, item) pairs
 * in getItems and track the page number, query and loading and last-page flags in the protected
 * fields. The shared binding must be assigned before onViewCreated, which can prefill the search
 * field from itemSelected. A selection is forwarded to genericItemCallback and the sheet is
 * dismissed.
 */
package com.bravilio.ui.customfragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bravilio.R
import com.bravilio.adapter.GenericItemAdapter
import com.bravilio.callback.GenericItemCallback
import com.bravilio.databinding.GenericItemLookupFragmentBinding
import com.bravilio.models.GenericItem
import com.bravilio.ui.customdialog.CustomBottomSheetDialogFragment

abstract class GenericItemLookupFragment<T : GenericItem> : CustomBottomSheetDialogFragment(full = true), GenericItemCallback<T> {

    val binding get() = _binding!!
    var _binding: GenericItemLookupFragmentBinding? = null

    protected var items = arrayListOf<Pair<Int, T>>()
    var itemSelected: Pair<Int, T>? = null
    var title: String? = null
    var searchFieldHint: String? = null
    var genericItemCallback: GenericItemCallback<GenericItem>? = null
    var preFill: Boolean = false

    protected var isLastPage = false
    protected var isLoading = false
    protected var searchQuery = ""
    protected var currentPage = 1

    protected lateinit var adapter: GenericItemAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips only a key of -1. A null itemSelected still passes, and its null name empties the
        // field.
        if (preFill && !(itemSelected?.first == -1)) {
            binding.searchTextfield.setText(itemSelected?.second?.name)
        }
    }

    /**
     * onRefresh passes true; other callers get false by default.
     */
    abstract fun getItems(refresh: Boolean = false)

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onValueSelected(value: Int, item: T) {
        genericItemCallback?.onValueSelected(value, item)
        dismissAllowingStateLoss()
    }

    /**
     * adapter must be initialized first. searchQuery and isLoading are kept, so the reload reuses
     * the current query.
     */
    protected fun onRefresh() {
        currentPage = 1
        isLastPage = false
        adapter.clear()
        getItems(true)
    }
}
