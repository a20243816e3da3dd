package com.bravilio.featureGlobal.starter.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centres the logo horizontally in the space above the text block.
 */
internal fun logoConstraints(textBlock: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(textBlock.top)
    centerHorizontallyTo(parent)
}

/**
 * Lays the text block across the width, right above the legal warning; the logo is laid out
 * against the block, not the other way round.
 */
@Suppress("UNUSED_PARAMETER")
internal fun textBlockConstraints(
    logo: ConstrainedLayoutReference,
    cta: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    bottom.linkTo(cta.top)
    centerHorizontallyTo(parent)
}

/**
 * Puts the legal warning at the bottom of the screen, centred.
 */
internal fun legalWarningConstraints(): ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    centerHorizontallyTo(parent)
}
