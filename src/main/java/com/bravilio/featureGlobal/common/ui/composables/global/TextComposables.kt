/*
 * Shows text whose links are styled by makeLinksStyle and sends taps on those links to the caller.
 * On a tap, it looks for a "URL" string annotation at the tapped character offset and passes that
 * annotation's item to action.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.bravilio.utils.makeLinksStyle

// Text with links ( you must pass links text and links urls, with the main text), clickable
@Composable
fun CustomClickableText(
    modifier: Modifier = Modifier,
    text: String,
    links: List<Pair<String, String>>,
    textStyleLinks: TextStyle,
    underlineLinks: Boolean = false,
    globalTextStyle: TextStyle,
    action: (String) -> Unit,
) {
    val annotatedText = makeLinksStyle(
        text = text,
        links = links,
        textStyleLinks = textStyleLinks,
        underlineLinks = underlineLinks,
    )
    // A tap where no "URL" annotation covers the offset does nothing. If several annotations
    // overlap there, only the first is passed on.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = globalTextStyle,
    ) { offset ->
        annotatedText.getStringAnnotations("URL", start = offset, end = offset).firstOrNull()
            ?.let { stringAnnotation ->
                action.invoke(stringAnnotation.item)
            }

    }

}
