package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

/** Title of an article card, in white over its darkened image; nothing when [text] is null. */
@Composable
fun ArticleTitleComposable(modifier: Modifier = Modifier, text: String?) {
    text?.let { Text(text = it, modifier = modifier, style = Typography.bold18White) }
}

/** Subtitle of an article card, under its image; nothing when [text] is null. */
@Composable
fun ArticleSubTitleComposable(modifier: Modifier = Modifier, text: String?) {
    text?.let { Text(text = it, modifier = modifier, style = Typography.regular15Dark) }
}

/** Label of an article card's button; nothing when [text] is null. */
@Composable
fun ArticleCtaComposable(modifier: Modifier = Modifier, text: String?) {
    text?.let { Text(text = it, modifier = modifier, style = Typography.bold13Primary) }
}

/** Remote picture at [image], cropped to fill the given size. */
@Composable
fun BaseImageComposable(modifier: Modifier = Modifier, image: String) {
    Image(
        painter = image.toAsyncImagePainter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
