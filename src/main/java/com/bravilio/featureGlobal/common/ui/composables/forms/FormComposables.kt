/*
 * Builds the pieces of a Compose form: free-text inputs, a read-only value row, a tappable
 * selector, a row of selectable tag boxes, radio buttons, checkboxes and a yes/no toggle. Each
 * composable reads a Field or a plain value and reports user actions through callbacks. The caller
 * updates the state and recomposes. Validation text comes from checkField or from the field's own
 * messages, and it appears only once the caller sets checkDone. The red borders are drawn from the
 * error value without checking checkDone again. FormInput, FormSelector and FormSelectBoxItem
 * share one card look: shadow, rounded clip, an optional red border and a background, applied in
 * that order.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.common.ui.composables.forms.user.PasswordInstructions
import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType
import com.bravilio.ui.composables.global.CustomOutlinedTextField
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Shows the field's current value as plain text, followed by an edit icon only when readOnlyAction
 * is given. field.value must hold a String, because the unchecked cast throws otherwise.
 */
@Composable
internal fun ReadOnlyInput(
    modifier: Modifier,
    field: Field,
    readOnlyAction: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = field.value as String,
            style = Typography.regular15Dark,
        )
        // Without a callback there is nothing to tap, so the icon is left out entirely rather than
        // shown inactive.
        if (readOnlyAction != null) {
            // clickable comes before the start padding, so the tap area also covers the margin10
            // gap between the text and the icon.
            Image(
                modifier = Modifier
                    .clickable {
                        readOnlyAction()
                    }
                    .padding(start = Dimension.margin10)
                    .width(32.dp)
                    .wrapContentHeight(),
                painter = painterResource(com.bravilio.R.drawable.ic_edit_input),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }

    }
}

/**
 * Text input card with a floating label, an error border, an optional password visibility toggle
 * and helper lines below. Two remembered states, paddingLabel and modifierTextField, drive the
 * label position. They switch between a hint layout (empty and unfocused) and a shrunk-label
 * layout (focused or holding text). The caller owns the text: onValueChanged reports each edit,
 * and the input changes only when the new value comes back through field.value.
 */
