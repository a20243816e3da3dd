/*
 * Shows a paged, searchable list of Doc entries from ConfigViewModel.getDocs, with paging, search
 * text and the item list kept in GenericItemLookupFragment. onCreateView sets up the list and
 * divider, observes a first request, and attaches a pagination scroll listener and a search
 * watcher that calls onRefresh. getItems swaps the observed request for a new one and can first
 * reset the list with a fixed entry, and the observers append every successful page.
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
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.DocsWrapper
import com.bravilio.ui.customfragment.GenericItemLookupFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocItemLookupFragment : GenericItemLookupFragment<Doc>(), GenericItemCallback<Doc> {

    private val configViewModel: ConfigViewModel by viewModel()

    /**
     * This holds the LiveData of the latest getDocs request so getItems can remove its observer
     * before replacing it. It has to be assigned in onCreateView before getItems runs.
     */
    private lateinit var job: LiveData<DataResult<DocsWrapper>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = GenericItemLookupFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The adapter shares the items list the observers append to. It is reassigned after every
        // change because a refresh swaps in a new list.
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

        // The initial request uses the base class's current page and query, 20 entries per page.
        job = configViewModel.getDocs(currentPage, 20, searchQuery)
        job.observe(viewLifecycleOwner) { result ->

            when (result.status) {
                DataResult.Status.SUCCESS -> {

                    result.data?.let {
                        // When page equals pageCount, for example 5 of 5, isLastPage becomes true
                        // and the scroll listener stops loading more.
                        isLastPage = it.page == it.pageCount
                        isLoading = false

                        for (c in it.items) {
                            items.add(Pair(c.id, c))
                        }

                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                }

                // Clearing the flag on failure lets the scroll listener trigger another load
                // later.
                DataResult.Status.ERROR -> isLoading = false

                else -> {}
            }
        }
        binding.list.addOnScrollListener(object :
            PaginationListener(binding.list.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // The flag is raised before the page number moves and the request starts, so
                // scrolling cannot queue the same load twice.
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
        // Clearing the field after the watcher is attached routes through afterTextChanged, so
        // onRefresh runs once here.
        binding.searchTextfield.setText("")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getItems(refresh: Boolean) {

        // Removing the old observers first stops responses for a previous query or page from being
        // added to the list rebuilt below.
        job.removeObservers(viewLifecycleOwner)

        if (refresh) {
            // A refresh replaces items with a new list. On page 1 that list begins with a fixed
            // Doc keyed -1, with id -1 and null last two fields.
            items = ArrayList()
            if (currentPage == 1) {
                items.add(
                    Pair(
                        -1, Doc(
                            -1,
                            "Je n'ai pas trouvé l'appellation",
                            null,
                            null
                        )
                    )
                )
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        val pName = binding.searchTextfield.text.toString().trim()
        // No request is made for one or two trimmed characters, and an empty field searches with
        // "*". For example, "cha" is sent as is, while "ch" leaves only the refreshed list.
        if (pName.length >= 3 || pName.isEmpty()) {
            searchQuery = if (pName.isEmpty()) "*" else pName

            job = configViewModel.getDocs(currentPage, 20, searchQuery)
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
