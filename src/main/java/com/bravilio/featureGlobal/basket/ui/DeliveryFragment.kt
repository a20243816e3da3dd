/*
 * Lets the user pick in-store pickup or home delivery for the cart held by the hosting
 * PurchaseActivity, then opens PaymentFragment with the chosen shop or address. In shop mode,
 * coordinates become a ShopRequest and ShopViewModel is asked for nearby shops, of which the first
 * two are listed. The coordinates come from a passed Location, the device's last known location,
 * or a location saved in the user's profile. In home mode, the activity's profile addresses are
 * narrowed to delivery ones and can be selected, added, edited or deleted; a deletion writes a new
 * list back to the profile and reloads it. The activity's cartWrappers and profile plus the
 * shopSelected and addressSelected fields are shared state, and changeType clears the selection of
 * the mode being left.
 */
package com.bravilio.featureGlobal.basket.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.card.MaterialCardView
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.callback.LocationCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.adapter.AddressesAdapter
import com.bravilio.featureGlobal.basket.adapter.AddressesItem
import com.bravilio.featureGlobal.basket.adapter.ShopsAdapter
import com.bravilio.featureGlobal.basket.adapter.ShopsItem
import com.bravilio.featureGlobal.basket.model.ShopRequest
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.color
import com.bravilio.utils.convertToTotalBottles
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements LocationCallback and passes itself to PermissionsManager.checkLocationPermission and
 * to MapShopsFragment; a Location arriving through onLocation re-runs setupLocation with it.
 */
class DeliveryFragment: BasicFullscreenFragment(), LocationCallback {

    /**
     * Koin resolves the view model lazily, on first access, which here happens in getShops.
     */
    private val shopViewModel: ShopViewModel by viewModel()

    /**
     * Both adapters are created in initView; changeType and the click listeners write their
     * selectedElement, so none of them may run before initView.
     */
    lateinit var shopsAdapter: ShopsAdapter
    lateinit var addressesAdapter: AddressesAdapter

    /**
     * Sum of item quantities over every cart wrapper, recomputed by updateTotalBottles and handed
     * to FormAddressFragment.
     */
    var totalBottles: Int = 0
    /**
     * Null means no successful shop lookup yet; changeType(SHOP) fetches only while this is null,
     * and it is set only on a SUCCESS carrying data, so a lookup skipped for missing coordinates
     * is retried on the next switch to shop mode.
     */
    var shops: List<ShopAddress>? = null
    /**
     * Holds only addresses of type delivery, built by loadAddresses; null when the profile has no
     * addresses at all.
     */
    var addresses: List<ProfileAddress>? = null

    /**
     * Both selections go to PaymentFragment; changeType nulls the one belonging to the mode being
     * left, so after a switch at most one of them is set.
     */
    var shopSelected: ShopAddress? = null
    var addressSelected: ProfileAddress? = null

    /**
     * Given to MapShopsFragment; nothing in this class reassigns it, because setupLocation and
     * getShops work on their own local shopRequest.
     */
    var shopRequest = ShopRequest()

