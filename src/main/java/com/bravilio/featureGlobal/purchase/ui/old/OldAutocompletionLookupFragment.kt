/*
 * Lists autocompletion results from the cart view model in a RecyclerView under a search field.
 * onCreateView sets up the adapter and divider, then runs a first query with the inherited
 * searchQuery. It also attaches scroll pagination and a text watcher. Later loads go through
 * getItems, which detaches the observer from the current LiveData held in job, optionally empties
 * the list, and starts a new query. Successful results are appended to the shared items list as id
 * and item pairs, and the adapter is fully redrawn.
 */
package com.bravilio.featureGlobal.purchase.ui.old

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
import androidx.recyclerview.widget.RecyclerView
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

class OldAutocompletionLookupFragment : GenericItemLookupFragment<AutocompletionWrapper>(), GenericItemCallback<AutocompletionWrapper> {

    private val cartViewModel: CartViewModel by viewModel()

    /**
     * getItems calls removeObservers on this, so it must be assigned in onCreateView before any
     * reload; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var job: androidx.lifecycle.LiveData<DataResult<List<AutocompletionWrapper>>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = GenericItemLookupFragmentBinding.inflate(inflater, container, false)
        val root = this.binding.root

        adapter = GenericItemAdapter(this, items)
        binding.list.adapter = adapter
        val layoutManager = this.binding.list.layoutManager
        val dividerItemDecoration =
            if (layoutManager != null) {
                DividerItemDecoration(binding.list.context, layoutManager.layoutDirection)
            } else {
                null
            }
        val horizontalDivider = ContextCompat.getDrawable(this.binding.list.context, R.drawable.divider)
        if (horizontalDivider != null) {
            dividerItemDecoration?.setDrawable(horizontalDivider)
        }

        if (dividerItemDecoration != null) {
            binding.list.addItemDecoration(dividerItemDecoration)
        }

        job = this.cartViewModel.getAutocompletion(searchQuery)
        job.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                // The first load leaves isLastPage false so the pagination listener may ask for
                // more, while reloads in getItems set it true.
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        isLastPage = false
                        isLoading = false
                        for (item in it) {
                            items.add(Pair(item.id, item))
                        }
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                }
                DataResult.Status.ERROR -> isLoading = false
                // LOADING changes neither the flags nor the list.
                DataResult.Status.LOADING -> return@Observer
            }
        })

        // The cast requires the list to use a LinearLayoutManager, or it throws.
        this.binding.list.addOnScrollListener(object : PaginationListener(binding.list.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                currentPage++
                getItems()
            }

            // These read the fragment's flags on each call, so changes made by the observers take
            // effect at once.
            override fun isLastPage(): Boolean = this@OldAutocompletionLookupFragment.isLastPage
            override fun isLoading(): Boolean = this@OldAutocompletionLookupFragment.isLoading
        })

        this.title?.let {
            binding.header.text = it
        }

        this.searchFieldHint?.let {
            binding.searchTextfield.hint = it
        }

        this.binding.searchTextfield.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                onRefresh()
            }
        })

        // Clearing the field after the watcher is attached fires afterTextChanged, so onRefresh
        // runs once during setup.
        binding.searchTextfield.setText("")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment no longer holds the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun getItems(refresh: Boolean) {
        // Detaching first stops an earlier query's results from being appended after the new one
        // starts.
        this.job.removeObservers(viewLifecycleOwner)
        // A refresh swaps in a fresh empty list and hands it to the adapter, so stale rows vanish
        // even if no query follows.
        if (refresh) {
            items = ArrayList()
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        val length = binding.searchTextfield.text.toString().trim().length
        // Queries run only for 0 or at least 3 trimmed characters: "" searches "*", "abc" searches
        // "abc", and "ab" sends nothing, leaving the list as it is (empty if refresh cleared it).
        if (length >= 3 || length == 0) {

            this.searchQuery = if (length == 0) "*" else binding.searchTextfield.text.toString().trim()

            this.job = this.cartViewModel.getAutocompletion(searchQuery)
            this.job.observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        result.data?.let {
                            isLastPage = true
                            isLoading = false
                            for (item in it) {
                                Log.d("WAD", "item autoloc : " + item.id)
                                // Results are added to the existing list, so they build up across
                                // loads until a refresh replaces it.
                                items.add(Pair(item.id, item))
                            }

                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        }
                    }
                    DataResult.Status.ERROR -> isLoading = false
                    DataResult.Status.LOADING -> return@Observer
                }
            })
        }
    }
}
