/*
 * Reloads the cellar through the fragment's view model on first composition and again whenever
 * reloadCount changes.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun CellarReloadEffect(
    reloadCount: Int,
    fragment: CellarFragment,
) {
    LaunchedEffect(reloadCount) {
        fragment.cellarViewModel.reloadCellar()
    }
}
