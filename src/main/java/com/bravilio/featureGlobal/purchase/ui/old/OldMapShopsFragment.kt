/*
 * Shows a full-screen picker of pickup shops, with a map of markers beside a selectable list.
 * onCreateView creates the MapView and requests the map. onMapReady then stores the map and plots
 * each entry of shops that has non-zero coordinates, fitting the camera to them. Tapping a list
 * row records shopSelected, copies the choice into the callback fragment and enables the validate
 * button, which opens payment through that callback. The search card opens a lookup dialog whose
 * pick comes back through onValueSelected as a new shopRequest, after which getShops runs again.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.bravilio.callback.GenericItemCallback
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.OldMapShopsFragmentBinding
import com.bravilio.featureGlobal.purchase.adapter.ShopsAdapter
import com.bravilio.featureGlobal.purchase.adapter.ShopsItem
import com.bravilio.featureGlobal.purchase.model.ShopRequest
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.GenericItem
import com.bravilio.ui.customfragment.FullscreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OldMapShopsFragment(
    var shopRequest: ShopRequest? = null,
    var callback: OldDeliveryFragment? = null
) : FullscreenFragment(), OnMapReadyCallback, GenericItemCallback<GenericItem> {


    private var mMap: GoogleMap? = null
    var _binding: OldMapShopsFragmentBinding? = null
    private val cartViewModel: CartViewModel by viewModel()
    /**
     * Set only by the row click listener; a non-null value is what lets the validate button reach
     * the payment step.
     */
    var shopSelected: ShopAddress? = null

    /**
     * Assigned in onMapReady; initMarkerMap reads it, so it must not run before the map is ready
     * or the access throws.
     */
    lateinit var gMap: GoogleMap
    /**
     * Created in initView; the row click listener reads it, so clicks work only after the view is
     * built.
     */
    lateinit var shopsAdapter: ShopsAdapter

    private var withGeolocEnabled = false
    var kmRadius: String? = null
    /**
     * Read only when exactly one marker is placed; null falls back to zoom level 15.
     */
    var zoom: Float? = null


    companion object {
        const val TAG = "MapShopsFragment"
        /**
         * The same tag is used to look the dialog up and to show it, so repeated taps find one
         * instance.
         */
        const val AUTOCOMPLETION_TAG = "AutocompletionItemFragment"
    }

    /**
     * Throws if read before onCreateView or after onDestroyView sets the backing field to null.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = OldMapShopsFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // The MapView's lifecycle is forwarded by hand, and onCreate must come before getMapAsync,
        // which later calls onMapReady on this fragment.
        binding.mapShop.onCreate(savedInstanceState)
        binding.mapShop.getMapAsync(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is paused and destroyed while the binding can still reach it, and only then
        // is the binding dropped.
        binding.mapShop.onPause()
        binding.mapShop.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assumes the fragment is shown as a dialog, since dialog!! throws otherwise.
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }


    fun initView() {
        // Stays disabled until a shop row is tapped.
        view!!.findViewById<TextView>(R.id.validate_choice).isEnabled = false

        shopsAdapter = ShopsAdapter(onShopClickListener)
        view!!.findViewById<RecyclerView>(R.id.recycler_shops).adapter = shopsAdapter
        view!!.findViewById<RecyclerView>(R.id.recycler_shops).layoutManager = LinearLayoutManager(context)

        getShops()

        view!!.findViewById<MaterialCardView>(R.id.card_search).setOnClickListener {

            // Reuses a lookup dialog already attached under the tag, else builds one. Each tap
            // reapplies the title, hint, prior selection and this fragment as the receiver of
            // onValueSelected.
            var autocompletionItemFragment =
                childFragmentManager.findFragmentByTag(AUTOCOMPLETION_TAG) as OldAutocompletionLookupFragment?
            if (autocompletionItemFragment == null) {
                autocompletionItemFragment = OldAutocompletionLookupFragment()
            }
            autocompletionItemFragment.title = "Rechercher un magasin VinMarché"
            autocompletionItemFragment.itemSelected = locationSelected
            autocompletionItemFragment.searchFieldHint = "Saisir une ville"
            autocompletionItemFragment.genericItemCallback = this
            autocompletionItemFragment.preFill = true

            // Showing a fragment that is already added would throw, so an open dialog is left as
            // it is.
            if (!autocompletionItemFragment.isAdded)
                autocompletionItemFragment.show(
                    childFragmentManager,
                    AUTOCOMPLETION_TAG
                )


        }

        view!!.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }


        //je valide mon magasin de retrait :
        view!!.findViewById<TextView>(R.id.validate_choice).setOnClickListener {


            // With no selection the tap only logs.
            if (shopSelected !== null) {
                Log.d("WAD", "delivery shop choice : $shopSelected")
                callback?.openPaymentFragment()
            } else {
                Log.d("WAD", "delivery no shop choice")
            }


        }


    }


    fun getShops() {
        // Goes on only when both coordinates are present and non-zero. For example, lat "0" parses
        // to 0.0 and takes the else branch, which hides the list and the validate button.
        // Otherwise a progress dialog is shown and the radius, zoom and request are logged.
        if (shopRequest != null && !shopRequest!!.lat.isNullOrEmpty() && shopRequest!!.lat?.toDouble() != 0.0 && !shopRequest!!.lng.isNullOrEmpty() && shopRequest!!.lng?.toDouble() != 0.0) {
            showProgressDialog()

            Log.d("WAD", "values : $kmRadius / $zoom / $shopRequest")


        } else {
            view!!.findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.validate_choice).visibility = View.GONE
        }
    }


    /**
     * Feeds both the map markers and the list rows; it starts empty, so the map opens on the
     * default France view.
     */
    var shops: List<ShopAddress> = ArrayList()


    /**
     * Handed to the lookup dialog as its itemSelected each time the dialog opens.
     */
    var locationSelected: Pair<Int, AutocompletionWrapper>? = null
    private val onShopClickListener = View.OnClickListener { view ->
        Log.d("WAD", "onShopClickListener")
        // Rows carry their ShopsItem in the view tag, and taps on views without one are ignored.
        if (view.tag != null && view.tag is ShopsItem) {
            val shop = (view.tag as ShopsItem).shop as ShopAddress



            shopSelected = shop
            Log.d("WAD", "shop select --> " + shop.pdrInformation.name)
            // Tapping the shop that is already selected skips this block but still enables
            // validation below.
            if (shopsAdapter.selectedElement != shop.pdrInformation.storeId) {
                shopsAdapter.selectedElement = (shop.pdrInformation.storeId)
                if (callback != null) {

                    // Copies the choice into the callback fragment: its address is cleared and its
                    // shop list becomes just this shop, its shops tab is shown, and its own
                    // validate button is made visible and enabled.
                    callback!!.shopSelected = (shop)
                    callback!!.addressSelected = null
                    callback!!.shops = arrayListOf<ShopAddress>(shop)
                    callback!!.shopsAdapter.selectedElement = shop.pdrInformation.storeId
                    callback!!.showShopsTab()

                    callback!!.view!!.findViewById<TextView>(R.id.validate_delivery).visibility = View.VISIBLE
                    callback!!.view!!.findViewById<TextView>(R.id.validate_delivery).isEnabled = true

                }



                // Rebinds the list so the adapter redraws rows against the new selectedElement.
                shopsAdapter.setData(shops)



            }
            // Qualified because the lambda parameter named view shadows the fragment's view.
            this@OldMapShopsFragment.view!!.findViewById<TextView>(R.id.validate_choice).isEnabled = true

        }


    }


    override fun onMapReady(p0: GoogleMap) {
        Log.d("WAD", "map on ready")
        p0?.let {

            this.gMap = it
            Log.d("WAD", "p0 not null")
            initMarkerMap()
        }

    }


    private fun initMarkerMap() {
        Log.d("wad", "init marker map : $shops")

        // Gathers the placed markers so the camera can be fitted to them afterwards.
        val marker: MutableList<Marker> = ArrayList()

        // Default camera: whole of France
        var cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(46.9797306, 2.6537943), 5f)
        // Removes earlier markers so that repeated calls do not stack duplicates.
        gMap.clear()
        if (!shops.isEmpty()) {
            for (shop in shops) {

                Log.d("WAD","shops not empty --> marker on map "+shop.pdrInformation.name+" /"+shop.location)
                if (shop.location !=null) {
                    val lat = shop.location?.latitude
                    val lng = shop.location?.longitude

                    // A zero latitude or longitude counts as missing, so that shop gets no marker.
                    if (lat !=null && lng != null && lat != 0.0 && lng != 0.0) {
                        val pos = LatLng(lat, lng)
                        val mrk = gMap.addMarker(
                            MarkerOptions()
                                .position(pos)
                                .title(shop.pdrInformation.name)
                        )!!
                        mrk.setIcon(
                            BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_marker)
                        )
                        marker.add(mrk)
                    }

                }



            }
            if (!marker.isEmpty()) {
                // With two or more markers the camera fits their bounding box with 200 pixels of
                // padding. With one marker it centres on that marker at zoom, or at 15 when zoom
                // is null.
                if (marker.size > 1) {
                    val builder = LatLngBounds.Builder()
                    for (m in marker) {
                        builder.include(m.getPosition())
                    }
                    val bounds = builder.build()
                    cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200)
                } else {
                    Log.d("WAD", "marker 0 : " + marker[0].getPosition())
                    cameraUpdate = CameraUpdateFactory
                        .newLatLngZoom(marker[0].getPosition(), zoom ?: 15f)
                }
            }
        }

        // The move jumps to the target at once, and the animation to the same update follows it.
        gMap.moveCamera(cameraUpdate)
        gMap.animateCamera(cameraUpdate)
        // Within this fragment the MapView is resumed only here, once markers and camera are set.
        binding.mapShop.onResume()
    }


    /**
     * Ignores items that are not AutocompletionWrapper. Otherwise it builds a new ShopRequest from
     * the item's location and reruns getShops, which checks the coordinates again.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        if (item !is AutocompletionWrapper) return

        item.location.let { loc ->
            shopRequest = ShopRequest(loc.longitude.toString(), loc.latitude.toString())
            getShops()
            Log.d("WAD","item : "+item)
            Log.d("WAD","item autoloc : "+loc)


        }

    }

}
