/*
 * Draws an article card as a ConstraintLayout inside a shadowed Card: an optional image with a
 * darkening gradient, a title, a subtitle and a pill-shaped call-to-action. Whether `image` is
 * null decides how every element is constrained. With an image, the CTA and title are stacked
 * upward from the image's bottom edge, and the subtitle goes below the image. Without one, title,
 * CTA and subtitle run downward from the card's top. Tapping the CTA pill calls `action`.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape

/**
 * A null `image` skips the image and changes the constraints of all three other elements; null
 * texts are handed to the child composables unchanged.
 */
@Composable
fun ArticleComposable(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    ctaText: String? = null,
    image: String? = null,
    action: () -> Unit
) {
    // One shape is used for the card's shadow outline, the card itself and the image clip, so that
    // their corners line up.
    val cardShape = Shape.roundedCard
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(elevation = 10.dp, shape = cardShape),
        shape = cardShape,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // All four refs are created even without an image; `imageRef` is then left unplaced,
            // and only constraints inside `image != null` branches point at it.
            val (imageRef, titleRef, subTitleRef, ctaRef) = createRefs()

            // Inside `let`, `it` is the non-null image string passed to the image composable.
            image?.let {
                BaseImageComposable(
                    modifier = Modifier
                        .constrainAs(imageRef) {
                            // Pinned to top, start and end, and filling the width, the 150dp image
                            // forms the card's top band.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth()
                        .height(150.dp)
                        .drawWithCache {
                            // Darkening overlay, strongest at the bottom of the image
                            val gradient = Brush.verticalGradient(
                                colors = listOf(
                                    Color.black50,
                                    Color.transparent
                                ),
                                startY = size.height,
                                endY = 0f
                            )
                            // Content is drawn first and the gradient second; with Multiply, the
                            // overlay darkens the image pixels beneath it instead of being covered
                            // by them.
                            onDrawWithContent {
                                drawContent()
                                drawRect(gradient, blendMode = BlendMode.Multiply)
                            }
                        }
                        .clip(shape = cardShape),
                    image = it,
                )
            }

            ArticleTitleComposable(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // With an image, the title is anchored to the CTA's top, so the CTA, title
                        // and image bottom form a stack built upward; without one, it tops the card.
                        if (image != null) bottom.linkTo(ctaRef.top) else top.linkTo(parent.top)
                        // Title, subtitle and CTA are each linked only at the start, with no end
                        // link, so each keeps its own width.
                        start.linkTo(parent.start)
                    }
                    .padding(16.dp),
                text = title
            )

            ArticleSubTitleComposable(
                modifier = Modifier
                    .constrainAs(subTitleRef) {
                        // The subtitle starts below the image (or the CTA), outside the darkened area.
                        top.linkTo(if (image != null) imageRef.bottom else ctaRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(16.dp),
                text = subtitle
            )

            // The 16dp margins come before shadow, background and clickable, so they lie outside
            // the white pill and its tap area.
            Box(
                modifier = Modifier
                    .constrainAs(ctaRef) {
                        // With an image, the CTA's bottom sits on the image's bottom, so the button
                        // overlaps the image; without one, it sits below the title.
                        if (image != null) bottom.linkTo(imageRef.bottom) else top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .absolutePadding(16.dp, 0.dp, 16.dp, 16.dp)
                    .shadow(
                        elevation = 15.dp,
                        shape = Shape.circular,
                        clip = false,
                        ambientColor = Color.white,
                        spotColor = Color.white
                    )
                    .background(color = Color.white, shape = Shape.circular)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(),
                        onClick = { action() }
                    )
            ) {
                // The inner padding is uneven (5.5dp top, 15dp bottom). `uppercase` runs only on
                // non-null text, so a null `ctaText` stays null.
                ArticleCtaComposable(
                    modifier = Modifier
                        .absolutePadding(10.dp, 5.5.dp, 10.dp, 15.dp),
                    text = ctaText?.uppercase()
                )
            }
        }
    }
}
