/*
 * Shows a full-screen Compose filters screen over a ResultsSearchActivity and reports the chosen
 * filters back to it. onCreateView inflates the layout, binds the host activity, then mounts
 * FiltersScreen with this fragment as its callback; searchSelection sends updated filters to the
 * activity and closes.
 */
package com.bravilio.featureGlobal.shopping.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.gson.JsonObject
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.shopping.views.FiltersScreen

class FiltersFragment(var jsonFilters: JsonObject) : BasicFullscreenFragment() {

    companion object {
        const val TAG = "FiltersFragment"
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var resultsActivity: ResultsSearchActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = inflater.inflate(R.layout.fragment_filters, container,  false)
        // Any other host activity makes this cast throw.
        resultsActivity = requireActivity() as ResultsSearchActivity
        onCreateView.findViewById<ComposeView>(R.id.filters_compose_view).apply {
            // Disposes the composition with the fragment view's lifecycle rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    FiltersScreen(
                        activity = activity,
                        preferenceManager = preferenceManager,
                        fragment = this@FiltersFragment)
                }
            }
        }

        return onCreateView
    }

    fun searchSelection(jsonUpdated: JsonObject) {
        resultsActivity.getResults(null, jsonUpdated, 1)
        dismiss()
    }
}
