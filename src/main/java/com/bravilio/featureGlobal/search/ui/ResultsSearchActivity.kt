/*
 * Shows search results in a Compose view and handles the actions that screen calls back into:
 * paging, filter and sort bottom sheets, info dialogs and opening a product. Every filter or sort
 * change updates searchViewModel's search form and then reloads page 1 through getResults. Opening
 * a wine first creates a scan through scanViewModel, observes the outcome, stores the scan and
 * only then navigates to the product.
 */
package com.bravilio.featureGlobal.search.ui

import android.os.Bundle
import android.util.Log
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetFilter
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.shopping.views.ResultsSearchFragmentScreen
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.showAsBottomSheet
import com.bravilio.utils.ScanContext
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsSearchActivity : BasicActivity(){

    /**
     * Koin supplies this view model, scoped to the activity.
     */
    private val scanViewModel: ScanViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)

        setContentView(R.layout.fragment_results_search)
        updateScreen()
    }

    override fun onResume() {
        super.onResume()
        // updateScreen runs again on each resume, so setContent replaces the whole composition
        // every time the activity returns to the foreground.
        updateScreen()
    }

    fun updateScreen(){
        findViewById<ComposeView>(R.id.results_compose_view).apply {
            // Dispose the Composition when the view tree's lifecycle is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // collectAsState recomposes the screen each time searchForm emits, so the search
                // term shown follows the current form.
                val searchForm by searchViewModel.searchForm.collectAsState()
                MaterialTheme {
                    ResultsSearchFragmentScreen(searchViewModel,preferenceManager, this@ResultsSearchActivity,searchForm.term)
                }
            }
        }

    }
    fun getResults(page: Int){
        // Tied to the activity lifecycle, so a pending search is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch (){
            searchViewModel.getSearchResults(page)
        }
    }
    fun openFilterBottomSheet(filter: Filter, isSort: Boolean = false){
        Log.d("WAD", "bottom sheet ${preferenceManager.filters}")
        showAsBottomSheet { hide ->
            val searchForm by searchViewModel.searchForm.collectAsState()
            // Filter mode looks up the form's current copy of the filter by query_name, and passes
            // null if none matches. Both clear and select reset to page 1 and leave the sheet
            // open.
            if (!isSort){
                BottomSheetFilter(
                    filter = searchForm.filters?.find { it.query_name == filter.query_name },
                    clear = {
                        searchViewModel.clearFilter(filter)
                        getResults(1)
                    },
                    select = { queryName, option ->
                        searchViewModel.onUpdateSearchTag(queryName, option)
                        getResults(1)
                    },
                    close = { hide() })
            }
            else{
                // Sort mode uses the form's sortBy options and closes the sheet right after a
                // choice is applied.
                BottomSheetFilter(
                    filter = searchForm.sortBy,
                    select = { _, option ->
                        searchViewModel.onUpdateSearchSort(option)
                        getResults(1)
                        hide()
                    },
                    close = { hide() })
            }

        }
    }
    fun showDialogInfos(message: String?){
        // A null message shows nothing.
        message?.let {
            val dialog = BraviLioDialogFragment()
                .setMessage(it)
                .setButtonValidateText(getString(R.string.ok_text).uppercase())
            // commitAllowingStateLoss lets the dialog be added even after the activity state is
            // saved, but the dialog is then not restored.
            supportFragmentManager.beginTransaction()
                .add(dialog, BraviLioDialogFragment().tag)
                .commitAllowingStateLoss()
        }
    }
    fun onShowProduct(scan: Scan){

        Navigator.openProduct(this, scanId = scan.scanId)
    }
    fun createScanFromWine(wineId: Int) {
        showProgressDialog()
        // The LiveData is observed with this activity as owner, so each call adds another observer
        // that is removed on destroy.
        scanViewModel.createScanFromWine(wineId,
            ScanContext.HOME.toString(), BraviLioLocation()).observe(this) {
            // The progress dialog is hidden only on SUCCESS or ERROR. Any other status leaves it
            // showing, and a success with null data hides it without navigating.
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    hideProgressDialog()
                    it.data?.let { scan ->
                        scanViewModel.setScan(scan)
                        onShowProduct(scan)
                    }

                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }
                else -> {}
            }
        }
    }
    override fun onBackPressed() {
        Log.d("WAD","onbackpressed" )
        super.onBackPressed()
    }
}
