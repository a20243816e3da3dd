/*
 * Shows the shopping cart as a fullscreen fragment inside PurchaseActivity. Views are bound in
 * onCreateView, listeners and the adapter are wired in onViewCreated, and each onResume calls
 * getItems, which also calls getContents to refresh the sales carousel. getItems loads a list of
 * CartWrapper (each with a merchantId and its merchantCartItems), stores it on the activity, hands
 * it to MerchantsAdapter and computes the totals. Click listeners choose their action from the
 * clicked view's tag, and a confirmed delete reloads the whole cart through getItems.
 */
package com.bravilio.featureGlobal.basket.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import coil.load

import com.google.android.material.card.MaterialCardView
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.adapter.MerchantCartItemsItem
import com.bravilio.featureGlobal.basket.adapter.MerchantsAdapter
import com.bravilio.featureGlobal.common.models.purchase.CartContent
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.BraviLioLocation
import com.bravilio.utils.ScanContext
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToTotalBottles
import com.bravilio.utils.getDp
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType

import org.koin.androidx.viewmodel.ext.android.viewModel

class CartFragment : BasicFullscreenFragment() {

    /**
     * Obtained lazily through Koin and scoped to this fragment; it serves getItems, getContents
     * and item deletion.
     */
    private val cartViewModel by viewModel<CartViewModel>()

    /**
     * Acts only when the clicked view's tag is a MerchantCartItemsItem; any other tag, or none,
     * makes the click a no-op. The add-cart sheet opens on the child fragment manager with this
     * fragment passed as its last argument.
     */
    private val onEditCartItemClickListener = View.OnClickListener { view ->
        (view.tag as? MerchantCartItemsItem)?.let {
            Navigator.openAddCart(
                childFragmentManager,
                it.cartItem as CartItem,
                EntrypointType.PRODUCT_ITEM,
                this
            )
        }
    }

    /**
     * Deletion happens only after the user confirms in a ConfirmDialog; the request is sent from
     * the confirm listener, not from the click itself.
     */
    private val onDeleteCartItemClickListener = View.OnClickListener { view ->
        (view.tag as? MerchantCartItemsItem)?.let {
            val cartItem = it.cartItem as CartItem
            val confirmDialog = ConfirmDialog()
            confirmDialog
                .setTitle(getString(R.string.ask_confirm_delete_cart_item_text))
                .setButtonConfirmText(getString(R.string.ask_confirm_delete_cart_item_confirm))
                .setButtonCancelText(getString(R.string.ask_confirm_delete_cart_item_cancel))
                .setClickConfirmListener {
                    // The merchant id is found by scanning the wrappers saved by the last
                    // successful getItems for the one whose merchantCartItems contains this item
                    // (matched by equals). first throws NoSuchElementException if no wrapper
                    // contains it.
                    val merchantId = (activity as PurchaseActivity).cartWrappers.first { cartItem in it.merchantCartItems }.merchantId
                    cartViewModel.deleteCartItem(merchantId, cartItem)
                        .observe(viewLifecycleOwner, object : Observer<DataResult<CartContent>> {
                            override fun onChanged(response: DataResult<CartContent>) {
                                when (response.status) {
                                    DataResult.Status.SUCCESS -> {
                                        // On success with data the dialog closes and the whole
                                        // cart is reloaded, so the list and totals come from a
                                        // fresh getCartItems result rather than a local edit.
                                        if (response.data != null) {
                                            confirmDialog.dismiss()
                                            getItems()
                                        }
                                    }
                                    DataResult.Status.ERROR -> {
                                        confirmDialog.dismiss()
                                        showErrorDialog(response.message)
                                    }
                                    // While loading, nothing changes and the dialog stays open
                                    // until a success with data or an error arrives.
                                    DataResult.Status.LOADING -> {}
                                }
                            }
                        })
                }
            confirmDialog.show(requireFragmentManager(), ConfirmDialog().tag)
        }
    }

    /**
     * Used only by createScanFromWine.
     */
    private val scanViewModel by viewModel<ScanViewModel>()

    /**
     * Carousel add button: only a ScanLite tag opens the add-cart sheet, tagged with the
     * products-carousel entry point.
     */
    private val addCartClickListener = View.OnClickListener {
        val tag = it.tag
        if (tag is ScanLite) {
            Navigator.openAddCart(childFragmentManager, tag, EntrypointType.PRODUCTS_CAROUSEL, this)
        }
    }

    /**
     * Shared by the cart rows and the carousel. A ScanLite already carries a scan id, so the
     * product opens at once. A CartItem has no scan, so one is first created from its wine id;
     * nothing happens if the vintage or wine is null.
     */
    private val onClickItemListener = View.OnClickListener {
        val tag = it.tag
        if (tag != null) {
            if (tag is ScanLite) {
                Navigator.openProduct(basicActivity, scanId = tag.id)
            } else if (tag is CartItem) {
                tag.product.vintage?.wine?.let { wine -> createScanFromWine(wine.id) }
            }
        }
    }

