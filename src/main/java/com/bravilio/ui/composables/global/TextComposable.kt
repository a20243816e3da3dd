package com.bravilio.ui.composables.global

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.clearFocusOnKeyboardDismiss

/**
 * Factor applied to the font size per shrink step in ResponsiveText. For example, 16sp becomes
 * 14.4sp, then 12.96sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun TitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = title,
        modifier = modifier
            .padding(start = 15.dp, top = 15.dp, end = 15.dp)
            .fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.medium17Secondary
    )
}

@Composable
fun SubtitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = title,
        modifier = modifier
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.medium15Secondary
    )
}

@Composable
fun InfoTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    typography: TextStyle = Typography.book14GrayOne,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = title,
        modifier = modifier,
        textAlign = textAlign,
        style = typography
    )
}

@Composable
fun BubbleTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    color: androidx.compose.ui.graphics.Color = Color.primary,
    typography: TextStyle = Typography.medium11White
) {
    // requiredWidth(IntrinsicSize.Max) sizes the bubble to its text, whatever width the parent
    // offers. Clip runs before background so the fill takes the rounded shape. Padding comes
    // after, so it sits inside the coloured area.
    Text(
        text = title,
        modifier = modifier
            .requiredWidth(IntrinsicSize.Max)
            .clip(Shape.roundedCircleAll)
            .background(color)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = typography
    )
}

/**
 * Single-line search field. Its text lives in local state, and every edit is reported through
 * onChange. The IME search key calls onValidate with the current text, then clears focus.
 */
@Composable
fun CustomTextField(
    modifier: Modifier,
    onFocusDefault: Boolean = false,
    onChange: (String) -> Unit,
    onValidate: (String) -> Unit,
    hint: String? = null,
    value: String = "",
    focusManager: FocusManager
) {

    val term = remember {
        mutableStateOf(value)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember {
        FocusRequester()
    }

    // Reset on every recomposition while the caller passes a blank value, so the parent can clear
    // the field. A non-blank value is only read once, when term is first created.
    if (value.isBlank()) term.value = ""
    val container = LocalWindowInfo.current
    // Keyed on the window info. snapshotFlow emits each time the window's focus changes, so with
    // onFocusDefault the field asks for focus whenever the window gains focus, not only on first
    // composition.
    LaunchedEffect(container) {
        snapshotFlow {
            container.isWindowFocused
        }.collect {
            if (it) {
                if (onFocusDefault) focusRequester.requestFocus()
            }
        }

    }

    // Handle and selection highlight colours apply only to text selected within this field.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = Color.secondary,
            backgroundColor = Color.grayOne
        )
    ) {
        SelectionContainer {
            // Local state is updated before onChange, so the callback and the next frame see the
            // same text.
            BasicTextField(
                value = term.value,
                onValueChange = {
                    term.value = it
                    onChange(term.value)
                },
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .clearFocusOnKeyboardDismiss(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onValidate(term.value)
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    val interactionSource = remember { MutableInteractionSource() }
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = term.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = {
                            if (term.value.isBlank() && hint != null) {
                                // The hint shows only when the text is blank and a hint was given.
                                Text(
                                    text = hint,
                                    style = Typography.book15GrayTwo,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.secondary,
                            disabledTextColor = androidx.compose.ui.graphics.Color.Transparent,
                            backgroundColor = Color.grayFour,
                            cursorColor = Color.secondary,
                            focusedIndicatorColor = Color.transparent,
                            unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                            disabledIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                            leadingIconColor = Color.secondary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            )
        }
    }
}

/**
 * Single- or multi-line text that shrinks its font until the last allowed line is no longer
 * ellipsized.
 */
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    targetTextSizeHeight: TextUnit = style.fontSize,
    maxLines: Int = 1
) {
    // Starts at the target size and is only ever reduced, never restored. It is remembered without
    // a key, so it survives recomposition.
    val textSize = remember { mutableStateOf(targetTextSizeHeight) }
    Log.d("WAD", "text composable : ${style.fontFamily} / ")
    // Each layout whose last line ends in an ellipsis shrinks the font by 10%. The change re-lays
    // out the text, so this repeats until the last line fits. For example, 20sp goes to 18sp, then
    // 16.2sp.
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = textSize.value,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // reduce size until the last line is no longer ellipsized
                textSize.value *= TEXT_SCALE_REDUCTION_INTERVAL
            }
        }
    )
}
