/*
 * Shows an optional caption uppercased and centered across the full width in the medium8Dark
 * style, and shows nothing when the text is null.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.bravilio.ui.style.Typography

@Composable
fun SimpleTextBloc(
    modifier: Modifier = Modifier,
    text: String? = null
) {
    // Because softWrap is false, long text stays on one line and ends in an ellipsis; a second
    // line appears only after an explicit line break.
    text?.let { mText ->
        Text(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = mText.uppercase(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = Typography.medium8Dark
        )
    }
}
