/*
 * Draws an Infos entry as a tappable banner, either as a solid-colour card or as a remote image
 * with text laid over it. FullBannerBloc and LinkBannerBloc choose between these by whether
 * imageUrl is null. Each container calls a content lambda and passes it a Modifier, which
 * ContentBannerBloc applies to its Row. So the container decides where the title row sits and, for
 * the colour card, what area takes clicks.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImagePainter
import com.bravilio.R
import com.bravilio.models.Infos
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.parseColor
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun FullBannerBloc(
    modifier: Modifier = Modifier,
    infos: Infos,
    onClick: () -> Unit,
) {
    // A null imageUrl gives a colour card with an arrow. Any other value gives an image banner
    // with no arrow, and in that branch the title darkens the image only when it is neither null
    // nor blank, so a title of "  " leaves it undarkened.
    when (infos.imageUrl) {
        // When infos.color is null, the colour falls back to redBanner; otherwise the string goes
        // through parseColor before it is wrapped in Color.
        null -> ColorBannerBloc(
            modifier = modifier,
            color = infos.color?.let { Color(parseColor(it)) } ?: com.bravilio.ui.style.Color.redBanner,
            onClick = onClick
        ) {
            ContentBannerBloc(it, infos.title, infos.subtitle, withArrow = true)
        }

        else -> ImageBannerBloc(
            modifier = modifier,
            image = infos.imageUrl,
            onClick = onClick,
            withOverlay = !infos.title.isNullOrBlank(),
        ) {
            ContentBannerBloc(
                modifier = it,
                title = infos.title,
                subtitle = infos.subtitle
            )
        }
    }
}

/**
 * Same branching as FullBannerBloc, except that the image path uses ImageBannerBlocCard, which
 * clips the banner to the rounded card shape.
 */
@Composable
fun LinkBannerBloc(
    modifier: Modifier = Modifier,
    infos: Infos,
    onClick: () -> Unit,
) {
    when (infos.imageUrl) {
        null -> ColorBannerBloc(
            modifier = modifier,
            color = infos.color?.let { Color(parseColor(it)) } ?: com.bravilio.ui.style.Color.redBanner,
            onClick = onClick
        ) {
            ContentBannerBloc(it, infos.title, infos.subtitle, withArrow = true)
        }

        else -> ImageBannerBlocCard(
            modifier = modifier,
            image = infos.imageUrl,
            onClick = onClick,
            withOverlay = !infos.title.isNullOrBlank(),
        ) {
            ContentBannerBloc(
                modifier = it,
                title = infos.title,
                subtitle = infos.subtitle
            )
        }
    }
}

/**
 * Lays content over a full-width image. The clickable sits on the whole ConstraintLayout, so a tap
 * on either the image or the text calls onClick.
 */
@Composable
fun ImageBannerBloc(
    modifier: Modifier = Modifier,
    image: String? = null,
    withOverlay: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (modifier: Modifier) -> Unit
) {
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onClick() }
    ) {
        val (backgroundRef, contentRef) = createRefs()

        // With a null image no background is composed, and only the content appears.
        image?.let { url ->
            url.toAsyncImagePainter.also { painter ->
                if (painter.state is AsyncImagePainter.State.Success) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .constrainAs(backgroundRef) {
                                // No bottom link is set, so the image keeps the height that
                                // FillWidth scaling gives it, and that height decides how tall the
                                // wrapped layout is.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .let {
                                if (withOverlay) {
                                    // Darkens the image so the title stays readable
                                    it.drawWithCache {
                                        onDrawWithContent {
                                            // The content is drawn before the rectangle so the 30%
                                            // black sits on top of the image; in the reverse order
                                            // the image would cover it.
                                            drawContent()
                                            drawRect(Color.Black.copy(alpha = 0.3f))
                                        }
                                    }
                                } else it
                            },
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }

        // The content is linked to all four parent edges and fills its constraints, so it covers
        // the image area; the Row's vertical centring then places the title halfway down the
        // image.
        content(Modifier.constrainAs(contentRef) {
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        })
    }
}

@Composable
fun ImageBannerBlocCard(
    modifier: Modifier = Modifier,
    image: String? = null,
    withOverlay: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // The Card clips its children to roundedCard, including the image and the click indication,
    // and its elevation of 0 means it casts no shadow.
    Card(
        shape = Shape.roundedCard,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        elevation = 0.dp,
    ) {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() }
        ) {
            val (backgroundRef, contentRef) = createRefs()

            // As in ImageBannerBloc, nothing is drawn behind the content until the painter reaches
            // Success.
            image?.let { url ->
                url.toAsyncImagePainter.also { painter ->
                    if (painter.state is AsyncImagePainter.State.Success) {
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .constrainAs(backgroundRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }
                                .let {
                                    if (withOverlay) {
                                        // Darkens the image so the title stays readable
                                        it.drawWithCache {
                                            onDrawWithContent {
                                                drawContent()
                                                drawRect(Color.Black.copy(alpha = 0.3f))
                                            }
                                        }
                                    } else it
                                },
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }

            content(Modifier.constrainAs(contentRef) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            })
        }
    }
}

@Composable
fun ColorBannerBloc(
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClick: () -> Unit,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // A null color gives a transparent card, and the card takes its height from the content.
    Card(shape = Shape.roundedCard,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = color ?: Color.Transparent,
        elevation = 0.dp,
    ) {
        // Only the content receives the clickable modifier, so the click area is the content's own
        // Row inside the card.
        content(Modifier.clickable { onClick() })
    }
}

@Composable
fun ContentBannerBloc(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    withArrow: Boolean = false,
) {
    // Width is shared by weight once the arrow's fixed space is taken, which is 40dp plus 30dp of
    // horizontal padding, 70dp in all. For example, a 360dp banner leaves 290dp, which splits 5:1
    // into about 241.7dp for the title and 48.3dp for the spacer.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title adds no Text, so the spacer takes all the free width and pushes the arrow
        // to the end. A long title is cut to two lines and ends in an ellipsis.
        title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(5f)
                    .padding(start = 15.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.bold18White
            )
        }

        // Without a title, this weighted spacer is what keeps the arrow at the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // In this file only the colour-card paths pass withArrow = true, so image banners never
        // show the arrow.
        if (withArrow) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .width(40.dp)
                    .height(40.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