    private var rxPermissions: RxPermissions? = null
    /**
     * Created in setupLocation only when no Location was passed in and the location permission is
     * granted.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.delivery_fragment, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView finds every view through requireView, which only succeeds once onCreateView has
        // returned a view.
        initView()

    }

    fun initView() {
        requireView().findViewById<MaterialCardView>(R.id.shop_type).setOnClickListener {
            changeType(DeliveryType.SHOP)
        }
        requireView().findViewById<MaterialCardView>(R.id.home_type).setOnClickListener {
            changeType(DeliveryType.HOME)
        }
        requireView().findViewById<TextView>(R.id.show_more_shop).setOnClickListener {
            openMapShops()
        }
        requireView().findViewById<ImageView>(R.id.close_view).setOnClickListener {
            Log.d("WAD", "delivery fragment : ${requireActivity()}")
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.add_address).setOnClickListener {
            addDeliveryAddress()
        }
        requireView().findViewById<TextView>(R.id.validate_delivery).setOnClickListener {
            openPaymentFragment()
        }

        // This call and the merchant block cast activity to PurchaseActivity, so hosting the
        // fragment in any other activity throws a ClassCastException.
        updateTotalBottles()
        // Only the first cart wrapper's merchant is shown; tapping the name opens its
        // merchantCgvUrl in WebViewActivity through the "URL" extra.
        if ((activity as PurchaseActivity).cartWrappers.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.merchant_name).text = (activity as PurchaseActivity).cartWrappers[0].merchantName
            requireView().findViewById<TextView>(R.id.merchant_name).setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("URL", (activity as PurchaseActivity).cartWrappers[0].merchantCgvUrl)
                context?.startActivity(intent)
            }
        }
        // The adapters must exist before the changeType call at the end, because both branches
        // reset an adapter's selectedElement.
        shopsAdapter = ShopsAdapter(onShopClickListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).adapter = shopsAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).layoutManager = LinearLayoutManager(context)

        addressesAdapter = AddressesAdapter(onSelectAddressClickListener, onEditAddressClickListener, onDeleteAddressClickListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).adapter = addressesAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).layoutManager = LinearLayoutManager(context)

        // Starts in shop mode; since shops is still null this triggers the first location and shop
        // lookup.
        changeType(DeliveryType.SHOP)
    }

    // region UTILS
    private fun updateTotalBottles() {
        // Reset first so that a repeated call does not add to the previous total; for example,
        // wrappers holding items of quantity 2 and 3 and of quantity 1 give 6.
        totalBottles = 0
        for (it in (activity as PurchaseActivity).cartWrappers) {
            for (item in it.merchantCartItems) {
                totalBottles += item.quantity
            }
        }
        requireView().findViewById<TextView>(R.id.quantity_text).text = totalBottles.convertToTotalBottles()
    }

    fun openPaymentFragment() {
        EventUtils.eventShippingAddressConfirmed()
        // A PaymentFragment already attached under the tag is reused as it is, with the address
        // and shop it was constructed with; the isAdded check keeps a double tap from showing it
        // twice.
        var fragment = childFragmentManager.findFragmentByTag("PaymentFragment") as? PaymentFragment

        if (fragment == null)
            fragment = PaymentFragment(addressSelected, shopSelected)

        if (fragment.isAdded.not())
            fragment.show(childFragmentManager, "PaymentFragment")
    }

    fun openMapShops() {
        // Same reuse rule as openPaymentFragment: an existing MapShopsFragment keeps the
        // ShopRequest it was built with.
        var fragment = childFragmentManager.findFragmentByTag("MapShopsFragment") as? MapShopsFragment

        if (fragment == null)
            fragment = MapShopsFragment(shopRequest, this@DeliveryFragment)

        if (fragment.isAdded.not())
            fragment.show(childFragmentManager, "MapShopsFragment")
    }

    enum class DeliveryType {
        SHOP,
        HOME
    }

    /**
     * Recolours the two mode cards, loads the matching list, and clears the other mode's selection
     * on both the field and its adapter.
     */
    fun changeType(typeSelected: DeliveryType) {
        when (typeSelected) {
            DeliveryType.SHOP -> {
                requireView().findViewById<MaterialCardView>(R.id.shop_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
                requireView().findViewById<TextView>(R.id.shop_type_text).setTextColor(Color.WHITE)
                requireView().findViewById<MaterialCardView>(R.id.home_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.superlight_gray))
                requireView().findViewById<TextView>(R.id.home_type_text).setTextColor(requireContext().color(R.color.pickled_bluewood))
                // The shops are fetched only the first time; later switches redraw the cached list
                // without a new location or network request.
                if(shops == null) getShopRequestData()
                else showShopsTab()
                addressesAdapter.selectedElement = null
                addressSelected = null
                // Validation stays disabled in shop mode until onShopClickListener enables it for
                // a tapped shop.
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = false
            }
            DeliveryType.HOME -> {
                requireView().findViewById<MaterialCardView>(R.id.home_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
                requireView().findViewById<TextView>(R.id.home_type_text).setTextColor(Color.WHITE)
                requireView().findViewById<MaterialCardView>(R.id.shop_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.superlight_gray))
                requireView().findViewById<TextView>(R.id.shop_type_text).setTextColor(requireContext().color(R.color.pickled_bluewood))
                loadAddresses()
                // In home mode validation is enabled at once; loadAddresses may already have
                // preselected the default delivery address.
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = true
                shopsAdapter.selectedElement = null
                shopSelected = null
            }
        }
    }

