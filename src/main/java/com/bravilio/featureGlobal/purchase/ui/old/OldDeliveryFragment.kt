/*
 * Lets the user choose between picking up the order at a shop and delivery to a saved home
 * address, then opens payment with the choice. initView wires the buttons, builds both list
 * adapters and finishes with changeType(SHOP). The shop tab loads data through getShopRequestData,
 * then setupLocation, then getShops; the home tab reads delivery addresses from the hosting
 * OldPurchaseActivity's profile. Taps store the choice in shopSelected or addressSelected, and the
 * validate button passes both to OldPaymentFragment. Adding, editing or deleting an address opens
 * a child dialog or updates the remote profile, then reloads addresses through getProfile.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.card.MaterialCardView
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.callback.LocationCallback
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.purchase.adapter.AddressesAdapter
import com.bravilio.featureGlobal.purchase.adapter.AddressesItem
import com.bravilio.featureGlobal.purchase.adapter.ShopsAdapter
import com.bravilio.featureGlobal.purchase.adapter.ShopsItem
import com.bravilio.featureGlobal.purchase.model.ShopRequest
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.color
import com.bravilio.utils.convertToTotalBottles

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself to PermissionsManager.checkLocationPermission and to OldMapShopsFragment as the
 * callback; a Location that arrives in onLocation goes back into setupLocation.
 */
class OldDeliveryFragment : BasicFullscreenFragment(), LocationCallback {

