/*
 * A full-screen fragment that hosts a Compose filters screen and must be attached to a
 * ResultsSearchActivity. The screen gets both the activity and this fragment, so it can call
 * searchSelection, which asks the activity for results and closes the fragment, or clearSelection,
 * which resets all filters in the activity's search view model.
 */
package com.bravilio.featureGlobal.search.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.shopping.views.FiltersScreen

class FiltersFragment : BasicFullscreenFragment() {

    companion object {
        const val TAG = "FiltersFragment"
    }

    lateinit var resultsActivity: ResultsSearchActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_filters, container, false)

        // This cast throws if the fragment is attached to any other activity type.
        resultsActivity = requireActivity() as ResultsSearchActivity

        val composeView = view.findViewById<ComposeView>(R.id.filters_compose_view).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
        MaterialTheme {
                    FiltersScreen(resultsActivity, this@FiltersFragment)
                }
            }
        }

        return view

    }

    fun searchSelection() {
        resultsActivity.getResults(1)
        dismiss()
    }

    fun clearSelection() {
        Log.d("WAD", "clear selection")
        resultsActivity.searchViewModel.clearAllFilters()
    }

}