    /**
     * Assigned in onViewCreated; getItems calls setData on it, so onViewCreated must run before
     * any cart result arrives.
     */
    lateinit var merchantsAdapter: MerchantsAdapter

    /**
     * This field and the next two are filled by ButterKnife in onCreateView; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.sales_carousel_card_view)
    lateinit var salesCarouselCardView: SalesCarouselCardView

    @BindView(R.id.ethylotest_banner)
    lateinit var ethylotestBanner: ImageView

    @BindView(R.id.validate_cart)
    lateinit var validateCartButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cart_fragment, container, false).also {
            ButterKnife.bind(this, it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        merchantsAdapter = MerchantsAdapter(
            activity,
            onEditCartItemClickListener,
            onDeleteCartItemClickListener,
            onClickItemListener
        )
        // The merchant list scrolls vertically through a LinearLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.recycler_merchant).adapter = merchantsAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_merchant).layoutManager = LinearLayoutManager(context)

        // The confirmation event is logged on every tap, but checkCcu runs only when the stored
        // user has an account email; otherwise the tap does nothing more.
        validateCartButton.setOnClickListener {
            EventUtils.eventCartConfirmed()
            if (preferenceManager.user?.account?.email != null)
                (activity as PurchaseActivity).checkCcu(preferenceManager.user?.account?.email!!)
        }
        // Finishing the host activity and dismissing this fragment both happen; onDestroy also
        // finishes the activity.
        requireView().findViewById<ImageView>(R.id.close_view).setOnClickListener {
            requireActivity().finish()
            dismiss()
        }

        initEthylotestBanner()
    }

    /**
     * The banner starts hidden and is shown only when the config holds sales.banners.breath_test
     * with both image and link.path set to non-JSON-null values. Each ?. step ends quietly if
     * config, sales or a nested object is absent.
     */
    private fun initEthylotestBanner() {
        ethylotestBanner.visibility = View.GONE
        preferenceManager.config
            ?.sales
            ?.getAsJsonObject("banners")
            ?.getAsJsonObject("breath_test")
            ?.let {
                val imagePath = it.get("image")
                val linkPath = it.getAsJsonObject("link")?.get("path")
                if (!imagePath.isJsonNull && !linkPath!!.isJsonNull) {
                    ethylotestBanner.visibility = View.VISIBLE
                    ethylotestBanner.load(imagePath.asString)
                    ethylotestBanner.setOnClickListener {
                        // The link opens as an ACTION_VIEW intent only if some activity resolves
                        // it, so a missing handler leaves the tap a no-op instead of throwing
                        // ActivityNotFoundException.
                        Intent(Intent.ACTION_VIEW, Uri.parse(linkPath.asString))
                            .apply {
                                if (resolveActivity(requireContext().packageManager) != null) {
                                    requireContext().startActivity(this)
                                }
                            }
                    }
                }
            }
    }

    /**
     * Visible for any non-empty list. Only entries whose type is "scans" are bound, and all of
     * them bind the same card view, so the last one wins: for [other, scans A, scans B] the card
     * shows B.
     */
    private fun initSalesCarousel(contents: List<Contents>) {
        if (contents.isNotEmpty()) {
            salesCarouselCardView.visibility = View.VISIBLE
            contents.forEach {
                if (it.type == "scans") {
                    salesCarouselCardView.source = SalesCarouselCardView.Source.CART
                    // highlight == true turns a null highlight into false.
                    salesCarouselCardView.bindSalesCarouselCard(
                        activity,
                        requireContext(),
                        it.color,
                        it.title,
                        it.content?.getSales(),
                        addCartClickListener,
                        onClickItemListener,
                        it.highlight == true
                    )
                }
            }
        } else {
            salesCarouselCardView.visibility = View.GONE
        }
    }

    /**
     * Keeps onResume from starting a second load while one is pending. It is set true when
     * getItems starts and reset only on a success with data or on an error.
     */
    var getItemsStarted: Boolean = false

