package com.bravilio.ui.composables.global

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Dialog showing [content] (title, message, button label). The button runs [action], then, like
 * a tap outside, closes the dialog through [setShowDialog] (false).
 */
@Composable
fun CustomDialog(
    content: DialogContent?,
    action: (() -> Unit)?,
    setShowDialog: (Boolean) -> Unit
) {
    AlertDialog(
        onDismissRequest = { setShowDialog(false) },
        title = content?.title?.let { { Text(text = it, style = Typography.bold18Dark) } },
        text = content?.message?.let { { Text(text = it, style = Typography.regular15Dark) } },
        confirmButton = {
            TextButton(onClick = {
                action?.invoke()
                setShowDialog(false)
            }) {
                Text(text = content?.textAction ?: "OK", style = Typography.bold15Primary)
            }
        },
        shape = Shape.roundedCard
    )
}