    /**
     * Hides the address views and shows at most two shops inline; the full list is reached through
     * the show-more label, which opens the map.
     */
    fun showShopsTab() {
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).visibility = GONE
        requireView().findViewById<TextView>(R.id.add_address).visibility = GONE
        requireView().findViewById<TextView>(R.id.empty_message_address).visibility = GONE

        Log.d("WAD", "shop : ${shops}")
        if (shops != null && shops!!.isNotEmpty()) {
            Log.d("WAD", "shop not null")
            var arrShops = arrayListOf<ShopAddress>()
            // With one shop only that shop is shown; with five, only indices 0 and 1 are passed to
            // the adapter.
            arrShops = if (shops!!.size == 1) {
                arrayListOf(shops!![0])
            } else {
                arrayListOf(shops!![0], shops!![1])
            }
            shopsAdapter.setData(arrShops)
            requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.show_more_shop).visibility = VISIBLE
            // The label keeps a single click action, openMapShops, but its text here differs from
            // the text set in the empty branch.
            requireView().findViewById<TextView>(R.id.show_more_shop).text = "Afficher plus de magasins"
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = GONE
        } else {
            // A null or empty shops list hides both the list and the validate button and shows the
            // empty-state message instead.
            requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = GONE
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = GONE
            requireView().findViewById<TextView>(R.id.show_more_shop).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.show_more_shop).text = "Rechercher un magasin"
            requireView().findViewById<TextView>(R.id.empty_message_shop).text = "Nous n’avons pas trouvé de magasin autour de vous. Pensez à activer la géolocalisation !"
        }

    }
    // endregion UTILS

    // region ----> EVENTS SHOP <----
    fun getShops(shopRequest: ShopRequest) {
        // Expects lat and lng as strings; empty or null values skip the request.
        Log.d("WAD", " get shops : ${shopRequest.lat} / ${shopRequest.lng}")
        showProgressDialog()
        // Without coordinates the dialog is closed again and showShopsTab draws the current state,
        // which is the empty message while shops is null.
        if (shopRequest.lat.isNullOrEmpty() || shopRequest.lng.isNullOrEmpty()) {
            Log.d("wad", "no show request")
            hideProgressDialog()
            showShopsTab()
            return
        }
        showProgressDialog()
        // The view model takes longitude before latitude; the observer is tied to the fragment's
        // lifecycle, and each call to getShops registers another one.
        shopViewModel.getShops(shopRequest.lng, shopRequest.lat).observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    // The shops list is replaced only when SUCCESS carries non-null data.
                    it.data?.let { it ->
                        Log.d("WAD", "get shops OK : $it")
                        shops = it
                        showShopsTab()
                        hideProgressDialog()
                    }
                }
                DataResult.Status.ERROR -> {
                    Log.d("WAD", "get shops error : ${it.message}")
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }
                else -> {}
            }
        }
    }


    /**
     * Each row's tag holds its ShopsItem; selection is compared by storeId, so tapping the already
     * highlighted shop does not redraw the list.
     */
    private val onShopClickListener = View.OnClickListener {
        Log.d("WAD", "onShopClickListener")
        val item = it.tag
        if (item != null && item is ShopsItem) {
            val selectedShop = item.shop as ShopAddress
            // Assigned before the comparison, so shopSelected always follows the latest tap even
            // on a repeated one.
            shopSelected = selectedShop
            Log.d("WAD", "shop select --> ${selectedShop.pdrInformation.name} / ${shopsAdapter.selectedElement}")
            if (shopsAdapter.selectedElement != selectedShop.pdrInformation.storeId) {
                Log.d("WAD", "selected shop")
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = true
                shopsAdapter.selectedElement = selectedShop.pdrInformation.storeId
                // A full refresh lets the adapter clear the previous highlight and draw the new
                // one.
                shopsAdapter.notifyDataSetChanged()
            }
        }
    }
    // endregion ----> EVENTS SHOP <----


    //region ----> EVENTS ADDRESS <----
    fun loadAddresses() {
        // Rebuilds the delivery-only list from the activity's profile each time, so edits made
        // through getProfile show up.
        Log.d("WAD", "cart delivery get addresses : ${(activity as PurchaseActivity).profile}")
        if ((activity as PurchaseActivity).profile.addresses != null && (activity as PurchaseActivity).profile.addresses!!.isNotEmpty()) {
            // Billing and other types are dropped; if several delivery addresses are flagged
            // default, the last one in profile order becomes addressSelected, and with none
            // flagged the earlier selection is kept.
            addresses = mutableListOf()
            (activity as PurchaseActivity).profile.addresses!!.forEach { address ->
                if (address.addressType == ProfileAddressType.delivery) {
                    if (address.isDefault != null && address.isDefault!!) {
                        addressSelected = address
                    }
                    (addresses as MutableList<ProfileAddress>).add(address)
                }
            }
            Log.d("WAD", "adresses : $addresses")
            Log.d("WAD", "selected element : ${addressesAdapter.selectedElement}")
            addressesAdapter.setData(addresses)
        } else {
            // A profile whose addresses are all non-delivery still gives an empty list rather than
            // null; showAddressesTab treats both the same way.
            addresses = null
        }
        showAddressesTab()
    }

    /**
     * Hides the shop views; the add-address link stays visible whether or not addresses exist.
     */
    private fun showAddressesTab() {
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = GONE
        requireView().findViewById<TextView>(R.id.show_more_shop).visibility = GONE
        requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = GONE
        // With no delivery address the validate button is hidden, so payment cannot be opened from
        // home mode.
        if (addresses.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recycler_addresses).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.add_address).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_address).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_address).text = "Vous n'avez pas encore d'adresse enregistrée"
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.empty_message_address).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_addresses).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.add_address).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = View.VISIBLE
            addressesAdapter.setData(addresses)
        }
    }

    /**
     * Selection is compared by ProfileAddress equality, not by identity or position.
     */
    private val onSelectAddressClickListener = View.OnClickListener {
        Log.d("WAD", "onSelectAddressClickListener")
        val item = it.tag
        if (item != null && item is AddressesItem) {
            val selectedAddress = item.address as ProfileAddress
            addressSelected = selectedAddress
            Log.d("WAD", "address select --> ${selectedAddress.title}")
            if (addressesAdapter.selectedElement != selectedAddress) {
                addressesAdapter.selectedElement = selectedAddress
                addressesAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * item.position is the row index in the delivery-only list, and FormAddressFragment receives
     * it as is.
     */
    private val onEditAddressClickListener = View.OnClickListener {
        Log.d("WAD", "onEditAddressClickListener")
        val item = it.tag
        if (item != null && item is AddressesItem) {
            val selectedAddress = item.address as ProfileAddress
            Log.d("WAD", "address edit --> ${selectedAddress.title}")
            editDeliveryAddress(item.position)
        }
    }

    /**
     * Asks for confirmation first; confirming starts the deletion for the row's position and
     * closes the dialog at once, while progress continues in this fragment's own dialog.
     */
    private val onDeleteAddressClickListener = View.OnClickListener {
        Log.d("WAD", "onDeleteAddressClickListener")
        val item = it.tag
        if (item != null && item is AddressesItem) {
            ConfirmDialog().apply {
                this.setTitle(this@DeliveryFragment.getString(R.string.ask_confirm_delete_address))
                    .setButtonConfirmText(this@DeliveryFragment.getString(R.string.yes))
                    .setButtonCancelText(this@DeliveryFragment.getString(R.string.cancel))
                    .setClickConfirmListener {
                        this.showLoader()
                        deleteDeliveryAddress(item.position)
                        this.dismiss()
                    }
            }.show(requireFragmentManager(), ConfirmDialog().tag)
        }
    }
    //endregion ----> EVENTS ADDRESS <----

    // region ----EVENTS MANAGE ADDRESSES ----

    fun addDeliveryAddress() {
        openDeliveryAddressForm(FormAddressFragment.FormAddressMode.ADD)
    }

    fun editDeliveryAddress(position: Int) {
        openDeliveryAddressForm(FormAddressFragment.FormAddressMode.EDIT, position)
    }

    /**
     * Both modes share one tag, so an instance still attached under it is reused with the mode and
     * position it was built with.
     */
    fun openDeliveryAddressForm(mode: FormAddressFragment.FormAddressMode, position: Int? = null) {
        when (mode) {
            FormAddressFragment.FormAddressMode.ADD -> {
                var fragment = childFragmentManager.findFragmentByTag("FormAddressFragment") as? FormAddressFragment

                if (fragment == null)
                    fragment = FormAddressFragment(mode, totalBottles, null, this)

                if (fragment.isAdded.not())
                    fragment.show(childFragmentManager, "FormAddressFragment")
            }
            FormAddressFragment.FormAddressMode.EDIT -> {
                Log.d("WAD", "position edit : $position")
                var fragment = childFragmentManager.findFragmentByTag("FormAddressFragment") as? FormAddressFragment
                if (fragment == null)
                    // EDIT requires a position; editDeliveryAddress always passes one.
                    fragment = FormAddressFragment(mode, totalBottles, position!!, this)

                if (fragment.isAdded.not())
                    fragment.show(childFragmentManager, "FormAddressFragment")
            }
        }
    }
    // endregion ----PROFIL EVENTS MANAGE ADDRESSES ----

    // region ----> DELETE an addresses in user profile <----
    fun deleteDeliveryAddress(position: Int) {
        // Does nothing when the user has no auth token.
        preferenceManager.user?.account?.ccuAuthToken?.let {
            showProgressDialog()
            // The cast does not copy, so the removals below change the activity's profile list
            // itself before the server call is made.
            val addresses = if ((activity as PurchaseActivity).profile.addresses == null) {
                mutableListOf<ProfileAddress>()
            } else {
                (activity as PurchaseActivity).profile.addresses as MutableList<ProfileAddress>
            }
            // Index in the full list of the delivery address shown at the given position
            var indexAddress: Int? = null
            // Maps a row position in the delivery-only list to an index in the full list; with
            // [billing, delivery, billing, delivery] and position 1, index 1 moves
            // deliveryPosition to 1, then index 3 matches and indexAddress becomes 3.
            var deliveryPosition = 0
            addresses.forEachIndexed { index, address ->
                if (address.addressType == ProfileAddressType.delivery && indexAddress == null) {
                    if (position == deliveryPosition) {
                        indexAddress = index
                    } else {
                        deliveryPosition++
                    }
                }
            }

            indexAddress?.let { index ->
                val indexToDelete = index.toInt()
                // Builds a billing twin of the chosen address with the same title, street,
                // recipient, locality and postal code; any entry equal to it is removed too.
                val address = ProfileAddress(
                    title = addresses[indexToDelete].title,
                    isDefault = false,
                    addressType = ProfileAddressType.billing,
                    streetAddress = addresses[indexToDelete].streetAddress,
                    recipient = addresses[indexToDelete].recipient,
                    locality = addresses[indexToDelete].locality,
                    postalCode = addresses[indexToDelete].postalCode
                )
                if(addresses.contains(address)) {
                    addresses.removeAt(addresses.indexOf(address))

                }
                addresses.removeAt(indexToDelete)
                // Sends a Profile carrying only the new address list; on success the profile is
                // re-fetched, and getProfile refreshes the list through loadAddresses.
                val profile = Profile(addresses = addresses)
                clientReachFive?.updateProfile(
                    preferenceManager.user?.account?.ccuAuthToken!!,
                    profile,
                    {
                        getProfile()
                        hideProgressDialog()
                    }, { error ->
                        Log.d("WAD", "error deleted profile : $error")
                    }
                )
            }
        }
    }

    /**
     * Replaces the activity's profile with a freshly fetched one and redraws the addresses; on
     * failure it only hides the progress dialog.
     */
    fun getProfile() {
        preferenceManager.user?.account?.ccuAuthToken?.let {
            ccuManager?.getProfile(
                preferenceManager.user?.account?.ccuAuthToken!!,
                { profile ->
                    (activity as PurchaseActivity).profile = profile
                    loadAddresses()
                }, {
                    hideProgressDialog()
                }
            )
        }
    }
    // endregion ----> DELETE an addresses in user profile <----


    // region ----- LOCATION ------
    fun getShopRequestData() {
        Log.d("WAD", "location : ${permissionManager?.wasLocatonGranted()!!}")
        Log.d("WAD", "location --> ${preferenceManager.user?.optins?.allowLocation}")

        // Permission is asked for only when the allowLocation opt-in is true and permission is not
        // yet granted; setupLocation then runs at once without waiting for the user's answer.
        if (preferenceManager.user?.optins?.allowLocation != null && preferenceManager.user?.optins?.allowLocation!!) {
            if (permissionManager?.wasLocatonGranted()!!.not()) {
                PermissionsManager(activity as Context).checkLocationPermission(this)
                setupLocation()
                return
            }
        }
        setupLocation()
    }

    /**
     * Only request code 456 is handled; when granted it runs checkLocationPermission again with
     * this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Verify that the request was granted or denied
        if (requestCode == 456) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("WAD", "Permission has been granted by user")
                PermissionsManager(activity as Context).checkLocationPermission(this)
            } else {
                Log.d("WAD", "Permission has been denied by user")
            }
        }
    }

    /**
     * The lint warning is suppressed because the permission check is made at runtime just before
     * lastLocation is read.
     */
    @SuppressLint("MissingPermission")
    private fun setupLocation(location: Location? = null) {
        // This local request starts empty, and getShops skips an empty request and shows the empty
        // state.
        var shopRequest = ShopRequest()
        // With the opt-in off, an empty request is sent; with it on but permission missing, the
        // location saved in the profile is used when present; otherwise the passed or last known
        // device location is used.
        if (preferenceManager.user?.optins?.allowLocation != null && preferenceManager.user?.optins?.allowLocation!!) {
            if (permissionManager != null && !permissionManager!!.wasLocatonGranted()) {
                if (preferenceManager.user?.profile?.braviLioLocation != null) {
                    Log.d("WAD", "location profil : ${preferenceManager.user?.profile?.braviLioLocation}")
                    // ShopRequest takes longitude first and latitude second, the same order used
                    // for the device location below.
                    shopRequest = ShopRequest(preferenceManager.user?.profile?.braviLioLocation?.longitude.toString(), preferenceManager.user?.profile?.braviLioLocation?.latitude.toString())
                }
                getShops(shopRequest)
            } else {
                Log.d("WAD", "fused location : ${location}")

                if (location != null) {
                    shopRequest = ShopRequest(location.longitude.toString(), location.latitude.toString())
                    getShops(shopRequest)
                } else {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

                    // When neither fine nor coarse location is granted it returns without any
                    // lookup, leaving the shop tab as it was.
                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    // lastLocation completes asynchronously, so getShops runs later inside the
                    // success listener.
                    fusedLocationClient?.lastLocation?.addOnSuccessListener {
                        shopRequest = ShopRequest(it?.longitude.toString(), it?.latitude.toString())
                        getShops(shopRequest)
                    }
                }
            }
        } else {
            getShops(shopRequest)
        }
    }


    /**
     * Entry point for locations delivered through LocationCallback; it routes them into the same
     * setupLocation flow.
     */
    override fun onLocation(location: Location) {
        Log.d("WAD", "onlocation delivery : ${location?.latitude} / ${location?.latitude}")
        setupLocation(location)
    }
    // endregion

    companion object {
        /**
         * Public tag constant for this fragment.
         */
        const val TAG = "DeliveryFragment"
    }
}
