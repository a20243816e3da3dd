package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.runtime.MutableState
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem

/** Selects a cellar section tab and resets the page results counter to 0. */
internal class SelectSectionAction(
    private val fragment: CellarFragment,
    private val slug: CellarSectionItem,
    private val pageResults: MutableState<Int>,
) : () -> Unit {
    /**
     * The search slug changes before the counter is reset, so the new section's counting starts
     * from 0.
     */
    override fun invoke() {
        fragment.cellarViewModel.onUpdateSearchSlug(sectionItem = slug)
        pageResults.value = 0
    }
}