@Composable
internal fun FormInput(
    modifier: Modifier,
    field: Field,
    checkDone: Boolean = false,
    isPasswordCreation: Boolean = false,
    showInfos: Boolean = false,
    usernameError: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Next,
    onClickLostPassword: (() -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onValueChanged: (String) -> Unit,
) {
    val context = LocalContext.current
    // Recomputed on every recomposition. A null or blank result means there is no error to show.
    val fieldError = checkField(field, isPasswordCreation, checkDone)
    val invertSpacing = 4.dp
    // labelSpacing is margin15 minus 4dp. If margin15 were 15dp, labelSpacing is 11dp, and
    // labelModifier pads 14dp on top and 8dp at the bottom, against 15dp on both sides for
    // textFieldModifier.
    val labelSpacing = Dimension.margin15 - invertSpacing

    // Used as the text field's content padding while the label is shrunk. The top is twice
    // invertSpacing, which is 8dp.
    val shrinkPadding = PaddingValues(
        top = invertSpacing * 2,
    )

    // Zero content padding for the hint state, when the label sits inside the empty field.
    val hintPadding = PaddingValues(0.dp)
    // Outer padding while the label is shrunk. The +3dp and -3dp move the text down without
    // changing the sum of the two vertical paddings.
    val labelModifier = Modifier.padding(
        top = labelSpacing + 3.dp,
        end = Dimension.margin15,
        bottom = labelSpacing - 3.dp,
    )

    // Outer padding for the hint state, equal on top, end and bottom.
    val textFieldModifier = Modifier.padding(
        top = Dimension.margin15,
        end = Dimension.margin15,
        bottom = Dimension.margin15,
    )
    // Both layout states are remembered without keys. They survive recomposition but are not reset
    // if a different Field is passed at the same call site.
    var modifierTextField by remember {
        mutableStateOf(textFieldModifier)
    }
    var paddingLabel by remember { mutableStateOf(hintPadding) }
    // Starts as visible for every non-password type, so those fields are never masked. For
    // PASSWORD it starts hidden. Only the field type seen at the first composition sets it.
    var passwordVisibility by remember { mutableStateOf(field.type != InputType.PASSWORD) }
    // Controls whether the eye icon is shown. It turns on at focus and turns off only when focus
    // leaves an empty field.
    var visibilityIcon by remember { mutableStateOf(false) }

    // Red wins when checkField reports an error, or when usernameError is set on a Username field.
    // Otherwise a 0dp white border leaves the card unchanged.
    val borderModifier =
        if (fieldError.isNullOrBlank() && !(usernameError && field is FieldUser.Username)) {
            Modifier.border(
                width = 0.dp,
                color = Color.White,
                shape = Shape.roundedCard,
            )
        } else {
            Modifier.border(
                width = 1.dp,
                color = Color.Red,
                shape = Shape.roundedCard,
            )
        }

    // A pre-filled field starts with the label already shrunk
    if (!(field.value as String?).isNullOrBlank()) {
        // Keyed on Unit, the effect runs once each time this branch enters composition. If the
        // text is cleared the branch leaves composition, and refilling the text runs the effect
        // again, which also reports an unfocused state to onFocusChanged.
        LaunchedEffect(Unit) {
            paddingLabel = shrinkPadding
            modifierTextField = labelModifier
            onFocusChanged?.invoke(false)
        }
    }

    // Half of margin15 above and below each input spaces stacked inputs a full margin15 apart.
    Column(
        modifier = modifier.padding(
            vertical = Dimension.margin15 / 2,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // shadow comes before clip, so the shadow is drawn around the rounded shape instead of
        // being cut off. The border and background come after clip, so they follow the rounded
        // corners.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 10.dp,
                    shape = Shape.roundedCard,
                    ambientColor = Color.GrayShadow,
                    spotColor = Color.GrayShadow,
                )
                .fillMaxWidth()
                .clip(shape = Shape.roundedCard)
                .then(borderModifier)
                .background(color = Color.White)
                .padding(
                    horizontal = Dimension.margin10,
                ),
        ) {
            // The ConstraintLayout lets the eye icon overlap the end of the text field instead of
            // taking its own column.
            ConstraintLayout {

                // textField anchors the input. visibilityButton is placed against the input's end,
                // and only for password fields.
                val (textField, visibilityButton) = createRefs()

                // modifierTextField is applied last in the chain, so its padding sits inside the
                // fixed 56dp height and full width. The keyboard type falls back to Text when the
                // field gives none.
                CustomOutlinedTextField(
                    modifier = Modifier
                        .onFocusChanged {
                            // Focus always shrinks the label. Losing focus restores the hint only
                            // when the field is empty, so typed text keeps its label above it. For
                            // example, focusing an empty field and leaving it without typing
                            // returns it to the hint layout.
                            if (it.isFocused) {
                                visibilityIcon = true
                                paddingLabel = shrinkPadding
                                modifierTextField = labelModifier
                            } else if ((field.value as? String).isNullOrBlank()) {
                                visibilityIcon = false
                                paddingLabel = hintPadding
                                modifierTextField = textFieldModifier
                            }
                            // Called after the layout states change, for every focus event,
                            // including a blur on a non-empty field that changes nothing above.
                            onFocusChanged?.invoke(it.isFocused)
                        }
                        .height(56.dp)
                        .fillMaxWidth()
                        .constrainAs(textField) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .then(modifierTextField),
                    value = field.value as String,
                    isDate = field.type == InputType.DATE,
                    onValueChange = onValueChanged,
                    textStyle = Typography.bold18Primary,
                    label = {
                        Text(text = field.description)
                    },
                    visualTransformation = if (passwordVisibility) {
                        // When passwordVisibility is true the text is shown as typed. When it is
                        // false each character is masked.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = field.keyboardType ?: KeyboardType.Text,
                        imeAction = imeAction,
                    ),
                    keyboardActions = keyboardActions,
                    contentPadding = paddingLabel,
                )
                // The eye icon exists only for PASSWORD fields, and only while visibilityIcon is
                // on.
                if (field.type == InputType.PASSWORD) {
                    if (visibilityIcon) {
                        Image(
                            modifier = Modifier
                                .size(16.dp)
                                .fillMaxHeight()
                                .constrainAs(visibilityButton) {
                                    // Linking both top and bottom to the text field centres the
                                    // 16dp icon vertically on it, at its end edge.
                                    top.linkTo(textField.top)
                                    bottom.linkTo(textField.bottom)
                                    end.linkTo(textField.end)
                                }
                                .clickable {
                                    // One flip changes both the masking above and the icon
                                    // drawable below on the next recomposition.
                                    passwordVisibility = !passwordVisibility
                                },
                            painter = painterResource(
                                id = if (passwordVisibility) {
                                    // ic_password_on is shown while the text is readable, and
                                    // ic_password_off while it is masked.
                                    com.bravilio.R.drawable.ic_password_on
                                } else {
                                    com.bravilio.R.drawable.ic_password_off
                                },
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(color = Color.PrimaryDeprecated),
                        )
                    }
                }
            }
        }
        // Field errors appear only once checkDone is set. The username-taken message below takes
        // precedence, so the two never appear together.
        if (checkDone) {
            if (!(usernameError && field is FieldUser.Username) && !fieldError.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 10.dp),
                    text = fieldError,
                    style = Typography.regular11Red,
                )
            }
        }
        // Shown regardless of checkDone, whenever the caller flags the username as taken.
        if (usernameError && field is FieldUser.Username) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 10.dp),
                text = (field as FieldUser.Username).let {
                    // The message comes from the Username field itself rather than from
                    // checkField.
                    it.alreadyUseMessage
                },
                style = Typography.regular11Red,
            )
        }
        // Password fields get one more line: a lost-password link when logging in, or the password
        // rules while creating one.
        if (field.type == InputType.PASSWORD) {
            if (!isPasswordCreation) {
                // The whole full-width line is clickable. With onClickLostPassword null, a tap
                // does nothing.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable { onClickLostPassword?.invoke() }
                        .padding(
                            top = Dimension.margin15,
                            bottom = Dimension.margin15 / 2,
                        ),
                    textAlign = TextAlign.Center,
                    text = context.getString(com.bravilio.featureGlobal.R.string.lost_password),
                    style = Typography.underline(Typography.medium15Primary),
                )
            } else {
                // Receives the current text, and recomposes with each keystroke the caller feeds
                // back.
                PasswordInstructions(field.value as String)
            }
        }
        // Helper text needs both a non-blank infos value and showInfos.
        if (field.infos.isNotBlank() && showInfos) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = Dimension.margin15 / 2),
                textAlign = TextAlign.Justify,
                text = field.infos,
                style = Typography.regular13GrayOne,
            )
        }
    }
}