    /**
     * Reset to 0 by updateTotalBottles and handed to every OldFormAddressFragment this class
     * creates.
     */
    var totalBottles = 0
    /**
     * Set when a shop is tapped and cleared on switching to HOME; it is one of the two values
     * given to a newly built OldPaymentFragment.
     */
    var shopSelected: ShopAddress? = null
    /**
     * While this is null, selecting the SHOP tab starts a location lookup; once it is non-null,
     * changeType only renders it through showShopsTab.
     */
    var shops : List<ShopAddress>? = null
    /**
     * Set by a tap, or by loadAddresses when it finds a default delivery address; cleared on
     * switching to SHOP.
     */
    var addressSelected: ProfileAddress? = null
    /**
     * Holds only the delivery-type entries of the profile; it is null, not empty, when the profile
     * has no addresses at all.
     */
    var addresses: List<ProfileAddress>? = null
    /**
     * Created on demand in setupLocation, just before the last known location is read.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var rxPermissions: RxPermissions? = null

    private val cartViewModel: CartViewModel by viewModel()

    /**
     * Passed to OldMapShopsFragment; setupLocation declares a local of the same name, so requests
     * built there never reach this field.
     */
    var shopRequest = ShopRequest()
    /**
     * Ignores views whose tag is not a ShopsItem. shopSelected is always updated, but the validate
     * button, the adapter selection and the refresh only change when the store id differs from the
     * current selection, so tapping the same shop again does nothing visible.
     */
    private val onShopClickListener = View.OnClickListener {
        Log.d("WAD","onShopClickListener")
        val data = it.tag
        if (data != null && data is ShopsItem) {
            val shop = data.shop as ShopAddress
            shopSelected = shop
            Log.d("WAD","shop select --> ${shop.pdrInformation.name} / ${shopsAdapter.selectedElement}")
            if (shopsAdapter.selectedElement != shop.pdrInformation.storeId) {
                Log.d("WAD", "selected shop")
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled =
                    true
                shopsAdapter.selectedElement = shop.pdrInformation.storeId
                shopsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The selection is compared by ProfileAddress equality rather than by position, so the list is
     * only redrawn when a different address is tapped.
     */
    private val onSelectAddressClickListener = View.OnClickListener {
        Log.d("WAD","onSelectAddressClickListener")
        val data = it.tag
        if (data != null && data is AddressesItem) {
            val address = data.address as ProfileAddress
            addressSelected = address
            Log.d("WAD","address select --> ${address.title}")
            if (addressesAdapter.selectedElement != address) {
                addressesAdapter.selectedElement = address
                addressesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Passes the item's position, not the address itself; the form receives that position and uses
     * it to find the entry.
     */
    private val onEditAddressClickListener = View.OnClickListener {
        Log.d("WAD","onEditAddressClickListener")
        val data = it.tag
        if (data != null && data is AddressesItem) {
            val address = data.address as ProfileAddress
            Log.d("WAD","address edit --> ${address.title}")
            editDeliveryAddress(data.position)
        }
    }

    /**
     * The confirm action shows the dialog's loader, starts the delete and dismisses the dialog at
     * once; the remote update keeps running and shows this fragment's own progress dialog.
     */
    private val onDeleteAddressClickListener = View.OnClickListener {
        Log.d("WAD","onDeleteAddressClickListener")
        val data = it.tag
        if (data != null && data is AddressesItem) {
            val confirmDialog = ConfirmDialog()
            confirmDialog.setTitle(getString(R.string.ask_confirm_delete_address))
                .setButtonConfirmText(getString(R.string.yes))
                .setButtonCancelText(getString(R.string.cancel))
                .setClickConfirmListener {
                    confirmDialog.showLoader()
                    deleteDeliveryAddress(data.position)
                    confirmDialog.dismiss()
                }
            confirmDialog.show(requireFragmentManager(), ConfirmDialog().tag)
        }
    }

    /**
     * The two tabs; changeType restyles the cards and swaps the visible lists according to the
     * value.
     */
    enum class DeliveryType { SHOP, HOME }

    lateinit var shopsAdapter : ShopsAdapter
    lateinit var addressesAdapter : AddressesAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.old_delivery_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Must run before any changeType call, because changeType touches both lateinit adapters; that
     * is why the default tab is chosen on the last line, after the adapters exist.
     */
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
            Log.d("WAD","delivery fragment : ${requireActivity()}")
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.add_address).setOnClickListener {
            addDeliveryAddress()
        }
        requireView().findViewById<TextView>(R.id.validate_delivery).setOnClickListener {
            openPaymentFragment()
        }
        updateTotalBottles()
        // Only the first merchant in the cart gives the name shown and the link it opens.
        if ((activity as OldPurchaseActivity).cartMerchants.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.merchant_name).text =
                (activity as OldPurchaseActivity).cartMerchants[0].merchantName
            requireView().findViewById<TextView>(R.id.merchant_name).setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // WebViewActivity receives the first merchant's merchantCgvUrl under the extra key
                // "URL".
                intent.putExtra(
                    "URL",
                    (activity as OldPurchaseActivity).cartMerchants[0].merchantCgvUrl
                )
                context?.startActivity(intent)
            }
        }
        // Both RecyclerViews get their adapter and a vertical LinearLayoutManager here; the
        // adapters keep the click listeners defined above.
        shopsAdapter = ShopsAdapter(onShopClickListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).adapter = shopsAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).layoutManager = LinearLayoutManager(context)
        addressesAdapter = AddressesAdapter(
            onSelectAddressClickListener,
            onEditAddressClickListener,
            onDeleteAddressClickListener
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).adapter = addressesAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).layoutManager = LinearLayoutManager(context)
        // The screen opens on the shop tab, which clears any address selection and disables
        // validation.
        changeType(DeliveryType.SHOP)
    }

    private fun updateTotalBottles() {
        totalBottles = 0
        // item quantities are not added up, so totalBottles stays 0
        (activity as OldPurchaseActivity).cartMerchants.forEach { merchant ->
            for (item in merchant.merchantCartItems) {
            }
        }
        // The quantity label is formatted from totalBottles by the convertToTotalBottles
        // extension.
        requireView().findViewById<TextView>(R.id.quantity_text).text = totalBottles.convertToTotalBottles()
    }

    /**
     * Logs the shipping-confirmed event first. If a dialog with the tag "PaymentFragment" already
     * exists, it is reused as is, so it keeps the shop and address it was built with rather than
     * the current ones.
     */
    fun openPaymentFragment() {
        EventUtils.eventShippingAddressConfirmed()
        var paymentFragment = childFragmentManager.findFragmentByTag("PaymentFragment") as? OldPaymentFragment
        if (paymentFragment == null) paymentFragment = OldPaymentFragment(addressSelected, shopSelected)
        if (!paymentFragment.isAdded) paymentFragment.show(childFragmentManager, "PaymentFragment")
    }

