/*
 * Shows a paged, searchable list of Country entries from ConfigViewModel.getCountries, using the
 * list, paging and search state held by GenericItemLookupFragment. onCreateView builds the list,
 * starts a first request, and wires a scroll listener that asks for the next page and a search
 * field whose edits go to onRefresh. getItems detaches the previous request, can restart the list
 * with a fixed first row, and then appends each successful page to items.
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravilio.R
import com.bravilio.adapter.GenericItemAdapter
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.databinding.GenericItemLookupFragmentBinding
import com.bravilio.featureGlobal.common.viewmodels.ConfigViewModel
import com.bravilio.listener.PaginationListener
import com.bravilio.models.scan.productSummary.vintage.wine.Country
import com.bravilio.models.scan.productSummary.vintage.wine.CountriesWrapper
import com.bravilio.ui.customfragment.GenericItemLookupFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryItemLookupFragment : GenericItemLookupFragment<Country>(), GenericItemCallback<Country> {

    private val configViewModel: ConfigViewModel by viewModel()

    /**
     * The request now being observed. getItems reads it first to detach its observer, so it must
     * be set in onCreateView before any getItems call, or the lateinit access throws.
     */
    private lateinit var job: LiveData<DataResult<CountriesWrapper>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = GenericItemLookupFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        adapter = GenericItemAdapter(this, items)
        binding.list.adapter = adapter

        val dividerItemDecoration = binding.list.layoutManager?.let {
            DividerItemDecoration(
                binding.list.context,
                it.layoutDirection
            )
        }
        ContextCompat.getDrawable(binding.list.context, R.drawable.divider)?.let {
            dividerItemDecoration?.setDrawable(
                it
            )
        }
        dividerItemDecoration?.let { binding.list.addItemDecoration(it) }

        // The first load uses the currentPage and searchQuery the base class holds, with a page
        // size of 20.
        job = configViewModel.getCountries(currentPage, 20, searchQuery)
        job.observe(viewLifecycleOwner) { result ->

            when (result.status) {
                DataResult.Status.SUCCESS -> {

                    result.data?.let {
                        // Paging stops once the returned page equals pageCount; for example, page
                        // 3 with pageCount 3 sets isLastPage to true.
                        isLastPage = it.page == it.pageCount
                        isLoading = false

                        // Results are appended rather than replaced, so pages accumulate until a
                        // refresh starts a new list.
                        for (c in it.items) {
                            items.add(Pair(c.id, c))
                        }

                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                }

                DataResult.Status.ERROR -> isLoading = false

                else -> {}
            }
        }
        // This cast requires the list to use a LinearLayoutManager; any other layout manager
        // throws here.
        binding.list.addOnScrollListener(object :
            PaginationListener(binding.list.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // Setting isLoading before the request keeps the listener from asking again while
                // this page is pending.
                isLoading = true
                currentPage += 1
                getItems()
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        title?.let { binding.header.text = it }
        searchFieldHint?.let { binding.searchTextfield.hint = it }

        binding.searchTextfield.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                onRefresh()
            }
        })
        // This runs after the watcher is attached, so clearing the field passes through
        // afterTextChanged and onRefresh.
        binding.searchTextfield.setText("")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getItems(refresh: Boolean) {

        // Detaching the old request first keeps a late response for an earlier query or page from
        // appending into the list built below.
        job.removeObservers(viewLifecycleOwner)

        if (refresh) {
            // A refresh starts a new list. Only when on page 1 does it get a fixed first row keyed
            // -1.
            items = ArrayList()
            if (currentPage == 1) {
                items.add(
                    Pair(-1, Country(0, "Je n'ai pas trouvé le pays"))
                )
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        val pName = binding.searchTextfield.text.toString().trim()
        // Trimmed input of one or two characters sends no request and leaves the list as just
        // refreshed, while empty input searches with "*". For example, " bor " is sent as "bor",
        // but "ab" is not sent.
        if (pName.length >= 3 || pName.isEmpty()) {
            searchQuery = if (pName.isEmpty()) "*" else pName

            job = configViewModel.getCountries(currentPage, 20, searchQuery)
            job.observe(viewLifecycleOwner) { result ->

                when (result.status) {
                    DataResult.Status.SUCCESS -> {

                        result.data?.let {
                            isLastPage = it.page == it.pageCount
                            isLoading = false

                            for (c in it.items) {
                                items.add(Pair(c.id, c))
                            }

                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        }
                    }

                    DataResult.Status.ERROR -> isLoading = false

                    else -> {}
                }
            }
        }
    }
}
