/*
 * Builds header rows for screens, cards and dialogs, each laying out a title, a close or back
 * control, or caller-supplied content across the full width. No header holds state; click actions
 * are passed straight through as lambdas. ImageGradientTextActionsHeader puts TextActionsHeader
 * inside ImageGradientHeader's tinted banner, and both use a 95.dp height, so the bottom-aligned
 * title and actions rest on the banner's lower edge. The ConstraintLayout headers centre each
 * child vertically by linking it to both the parent's top and bottom, then pin it to a start or
 * end edge.
 */
package com.bravilio.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension as ConstraintDimension
import com.bravilio.R
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.composables.global.CloseButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

/**
 * Places the caller's content above a 1.dp grayThree divider. fillMaxWidth is appended to the
 * caller's modifier, so the column fills the available width whatever that modifier sets.
 */
@Composable
fun CardHeader(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        content()
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp
        )
    }
}

@Composable
fun ImageGradientHeader(
    modifier: Modifier = Modifier,
    urlImage: String?=null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (row,image) = createRefs()
            // A null URL falls back to the bundled back_guide_block drawable. A non-null URL is
            // turned into a painter through toAsyncImagePainter.
            val imagePainter = urlImage?.toAsyncImagePainter ?: painterResource(R.drawable.back_guide_block)
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier.height(95.dp).fillMaxWidth().clipToBounds()
                    .graphicsLayer { alpha = 0.99f }
                    .drawWithContent {
                    // Six stops that alternate between the two navigation colours are spread
                    // evenly from top to bottom. The result is repeated light and dark bands,
                    // starting with gradientNavigationEnd at the top and ending with
                    // gradientNavigationStart at the bottom.
                    val colors = listOf(
                        Color.gradientNavigationEnd,
                        Color.gradientNavigationStart,
                        Color.gradientNavigationEnd,
                        Color.gradientNavigationStart,
                        Color.gradientNavigationEnd,
                        Color.gradientNavigationStart,
                    )
                    // The image is drawn first so that the gradient rectangle multiplies over it.
                    // The graphicsLayer alpha of 0.99f forces an offscreen layer, so the Multiply
                    // blend mixes only with the image's pixels and not with whatever lies behind
                    // the header.
                    drawContent()
                    drawRect(
                        brush = Brush.verticalGradient(colors),
                        blendMode = BlendMode.Multiply
                    )
                }.constrainAs(image) {
                    top.linkTo(parent.top)
                }, contentScale = ContentScale.Crop)
            // Both linkTo calls use a bias of 0 to anchor the row to the image's top-left corner.
            // fillToConstraints makes the row exactly as tall as the 95.dp image, so the content
            // overlays the banner instead of sitting below it.
            Row(
                modifier = Modifier.fillMaxWidth().constrainAs(row){
                    linkTo(image.start,image.end,bias = 0f)
                    linkTo(image.top,image.bottom,bias = 0f)
                    height = ConstraintDimension.fillToConstraints
                }) {
                content()
            }
    }
}
/**
 * The modifier goes to the inner TextActionsHeader, not to the banner, so padding or sizing passed
 * here affects only the text-and-actions row.
 */
@Composable
fun ImageGradientTextActionsHeader(modifier: Modifier = Modifier, text: String? = null,urlImage: String?=null, content: @Composable () -> Unit) {
    ImageGradientHeader(
        urlImage = urlImage,
        content = {
            TextActionsHeader(modifier, text, content)
        }
    )
}


/**
 * The height matches the banner's 95.dp, and Alignment.Bottom keeps the title and actions on the
 * lower edge. The title column takes all width left after the actions column wraps its content. If
 * the text is null or blank, that column stays empty but still takes the space, so the actions
 * remain at the end.
 */
