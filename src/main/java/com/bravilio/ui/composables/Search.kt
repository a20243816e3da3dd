/*
 * Draws three search controls that share a grey rounded-card look: a bar that can only be tapped,
 * a bar the user types into, and a round magnifier button. The tap-only bar only forwards taps to
 * openSearch. The typing bar keeps its text in a MutableState that is remembered per isUpdated
 * value. SearchBarActiveContent reads and writes that text only through searchBarActiveTerm and
 * setSearchBarActiveTerm, storing each edit before it calls the caller's callbacks. Both bars
 * place their content with ConstraintLayout and reuse SearchGlass.
 */
package com.bravilio.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.bravilio.R
import com.bravilio.ui.composables.global.CustomTextField
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun SearchBarFictive(
    modifier: Modifier,
    openSearch: () -> Unit
) {

    // The context is used only to read the hint from string resources.
    val context = LocalContext.current

    Card(
        modifier = modifier,
        shape = Shape.roundedBigButton,
        backgroundColor = Color.grayFour,
        elevation = 0.dp
    ) {


        // clickable comes before padding, so taps on the 17dp and 10dp padding also call
        // openSearch, not just taps on the icon or text.
        ConstraintLayout(
            modifier = Modifier
                .clickable(onClick = openSearch)
                .padding(start = 17.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
        ) {

            // The hint is read from resources on each composition, so it follows the current
            // locale.
            SearchBarFictiveContent(context.getString(R.string.search_fictive_hint))

        }// close ConstaintLayout

    }// close Card

}

@Composable
fun SearchBarActive(
    modifier: Modifier = Modifier,
    onFocusDefault: Boolean = false,
    hint: String,
    value: String? = null,
    isUpdated: Boolean = false,
    clear: (() -> Unit)? = null,
    actionOnChange: (String) -> Unit = {},
    actionSearch: (String) -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    // The term is reset to the given value whenever isUpdated changes
    val term = remember(isUpdated) { mutableStateOf(value) }
    // The focus manager is handed to the text field so the field can move or drop focus itself.
    val focusManager = LocalFocusManager.current

    // Same shape, colour and flat elevation as the tap-only bar, so switching between the two does
    // not change the look.
    Card(
        modifier = modifier,
        shape = Shape.roundedBigButton,
        backgroundColor = Color.grayFour,
        elevation = 0.dp
    ) {

        // The padding matches the tap-only bar. There is no clickable here, so taps reach the text
        // field instead.
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 17.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
        ) { SearchBarActiveContent(onFocusDefault, term, actionOnChange, actionSearch, hint, focusManager, clear) }

    }

}


@Composable
fun SearchBubble(
    modifier: Modifier,
    action: () -> Unit,
) {

    // The outer Column takes the caller's modifier, while the card keeps its wrapped size at the
    // top start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = Shape.roundedCircleAll,
            backgroundColor = Color.grayFour,
            elevation = 0.dp


        ) {

            // clickable is placed before the 11dp padding, so the tap area is 11 + 22 + 11 = 44dp
            // wide, not just the icon's 22dp.
            Column(
                modifier = Modifier
                    .clickable(onClick = action)
                    .padding(11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search_glass),
                    contentDescription = null,
                    modifier = Modifier
                        .width(22.dp)
                        .wrapContentHeight(),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.grayOne)
                )
            }


        }

    }

}

/**
 * Reading .value during composition subscribes the caller, so the field and the clear button
 * recompose when the text changes.
 */
internal fun searchBarActiveTerm(
    term: MutableState<String?>
): String? {
    return term.value
}

/**
 * Writing null is allowed. The field shows null as an empty string.
 */
internal fun setSearchBarActiveTerm(
    term: MutableState<String?>,
    termSelected: String?
) {
    term.value = termSelected
}

/** Inside of the tap-only search bar: the magnifier, then [hint]. */
@Composable
private fun ConstraintLayoutScope.SearchBarFictiveContent(hint: String) {
    // Two references are needed: one for the icon and one for the hint text that is anchored to
    // it.
    val (icon, text) = createRefs()
    SearchGlass(Modifier.constrainAs(icon) { start.linkTo(parent.start); centerVerticallyTo(parent) })
    Text(
        text = hint,
        modifier = Modifier.constrainAs(text) {
            // The text starts 10dp after the icon and fills the space up to the parent's end, so a
            // long hint is cut with an ellipsis on one line.
            start.linkTo(icon.end, 10.dp)
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
            width = Dimension.fillToConstraints
        },
        style = Typography.book15GrayTwo,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Inside of the search bar one types into: the magnifier, the field holding [term] (edits go to
 * [actionOnChange], the keyboard's search key to [actionSearch]) and, when [clear] is given and
 * the field is not empty, a button that empties it.
 */
@Composable
private fun ConstraintLayoutScope.SearchBarActiveContent(
    onFocusDefault: Boolean,
    term: MutableState<String?>,
    actionOnChange: (String) -> Unit,
    actionSearch: (String) -> Unit,
    hint: String,
    focusManager: FocusManager,
    clear: (() -> Unit)?
) {
    // The clear Box is always placed, even when it is empty, so the field always has an end
    // anchor.
    val (icon, field, clearRef) = createRefs()
    SearchGlass(Modifier.constrainAs(icon) { start.linkTo(parent.start); centerVerticallyTo(parent) })
    // onChange stores the text before calling actionOnChange, so the field and the clear button
    // already see the new value during that callback. onValidate receives the string straight from
    // the field.
    CustomTextField(
        modifier = Modifier.constrainAs(field) {
            start.linkTo(icon.end, 10.dp)
            // When the clear button is hidden the Box has no width, so the field still stops 10dp
            // before the parent's end.
            end.linkTo(clearRef.start, 10.dp)
            centerVerticallyTo(parent)
            width = Dimension.fillToConstraints
        },
        onFocusDefault = onFocusDefault,
        onChange = {
            setSearchBarActiveTerm(term, it)
            actionOnChange(it)
        },
        onValidate = actionSearch,
        hint = hint,
        value = searchBarActiveTerm(term) ?: "",
        focusManager = focusManager,
        textField = { Text(text = it, style = Typography.book15GrayTwo, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    )
    Box(Modifier.constrainAs(clearRef) { end.linkTo(parent.end); centerVerticallyTo(parent) }) {
        // Example: with clear given and the term "ab", the button shows. With a term of "" or
        // null, or with clear set to null, it stays hidden.
        if (clear != null && !searchBarActiveTerm(term).isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .width(20.dp)
                    .clickable {
                        // The term is emptied before clear() runs. actionOnChange is not called
                        // here, so only clear() learns of this change.
                        setSearchBarActiveTerm(term, null)
                        clear()
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/** Grey magnifier of the search bars. */
@Composable
private fun SearchGlass(modifier: Modifier) {
    // Drawn at 20dp wide inside the bars, while SearchBubble draws the same drawable at 22dp.
    Image(
        painter = painterResource(id = R.drawable.ic_search_glass),
        contentDescription = null,
        modifier = modifier.width(20.dp).wrapContentHeight(),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(Color.grayOne)
    )
}
