package com.bravilio.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/** Makes the element clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { onClick() }
}

/** Takes the focus away from a focused field when the user closes the keyboard. */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardShown by remember { mutableStateOf(false) }
    if (isFocused) {
        val imeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeVisible) {
            if (imeVisible) keyboardShown = true
            else if (keyboardShown) focusManager.clearFocus()
        }
    }
    onFocusEvent {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) keyboardShown = false
        }
    }
}

/** This text with the first occurrence of [part] drawn in [style]. */
fun String.makeTextStyle(part: String, style: TextStyle): AnnotatedString = makeTextStyles(this, listOf(Pair(part, style)))

/** Function form of [String.makeTextStyle]. */
@JvmName("textStyleOf")
fun makeTextStyle(text: String, part: String, style: TextStyle): AnnotatedString = text.makeTextStyle(part, style)

/** [text] with the first occurrence of each part of [styles] drawn in its style. */
fun makeTextStyles(text: String, styles: List<Pair<String, TextStyle>>): AnnotatedString = buildAnnotatedString {
    append(text)
    styles.forEach { (part, style) ->
        val start = text.indexOf(part)
        if (part.isNotEmpty() && start >= 0) addStyle(style.toSpanStyle(), start, start + part.length)
    }
}

/**
 * This text with each link label of [links] (label to address) drawn in [textStyleLinks] and
 * annotated "URL" with its address, for a ClickableText.
 */
fun String.makeLinksStyle(links: List<Pair<String, String>>, textStyleLinks: TextStyle, underlineLinks: Boolean = false): AnnotatedString {
    val text = this
    val style = if (underlineLinks) textStyleLinks.merge(TextStyle(textDecoration = TextDecoration.Underline)) else textStyleLinks
    return buildAnnotatedString {
        append(text)
        links.forEach { (label, url) ->
            val start = text.indexOf(label)
            if (label.isNotEmpty() && start >= 0) {
                addStyle(style.toSpanStyle(), start, start + label.length)
                addStringAnnotation("URL", url, start, start + label.length)
            }
        }
    }
}

/** Function form of [String.makeLinksStyle]. */
@JvmName("linksStyleOf")
fun makeLinksStyle(text: String, links: List<Pair<String, String>>, textStyleLinks: TextStyle, underlineLinks: Boolean = false): AnnotatedString =
    text.makeLinksStyle(links, textStyleLinks, underlineLinks)

/** Function form of [String.makeLinksStyle] naming the links tags and their style urlStyle. */
@JvmName("tagsStyleOf")
fun makeLinksStyle(text: String, tags: List<Pair<String, String>>, urlStyle: TextStyle): AnnotatedString =
    text.makeLinksStyle(tags, urlStyle)
