/*
 * Shows the user's wine cellar as one vertically scrolling Compose screen, with a title or search
 * bar, sort, food-pairing and add-wine actions, section tabs, a search chip and a column of wine
 * cards. onCreateView inflates the binding and sets the composable content. CellarScreen collects
 * the view model's state flows and recomposes on each emission. Paging runs through one remembered
 * page number: setting it to 0 restarts at page 1, and reaching the bottom of the scroll raises it
 * by one, which fetches the next page. Bottom sheets and quantity edits call back into the view
 * model and reload the cellar when a bottle is removed.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem
import com.bravilio.featureGlobal.common.models.cellar.EditCellarPayload
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetFoodpairing
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetSortOrder
import com.bravilio.featureGlobal.common.ui.composables.global.SearchBar
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.databinding.FragmentCellarBinding
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.ScanContext
import com.bravilio.utils.makeTextStyle
import com.bravilio.utils.showAsBottomSheet
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CellarFragment: BasicFragment() {

    /**
     * Holds the tag and a factory that takes no arguments and passes nothing to the fragment.
     */
    companion object {
        const val TAG = "CellarFragment"
        fun newInstance(): CellarFragment {
            return CellarFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException if read outside that window.
     */
    var _binding: FragmentCellarBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onCreateView by a cast that throws ClassCastException if the host activity is
     * not a MainActivity.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Koin's viewModel delegate creates the instance lazily on first access, scoped to this
     * fragment.
     */
    val cellarViewModel: CellarViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCellarBinding.inflate(inflater,container,false)
        val root = binding.root

        // Assigned before updateScreen so that the composable, which reads mainActivity for the
        // status bar height, navigation and dialogs, never sees it uninitialized.
        mainActivity = activity as MainActivity

        updateScreen()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun updateScreen() {

        val cellarComposeView = binding.cellarComposeView
        cellarComposeView.apply {

            // Disposes the composition when the view tree's lifecycle owner is destroyed, in step
            // with the binding being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                CellarScreen()
            }
        }
    }

    /**
     * Runs on the fragment's lifecycle scope, not the view's, so a fetch keeps going after the
     * view is destroyed until the fragment itself is. The paging effect passes only the page and
     * leaves upload at false.
     */
    fun getResults(page: Int?=null, upload: Boolean=false) {
        lifecycle.coroutineScope.launch {
            cellarViewModel.getCellarItems(page, upload)
        }
    }

    /**
     * Called on the first composition and after a bottle's quantity is set to 0.
     */
    fun reloadCellar() {
        lifecycle.coroutineScope.launch {
            cellarViewModel.reloadCellar()
        }
    }

    /**
     * Each collectAsState below subscribes to a view model flow, and every emission recomposes the
     * parts of the screen that read it.
     */
    @Composable
    private fun CellarScreen() {

        val context = LocalContext.current

        val cellarSearch = cellarViewModel.cellarSearch.collectAsState() // search +sort

        val cellarItems = cellarViewModel.resultsWrapper.collectAsState()
        val cellarSection = cellarViewModel.cellarSection.collectAsState()
        val cellarTotal = cellarViewModel.wrapper.collectAsState()
        val cellarTotalItems = cellarViewModel.total.collectAsState()
        val cellarTotalGlasses = cellarViewModel.contents.collectAsState()

        // True while a load is running; it shows the small spinner under the list.
        val cellarInProgress = cellarViewModel.inProgress.collectAsState()

        // paging with infinite scrolling
        val paginationPage = remember { mutableStateOf(1) }
        // Runs once each time the screen enters composition. It first pushes the stored food
        // pairings into the search, so the reload that follows already filters by them. The reload
        // runs on the fragment's lifecycle scope, so leaving composition does not cancel it.
        LaunchedEffect(Unit) {

            // sync foodpairings preferences with search
            cellarViewModel.onUpdateSearchFoodpairings(preferenceManager.foodPairings)

            lifecycle.coroutineScope.launch {
                cellarViewModel.reloadCellar()
            }
        }


        // infinite scrolling
        val lastTotal = remember { mutableStateOf(cellarTotalItems.value ?: 0) }
        // Keyed on the page value, so every change reruns it. Trace of a restart: a search edit
        // sets 0, the effect sets 1, and the rerun with 1 resets lastTotal and calls
        // getResults(1). Because 0 is a distinct key, restarting still works when the page is
        // already 1.
        LaunchedEffect(paginationPage.value) {
            // page 0 means "restart": go back to the first page
            if (paginationPage.value == 0) {
                paginationPage.value = 1
            }
            else {
                // A first page starts the list again, so its end fetches page 2 again.
                if (paginationPage.value == 1) lastTotal.value = 0
                getResults(paginationPage.value)
            }
        }
        // Shared by the outer Column's verticalScroll and the endReached check below.
        val scrollState = rememberScrollState(0)
        // Becomes true only when items are loaded, the scroll sits at its maximum and the size
        // differs from lastTotal. A list shorter than the viewport has maxValue 0, so it counts as
        // at the end at once and requests the next page.
        val endReached by remember {
            derivedStateOf {
                val items = cellarItems.value
                items != null &&
                    scrollState.value >= scrollState.maxValue &&
                    items.size != lastTotal.value
            }
        }

        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // ------------------------------
            // title bar + search bar
            // ------------------------------

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimension.margin15)
                    .padding(
                        top = mainActivity.getStatusBarHeight() + Dimension.margin5,
                        bottom = Dimension.margin5
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Remembered inside this Row. A non-blank term keeps the search bar showing even
                // when this flag is false.
                val isSearchOpen = remember { mutableStateOf(false) }

                if (!isSearchOpen.value && cellarSearch.value?.term.isNullOrBlank()) {

                    // Uses total when no food pairings are set and totalFiltered otherwise. For
                    // example, 1 gives " - 1 bouteille", 3 gives " - 3 bouteilles", and 0 or a
                    // null section gives an empty suffix.
                    val total = if (cellarSection.value != null)
                        (if (cellarViewModel.convertFoodpairings().isEmpty()) cellarSection.value!!.total else cellarSection.value!!.totalFiltered).let {
                            if (it > 0) {
                                " - " + it.toString() + (if (it > 1) " bouteilles" else " bouteille")
                            } else ""
                        }
                        else ""

                    // The suffix is passed again with a second style to makeTextStyle. Tapping the
                    // title sets the page to 0, which restarts paging from page 1.
                    val title = context.getString(com.bravilio.featureGlobal.R.string.cellar) + total
                    Text(
                        text = title.makeTextStyle(total, Typography.bold18GrayOne),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                onClick = { paginationPage.value = 0 }
                            ),
                        textAlign = TextAlign.Center,
                        style = Typography.bold21Dark
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_search_glass_reverse),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .wrapContentWidth()
                            .clickable(
                                onClick = { isSearchOpen.value = true },
                            ),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(com.bravilio.ui.style.Color.primary)
                    )
                }
                else {
                    // Every text change stores the term and restarts paging, so results always
                    // come from page 1 for the current term.
                    SearchBar(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = Dimension.margin10),
                        activity = mainActivity,
                        hint = "",
                        autoFocus = true,
                        text = cellarSearch.value?.term,
                        onChangeText = {
                            cellarViewModel.onUpdateSearchTerm(it)
                            paginationPage.value = 0
                        }
                    )

                    // Closing clears the term and restarts paging only if a term is set, so
                    // closing an empty bar triggers no reload.
                    Image(
                        painter = painterResource(R.drawable.ic_new_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .clickable(
                                onClick = {
                                    if (!cellarSearch.value?.term.isNullOrBlank()) {
                                        cellarViewModel.onUpdateSearchTerm(null)
                                        paginationPage.value = 0
                                    }
                                    isSearchOpen.value = false
                                },
                            ),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(com.bravilio.ui.style.Color.primary)
                    )
                }
            }

            // ------------------------------
            // first action + add wine
            // ------------------------------
            Row(
                modifier = Modifier
                    .padding(Dimension.margin15),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ------------------------------
                // FIRST ACTION: SORTINGS
                // ------------------------------
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable(
                            onClick = {openSortingBottomSheet()}
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The enclosing Row, not only this icon, carries the click that opens the sort
                    // order bottom sheet.
                    Image(
                        painter = painterResource(R.drawable.ic_sort),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Dimension.margin5)
                            .size(16.dp)
                            .wrapContentWidth(),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "Trier par",
                        style = Typography.medium13Dark
                    )
                }

                // ------------------------------
                // FIRST ACTION: FOODPAIRINGS
                // ------------------------------
                Row(
                    modifier = Modifier
                        .padding(start = Dimension.margin25)
                        .wrapContentWidth()
                        .clickable(
                            onClick = {openFoodpairingsBottomSheet()}
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // As with sorting, the whole Row is clickable and opens the food-pairing
                    // bottom sheet.
                    Image(
                        painter = painterResource(R.drawable.ic_foodpairing),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Dimension.margin5)
                            .size(16.dp)
                            .wrapContentWidth(),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "Accorder",
                        style = Typography.medium13Dark
                    )
                }

                // ------------------------------
                // ADD A WINE
                // ------------------------------
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = { Navigator.openScan(mainActivity,context, ScanContext.CELLAR_SCAN)
 },
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The enclosing Row takes the remaining width and aligns its content to the
                    // end. A tap opens the scan flow with the cellar scan context.
                    Text(
                        text = "Ajouter un vin",
                        style = Typography.medium13Dark
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_add_wine),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimension.margin5)
                            .size(30.dp)
                            .wrapContentWidth(),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // ------------------------------
            // section tabs + search chips
            // ------------------------------
            Row(verticalAlignment = Alignment.Top) {

                // Section tabs come first, then a chip for the current search term when one is
                // set.
                LazyRow(
                    contentPadding = PaddingValues(15.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The builder returns a function that is applied to this LazyListScope to add
                    // the section items. It receives the search state, this fragment and the page
                    // state.
                    CellarSectionsBuilder(cellarSearch, this@CellarFragment, paginationPage)(this)
                    val term = cellarSearch.value?.term
                    if (!term.isNullOrBlank()) {
                        // Tapping the chip clears the term and restarts paging, as the close icon
                        // does.
                        item {
                            Text(
                                text = term,
                                modifier = Modifier.clickable {
                                    cellarViewModel.onUpdateSearchTerm(null)
                                    paginationPage.value = 0
                                },
                                style = Typography.medium13Dark
                            )
                        }
                    }
                }
            }

            // ------------------------------
            //  display cellar items
            // ------------------------------
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Three states: null shows a full-height spinner, an empty list shows a message,
                // and otherwise the cards are drawn.
                if (cellarItems.value != null) {

                    val listItems = cellarItems.value!!

                    if (listItems.isNotEmpty()) {

                        // Every loaded item is composed eagerly inside the scrolling Column, so
                        // each new page adds its cards to the same composition.
                        for (item in listItems) {
                            Log.d("WAD","cellar item ${item.getInfoCard()}")
                            WineOneCard(
                                Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin15/2),
                                onClickInfo = { mainActivity.showDialogInfos(item.scan.infoCard.priceInfo?.priceRegularText) },
                                openMore = {
                                    val slugSelected = cellarViewModel.getSlugSelected()
                                    if (slugSelected != null) {
                                        openActionsBottomSheet(item.scan, slugSelected)
                                    }
                                },
                                onEditQuantity = { quantity, update ->
                                    editQuantity(item.scan, quantity, update)
                                },
                                onClickItem = { Navigator.openProduct(mainActivity, scanId = item.scan.scanId) },
                                infoCard = item.getInfoCard(),
                            )
                        }
                        // Drawn below the loaded cards, so a page load shows progress at the
                        // bottom of the list.
                        if (cellarInProgress.value == true) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = com.bravilio.ui.style.Color.primary,
                            )
                        }
                        // Records the current size, then raises the page, which reruns the page
                        // effect and calls getResults with the next page. For example, 20 items on
                        // page 1 set lastTotal to 20 and the page to 2.
                        if (endReached) {
                            lastTotal.value = listItems.size
                            paginationPage.value++
                        }
                    }

                    else
                        if (cellarSearch.value?.term.isNullOrBlank() && cellarViewModel.convertFoodpairings().isEmpty() && cellarSearch.value?.sortBy.isNullOrBlank())
                            // With no term, no food pairings and no sort order, the message names
                            // the selected section, or uses an empty name if no section is
                            // selected. If any of those filters is set, the message is the generic
                            // empty-result string.
                            Text(
                                text = "Vous n'avez pas de bouteille \"" + (cellarViewModel.getSlugSelected()?.name?: "")  + "\" dans votre cave",
                                modifier = Modifier
                                    .padding(20.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = Typography.medium13Dark
                            )
                        else
                            Text(
                                text = context.getString(com.bravilio.featureGlobal.R.string.shopping_empty_result),
                                modifier = Modifier
                                    .padding(20.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = Typography.medium13Dark
                            )
                }

                else CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 30.dp),
                    color = com.bravilio.ui.style.Color.primary
                )
            }
        }
    }

    /**
     * The sheet title is the section name. "Retirer de ma cave" sets the quantity to 0 and hides
     * the sheet only once the update's result is observed. The remaining actions come from
     * ActionsBottomSheetLambda, which is invoked with the same hide callback.
     */
    fun openActionsBottomSheet(scan: Scan, slug: CellarSectionItem) {
        showAsBottomSheet { hide ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimension.margin15)
            ) {
                Text(
                    text = slug.name ?: "",
                    style = Typography.bold21Dark
                )
                Text(
                    text = "Retirer de ma cave",
                    modifier = Modifier
                        .padding(top = Dimension.margin15)
                        .clickable { editQuantity(scan, 0) { hide() } },
                    style = Typography.medium13Dark
                )
                ActionsBottomSheetLambda(slug, this@CellarFragment, scan)(hide)
            }
        }
    }

    /**
     * The sheet gets this fragment and a callback that hides it.
     */
    fun openFoodpairingsBottomSheet() {
        showAsBottomSheet { hide ->
            BottomSheetFoodpairing(
                this@CellarFragment,{ hide() }
            )
        }
    }

    /**
     * Same pattern as the food-pairing sheet: the fragment plus a hide callback.
     */
    fun openSortingBottomSheet() {
        showAsBottomSheet { hide ->
            BottomSheetSortOrder(
                this@CellarFragment,{ hide() }
            )
        }
    }

    /**
     * Observes the LiveData returned by the update with viewLifecycleOwner, which throws if called
     * while no view exists. Each call registers a new observer. On each emission, a quantity of 0
     * reloads the cellar before action runs, so the removed bottle leaves the list.
     */
    fun editQuantity(scan: Scan, newQuantity: Int, action: (() -> Unit)?) {
        cellarViewModel.updateCellarItem(scan.scanId, EditCellarPayload(quantity = newQuantity))
            .observe(viewLifecycleOwner,
                Observer {
                    if (newQuantity == 0) reloadCellar()
                    action?.invoke()
                }
            )
    }
}
