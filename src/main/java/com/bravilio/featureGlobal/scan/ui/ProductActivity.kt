/*
 * Shows one product scan in a Compose screen hosted inside a view-binding layout. onCreate reads
 * the "ID" and "FROM_HOME" extras, clears view-model state and sets the content, and ProductScreen
 * then loads the scan by id while showing a progress dialog until the scan arrives. Each non-null
 * scan rebuilds the share link, writes comparator preferences and requests the comparator module
 * install. The list of blocs fills the height above a footer that offers add-to-basket only when
 * the product has sales. addTasting and addToCart send requests through the view models and report
 * failures with toasts.
 */
package com.bravilio.featureGlobal.scan.ui

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.AddBasketActions
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetCart
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.core.manager.BranchioManager
import com.bravilio.featureGlobal.databinding.ActivityProductBinding
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.featureGlobal.utils.toJsonArray
import com.bravilio.models.scan.Comparator
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.ScanContext
import com.bravilio.utils.makeToast
import com.bravilio.utils.showAsBottomSheet
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductActivity : BlocsActivity() {
    private lateinit var binding: ActivityProductBinding
    /**
     * Stays null when the intent lacks "ID"; in that case no load is launched and the current scan
     * is not reset.
     */
    private var scanId: String? = null
    /**
     * Defaults to false and is overwritten only when the "FROM_HOME" extra is present.
     */
    var fromHome = false
    private val wineViewModel: WineViewModel by viewModel()
    /**
     * Replaced by a new manager on every installComparatorModule call.
     */
    var splitInstallManager: SplitInstallManager? = null
    /**
     * Null until a scan is present, then holds the deep link built for the most recent scan value.
     */
    var shareUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("ID")) {
            scanId = intent.getStringExtra("ID")
        }

        if (intent.hasExtra("FROM_HOME")) {
            fromHome = intent.getBooleanExtra("FROM_HOME", false)
        }

        // The scan is cleared only when an id will be loaded; without an id, whatever scan
        // scanViewModel already holds stays and is rendered.
        if (scanId != null) {
            scanViewModel.resetScan()
        }
        // Bloc items are cleared unconditionally, unlike the scan.
        scanViewModel.resetBlocItems()

        updateScreen()
    }

    fun updateScreen() {
        binding.productComposeView.apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProductScreen()
            }
        }
    }


    @Composable
    private fun ProductScreen() {
        val context = LocalContext.current
        val scanState = scanViewModel.scan.collectAsState()
        val shippingType = cartViewModel.shippingType.collectAsState()

        // The load runs in the activity's lifecycle scope rather than the effect's own scope, so
        // it keeps running if this effect leaves composition and is cancelled only when the
        // lifecycle is destroyed.
        LaunchedEffect(scanId) {
            scanId?.let { id ->
                lifecycle.coroutineScope.launch {
                    loadProductScan(this@ProductActivity, id)
                }
            }
        }

        // Keyed on the scan id, so it fires once with the initial value (possibly null) and again
        // each time a scan with a different id is emitted.
        LaunchedEffect(scanState.value?.scanId) {
            onScanLoaded(this@ProductActivity, scanState)
        }

        // Keyed on the whole scan, so every new scan value, such as the one set after addTasting
        // succeeds, redoes the share link, comparator preferences and install request. A null scan
        // shows the progress dialog instead.
        LaunchedEffect(scanState.value) {
            scanState.value?.let {
                shareUrl = BranchioManager.createShareDeeplink(
                    context,
                    it,
                    preferenceManager.user?.account?.username ?: ""
                )
                installComparatorModule(it)
                hideProgressDialog()
            } ?: run {
                showProgressDialog()
            }
        }

        // weight(1f) gives the list all height the footer does not use, keeping the footer pinned
        // at the bottom.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListBlocsPart(
                modifier = Modifier.weight(1f),
            )
            FooterPart()
        }
    }

    @Composable
    fun ListBlocsPart(
        modifier: Modifier,
    ) {
        val scanState = scanViewModel.scan.collectAsState()
        val items = scanViewModel.blocItems.collectAsState()
        // Counts as not invited when there is no user or the flag is false.
        val isInvited = preferenceManager.user?.isInvited == true

        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier,
            state = listState,
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ListBlocsPartContent returns a function that is applied to this LazyListScope to
            // emit the items.
            ListBlocsPartContent(scanState, this@ProductActivity, isInvited, items)(this)
        }
    }


    @Composable
    fun FooterPart() {
        val scanState = scanViewModel.scan.collectAsState()
        val quantityState = cartViewModel.quantity.collectAsState()
        val isInvited = preferenceManager.user?.isInvited == true

        // Hidden when the scan, its product or its sales list is null, and also when sales is
        // empty.
        if (!scanState.value?.product?.sales.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(Dimension.margin15),
                verticalArrangement = Arrangement.spacedBy(Dimension.margin5),
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to false while the scan is null.
                val isOneSaleChoice = scanState.value?.oneSaleChoice ?: false
                AddBasketActions(
                    Modifier,
                    "Ajouter au panier",
                    isInvited,
                    quantityState.value,
                    { cartViewModel.updateQuantity(it) },
                    isOneSaleChoice,
                ) {
                    // The returned action is invoked immediately when the basket action fires.
                    FooterAddToCartAction(isInvited, this@ProductActivity, isOneSaleChoice, scanState)()
                }
            }
        }
    }

    fun openActionsBottomSheet(scan: Scan) {
        showAsBottomSheet {
            ProductActivityActionsSheet(scan, this).invoke(it)
        }
    }

    fun openAddToCartBottomSheet(scan: Scan) {
        // scan.product must be non-null here; the !! throws otherwise.
        showAsBottomSheet(false) { hide ->
            BottomSheetCart(scan.product!!,
                this@ProductActivity,
                cartViewModel,
                ProductActivityAddToCartSheetAction(this, hide))
        }
    }

    private fun installComparatorModule(scan: Scan) {
        // The comparator stores a one-element JSON array containing only this scan, replacing any
        // previous value.
        preferenceManager.setComparator(Comparator(true, 1, mutableListOf(scan).toJsonArray()))
        preferenceManager.setPanonceau(panonceau)

        // Creates an instance of SplitInstallManager.
        splitInstallManager = SplitInstallManagerFactory.create(this)
        // Creates a request to install a module.
        val request =
            SplitInstallRequest
                .newBuilder()
                .addModule("featureComparator")
                .build()

        // Only the install request is made here; success and failure are just logged.
        splitInstallManager?.startInstall(request)
            ?.addOnSuccessListener {
                Log.d("WAD", it.toString())
                // We successfully requested installation of a module.
            }
            ?.addOnFailureListener {
                Log.e("WAD", it.toString())
            }
    }

    fun addTasting(scan: Scan) {
        // The scan is marked tasted before the request returns and is reset to false on ERROR.
        scan.tastingState?.tasted = true
        EventUtils.eventTastingsItemAdded(true)
        showProgressDialog()
        wineViewModel.addTasting(
            scan.scanId, ScanContext.MAIN.value, scan
        ).observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    it.data?.let { scan ->
                        scanViewModel.setScan(scan)
                        makeToast("Vin ajouté à mes dégustations !")
                    }
                }
                DataResult.Status.ERROR -> {
                    scan.tastingState?.tasted = false
                    hideProgressDialog()
                    makeToast("Une erreur s'est produite, veuillez réessayer !")
                }
                else -> {}
            }
        }
    }

    fun addToCart(action: (() -> Unit)? = null) {
        showProgressDialog()
        // The scan is read once here and passed to the result handler, so later scan changes do
        // not affect it.
        val scan = scanViewModel.scan.value
        val itemCart = cartViewModel.createSaleCart()
        // When createSaleCart yields null, nothing is sent; the dialog is hidden and an error
        // toast is shown.
        itemCart?.let {
            lifecycle.coroutineScope.launch {
                cartViewModel.addCartItem(
                    it,
                    ProductActivityAddToCartResult(this@ProductActivity, action, it, scan)
                )
            }
        } ?: run {
            hideProgressDialog()
            makeToast("Une erreur s'est produite, veuillez réessayer")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Add-to-cart data in cartViewModel is cleared whenever this activity is destroyed.
        cartViewModel.clearAddCartData()
    }
}
