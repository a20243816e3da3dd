/*
 * Shows a full-screen chooser that lists city suggestions until a location is set, then lists
 * shops for that location, with a confirm button at the bottom. Two remembered state holders drive
 * it. currentLocation picks which list is shown and keys the shop-loading effect, while searchTerm
 * keys the autocomplete effect. The search bar handlers and both list contents are built from
 * these holders, so any write into them recomposes the layout and restarts the matching effect.
 * The view model's shops and cities flows are mirrored into local state on each recomposition, and
 * the confirm button depends on a third holder, selectedAddress.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.TitleCloseHeaderDialog
import com.bravilio.ui.composables.SearchBarActive
import com.bravilio.ui.composables.global.CustomRadiusButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import kotlinx.coroutines.coroutineScope

/**
 * activity, location and model may each be null: a null activity skips the progress dialog, a null
 * location opens on the city list, and a null model leaves both shops and cities null.
 */
@Composable
fun ChoiceShopView(
    activity: AbstractActivity?,
    location: BraviLioLocation?,
    model: ShopViewModel?,
    actionToClose: () -> Unit = {},
    actionToSelect: (ShopAddress) -> Unit = {}
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardManager = LocalSoftwareKeyboardController.current
    // Remembered without a key, so later changes to the location argument do not replace the
    // current choice; only writes through this holder change it.
    val currentLocation = remember { mutableStateOf(location) }
    // Seeded from the starting location's name, which is null when no location is given.
    val searchTerm = remember { mutableStateOf(currentLocation.value?.name) }

    // Keyed on the location value, so each new location cancels the previous run and starts a
    // fresh load, and a null location does nothing.
    LaunchedEffect(currentLocation.value) {
        currentLocation.value?.let {
            activity?.showProgressDialog()
            // coroutineScope returns only after every coroutine launched inside it has finished,
            // which keeps the progress dialog up for the whole load.
            coroutineScope {
                ChoiceShopLoadShops(model, it)(this)
            }
            // The fetch is over here, whatever its result, so an empty list does not leave the
            // dialog up.
            activity?.hideProgressDialog()
        }
    }
    // Runs at first composition with the starting term, which may be null, and again on every
    // change of searchTerm, cancelling the previous lookup each time.
    LaunchedEffect(searchTerm.value) {
        coroutineScope {
            ChoiceShopLoadCityAutocomplete(model, searchTerm)(this)
        }
    }

    // Mirror the latest values of the view model flows on every recomposition
    val shops = remember { mutableStateOf<List<ShopAddress>?>(null) }
    // collectAsState sits behind a safe call, so with a null model nothing is collected and the
    // state is set to null.
    shops.value = model?.shops?.collectAsState()?.value
    val cities = remember { mutableStateOf<List<AutocompletionWrapper>?>(null) }
    cities.value = model?.cities?.collectAsState()?.value

    val scope = rememberCoroutineScope()
    ConstraintLayout(
        modifier = Modifier
            .background(Color.grayFour)
            .fillMaxSize()
    ) {
        // There is one ref per section, and both list branches reuse listRef because only one of
        // them is composed at a time.
        val (headerRef, searchRef, listRef, buttonRef) = createRefs()

        // HEADER COMPONENT
        Row(
            modifier = Modifier
                .background(Color.white)
                .constrainAs(headerRef) {
                    ChoiceShopViewTopConstraints(this)
                }
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = 50.dp,
                    bottom = 4.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleCloseHeaderDialog(
                modifier = Modifier,
                title = context.getString(R.string.choice_shop_title),
                closeAction = CloseAfterHidingKeyboard(keyboardManager, actionToClose)
            )
        }
        // HEADER COMPONENT END

        // SEARCH COMPONENT
        SearchBarActive(
            modifier = Modifier
                .background(Color.white)
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(searchRef) {
                    // This places the bar under the header. Just below, clear is built only when
                    // the caller passed a location, so with a null location the bar gets no clear
                    // action.
                    BelowHeaderConstraint(headerRef)(this)
                }
                .padding(horizontal = 15.dp, vertical = 18.dp),
            false,
            hint = context.getString(R.string.choice_shop_hint),
            value = currentLocation.value?.name,
            clear = location?.let { UseCurrentLocation(it, currentLocation, searchTerm) },
            actionOnChange = CityTermChangeHandler(currentLocation, searchTerm),
            actionSearch = CityTermSubmitHandler(currentLocation, searchTerm)
        )
        // SEARCH COMPONENT END

        val selectedAddress = remember {
            // Starts null, so the confirm button stays disabled; besides the confirm action, only
            // the shop list content is handed this holder.
            mutableStateOf<ShopAddress?>(null)
        }

        // LIST COMPONENT
        if (currentLocation.value != null) {
            // List of shops
            LazyColumn(
                modifier = Modifier
                    .constrainAs(listRef) {
                        // The shop list is used once a location exists and is constrained below
                        // the search bar.
                        BelowSearchBarConstraint(searchRef)(this)
                    },
                state = rememberLazyListState(),
                contentPadding = PaddingValues(bottom = 250.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Receives the state holders themselves rather than their values, so it reads the
                // latest shops and is able to write currentLocation and selectedAddress.
                ChoiceShopListContent(activity, shops, context, currentLocation, selectedAddress)(this)
            }
        } else {
            // List of cities
            LazyColumn(
                modifier = Modifier
                    .constrainAs(listRef) {
                        // City suggestions are shown while there is no location, with their own
                        // constraints against the search bar.
                        SearchBarConstraints(searchRef)(this)
                    },
                state = rememberLazyListState(),
                contentPadding = PaddingValues(bottom = 250.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Any non-null location written into currentLocation from here flips the branch
                // above to the shop list and restarts the shop-loading effect.
                ChoiceShopViewCitiesList(cities, context, focusManager, currentLocation)(this)
            }
        }
        // LIST COMPONENT END

        // BUTTON COMPONENT
        CustomRadiusButton(
            modifier = Modifier
                .padding(23.dp)
                .fillMaxWidth()
                .constrainAs(buttonRef) {
                    // The button is enabled only while selectedAddress holds a value, and its
                    // action is built from that holder, the keyboard controller and
                    // actionToSelect.
                    ChoiceShopViewBottomConstraints(this)
                },
            text = context.getString(R.string.choice_shop_action),
            textStyle = Typography.medium15White,
            backgroundColor = Color.primary,
            radiusShape = RoundedCornerShape(16.dp),
            isEnabled = selectedAddress.value != null,
            action = ConfirmShopSelection(selectedAddress, keyboardManager, actionToSelect)
        )
        // BUTTON COMPONENT END
    }
}