@Composable
fun TextActionsHeader(modifier: Modifier = Modifier, text: String? = null, content: @Composable () -> Unit) {
    return Row(
        modifier = modifier
            .fillMaxWidth()
            .height(95.dp)
            .padding(horizontal = Dimension.margin15),
        verticalAlignment = Alignment.Bottom
    ) {
        Column(modifier = Modifier.weight(1f),) {
            if (!text.isNullOrBlank()) Text(
                text = text,
                style = Typography.bold21Dark,
            )
        }

        Column(
            Modifier.wrapContentWidth()
        ) { content() }
    }
}

@Composable
fun TitleCloseHeaderDialog(modifier: Modifier = Modifier, title: String,closeAction: () -> Unit){
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        val (titleRef,close) = createRefs()
        Text(
            modifier = Modifier
                .padding(horizontal = Dimension.margin10)
                .constrainAs(titleRef) {
                    // Linking the title to both the start and end of the parent centres it across
                    // the full width, with 10 margin on each side. The close icon is constrained
                    // separately to the end edge.
                    linkTo(parent.top, parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = title,
            style = Typography.bold18Dark,
            textAlign = TextAlign.Center
        )
        // The drawable is tinted with Color.secondary and drawn at 22 by 22 dp. Because clickable
        // is applied to this image, the tap area is the icon itself.
        val closeIcon = painterResource(R.drawable.ic_close)
        val color = Color.secondary
        val filter = ColorFilter.tint(color)
        Image(
            painter = closeIcon,
            contentDescription = null,
            modifier = Modifier
                .clickable { closeAction() }
                .height(22.dp)
                .width(22.dp)
                .constrainAs(close) {
                    end.linkTo(parent.end)
                    linkTo(parent.top, parent.bottom)
                },
            contentScale = ContentScale.Crop, colorFilter = filter
        )
    }
}

@Composable
fun TitleCloseHeader(modifier: Modifier = Modifier, title: String,closeAction: () -> Unit){
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        val (titleRef,close) = createRefs()
        // The title is left-aligned at the parent's start. The 32-size CloseButton is pinned to
        // the end, and both are centred vertically.
        Text(
            modifier = Modifier
                .constrainAs(titleRef) {
                    linkTo(parent.top, parent.bottom)
                    start.linkTo(parent.start)
                },
            text = title,
            style = Typography.bold21Dark
        )
        CloseButton(modifier = Modifier
            .constrainAs(close){
                linkTo(parent.top, parent.bottom)
                end.linkTo(parent.end)
            },
            size = 32, action = { closeAction() })
    }
}

@Composable
fun TitleBackHeader(modifier: Modifier = Modifier, title: String,backAction: () -> Unit){
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        val (titleRef,back) = createRefs()
        BackButton(modifier = Modifier
            .constrainAs(back){
                linkTo(parent.top, parent.bottom)
                start.linkTo(parent.start)
            },
            size = 32, action = { backAction() })
        Text(
            modifier = Modifier
                .constrainAs(titleRef) {
                    linkTo(parent.top, parent.bottom)
                    // The title begins where the 32-size back button ends, so the button sits on
                    // the left and the title follows it on the same line.
                    start.linkTo(back.end)
                },
            text = title,
            style = Typography.bold21Dark
        )
    }
}

/**
 * The content lambda receives a modifier that carries its constraints. The content must apply that
 * modifier to its root, or it is not placed after the back button.
 */
@Composable
fun BackActionsHeader(modifier: Modifier = Modifier,content: @Composable (modifier:Modifier) -> Unit, backAction: () -> Unit){
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        val (contentRef,back) = createRefs()
        BackButton(modifier = Modifier
            .constrainAs(back){
                linkTo(parent.top, parent.bottom)
                start.linkTo(parent.start)
            },
            size = 32, action = { backAction() })

        content(Modifier
            .constrainAs(contentRef) {
                linkTo(parent.top, parent.bottom)
                start.linkTo(back.end)
                // With its start linked to the back button's end and its end linked to the
                // parent's end, wrap-width content is centred in the space to the right of the
                // button.
                end.linkTo(parent.end)
            })
    }
}
