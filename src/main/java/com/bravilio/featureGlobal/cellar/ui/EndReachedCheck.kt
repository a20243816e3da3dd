package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.models.cellar.CellarItem

/**
 * True when the list is scrolled to the bottom while a scroll is in progress and the result count
 * differs from the last recorded list size.
 */
internal class EndReachedCheck(
    private val scrollState: ScrollState,
    private val results: State<List<CellarItem>?>,
    private val lastListSize: MutableState<Int>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // At the bottom, value equals maxValue; with nothing to scroll both are 0, so this holds.
        val atEnd = scrollState.value == scrollState.maxValue
        return when {
            // Null results never count as end reached; otherwise the size must differ from
            // lastListSize and a scroll must be in progress.
            atEnd && results.value != null ->
                lastListSize.value !=
                    results.value!!.size &&
                    scrollState.isScrollInProgress
            else -> false
        }
    }
}
