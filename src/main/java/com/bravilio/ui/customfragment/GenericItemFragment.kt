/*
 * Shows a bottom sheet that lists (key, item) pairs through GenericItemAdapter, with the fragment
 * itself as the adapter's callback. Callers must fill items, title, itemSelected and
 * genericItemCallback before show, because onCreateView reads them when it builds the view. A tap
 * reaches onValueSelected, which forwards the key and item to genericItemCallback and then
 * dismisses the sheet.
 */
package com.bravilio.ui.customfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.R
import com.bravilio.adapter.GenericItemAdapter
import com.bravilio.callback.GenericItemCallback
import com.bravilio.databinding.GenericItemFragmentBinding
import com.bravilio.models.GenericItem
import com.bravilio.ui.customdialog.CustomBottomSheetDialogFragment

class GenericItemFragment<T : GenericItem> : CustomBottomSheetDialogFragment(true),
    GenericItemCallback<T> {

    /**
     * Valid only between onCreateView and onDestroyView; outside that range the !! throws
     * NullPointerException.
     */
    val binding get() = _binding!!
    var _binding: GenericItemFragmentBinding? = null

    var items = arrayListOf<Pair<Int, T>>()
    var itemSelected: Pair<Int, T>? = null
    var title: String? = null
    /**
     * Typed on GenericItem, so it accepts any T.
     */
    var genericItemCallback: GenericItemCallback<GenericItem>? = null

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: GenericItemAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = GenericItemFragmentBinding.inflate(inflater, container, false)

        val view = binding.root

        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        adapter = GenericItemAdapter(this, items)
        binding.list.apply {
            layoutManager = linearLayoutManager
            adapter = this@GenericItemFragment.adapter
        }
        // Uses R.drawable.divider when it resolves; otherwise the default divider drawable stays.
        binding.list.addItemDecoration(DividerItemDecoration(binding.list.context, linearLayoutManager.orientation).apply { ContextCompat.getDrawable(binding.list.context, R.drawable.divider)?.let { setDrawable(it) } })

        title?.let { binding.header.text = it }
        // A preset pair is reported to the callback each time the view is created, without
        // dismissing. For example, itemSelected (3, x) calls onValueSelected(3, x).
        itemSelected?.let { genericItemCallback?.onValueSelected(it.first, it.second) }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss avoids IllegalStateException when the sheet is shown after the host
        // has saved its state, but the sheet may then not be restored.
        ft.commitAllowingStateLoss()
    }

    override fun onValueSelected(value: Int, item: T) {
        genericItemCallback?.onValueSelected(value, item)
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "GenericItemFragment"
    }
}
