package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.runtime.MutableState

/** Resets the page results counter to 0. */
internal class ResetPageResultsAction(
    private val pageResults: MutableState<Int>,
) : () -> Unit {
    /**
     * Always writes 0.
     */
    override fun invoke() { pageResults.value = 0 }
}
