/*
 * Shows the cart as a fullscreen fragment: a RecyclerView of merchant cart rows, a confirm button,
 * a close button and an optional banner taken from remote config. The view binding exists only
 * between onCreateView and onDestroyView. Row taps use the clicked view's tag to either open a
 * product directly or first create a scan through ScanViewModel and then open it. The first
 * onResume starts loading through getItems, and a flag stops later resumes from repeating it.
 * Several handlers cast the host activity to OldPurchaseActivity, so any other host throws
 * ClassCastException.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.databinding.OldCartFragmentBinding
import com.bravilio.featureGlobal.purchase.adapter.MerchantCartItemsItem
import com.bravilio.featureGlobal.purchase.adapter.MerchantsAdapter
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.payment.CartItem
import com.bravilio.utils.ScanContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class OldCartFragment : BasicFullscreenFragment() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView.
     */
    var _binding: OldCartFragmentBinding? = null
    private val cartViewModel: CartViewModel by viewModel()
    private val scanViewModel: ScanViewModel by viewModel()

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Set by the first getItems call and never reset here, so loading runs once per fragment
     * instance.
     */
    var getItemsStarted = false
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var merchantsAdapter: MerchantsAdapter

    companion object {
        const val TAG = "CartFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OldCartFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val onEditCartItemClickListener: View.OnClickListener = View.OnClickListener {
    }

    private val onDeleteCartItemClickListener: View.OnClickListener = View.OnClickListener {
        // The adapter puts the row model in the clicked view's tag; only a MerchantCartItemsItem
        // tag opens the confirmation dialog, and any other tag is ignored.
        when (val data = it.tag) {
            is MerchantCartItemsItem -> {
                // This unchecked cast throws ClassCastException if cartItem holds another type.
                val cartItem = data.cartItem as CartItem
                val dialog = ConfirmDialog()
                dialog.setTitle(getString(R.string.ask_confirm_delete_cart_item_text))
                    .setButtonConfirmText(getString(R.string.ask_confirm_delete_cart_item_confirm))
                    .setButtonCancelText(getString(R.string.ask_confirm_delete_cart_item_cancel))
                    .setClickConfirmListener {
                    }

                dialog.show(requireFragmentManager(), ConfirmDialog().tag)
            }
        }
    }

    private val addCartClickListener: View.OnClickListener = View.OnClickListener {
    }
    private val onClickItemListener: View.OnClickListener = View.OnClickListener {
        // A null tag does nothing. A ScanLite opens its product by id, while a CartItem needs an
        // externalWineId and goes through createScanFromWine first.
        it.tag?.let { data ->
            if (data is ScanLite) {
                (activity as OldPurchaseActivity).openProduct(false, data.id)
            } else if (data is CartItem) {
                data.externalWineId?.let { id ->
                    createScanFromWine(id)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        merchantsAdapter = MerchantsAdapter(
            activity,
            onEditCartItemClickListener,
            onDeleteCartItemClickListener,
            onClickItemListener
        )

        // The adapter and the layout manager are both set on the same recycler_merchant view.
        requireView().findViewById<RecyclerView>(R.id.recycler_merchant).adapter = merchantsAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_merchant).layoutManager = LinearLayoutManager(context)

        // Logs the confirmation event before handing off to the activity's token check.
        binding.validateCart.setOnClickListener {
            EventUtils.eventCartConfirmed()
            (activity as OldPurchaseActivity).checkToken()

        }

        // Finishes the host activity as well as dismissing this fragment.
        requireView().findViewById<ImageView>(R.id.close_view).setOnClickListener {
            requireActivity().finish()
            dismiss()
        }

        initEthylotestBanner()
    }

    private fun initEthylotestBanner() {
        // Starts hidden, so a missing config, sales object, banner or field leaves the banner off.
        binding.ethylotestBanner.visibility = View.GONE

        val config = preferenceManager.config

        // Reads sales.banners.breath_test; the banner is shown only when both its image and
        // link.path are present and not JSON null.
        val banner = config?.sales?.getAsJsonObject("banners")?.getAsJsonObject("breath_test")
        banner?.let {
            val image = it.get("image")
            val link = it.getAsJsonObject("link")?.get("path")
            if (image != null && !image.isJsonNull && link != null && !link.isJsonNull) {
                binding.ethylotestBanner.visibility = View.VISIBLE
                binding.ethylotestBanner.load(image.asString)
                binding.ethylotestBanner.setOnClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link.asString))
                    // Starts the view intent only if some activity can handle it, so no
                    // ActivityNotFoundException is thrown.
                    if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                        requireContext().startActivity(browserIntent)
                    }
                }
            }
        }
    }

    /**
     * Marks loading as started, shows the progress dialog and hides the cart's scroll container.
     */
    fun getItems() {
        getContents()
        getItemsStarted = true
        showProgressDialog()
        requireView().findViewById<NestedScrollView>(R.id.nested_cart).visibility = View.GONE
    }

    fun getContents() {
    }

    override fun onResume() {
        super.onResume()

        val fragments = childFragmentManager.fragments

        // Only the first resume triggers loading.
        if (!getItemsStarted) {
            getItems()
        }
    }

    override fun onDestroy() {
        // Destroying the fragment also finishes its host activity; the safe call skips this when
        // the fragment is already detached.
        activity?.finish()
        super.onDestroy()
    }

    fun createScanFromWine(wineId: Int) {
        showProgressDialog()
        scanViewModel.createScanFromWine(wineId, ScanContext.CART.toString(), BraviLioLocation())
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        hideProgressDialog()
                        // On SUCCESS the product opens only when data is non-null, after the scan
                        // is stored in scanViewModel.
                        result.data?.let {
                            scanViewModel.setScan(it)
                            (activity as OldPurchaseActivity).openProduct()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }
                    else -> {

                    }
                }

            }
    }

}
