package com.bravilio.featureGlobal.common.ui.composables.global

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Search bar of the shop search: each change goes to [onValueChange]; with [enableImeAction] the
 * keyboard's search key sends the term to [onKeyboardAction].
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    activity: Activity,
    hint: String,
    enableImeAction: Boolean = false,
    text: String? = null,
    onValueChange: (String) -> Unit,
    onKeyboardAction: (String) -> Unit,
) = SearchField(modifier, hint, text, false, if (enableImeAction) ImeAction.Search else ImeAction.Default, onValueChange, onKeyboardAction, null)

/**
 * Search bar of the results screen: a cross at its end calls [onClickEndContent]; the keyboard's
 * search key sends the term to [onSearch].
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    basicActivity: Activity,
    hint: String,
    autoFocus: Boolean = false,
    onClickEndContent: () -> Unit,
    currentText: String? = null,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
) = SearchField(modifier, hint, currentText, autoFocus, ImeAction.Search, onValueChange, onSearch, onClickEndContent)

/**
 * Search bar that filters as the user types: each change goes to [onChangeText].
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    activity: Activity,
    hint: String,
    text: String? = null,
    autoFocus: Boolean = false,
    onChangeText: (String) -> Unit,
) = SearchField(modifier, hint, text, autoFocus, ImeAction.Default, onChangeText, {}, null)

/**
 * Search bar that sends the term to [onSearch] when the keyboard's done (with [imeDone]) or
 * search key is pressed.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    activity: Activity,
    placeholder: String,
    imeDone: Boolean = false,
    term: String? = null,
    onSearch: (String) -> Unit,
) = SearchField(modifier, placeholder, term, true, if (imeDone) ImeAction.Done else ImeAction.Search, {}, onSearch, null)

/**
 * The field behind every SearchBar: a grey rounded card with a magnifier, the text (or [hint]),
 * and a cross when [onClear] is given. The key [imeAction] submits the text to [onSubmit].
 */
@Composable
private fun SearchField(
    modifier: Modifier,
    hint: String,
    text: String?,
    autoFocus: Boolean,
    imeAction: ImeAction,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onClear: (() -> Unit)?,
) {
    val value = remember(text) { mutableStateOf(text ?: "") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val submit = {
        keyboardController?.hide()
        onSubmit(value.value)
    }
    Card(modifier = modifier, shape = Shape.roundedBigButton, backgroundColor = Color.grayFour, elevation = 0.dp) {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_search_glass),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(Color.grayOne),
            )
            BasicTextField(
                value = value.value,
                onValueChange = {
                    value.value = it
                    onValueChange(it)
                },
                modifier = Modifier.weight(1f).padding(horizontal = 10.dp).focusRequester(focusRequester),
                textStyle = Typography.regular15Dark,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = imeAction),
                keyboardActions = KeyboardActions(onSearch = { submit() }, onDone = { submit() }),
                decorationBox = { inner ->
                    if (value.value.isEmpty()) SearchPlaceholder(hint)
                    inner()
                },
            )
            if (onClear != null && value.value.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.ic_new_close),
                    contentDescription = "Effacer",
                    modifier = Modifier.size(18.dp).clickable {
                        value.value = ""
                        onClear()
                    },
                )
            }
        }
    }
    if (autoFocus) LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