/**
 * Lays several inputs side by side in one row, sharing the width by each field's proportion. Every
 * child gets the same checkDone, showInfos, keyboard settings and focus callback.
 * isPasswordCreation, usernameError and onClickLostPassword keep FormInput's defaults.
 */
@Composable
internal fun FormInputMultiple(
    modifier: Modifier,
    fields: List<Field>,
    checkDone: Boolean = false,
    showInfos: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Next,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onValueChanged: (Field, String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimension.margin5),
        verticalAlignment = Alignment.Top,
    ) {
        fields.forEach { field ->
            FormInput(
                modifier = Modifier.weight(field.proportion ?: 1f),
                field = field,
                checkDone = checkDone,
                showInfos = showInfos,
                keyboardActions = keyboardActions,
                imeAction = imeAction,
                onFocusChanged = onFocusChanged,
                onValueChanged = { onValueChanged(field, it) },
            )
        }
    }
}

/**
 * Tappable card that shows the field's value, or its description while the value is blank, with a
 * chevron on the right. The actual choice is made elsewhere through onClick.
 */
@Composable
internal fun FormSelector(
    field: Field,
    checkDone: Boolean = false,
    showInfos: Boolean = false,
    onClick: () -> Unit,
) {
    // isPasswordCreation is left at checkField's default here.
    val fieldError = checkField(field, checkDone = checkDone)
    // The border follows fieldError alone, while the message text below also requires checkDone.
    val borderModifier = if (!fieldError.isNullOrBlank()) {
        Modifier.border(
            width = 1.dp,
            color = Color.Red,
            shape = Shape.roundedCard,
        )
    } else {
        Modifier.border(
            width = 0.dp,
            color = Color.White,
            shape = Shape.roundedCard,
        )
    }
    Column(
        modifier = Modifier.padding(
            vertical = Dimension.margin15 / 2,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes after padding(margin15), so taps register only inside the padded
        // content, not in the card's inner margin.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 10.dp,
                    shape = Shape.roundedCard,
                    ambientColor = Color.GrayShadow,
                    spotColor = Color.GrayShadow,
                )
                .fillMaxWidth()
                .clip(shape = Shape.roundedCard)
                .then(borderModifier)
                .background(color = Color.White)
                .padding(all = Dimension.margin15)
                .clickable(
                    onClick = onClick,
                ),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) gives the text all the width the chevron column leaves free.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Unchecked cast: the value must be a String.
                    val value = field.value as String
                    Text(
                        text = if (value.isBlank()) {
                            field.description
                        } else {
                            value
                        },
                        style = Typography.bold18Primary,
                    )
                }
                Column(
                    modifier = Modifier.wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(com.bravilio.R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        colorFilter = ColorFilter.tint(color = Color.PrimaryDeprecated),
                    )
                }
            }
        }
        // Same gating as FormInput: a message is shown only after checkDone and only when
        // fieldError is non-blank.
        if (checkDone && !fieldError.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = Dimension.margin10),
                text = fieldError,
                style = Typography.regular11Red,
            )
        }
        if (field.infos.isNotBlank() && showInfos) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = Dimension.margin10,
                        bottom = Dimension.margin15 / 2,
                    ),
                text = field.infos,
                style = Typography.regular13GrayOne,
            )
        }
    }
}

