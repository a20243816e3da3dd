package com.bravilio.featureGlobal.basket.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.bravilio.R
import com.bravilio.adapter.GenericItemAdapter
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.databinding.GenericItemLookupFragmentBinding
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.listener.PaginationListener
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.ui.customfragment.GenericItemLookupFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches as the user types. Each query returns a single page, and each result is keyed by its id.
 */
class AutocompletionLookupFragment : GenericItemLookupFragment<AutocompletionWrapper>(),
    GenericItemCallback<AutocompletionWrapper> {

    /**
     * The current query's results. It is replaced on every search, and the old one's observers are
     * removed first.
     */
    private lateinit var job: LiveData<DataResult<List<AutocompletionWrapper>>>

    private val cartViewModel: CartViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.generic_item_lookup_fragment, container, false)
        ButterKnife.bind(this, view)
        _binding = GenericItemLookupFragmentBinding.bind(view)

        adapter = GenericItemAdapter(this, items)
        binding.list.adapter = adapter
        val itemDecoration = binding.list.layoutManager?.let { DividerItemDecoration(binding.list.context, it.layoutDirection) }
        ContextCompat.getDrawable(binding.list.context,
                R.drawable.divider
        )?.let { itemDecoration?.setDrawable(it) }
        itemDecoration?.let { binding.list.addItemDecoration(it) }

        // Observe the autocompletion results from the view model
        job = cartViewModel.getAutocompletion(searchQuery)
        job.observe(viewLifecycleOwner, object : Observer<DataResult<List<AutocompletionWrapper>>> {
            override fun onChanged(dataResult: DataResult<List<AutocompletionWrapper>>) {
                when (dataResult.status) {
                    DataResult.Status.SUCCESS -> {
                        val items = dataResult.data
                        if (items != null) {
                            // The query has no pages, so every non-null result marks the list as
                            // finished and scrolling to the end asks for nothing more.
                            isLastPage = true
                            // Let the pagination listener know that we are done loading
                            isLoading = false
                            // Results are appended to what is already listed. The list only
                            // empties when getItems is called with clear set.
                            for (item in items) {
                                this@AutocompletionLookupFragment.items.add(Pair(item.id, item))
                            }
                            // Set the items in the adapter
                            adapter.items = this@AutocompletionLookupFragment.items
                            // Notify the adapter
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // On error, loading stops so pagination can retry. The listed items stay and
                    // no message is shown.
                    DataResult.Status.ERROR ->
                        isLoading = false

                    else -> {}
                }
            }
        })

        // Create the page scroll listener
        binding.list.addOnScrollListener(object : PaginationListener(binding.list.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // Set before the request so the scroll listener doesn't ask for the same page
                // again while it loads.
                this@AutocompletionLookupFragment.isLoading = true
                currentPage++
                getItems()
            }

            override fun isLastPage(): Boolean {
                return this@AutocompletionLookupFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@AutocompletionLookupFragment.isLoading
            }
        })
        title?.let {
            binding.header.text = it
        }
        searchFieldHint?.let {
            binding.searchTextfield.hint = it
        }
        binding.searchTextfield.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit restarts the lookup through onRefresh.
                onRefresh()
            }
        })

        // The watcher is already attached, so this runs one refresh at startup with an empty
        // field, which searches "*".
        binding.searchTextfield.setText("")

        return view
    }

    override fun getItems(clear: Boolean) {
        // Detach the previous query first so a late result from it can't append to the new list.
        job.removeObservers(viewLifecycleOwner)

        if (clear) {
            // Clear the items when refreshing
            items = ArrayList()
            // Set the items, which is the user interface change, in the adapter
            adapter.items = items
            // Notify the adapter
            adapter.notifyDataSetChanged()
        }

        // Counted after trimming, so "  ab " counts as 2 and sends no request.
        val textSize = binding.searchTextfield.text.toString().trim().length

        // Search only with at least 3 characters, or everything when the field is empty
        if (textSize < 3 && textSize != 0) {
            // The previous observer is already detached and the list may already be cleared, so
            // nothing shows until a third character is typed.
            return
        }

        // For example, an empty field searches "*", and " Bor " searches "Bor".
        searchQuery = if (textSize == 0) "*"
        else binding.searchTextfield.text.toString().trim()

        // Observe the autocompletion results from the view model
        job = cartViewModel.getAutocompletion(searchQuery)

        job.observe(viewLifecycleOwner, object : Observer<DataResult<List<AutocompletionWrapper>>> {
            override fun onChanged(dataResult: DataResult<List<AutocompletionWrapper>>) {
                when (dataResult.status) {
                    DataResult.Status.SUCCESS -> {
                        val items = dataResult.data
                        if (items != null) {
                            isLastPage = true
                            // Let the pagination listener know that we are done loading
                            isLoading = false
                            for (item in items) {
                                Log.d("WAD", "item autoloc : ${item.id}")
                                this@AutocompletionLookupFragment.items.add(Pair(item.id, item))
                            }
                            // Set the items in the adapter
                            adapter.items = this@AutocompletionLookupFragment.items
                            // Notify the adapter
                            adapter.notifyDataSetChanged()
                        }
                    }

                    DataResult.Status.ERROR ->
                        isLoading = false

                    else -> {}
                }
            }
        })

    }
}
