package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.runtime.MutableState

/** Resets the page results counter to 0. */
internal class ResetPageResultsAction(
    private val pageResults: MutableState<Int>,
) : () -> Unit {
    /**
     * Every reset goes through the fragment's shared helper and always writes 0.
     */
    override fun invoke() = CellarFragment.resetPageResults(pageResults = pageResults, value = 0)
}