/**
 * Row of tag choices for one field. Tapping a tag highlights it locally and passes its value to
 * onClick. The highlight lives in currentValue, which is remembered here and starts as null. So no
 * tag is highlighted on first display, even if field.value already holds one.
 */
@Composable
internal fun FormSelectBox(
    field: Field,
    checkDone: Boolean = false,
    showInfos: Boolean = false,
    onClick: (String) -> Unit,
) {
    var currentValue: String? by remember { mutableStateOf(null) }
    // The error comes from blankness alone, not from checkField. A blank value yields
    // emptyMessage; anything else yields an empty string.
    val fieldError = if ((field.value as String).isBlank()) {
        field.emptyMessage
    } else {
        ""
    }
    Column(
        modifier = Modifier.padding(
            vertical = Dimension.margin15 / 2,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Nothing is drawn when tags is null. All tags sit in one Row, which does not wrap.
            // Each item turns red when the value is blank and checkDone is set. Selection compares
            // tag.value with the local currentValue, not with field.value.
            field.tags?.forEach { tag ->
                FormSelectBoxItem(
                    text = tag.text,
                    error = ((field.value as String).isBlank() && checkDone),
                    selected = currentValue == tag.value,
                    onClick = {
                        currentValue = tag.value
                        onClick(tag.value)
                    },
                )
            }
        }
        // The emptyMessage is shown only after checkDone, matching the red item borders above.
        if (checkDone && !fieldError.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 10.dp),
                text = fieldError,
                style = Typography.regular11Red,
            )
        }

        // Helper text needs both a non-blank infos value and showInfos.
        if (field.infos.isNotBlank() && showInfos) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = Dimension.margin15,
                        bottom = Dimension.margin15 / 2,
                    ),
                text = field.infos,
                style = Typography.regular13GrayOne,
            )
        }
    }
}

/**
 * A single rounded tag box. When selected, it switches to white bold text on a Primary background.
 * When error is set, it draws a 1dp red border. Unlike the other composables here, it is public.
 */
@Composable
fun FormSelectBoxItem(
    text: String,
    error: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Defaults for the unselected look. The block below overwrites them when selected is true.
    var textBold18 = Typography.bold18Primary
    var backgroundColor = Color.White


    if (selected) {
        textBold18 = Typography.bold18White
        backgroundColor = Color.Primary
    }

    // A 0dp white border in the quiet case leaves the box unchanged.
    val borderModifier = if (error) {
        Modifier.border(
            width = 1.dp,
            color = Color.Red,
            shape = Shape.roundedCard,
        )
    } else {
        Modifier.border(
            width = 0.dp,
            color = Color.White,
            shape = Shape.roundedCard,
        )
    }
    // padding(end = margin15) comes before clip and background, so it leaves an unfilled gap after
    // each box. The inner padding(margin15) sits inside the background. clickable comes after it,
    // so taps register only in the content area.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard,
                ambientColor = Color.GrayShadow,
                spotColor = Color.GrayShadow,
            )
            .padding(end = Dimension.margin15)
            .wrapContentWidth()
            .clip(shape = Shape.roundedCard)
            .then(borderModifier)
            .background(color = backgroundColor)
            .padding(Dimension.margin15)
            .clickable(
                onClick = onClick,
            ),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = text,
                style = textBold18,
            )
        }
    }
}

/**
 * Radio row: a 16dp state icon followed by caller-supplied content.
 */
