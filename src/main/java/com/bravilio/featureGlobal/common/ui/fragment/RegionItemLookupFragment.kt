/*
 * Shows a searchable list of regions that loads a page at a time, fetching 20 items per request
 * from ConfigViewModel.getRegions. onCreateView requests the first page, adds a scroll listener
 * that advances currentPage and calls getItems, and adds a text watcher that calls onRefresh on
 * every edit. getItems drops the observers on the previous request, starts a new one and appends
 * each returned region to items as an id-to-region pair. The adapter is re-bound after every
 * change. The isLoading and isLastPage flags are shared with the scroll listener and decide
 * whether it asks for more.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravilio.R
import com.bravilio.adapter.GenericItemAdapter
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.databinding.GenericItemLookupFragmentBinding
import com.bravilio.featureGlobal.common.viewmodels.ConfigViewModel
import com.bravilio.listener.PaginationListener
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.RegionsWrapper
import com.bravilio.ui.customfragment.GenericItemLookupFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself to GenericItemAdapter as the item callback, so row events come back to this
 * fragment.
 */
class RegionItemLookupFragment : GenericItemLookupFragment<Region>(), GenericItemCallback<Region> {

    private val configViewModel: ConfigViewModel by viewModel()

    /**
     * Holds the LiveData of the latest request. getItems removes its observers before replacing
     * it, so a superseded request stops appending rows. It must be assigned, as onCreateView does,
     * before getItems runs.
     */
    private lateinit var job: LiveData<DataResult<RegionsWrapper>>


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = GenericItemLookupFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        adapter = GenericItemAdapter(this, items)
        binding.list.adapter = adapter
        val llm = binding.list.layoutManager
        // The divider is added only when a layout manager exists, and the custom drawable is used
        // only when it also resolves.
        val dividerItemDecoration = if (llm != null) {
            DividerItemDecoration(
                    binding.list.context,
                    llm.layoutDirection
            )
        } else null

        val drawable = ContextCompat.getDrawable(binding.list.context, R.drawable.divider)
        if (drawable != null && dividerItemDecoration != null) dividerItemDecoration.setDrawable(drawable)
        if (dividerItemDecoration != null) binding.list.addItemDecoration(dividerItemDecoration)
        // Requests the first page with whatever currentPage and searchQuery hold at this point.
        job = configViewModel.getRegions(currentPage, 20, searchQuery)
        job.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                DataResult.Status.SUCCESS -> if (it.data != null) {
                    // It is the last page when the reported page equals pageCount. Page 3 of 3
                    // sets this to true, while page 2 of 3 leaves more to load.
                    isLastPage = it.data!!.page == it.data!!.pageCount
                    isLoading = false
                    it.data?.let { regionsWrapper ->
                        regionsWrapper.items.forEach { region ->
                            items.add(region.id to region)
                        }
                    }
                    // The list is reassigned, not only notified, because getItems with refresh
                    // replaces items with a new list.
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
                // Clearing isLoading on error lets scrolling trigger another load, but currentPage
                // stays advanced.
                DataResult.Status.ERROR -> {
                    isLoading = false
                }
                else -> {
                }
            }
        })

        binding.list.addOnScrollListener(object : PaginationListener(binding.list.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // Set before the request so the listener does not start a second load while this
                // page is pending.
                isLoading = true
                currentPage++
                getItems()
            }

            // Both overrides read the fragment's flags each time, so the listener sees the values
            // the observers write.
            override fun isLastPage(): Boolean {
                return this@RegionItemLookupFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@RegionItemLookupFragment.isLoading
            }

        })
        title?.let { binding.header.text = title }
        searchFieldHint?.let { binding.searchTextfield.hint = searchFieldHint }
        binding.searchTextfield.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText("") call further down.
                onRefresh()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Setting the field to empty fires the watcher above.
        binding.searchTextfield.setText("")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point, so binding must not be read again after this.
        _binding = null
    }

    /**
     * With refresh, starts a new list and adds a placeholder region with id -1 first, only when
     * currentPage is 1. The adapter shows the change at once, even if no request follows.
     */
    override fun getItems(refresh: Boolean) {
        job.removeObservers(viewLifecycleOwner)
        if (refresh) {
            items = ArrayList()
            if (currentPage == 1) items.add(-1 to Region(
                    -1,
                "Je n\'ai pas trouvé la région",
                null))
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        // A query such as "Bo" (2 characters) sends no request, so a refreshed list keeps only the
        // placeholder. "Bor" searches for "Bor", and an empty field searches for "*".
        var query = binding.searchTextfield.text.toString().trim()

        // Search with at least 3 characters, or list everything when the field is empty
        if (query.length >= 3 || query.isEmpty()) {
            query = if (query.isEmpty()) "*" else query
            // The query is kept in searchQuery as well as sent with this request.
            searchQuery = query
            job = configViewModel.getRegions(currentPage, 20, searchQuery)
            job.observe(viewLifecycleOwner, Observer {
                when (it?.status) {
                    // Handled the same way as the first-page observer: set the flags, append the
                    // regions and re-bind the adapter.
                    DataResult.Status.SUCCESS -> if (it.data != null) {
                        isLastPage = it.data!!.page == it.data!!.pageCount
                        isLoading = false
                        it.data?.let {
                            it.items.forEach { region ->
                                items.add(region.id to region)
                            }
                        }
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                    DataResult.Status.ERROR -> {
                        isLoading = false
                    }
                    else -> {
                    }
                }
            })
        }
    }

}
