/*
 * Shows search results in a Compose screen, seeded from the intent's list, term, filter and
 * "others" extras. The activity is passed to that screen, and its public methods form the
 * callbacks. getResults saves the new filters and term, then asks SearchViewModel for one page.
 * openFilterBottomSheet resets the page to 1 and reruns that search when the sheet returns new
 * filters. getScan and createScanFromWine load a Scan through ScanViewModel behind a progress
 * dialog, then use actionFromScan to open the product or the add-to-cart screen.
 */
package com.bravilio.featureGlobal.shopping.ui

import android.os.Bundle
import android.util.Log
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetFilter
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.shopping.views.ResultsSearchFragmentScreen
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.ScanContext
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType
import com.bravilio.utils.showAsBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.LinkedHashMap

class ResultsSearchActivity : BasicActivity() {

    var listId: String? = null
    var listName: String? = null
    var terms: String? = null
    var mode = ResultsMode.GLOBAL
    var page = 1
    /**
     * Extra query pairs parsed from the "others" extra; the map keeps insertion order and is sent
     * unchanged with every search.
     */
    var others: MutableMap<String, String> = LinkedHashMap()

    /**
     * Set on the first composition in onCreate and again by getResults; reading it before either
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filters: JsonObject

    private val scanViewModel: ScanViewModel by viewModel()
    internal val searchViewModel: SearchViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_results_search)

        listId = intent.getStringExtra("list_id")
        listName = intent.getStringExtra("list_name")
        terms = intent.getStringExtra("terms")
        val strFilters = intent.getStringExtra("filters")
        val strOthers = intent.getStringExtra("others")
        val onlyAvailable = intent.getBooleanExtra("only_available", false)


        // "others" is a comma-separated list of key=value pairs
        strOthers?.split(",")?.forEach {
            // "a=b" splits into two parts and is kept, while "a" or "a=b=c" gives one or three
            // parts and is dropped; a repeated key keeps its last value.
            val split = it.split("=")
            if (split.size == 2)
                others[split[0]] = split[1]
        }
        // The mode is fixed here; getResults turns it into the shop-only flag, true only for SHOP.
        mode = if (onlyAvailable) ResultsMode.SHOP else ResultsMode.GLOBAL

        findViewById<ComposeView>(R.id.results_compose_view).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                // Gson returns null for a null extra, so the elvis falls back to an empty
                // JsonObject; remember parses the string once per composition instead of on every
                // recomposition.
                filters = remember {
                    Gson().fromJson(strFilters, JsonObject::class.java) ?: JsonObject()
                }

                MaterialTheme {
                    ResultsSearchFragmentScreen(
                        viewModel = searchViewModel,
                        preferenceManager = preferenceManager,
                        activity = this@ResultsSearchActivity,
                        terms = terms
                    )
                }

            }
        }
    }

    /**
     * Stores jsonUpdated and term on the activity before the request, so later calls that read
     * filters or terms see the latest choice; listId, listName, others and mode come from the
     * intent.
     */
    fun getResults(
        term: String?,
        jsonUpdated: JsonObject,
        page: Int,
    ) {
        this.filters = jsonUpdated
        this.terms = term
        searchViewModel.getSearchResults(
            term,
            listId,
            listName,
            filters,
            others,
            page,
            null,
            mode == ResultsMode.SHOP,
            preferenceManager.filters
        )
    }

    /**
     * Closing the sheet only hides it; applying it also resets the page field to 1 so the updated
     * filters start from the first page.
     */
    fun openFilterBottomSheet(term: String?, filter: Filter, jsonFilters: JsonObject) {
        showAsBottomSheet { hide ->
            BottomSheetFilter(
                context = this@ResultsSearchActivity,
                filters = jsonFilters,
                filter = filter,
                onClose = {
                    hide()
                }
            ) { jsonUpdated ->
                page = 1
                this.getResults(term, jsonUpdated, page)
                hide()
            }
        }
    }

    /**
     * A null message shows nothing; commitAllowingStateLoss lets the dialog be added even after
     * the activity state is saved.
     */
    fun showDialogInfos(message: String?) {
        message?.let {
            BraviLioDialogFragment()
                .setMessage(it)
                .setButtonValidateText(getString(R.string.ok_text).uppercase())
                .let { dialogFragment ->
                    supportFragmentManager.beginTransaction()
                        .add(dialogFragment, BraviLioDialogFragment().tag)
                        .commitAllowingStateLoss()
                }
        }
    }

    fun onShowProduct(scan: Scan) {
        Navigator.openProduct(
            fragmentManager = supportFragmentManager,
            type = EntrypointType.RESULT_ITEM, scan = scan,
            activity = this
        )
    }
    fun onAddCart(scan: Scan) {
        Navigator.openAddCart(
            fragmentManager = supportFragmentManager,
            scan = scan,
            entryPoint = EntrypointType.RESULT_ITEM)
    }

    /**
     * False opens the product screen and any other value opens add-to-cart, both with the
     * RESULT_ITEM entry point.
     */
    fun actionFromScan(addCart: Boolean = false, scan: Scan){
        when(addCart){
            false -> { onShowProduct(scan) }
            else -> { onAddCart(scan) }
        }
    }
    /**
     * Builds a scan for a wine id in the HOME context with a new BraviLioLocation. The progress
     * dialog is hidden only on SUCCESS or ERROR, so other statuses keep it showing. A success with
     * null data closes the dialog and opens nothing.
     */
    fun createScanFromWine(wineId: Int, addCart: Boolean = false){
        this.showProgressDialog()
        scanViewModel.createScanFromWine(wineId, ScanContext.HOME.toString(), BraviLioLocation())
            .observe(this) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        hideProgressDialog()
                        result.data?.let {
                            actionFromScan(addCart, it )
                        }
                    }

                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }

                    else -> {}
                }
            }
    }

    /**
     * Same flow as createScanFromWine, but it fetches an existing scan by id and passes
     * ScanContext.HOME.value instead of its toString().
     */
    fun getScan(scanId: String, addCart: Boolean = false){
        this.showProgressDialog()
        scanViewModel.getScan(scanId, ScanContext.HOME.value)
            .observe(this) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        hideProgressDialog()
                        result.data?.let {
                            actionFromScan(addCart, it )
                        }
                    }

                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }

                    else -> {}
                }
            }
    }

    /**
     * GLOBAL searches everything; SHOP is chosen when the only_available extra is true.
     */
    enum class ResultsMode {
        GLOBAL, SHOP
    }

    override fun onBackPressed() {
        Log.d("WAD", "onbackpressed")
        super.onBackPressed()
    }
}