@Composable
internal fun FormRadioButton(
    required: Boolean = false,
    checkDone: Boolean = false,
    content: @Composable (Modifier) -> Unit,
    selected: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // Only the drawable and its tint reflect state; the caller decides what is selected.
    val imageRes = if (selected) {
        painterResource(com.bravilio.R.drawable.ic_radio_button_selected)
    } else {
        painterResource(com.bravilio.R.drawable.ic_radio_button_unselected)
    }
    // Tint priority: red when a required option is still unselected after checkDone, then Primary
    // when selected, else GrayOne. For example, required=true, selected=false and checkDone=false
    // gives GrayOne.
    val imageTint = if (required && !selected && checkDone) {
        Color.Red
    } else if (selected) {
        Color.Primary
    } else {
        Color.GrayOne
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = Dimension.margin15 / 2,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the 16dp icon is clickable. Each tap reports the opposite of selected, so tapping a
        // selected radio reports false, and grouping is left to the caller.
        Image(
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    onClick = { onClick(!selected) },
                ),
            painter = imageRes,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = imageTint),
        )
        // The content receives a start-padding modifier to apply itself, and has no click handling
        // from this row.
        content(
            Modifier.padding(
                start = Dimension.margin15,
            ),
        )
    }
}

/**
 * Same layout and tap behaviour as FormRadioButton, but with checkbox drawables and Dark instead
 * of GrayOne for the unchecked tint.
 */
@Composable
internal fun FormCheckBox(
    required: Boolean = false,
    checkDone: Boolean = false,
    content: @Composable (Modifier) -> Unit,
    selected: Boolean,
    onClick: (Boolean) -> Unit,
) {
    val imageRes = if (selected) {
        painterResource(com.bravilio.featureGlobal.R.drawable.ic_checkbox_checked)
    } else {
        painterResource(com.bravilio.featureGlobal.R.drawable.ic_checkbox_unchecked)
    }
    // Same priority as the radio tint: red for a required unchecked box after checkDone, then
    // Primary when checked, else Dark.
    val imageTint = if (required && !selected && checkDone) {
        Color.Red
    } else {
        if (selected) {
            Color.Primary
        } else {
            Color.Dark
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = Dimension.margin15 / 2,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    onClick = { onClick(!selected) },
                ),
            painter = imageRes,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = imageTint),
        )
        content(
            Modifier.padding(
                start = Dimension.margin15,
            ),
        )
    }
}

/**
 * Two-segment yes/no control. A value of true highlights yes, false highlights no, and null leaves
 * both inactive. Each tap reports its own fixed value even when that segment is already active, so
 * the caller owns the state.
 */
@Composable
internal fun ToggleButton(
    modifier: Modifier,
    value: Boolean? = null,
    onClick: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    val activeTextStyle = Typography.medium15White
    val activeColor = Color.Primary

    val inactiveTextStyle = Typography.medium15Primary
    val inactiveColor = Color.White

    // shadow is applied before clip, so it falls outside the rounded corners while both segments
    // are clipped to them.
    val baseModifier = modifier
        .wrapContentWidth()
        .shadow(
            elevation = 20.dp,
            shape = Shape.roundedCard,
            ambientColor = Color.Black50,
            spotColor = Color.Black50,
        )
        .clip(shape = Shape.roundedCard)

    Box(
        modifier = baseModifier,
    ) {
        // IntrinsicSize.Min sizes the row to its tallest child, which gives the divider's
        // fillMaxHeight a finite height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
        ) {
            // clickable comes first, so the tap area covers the coloured background and the
            // margin10 padding.
            val yesButtonModifier = Modifier
                .clickable(
                    onClick = { onClick(true) },
                )
                .background(
                    color = if (value == true) {
                        activeColor
                    } else {
                        inactiveColor
                    },
                )
                .wrapContentSize()
                .padding(
                    horizontal = Dimension.margin10,
                    vertical = Dimension.margin10,
                )
            Text(
                modifier = yesButtonModifier,
                text = context.getString(com.bravilio.featureGlobal.R.string.yes),
                style = if (value == true) {
                    activeTextStyle
                } else {
                    inactiveTextStyle
                },
            )
            // A 1dp GrayThree line separates the two segments at the row's full height.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = Color.GrayThree,
            )
            // Mirrors the yes segment, but is active only when value is exactly false.
            val noButtonModifier = Modifier
                .clickable(
                    onClick = { onClick(false) },
                )
                .background(
                    color = if (value == false) {
                        activeColor
                    } else {
                        inactiveColor
                    },
                )
                .wrapContentSize()
                .padding(
                    horizontal = Dimension.margin10,
                    vertical = Dimension.margin10,
                )
            Text(
                modifier = noButtonModifier,
                text = context.getString(com.bravilio.featureGlobal.R.string.no),
                style = if (value == false) {
                    activeTextStyle
                } else {
                    inactiveTextStyle
                },
            )
        }
    }
}
