/*
 * Content-draw lambda that draws the node's content only while the readyToDraw flag is true, and
 * leaves it blank otherwise.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ReadyToDrawGate(
    private val readyToDraw: MutableState<Boolean>
) : (ContentDrawScope) -> Unit {

    override fun invoke(contentDrawScope: ContentDrawScope) {
        // The state is read during drawing, so a later change to true triggers a redraw.
        if (readyToDraw.value) {
            contentDrawScope.drawContent()
        }
    }
}
