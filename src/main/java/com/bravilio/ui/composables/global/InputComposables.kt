/*
 * Builds two text inputs on BasicTextField with Material decoration boxes. CustomTextField is a
 * single-line search field that keeps its own text in remembered state. It reports each edit
 * through onChange, and on the keyboard's search action it calls onValidate and then clears focus;
 * it can also take focus whenever the window gains focus. CustomOutlinedTextField keeps a
 * TextFieldValue in state and can pass each edit through DateUtils.slashFormatDate before it sends
 * the text to onValueChange. Both take their colors from the app's Color object.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.DateUtils
import com.bravilio.utils.clearFocusOnKeyboardDismiss

/**
 * Draws a hint as one line of gray text cut off with an ellipsis; its type matches the textField
 * slot of CustomTextField.
 */
private val singleLinePlaceholder: @Composable (String) -> Unit = { placeholder ->
    Text(
        text = placeholder,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Typography.regular15GrayOne
    )
}

/**
 * The shown text lives in term, not in value, and textField draws the hint only while that text is
 * blank.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    onFocusDefault: Boolean = false,
    onChange: (String) -> Unit,
    onValidate: (String) -> Unit,
    hint: String? = null,
    value: String = "",
    focusManager: FocusManager,
    textField: @Composable ((String) -> Unit) = { },
) {
    val term = remember { mutableStateOf(value) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The focusRequester modifier below attaches this to the field, and requestFocus runs only
    // inside a LaunchedEffect, which starts after composition has attached it.
    val focusRequester = remember { FocusRequester() }

    // Runs when value changes, so the caller can clear the field by passing a blank value. A
    // non-blank value passed later is ignored, because term holds its own copy.
    LaunchedEffect(value) {
        // The key is value, so passing "" twice in a row clears the field only once; to clear it
        // again, value has to change in between. The reset does not call onChange.
        if (value.isBlank()) term.value = ""
    }

    val windowInfo = LocalWindowInfo.current
    // snapshotFlow emits the focus flag at the start and on each change, so with onFocusDefault
    // the field asks for focus every time the window regains focus, not only the first time.
    LaunchedEffect(windowInfo) {
        snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
            if (isWindowFocused && onFocusDefault) focusRequester.requestFocus()
        }
    }

    // Selection handles take the secondary color and selected text gets a grayOne background for
    // everything inside the provider below.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.secondary,
        backgroundColor = Color.grayOne,
    )

    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        SelectionContainer {
            // term is updated before onChange so the callback and the next recomposition see the
            // same text. All indicator colors are transparent, so no underline is drawn over the
            // grayFour background.
            BasicTextField(
                value = term.value,
                onValueChange = {
                    term.value = it
                    onChange(term.value)
                },
                modifier = modifier.fillMaxWidth().focusRequester(focusRequester).clearFocusOnKeyboardDismiss(),
                readOnly = false,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onValidate(term.value)
                    focusManager.clearFocus()
                }),
                singleLine = true,
                maxLines = 1,
                decorationBox = @Composable { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = term.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        label = null,
                        placeholder = {
                            if (term.value.isBlank()) {
                                // A null hint leaves the placeholder empty. Because isBlank also
                                // matches spaces, typing only "  " still shows the hint.
                                hint?.let { text ->
                                    textField(text)
                                }
                            }
                        },
                        leadingIcon = null,
                        trailingIcon = null,
                        colors = TextFieldDefaults.textFieldColors(
                            disabledTextColor = Color.transparent,
                            cursorColor = Color.secondary,
                            backgroundColor = Color.grayFour,
                            textColor = Color.secondary,
                            focusedIndicatorColor = Color.transparent,
                            unfocusedIndicatorColor = Color.transparent,
                            disabledIndicatorColor = Color.transparent,
                            leadingIconColor = Color.secondary,
                        ),
                        contentPadding = PaddingValues(0.dp), //Need don't set padding for this Composable
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() }
                    )
                }
            )
        }
    }
}

/**
 * value only seeds the field: what is shown comes from textState, and a new value replaces it only
 * while that state is blank. With isDate set, each edit is reformatted before the caller sees it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextField(
    value: String,
    isDate: Boolean = false,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.OutlinedTextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = Color.primaryDeprecated,
        disabledTextColor = Color.transparent,
        backgroundColor = Color.transparent,
        cursorColor = Color.primaryDeprecated,
        focusedIndicatorColor = Color.transparent,
        unfocusedIndicatorColor = Color.transparent,
        disabledIndicatorColor = Color.transparent,
        leadingIconColor = Color.primaryDeprecated,
        focusedLabelColor = Color.primaryDeprecated,
    ),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding()
) {
    val textState = remember { mutableStateOf(TextFieldValue(value)) }
    // Fill in the initial value with the cursor placed at its end
    if (textState.value.text.isBlank() && value.isNotBlank()) {
        // This check runs on every recomposition. If the user deletes all the text while the
        // caller still passes a non-blank value, the field fills with that value again at once.
        textState.value = TextFieldValue(value, selection = TextRange(value.length + 1))
    }
    // Take the color from textStyle, falling back to the text color of the field's colors
    val textColor = textStyle.color.takeOrElse {
        // Unspecified means textStyle sets no color, so the text color comes from colors for the
        // enabled state; with the defaults that is primaryDeprecated when enabled and transparent
        // when disabled.
        colors.textColor(enabled).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    val textFieldValue = textState.value

    val onTextChange = { newTextFieldValueState: TextFieldValue ->
        if (isDate) {
            // The formatter gets the caller's value and the new edit, not the text textState held
            // before this edit.
            textState.value = DateUtils.slashFormatDate(value, newTextFieldValueState)
        } else textState.value = newTextFieldValueState

        onValueChange.invoke(textState.value.text)
    }

    // A label makes the field merge its children's semantics so accessibility reads it as one
    // node; the background uses the border's shape in both branches.
    val fullModifier =  if (label != null) {
        modifier
            .semantics(mergeDescendants = true) {}
    }  else {
        modifier
    }.background(colors.backgroundColor(enabled).value, shape)

    // The cursor color depends only on isError, not on focus.
    val cursorBrush = SolidColor(colors.cursorColor(isError).value)
    // The nested MaterialTheme keeps the outer colors but swaps subtitle1, body1 and caption for
    // the decoration box only.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onTextChange,
        modifier = fullModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = @Composable { innerTextField ->
            MaterialTheme(
                colors = MaterialTheme.colors,
                typography = MaterialTheme.typography.copy(
                    subtitle1 = Typography.bold18Primary, //texfield_label
                    body1 = Typography.bold18Dark, //texfield_text
                    caption = Typography.regular13Primary, //texfield_alert
                )
            ) {
                // It gets textState's text rather than value, so the label and placeholder follow
                // what is shown. With the default colors the indicators are transparent, so
                // BorderBox draws a visible outline only when isError is true.
                TextFieldDefaults.OutlinedTextFieldDecorationBox(
                    value = textState.value.text,
                    enabled = enabled,
                    innerTextField = innerTextField,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = label,
                    border = {
                        TextFieldDefaults.BorderBox(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape,
                        )
                    },
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = contentPadding
                )
            }
        }
    )
}