    /**
     * Same find-or-create-by-tag pattern as payment: at most one map dialog is shown, and it is
     * built with the shopRequest field and this fragment as its callback.
     */
    fun openMapShops() {
        var mapShopsFragment = childFragmentManager.findFragmentByTag("MapShopsFragment") as? OldMapShopsFragment
        if (mapShopsFragment == null) mapShopsFragment = OldMapShopsFragment(shopRequest, this)
        if (!mapShopsFragment.isAdded) mapShopsFragment.show(childFragmentManager, "MapShopsFragment")
    }

    /**
     * Swaps the highlight colours between the two cards. SHOP clears the address choice and
     * disables validation until a shop is tapped. HOME clears the shop choice and enables
     * validation at once; loadAddresses may then preselect the default address.
     */
    fun changeType(typeSelected: DeliveryType) {
        when (typeSelected) {
            DeliveryType.SHOP -> {
                requireView().findViewById<MaterialCardView>(R.id.shop_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary_deprecated))
                requireView().findViewById<TextView>(R.id.shop_type_text).setTextColor(Color.WHITE)
                requireView().findViewById<MaterialCardView>(R.id.home_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.superlight_gray))
                requireView().findViewById<TextView>(R.id.home_type_text).setTextColor(requireContext().color(R.color.pickled_bluewood))
                if (shops == null) getShopRequestData()
                else showShopsTab()
                addressesAdapter.selectedElement = null
                addressSelected = null
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = false
            }
            DeliveryType.HOME -> {
                requireView().findViewById<MaterialCardView>(R.id.home_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary_deprecated))
                requireView().findViewById<TextView>(R.id.home_type_text).setTextColor(Color.WHITE)
                requireView().findViewById<MaterialCardView>(R.id.shop_type).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.superlight_gray))
                requireView().findViewById<TextView>(R.id.shop_type_text).setTextColor(requireContext().color(R.color.pickled_bluewood))
                loadAddresses()
                requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = true
                shopsAdapter.selectedElement = null
                shopSelected = null
            }
        }
    }

    /**
     * Hides the address views, then shows at most the first two shops. With 5 shops the list gets
     * shops[0] and shops[1]; with 1 shop it gets only that one. The button below links to the map
     * for the rest. With no shops, the empty message is shown and validation is hidden.
     */
    fun showShopsTab() {
        requireView().findViewById<RecyclerView>(R.id.recycler_addresses).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.add_address).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.empty_message_address).visibility = View.GONE
        Log.d("WAD","shop : $shops")
        if (shops != null && shops?.isNotEmpty() == true) {
            Log.d("WAD","shop not null")
            var shopsToShow = ArrayList<ShopAddress>()
            shopsToShow = if (shops!!.size == 1) arrayListOf(shops!![0])
            else arrayListOf(shops!![0], shops!![1])
            shopsAdapter.setData(shopsToShow)
            requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.show_more_shop).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.show_more_shop).text = "Afficher plus de magasins"
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.validate_delivery).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.show_more_shop).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.show_more_shop).text = "Rechercher un magasin"
            requireView().findViewById<TextView>(R.id.empty_message_shop).text = "Nous n’avons pas trouvé de magasin autour de vous. Pensez à activer la géolocalisation !"
        }
    }


    /**
     * The progress dialog is shown first. Only a request with a null or empty latitude or
     * longitude hides it again here and falls back to showShopsTab with whatever shops currently
     * holds.
     */
    fun getShops(shopRequest: ShopRequest) {
        Log.d("WAD", " get shops : ${shopRequest.lat} / ${shopRequest.lng}")
        showProgressDialog()
        // with coordinates nothing more is done here
        if (shopRequest.lat.isNullOrEmpty() || shopRequest.lng.isNullOrEmpty()) {
            Log.d("wad", "no show request")
            hideProgressDialog()
            showShopsTab()
        }
    }

    /**
     * Rebuilds addresses from the activity's profile, keeping only delivery-type entries in their
     * profile order. If several are marked default, the last one wins. If none is, addressSelected
     * keeps its previous value.
     */
    fun loadAddresses() {
        Log.d("WAD", "cart delivery get addresses : ${(activity as OldPurchaseActivity).profile}")
        if ((activity as OldPurchaseActivity).profile.addresses?.isNotEmpty() == true) {
            addresses = ArrayList()
            for (address in (activity as OldPurchaseActivity).profile.addresses!!) {
                if (address.addressType == ProfileAddressType.delivery) {
                    if (address.isDefault == true) addressSelected = address
                    (addresses as MutableList<ProfileAddress>).add(address)
                }
            }
            Log.d("WAD", "adresses : $addresses")
            Log.d("WAD", "selected element : ${addressesAdapter.selectedElement}")
            addressesAdapter.setData(addresses)
        } else addresses = null
        showAddressesTab()
    }

    /**
     * Hides every shop view. With no addresses, only the add button and the empty message stay and
     * validation is hidden; otherwise the list, the add button and validation are shown.
     */
    private fun showAddressesTab() {
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.show_more_shop).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.empty_message_shop).visibility = View.GONE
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
     * Both branches end in setupLocation. The only difference is that a user who opted in to
     * location, but for whom permissionManager reports no grant, is first sent through
     * checkLocationPermission with this fragment as callback. The !! on permissionManager throws
     * if it is null.
     */
    fun getShopRequestData() {
        Log.d("WAD", "location : ${permissionManager!!.wasLocatonGranted()}")
        Log.d("WAD", "location --> ${preferenceManager.user?.optins?.allowLocation}")
        if (preferenceManager.user?.optins?.allowLocation != null && preferenceManager.user?.optins?.allowLocation!!) {
            if (!permissionManager!!.wasLocatonGranted()) {
                PermissionsManager(requireActivity()).checkLocationPermission(this)
                setupLocation()
                return
            }
        }
        setupLocation()
    }

    /**
     * Only request code 456 is handled. On a grant, the permission check runs again with this
     * fragment as callback; a denial is only logged.
     */
    @SuppressLint("CheckResult", "MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 456) {
            // location
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.d("WAD", "Permission has been granted by user")
                PermissionsManager(requireActivity()).checkLocationPermission(this)
            } else {
                Log.d("WAD", "Permission has been denied by user")
            }
        }
    }

    fun addDeliveryAddress() {
        openDeliveryAddressForm(OldFormAddressFragment.FormAddressMode.ADD)
    }

    fun editDeliveryAddress(position: Int) {
        openDeliveryAddressForm(OldFormAddressFragment.FormAddressMode.EDIT, position)
    }

    /**
     * ADD builds the form with a null position; EDIT requires one, and the !! throws without it.
     * Both modes share the tag "FormAddressFragment", so an open form of either mode stops another
     * from opening.
     */
    fun openDeliveryAddressForm(mode: OldFormAddressFragment.FormAddressMode, position: Int? = null) {
        when (mode) {
            OldFormAddressFragment.FormAddressMode.ADD -> {
                var formAddressFragment = childFragmentManager.findFragmentByTag("FormAddressFragment") as? OldFormAddressFragment
                if (formAddressFragment == null) formAddressFragment = OldFormAddressFragment(mode, totalBottles, null, this)
                if (!formAddressFragment.isAdded) formAddressFragment.show(childFragmentManager, "FormAddressFragment")
            }
            OldFormAddressFragment.FormAddressMode.EDIT -> {
                Log.d("WAD", "position edit : $position")
                var formAddressFragment = childFragmentManager.findFragmentByTag("FormAddressFragment") as? OldFormAddressFragment
                if (formAddressFragment == null) formAddressFragment = OldFormAddressFragment(mode, totalBottles, position!!, this)
                if (!formAddressFragment.isAdded) formAddressFragment.show(childFragmentManager, "FormAddressFragment")
            }
        }
    }

    /**
     * Does nothing without an auth token. The position counts only delivery-type addresses, so it
     * is mapped to an index in the full list. Example: for [billing A, delivery B, delivery C] and
     * position 1, B leaves index at 1, and C at i=2 matches, so indexDel is 2.
     */
    fun deleteDeliveryAddress(position: Int) {
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            showProgressDialog()
            // When the profile holds a list, it is cast and edited in place, so the activity's
            // profile changes before the server answers.
            val profileAddresses: MutableList<ProfileAddress> =
                if ((activity as OldPurchaseActivity).profile.addresses == null) ArrayList()
                else (activity as OldPurchaseActivity).profile.addresses as MutableList<ProfileAddress>
            var indexDel: Int? = null
            var index = 0
            profileAddresses.forEachIndexed { i, address ->
                if (address.addressType == ProfileAddressType.delivery && indexDel == null) {
                    if (position == index) indexDel = i
                    else index++
                }
            }
            if (indexDel != null) {
                // Builds a billing copy of the chosen address with isDefault false; an equal
                // entry, as judged by ProfileAddress equality, is removed from the list as well.
                val deliveryAddress = ProfileAddress(
                    title = profileAddresses[indexDel!!].title,
                    isDefault = false,
                    addressType = ProfileAddressType.billing,
                    streetAddress = profileAddresses[indexDel!!].streetAddress,
                    locality = profileAddresses[indexDel!!].locality,
                    postalCode = profileAddresses[indexDel!!].postalCode,
                    recipient = profileAddresses[indexDel!!].recipient
                )
                if (profileAddresses.contains(deliveryAddress))
                    profileAddresses.removeAt(profileAddresses.indexOf(deliveryAddress))
                profileAddresses.removeAt(indexDel!!)
                // The update sends a Profile carrying only the edited address list. On success the
                // profile is fetched again; on failure the error is only logged.
                val profile = Profile(addresses = profileAddresses)
                clientReachFive?.updateProfile(
                    preferenceManager.user?.account?.ccuAuthToken!!, profile,
                    {
                        getProfile()
                        hideProgressDialog()
                    },
                    { error ->
                        Log.d("WAD", "error deleted profile : $error")
                    }
                )
            }
        }
    }

    /**
     * Replaces the activity's profile with the fetched one and reloads the address tab. The error
     * path hides the progress dialog; the success path leaves that to the caller, as
     * deleteDeliveryAddress does.
     */
    fun getProfile() {
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            ccuManager?.getProfile(preferenceManager.user?.account?.ccuAuthToken!!,
                {
                    (activity as OldPurchaseActivity).profile = it
                    loadAddresses()
                },
                {
                    hideProgressDialog()
                }
            )
        }
    }

    /**
     * Without the location opt-in, an empty request goes to getShops, which shows the shop tab.
     * With the opt-in but no grant reported, the profile's stored location is used, or an empty
     * request if there is none. Otherwise a supplied location wins, and after that the fused last
     * location, which needs fine or coarse runtime permission.
     */
    private fun setupLocation(location:Location? = null) {
        var shopRequest = ShopRequest()
        if (preferenceManager.user?.optins?.allowLocation != null && preferenceManager.user?.optins?.allowLocation!!) {
            if (permissionManager != null && !permissionManager!!.wasLocatonGranted()) {
                // last known location of profile
                if (preferenceManager.user?.profile?.braviLioLocation != null) {
                    Log.d("WAD", "location profil : ${preferenceManager.user?.profile?.braviLioLocation}")
                    // ShopRequest receives the longitude as its first argument and the latitude as
                    // its second, here and in the two builders below.
                    shopRequest = ShopRequest(
                        "${preferenceManager.user?.profile?.braviLioLocation?.longitude}",
                        "${preferenceManager.user?.profile?.braviLioLocation?.latitude}"
                    )
                }
                getShops(shopRequest)
                return
            }
            Log.d("WAD", "fused location : $location")
            if (location?.longitude != null && location?.latitude != null) {
                shopRequest = ShopRequest("${location.longitude}", "${location.latitude}")
                getShops(shopRequest)
                return
            }
            // fused location
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            // If neither fine nor coarse location permission is held, the method returns without
            // calling getShops, so the shop tab is not refreshed by this path.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The result arrives asynchronously, so getShops runs after setupLocation has already
            // returned.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { lastLocation ->
                shopRequest =
                    ShopRequest(
                        "${lastLocation?.longitude}",
                        "${lastLocation?.latitude}"
                    )
                getShops(shopRequest)
            }
            return
        }
        getShops(shopRequest)
    }

    /**
     * The location is used only when setupLocation reaches the branch where the opt-in is true and
     * permissionManager reports a grant.
     */
    override fun onLocation(location: Location) {
        Log.d("WAD","onlocation delivery : ${location?.latitude} / ${location?.latitude}")
        setupLocation(location)
    }

    companion object {
        /**
         * A fixed tag string for this fragment, kept in the companion object.
         */
        const val TAG = "DeliveryFragment"

    }
}
