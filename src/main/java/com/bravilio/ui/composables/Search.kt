package com.bravilio.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape

/**
 * A search bar you cannot type into: tapping anywhere on it only calls openSearch.
 */
@Composable
fun SearchBarFictive(
    modifier: Modifier,
    openSearch: () -> Unit
) {

    val context = LocalContext.current

    // Card styling matches SearchBarActive, so swapping one bar for the other keeps the same look.
    Card(
        modifier = modifier,
        shape = Shape.roundedBigButton,
        backgroundColor = Color.grayFour,
        elevation = 0.dp
    ) {


        // clickable comes before padding, so the padded margin also opens the search, not just the
        // content inside it.
        ConstraintLayout(
            modifier = Modifier
                .clickable(onClick = openSearch)
                .padding(start = 17.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
        ) {

            searchBarFictiveContent(this@ConstraintLayout, 0, context)

        }// close ConstaintLayout

    }// close Card

}

/**
 * Later changes to value are ignored while isUpdated stays the same, because term is remembered
 * per isUpdated key. Flip isUpdated to push a new value in.
 */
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
    val focusManager = LocalFocusManager.current

    Card(
        modifier = modifier,
        shape = Shape.roundedBigButton,
        backgroundColor = Color.grayFour,
        elevation = 0.dp
    ) {

        ConstraintLayout(
            modifier = Modifier
                .padding(start = 17.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
        ) { searchBarActiveContent(this@ConstraintLayout, 0, onFocusDefault, term, actionOnChange, actionSearch, hint, focusManager, clear) }

    }

}


@Composable
fun SearchBubble(
    modifier: Modifier,
    action: () -> Unit,
) {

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

            // clickable before padding(11.dp) makes the tap target the whole circle: 22dp icon
            // plus 11dp on each side gives 44dp wide.
            Column(
                modifier = Modifier
                    .clickable(onClick = action)
                    .padding(11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // contentDescription is null, so screen readers skip the icon.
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

internal fun searchBarActiveTerm(
    term: MutableState<String?>
): String? {
    return term.value
}

/**
 * Writing term.value recomposes every composable that reads this state, including the active bar's
 * text.
 */
internal fun setSearchBarActiveTerm(
    term: MutableState<String?>,
    termSelected: String?
) {
    term.value = termSelected
}
