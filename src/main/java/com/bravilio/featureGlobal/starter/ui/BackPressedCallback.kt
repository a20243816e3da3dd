package com.bravilio.featureGlobal.starter.ui

/**
 * Callback that handles back button presses for the fragment.
 *
 * It retrieves the current activity and triggers its onBackPressed method.
 */
internal class BackPressedCallback(private val fragment: FusionFragment): () -> Unit {

    /**
     * Implementation of the function that handles back button presses.
     *
     * Gets the current activity and calls its onBackPressed method if the activity exists.
     * If no activity is available, silently ignores the back press.
     */
    override fun invoke() = fragment.abstractActivity()?.onBackPressed() ?: Unit
}
