// Stand-in for compose-markdown, written from the app's calls: shows Markdown text with **bold**,
// *italic* and [links](url) turned into styled, clickable spans; other text is shown as it is.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

private val markdownToken = Regex("""\*\*(.+?)\*\*|\*(.+?)\*|\[(.+?)]\((\S+?)\)""")

/** Shows [markdown] in [style] with the font [fontResource]. */
@Composable
fun MarkdownText(markdown: String, style: TextStyle, fontResource: Int, modifier: Modifier = Modifier) {
    val text = remember(markdown) { markdownToAnnotatedString(markdown) }
    val fontStyle = remember(style, fontResource) { style.copy(fontFamily = FontFamily(Font(fontResource))) }
    Text(text = text, style = fontStyle, modifier = modifier)
}

/** Turns bold, italic and link markers into spans; links open in the browser when clicked. */
internal fun markdownToAnnotatedString(markdown: String): AnnotatedString = buildAnnotatedString {
    var last = 0
    markdownToken.findAll(markdown).forEach { match ->
        append(markdown, last, match.range.first)
        val (bold, italic, label, url) = match.destructured
        when {
            bold.isNotEmpty() -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            italic.isNotEmpty() -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(italic) }
            else -> withLink(LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)))) {
                append(label)
            }
        }
        last = match.range.last + 1
    }
    append(markdown, last, markdown.length)
}
