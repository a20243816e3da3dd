/*
 * Builds the screen's lazy column as one item that registers a lifecycle observer, sets up
 * keyboard handling, then shows the header and the form. The observer receives the fragment, the
 * bring-into-view requester and a callback that calls the fragment's updateValues.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues

/**
 * Content of the fusion screen's lazy column, emitted as a single item.
 */
internal class LazyColumnContent(
    private val fragment: FusionFragment,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val userIdentifierFusion: State<FormUserValues.UserIdentifier>,
    private val keyboardController: SoftwareKeyboardController?
): (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.item {

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so a new lifecycle owner gets a fresh observer, and leaving
        // composition removes it, so no observer outlives the item.
        DisposableEffect(lifecycle) {
            val observer = Listener(
                fragment = fragment,
                bringIntoViewRequester = bringIntoViewRequester,
                keyboard = UpdateValuesCallback(fragment)
            )
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }

        // When keyboardController is null, the hide lambda does nothing.
        KeyboardValues(
            keyboardController = UpdateButtonsCallback(
                keyboardController = { keyboardController?.hide() },
                userIdentifierFusion = userIdentifierFusion
            )
        )

        // Back presses are forwarded to the fragment's activity and are ignored when there is
        // none.
        Header(backPressedCallback = BackPressedCallback(fragment))
        FusionForm()
    }

}
