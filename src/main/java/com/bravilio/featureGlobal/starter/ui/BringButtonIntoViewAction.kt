/*
 * Exposes a BringIntoViewRequester as a plain no-argument function, so callers can scroll its
 * target into view without handling coroutines.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class BringButtonIntoViewAction(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : () -> Unit {
    override fun invoke() {
        // bringIntoView suspends, so it runs in a new coroutine on the given scope and invoke
        // returns at once.
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}
