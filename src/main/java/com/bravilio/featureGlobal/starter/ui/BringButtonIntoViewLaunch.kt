package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementation of a callback function that brings a button into view by launching a coroutine.
 *
 * This class coordinates with [CoroutineScope] and [BringIntoViewRequester] to scroll
 * a composable into view when invoked.
 *
 * @property coroutineScope The scope used to launch the bring-into-view operation
 * @property bringIntoViewRequester The requester that handles scrolling components into view
 */
internal class BringButtonIntoViewLaunch(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
): () -> Unit {

    /**
     * Invokes the callback to scroll the composable into view.
     *
     * Launches a coroutine in [coroutineScope] to perform the actual scrolling.
     */
    override fun invoke(): Unit {
        // bringIntoView suspends, so it runs in a launched coroutine. invoke returns at once
        // without waiting for the scroll, and nothing scrolls once the scope is cancelled.
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}
