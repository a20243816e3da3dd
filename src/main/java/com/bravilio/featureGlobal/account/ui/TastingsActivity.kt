/*
 * Shows the user's tastings in a Compose view hosted inside a view-binding layout, fetching them
 * through TastingsViewModel and editing favorites through ScanViewModel. onCreate inflates the
 * layout and sets the Compose content once, and onResume then starts the first-page load, so the
 * request always follows UI setup. TastingsView is handed the activity itself rather than separate
 * callbacks.
 */
package com.bravilio.featureGlobal.account.ui

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.view.composables.TastingsView
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.TastingsViewModel
import com.bravilio.featureGlobal.databinding.ActivityTastingsBinding
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.ScanContext
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TastingsActivity : BasicActivity() {

    private lateinit var binding : ActivityTastingsBinding
    val tastingsViewModel : TastingsViewModel by viewModel()
    val scanViewModel : ScanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        binding = ActivityTastingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateScreen()
    }

    override fun onResume() {
        super.onResume()
        // Reload from the first page every time the screen comes back
        getResults(1)
    }

    fun updateScreen() {
        binding.tastingsComposeView.apply {
            // Disposing on view tree lifecycle destruction ties the composition to the activity's
            // lifecycle instead of the view's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { TastingsScreen() } }
        }
    }

    @Composable
    fun TastingsScreen() {
        TastingsView(activity = this)
    }

    /**
     * The page, including null, is passed unchanged to getTastings. Running in the lifecycle scope
     * means a pending fetch is cancelled when the activity is destroyed.
     */
    fun getResults(page: Int? = null){
        lifecycle.coroutineScope.launch {
            tastingsViewModel.getTastings(page)
        }
    }

    fun showDialogInfos(message : String?){
        // A null message shows no dialog at all.
        message?.let {
            val dialog = BraviLioDialogFragment()
                    .setMessage(it)
                    .setButtonValidateText(getString(R.string.ok_text).uppercase())
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved, though it may then not be restored.
            supportFragmentManager.beginTransaction().add(dialog, BraviLioDialogFragment().tag)
                    .commitAllowingStateLoss()
        }
    }

    fun clickFavorite(scan: Scan){
        showProgressDialog()
        // The flag is flipped before the request so the sent scan carries the new value. On ERROR
        // it is flipped back, restoring the original state.
        scan.favorite = !scan.favorite
        scanViewModel.editScan(scan.scanId, ScanContext.MY_TASTINGS.value, scan).observe(this){ dataResult ->
            when(dataResult.status){
                // SUCCESS and ERROR dismiss the progress dialog, and tastings are reloaded with no
                // page only when the result carries data.
                DataResult.Status.SUCCESS -> {
                    hideProgressDialog()
                    dataResult.data?.let {
                        getResults()
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    scan.favorite = !scan.favorite
                }
                else -> {}
            }
        }

    }

}
