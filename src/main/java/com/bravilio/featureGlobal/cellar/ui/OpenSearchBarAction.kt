/*
 * Sets the shared searchBarOpen state to true; calling it again leaves it unchanged.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.runtime.MutableState

/** Opens the search bar. */
internal class OpenSearchBarAction(
    private val searchBarOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { searchBarOpen.value = true }
}