    /**
     * Hides the scroll content and shows the progress dialog until the cart result arrives; the
     * carousel contents are requested alongside.
     */
    fun getItems() {
        getContents()
        getItemsStarted = true
        showProgressDialog()
        requireView().findViewById<NestedScrollView>(R.id.nested_cart).visibility = View.GONE
        cartViewModel.getCartItems().observe(viewLifecycleOwner, object : Observer<DataResult<List<CartWrapper>?>> {
            override fun onChanged(response: DataResult<List<CartWrapper>?>) {
                when (response.status) {
                    DataResult.Status.SUCCESS -> {
                        if (response.data != null) {
                            (activity as PurchaseActivity).cartWrappers = response.data!!
                            requireView().findViewById<NestedScrollView>(R.id.nested_cart).visibility = View.VISIBLE
                            hideProgressDialog()
                            getItemsStarted = false

                            // isNullOrEmpty() == false means the list is non-null and has at least
                            // one wrapper.
                            if ((activity as PurchaseActivity).cartWrappers.isNullOrEmpty() == false) {
                                requireView().findViewById<RecyclerView>(R.id.recycler_merchant).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.empty_message).visibility = View.GONE
                                requireView().findViewById<MaterialCardView>(R.id.card_total).visibility = View.VISIBLE
                                // The scroll view keeps a 140 dp bottom margin while the total
                                // card is visible and 0 dp when it is hidden.
                                val layoutParams = requireView().findViewById<NestedScrollView>(R.id.nested_cart).layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.bottomMargin = 140.getDp()
                                requireView().findViewById<NestedScrollView>(R.id.nested_cart).layoutParams = layoutParams
                                merchantsAdapter.setData((activity as PurchaseActivity).cartWrappers)
                                // The price shown comes from the first wrapper's
                                // merchantTotalCartPrice, while the bottle count adds up the
                                // quantities of every item across all wrappers. For two wrappers
                                // holding quantities 2 and 3, and 1, totalQuantity is 6.
                                val totalCartPrice = (activity as PurchaseActivity).cartWrappers[0].merchantTotalCartPrice
                                var totalQuantity = 0

                                (activity as PurchaseActivity).cartWrappers.forEach {
                                    it.merchantCartItems.forEach { cartItem ->
                                        totalQuantity += cartItem.quantity
                                    }
                                }
                                requireView().findViewById<TextView>(R.id.total_cart_price).text = totalCartPrice.convertToPriceFormat()
                                requireView().findViewById<TextView>(R.id.quantity_text).text = totalQuantity.convertToTotalBottles()
                            } else {
                                requireView().findViewById<RecyclerView>(R.id.recycler_merchant).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.empty_message).visibility = View.VISIBLE
                                requireView().findViewById<MaterialCardView>(R.id.card_total).visibility = View.GONE
                                val layoutParams = requireView().findViewById<NestedScrollView>(R.id.nested_cart).layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.bottomMargin = 0.getDp()
                                requireView().findViewById<NestedScrollView>(R.id.nested_cart).layoutParams = layoutParams
                                // An empty cart shows a fixed text in the quantity field instead
                                // of a count.
                                requireView().findViewById<TextView>(R.id.quantity_text).text = "- vide"
                            }
                            // The top banner follows localeConfig.cartTopMessage on every
                            // successful load and is hidden when that message is null.
                            if (preferenceManager.localeConfig != null && preferenceManager.localeConfig?.cartTopMessage != null) {
                                requireView().findViewById<TextView>(R.id.banner).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.banner).text = preferenceManager.localeConfig?.cartTopMessage
                            } else {
                                requireView().findViewById<TextView>(R.id.banner).visibility = View.GONE
                            }
                        }
                    }
                    // The progress dialog closes and the guard resets, so the next onResume tries
                    // again.
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        getItemsStarted = false
                        showErrorDialog(response.message)
                    }
                    // Loading needs no handling because getItems already showed the progress
                    // dialog.
                    DataResult.Status.LOADING -> {
                    }
                }
            }
        })
    }

    /**
     * Only a successful, non-empty result reaches the carousel; errors and empty results leave it
     * as it was.
     */
    fun getContents() {
        cartViewModel.getCartContents().observe(viewLifecycleOwner, object : Observer<DataResult<List<Contents>>> {
            override fun onChanged(fetchResponse: DataResult<List<Contents>>) {
                when (fetchResponse.status) {
                    DataResult.Status.SUCCESS -> {
                        if (fetchResponse.data != null) {
                            if (!fetchResponse.data.isNullOrEmpty()) {
                                initSalesCarousel(fetchResponse.data)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Every resume reloads the cart unless a load is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (!getItemsStarted) {
            getItems()
        }
    }

    /**
     * Destroying this fragment also finishes its host activity, if it is still attached.
     */
    override fun onDestroy() {
        activity?.finish()
        super.onDestroy()
    }

    companion object {
        const val TAG = "CartFragment"
    }

    /**
     * Creates a scan for the wine in the CART context with a default BraviLioLocation, then opens
     * the product screen with the returned scanId. The progress dialog stays up until success or
     * error; a success without data only hides it.
     */
    fun createScanFromWine(wineId: Int) {
        showProgressDialog()
        scanViewModel.createScanFromWine(wineId,
            ScanContext.CART.toString(),
            BraviLioLocation()
        )
            .observe(viewLifecycleOwner, object : Observer<DataResult<Scan>> {
                override fun onChanged(result: DataResult<Scan>) {
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            hideProgressDialog()
                            result.data?.let { scanResponse ->
                                Navigator.openProduct(basicActivity, scanId = scanResponse.scanId)
                            }
                        }
                        DataResult.Status.ERROR -> {
                            hideProgressDialog()
                            showErrorDialog(result.message)
                        }
                        else -> {}
                    }
                }
            })
    }
}
