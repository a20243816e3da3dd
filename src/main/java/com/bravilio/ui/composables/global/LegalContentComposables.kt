/*
 * Shows a legal notice block: a full-width, padded, colored column that stacks two centered,
 * uppercase warnings read from string resources, the alcohol-danger notice above the
 * prohibited-sale notice.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

@Composable
fun LegalWarningFull(
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color = Color.GrayFour
) {
    // The caller's modifier comes first and the fixed chain follows it, so the background is drawn
    // before the padding and fills the 15 dp inset too.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .background(color = color)
                    .padding(15.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Call order sets the stacking order inside the column.
        LegalWarningDangerousAlcohol()
        LegalWarningConsumption()
    }
}

@Composable
fun LegalWarningDangerousAlcohol() {
    // Kotlin's uppercase() uses locale-invariant rules, so the warning shows in capitals however
    // the resource text is cased.
    Text(
        text = LocalContext.current.getString(
            R.string.message_legal_alcohol_warning
        ).uppercase(),
        modifier = Modifier.wrapContentSize(),
        textAlign = TextAlign.Center,
        style = Typography.medium8Dark
    )
}

@Composable
fun LegalWarningConsumption() {
    // Same style as the alcohol warning, so both lines match.
    Text(
        text = LocalContext.current.getString(
            R.string.message_legal_prohibited_sale
        ).uppercase(),
        modifier = Modifier.wrapContentSize(),
        textAlign = TextAlign.Center,
        style = Typography.medium8Dark
    )
}
