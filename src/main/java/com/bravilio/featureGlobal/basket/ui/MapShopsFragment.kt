/*
 * Shows a fullscreen dialog that lists shops near a location, both in a RecyclerView and as
 * markers on a Google map, and lets the user pick one for the DeliveryFragment passed in.
 * onCreateView starts loading the map in the background, and onViewCreated wires the list and
 * buttons and then fetches shops. Shops and the map can arrive in either order, so both paths call
 * initMarkerMap, which does nothing until the map exists. Picking a city in
 * AutocompletionLookupFragment replaces shopRequest and fetches again. Tapping a shop updates both
 * this list and the state held by the callback fragment.
 */
package com.bravilio.featureGlobal.basket.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.adapter.ShopsAdapter
import com.bravilio.featureGlobal.basket.adapter.ShopsItem
import com.bravilio.featureGlobal.basket.model.ShopRequest
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.GenericItem
import com.bravilio.ui.customfragment.FullscreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * shopRequest holds the search coordinates as strings, and callback receives the chosen shop. Both
 * can be left null, and getShops and the click handlers check for that.
 */
class MapShopsFragment(var shopRequest: ShopRequest? = null, var callback: DeliveryFragment? = null) : FullscreenFragment(), OnMapReadyCallback,
    GenericItemCallback<GenericItem> {

    companion object {
        const val TAG = "MapShopsFragment"
        const val AUTOCOMPLETION_TAG = "AutocompletionItemFragment"
    }

    /**
     * Koin supplies the view model lazily, scoped to this fragment.
     */
    private val shopViewModel: ShopViewModel by viewModel()
    private var mMap: GoogleMap? = null

    /**
     * Chooses which empty-result message getShops shows when no shop is found.
     */
    private var withGeolocEnabled = false

    /**
     * Set only in onMapReady. initMarkerMap checks isInitialized before touching it.
     */
    lateinit var gMap: GoogleMap

    /**
     * Sent as the search radius in getShops.
     */
    var kmRadius: String? = null
    /**
     * Zoom used when exactly one marker is drawn; 15 is used when it is null.
     */
    var zoom: Float? = null

    @BindView(R.id.map_shop)
    lateinit var mapView: MapView
    lateinit var shopsAdapter: ShopsAdapter

    /**
     * The latest shop list, replaced on each successful fetch and read by initMarkerMap and the
     * adapter.
     */
    var shops: List<ShopAddress> = arrayListOf()

    /**
     * Set by a shop tap; the validate button only continues when this is non-null.
     */
    var shopSelected: ShopAddress? = null

    /**
     * The last autocompletion pick and its index, handed back to the lookup dialog so it opens
     * preselected.
     */
    var locationSelected: Pair<Int, AutocompletionWrapper>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.map_shops_fragment, container, false)
        // The binding must happen before mapView is used on the next lines.
        ButterKnife.bind(this, view)

        /********** GOOGLE MAP **********/
        mapView.onCreate(savedInstanceState)
        // The map loads in the background, and onMapReady is called once it is ready.
        mapView.getMapAsync(this)
        /********** //GOOGLE MAP **********/
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The MapView lifecycle methods here must be forwarded by hand so the map starts, pauses and
     * frees its resources along with the fragment.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    //for animation
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the DialogAnimation style to the dialog window's enter and exit.
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    fun initView() {
        // Stays disabled until a shop is tapped; onShopClickListener enables it.
        requireView().findViewById<TextView>(R.id.validate_choice).isEnabled = false

        shopsAdapter = ShopsAdapter(onShopClickListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).adapter = shopsAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_shops).layoutManager =
            LinearLayoutManager(context)
        // Runs after shopsAdapter is created, because a successful result calls
        // shopsAdapter.setData.
        getShops()

        requireView().findViewById<MaterialCardView>(R.id.card_search).setOnClickListener {
            // Reuses the lookup dialog if one is already attached under its tag, so a second
            // dialog is not created.
            val autocompletionFragment =
                childFragmentManager.findFragmentByTag(AUTOCOMPLETION_TAG) as AutocompletionLookupFragment?
                    ?: AutocompletionLookupFragment()
            autocompletionFragment.run {
                title = "Rechercher un magasin MarchéPlus"
                itemSelected = this@MapShopsFragment.locationSelected
                searchFieldHint = "Saisir une ville"
                genericItemCallback = this@MapShopsFragment
                preFill = true

                // Prevents a second show call on a dialog that is already added, which would add
                // the fragment twice.
                if (!isAdded)
                    show(this@MapShopsFragment.childFragmentManager, AUTOCOMPLETION_TAG)
            }
        }

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.validate_choice).setOnClickListener {
            // With no shop chosen, the button only logs.
            if(shopSelected==null){
                Log.d("WAD","delivery no shop choice")
            }else{
                Log.d("WAD","delivery shop choice : $shopSelected")
                callback?.openPaymentFragment()
            }

        }
    }

    fun getShops() {
        if (shopRequest != null) {
            if (!(shopRequest!!.lat == null || shopRequest!!.lat!!.isEmpty() || shopRequest!!.lat?.toDouble() == 0.0) &&
                !(shopRequest!!.lng == null || shopRequest!!.lng!!.isEmpty() || shopRequest!!.lng?.toDouble() == 0.0)
            ) {

                showProgressDialog()
                Log.d("WAD","values : $kmRadius / $zoom / $shopRequest")
                // Longitude is passed before latitude. Each call adds a new observer tied to
                // viewLifecycleOwner.
                shopViewModel.getShops(shopRequest!!.lng, shopRequest!!.lat, kmRadius)
                    .observe(viewLifecycleOwner, Observer {
                        when (it.status) {
                            DataResult.Status.SUCCESS -> {
                                if (it.data != null) {
                                    Log.d("WAD", "get shops : ${it.data}")
                                    shops = it.data!!
                                    // When shops are found, the list and validate button are shown
                                    // and the empty message is hidden. An empty result does the
                                    // reverse.
                                    if (shops.isNotEmpty()) {
                                        shopsAdapter.setData(shops)
                                        for(shop in shops){
                                            Log.d("wad","shop --> ${shop.location}")
                                        }
                                        requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<TextView>(R.id.validate_choice).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<TextView>(R.id.empty_message).visibility =
                                            View.GONE
                                        hideProgressDialog()
                                    } else {
                                        requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility =
                                            View.GONE
                                        requireView().findViewById<TextView>(R.id.validate_choice).visibility =
                                            View.GONE
                                        requireView().findViewById<TextView>(R.id.empty_message).visibility =
                                            View.VISIBLE
                                        if (withGeolocEnabled) {
                                            requireView().findViewById<TextView>(R.id.empty_message_shop).text =
                                                "Nous n’avons pas trouvé de magasin autour de vous."
                                        } else {
                                            requireView().findViewById<TextView>(R.id.empty_message_shop).text =
                                                "Nous n’avons pas trouvé de magasin autour de vous. Pensez à activer la géolocalisation !"
                                        }
                                        hideProgressDialog()
                                    }
                                    // Redraws the markers for the new list, or returns at once if
                                    // the map is not ready yet.
                                    initMarkerMap()
                                }
                            }
                            // Only SUCCESS and ERROR are handled; any other status is ignored.
                            DataResult.Status.ERROR -> {
                                Log.d("WAD", "get shops error : ${it.message}")
                                hideProgressDialog()
                                showErrorDialog(it.message)
                            }
                            else -> {}
                        }
                    })
            } else {
                // Without usable coordinates nothing is fetched, and only the list and button are
                // hidden.
                requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.validate_choice).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_shops).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.validate_choice).visibility = View.GONE
        }
    }

    /**
     * Stores the map and draws any shops that were already loaded before it was ready.
     */
    override fun onMapReady(p0: GoogleMap) {
        Log.d("WAD","map on ready")
        if (p0 != null) {
            gMap = p0
            Log.d("WAD", "p0 not null")
            initMarkerMap()
        }
    }

    private fun initMarkerMap() {
        // Shops may arrive before the map; onMapReady draws them later
        if (!::gMap.isInitialized) return
        Log.d("wad", "init marker map : $shops")
        val mapMarkers: ArrayList<Marker> = arrayListOf()
        // The default camera, a fixed point at zoom 5, is kept when no shop has a usable position.
        var cu = CameraUpdateFactory.newLatLngZoom(LatLng(46.9797306, 2.6537943), 5f)
        // Removes the previous markers so a new fetch does not stack markers on old ones.
        gMap.clear()
        if (shops.isNotEmpty()) {
            for (shop in shops) {
                Log.d("WAD","shops not empty --> marker on map ${shop.pdrInformation.name} /${shop.location}")
                shop.location?.let { location ->
                    val lat = location.latitude ?: 0.0
                    val lng = location.longitude ?: 0.0
                    // A coordinate of exactly 0.0 on either axis counts as missing. For example,
                    // lat 45.0 with lng 0.0 gets no marker.
                    if (!(lat == 0.0 || lng == 0.0)) {
                        val shopPosition = LatLng(lat, lng)
                        val marker =
                            gMap.addMarker(
                                MarkerOptions()
                                    .position(shopPosition)
                                    .title(shop.pdrInformation.name)
                            )
                        marker?.setIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_marker
                            )
                        )
                        // Only markers that were actually added are counted when framing the
                        // camera.
                        marker?.let { mapMarkers.add(it) }
                    }
                }
            }
            // With two or more markers, the camera fits all of them with 200 px padding. With one,
            // it centers on it at zoom (or 15). With none, it keeps the default.
            if (mapMarkers.isNotEmpty()) {
                if (mapMarkers.size > 1) {
                    val builder = LatLngBounds.Builder()
                    for (m in mapMarkers) {
                        builder.include(m.position)
                    }
                    cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 200)
                } else {
                    Log.d("WAD","marker 0 : ${mapMarkers[0].position}")
                    cu = CameraUpdateFactory.newLatLngZoom(mapMarkers[0].position, zoom ?: 15f)
                }
            }
        }

        // Moves to the target at once and then animates to the same update.
        gMap.moveCamera(cu)
        gMap.animateCamera(cu)
        mapView.onResume()
    }

    /**
     * Reads the ShopsItem stored in the tapped view's tag, and ignores taps on views without one.
     */
    private val onShopClickListener = View.OnClickListener {
        Log.d("WAD","onShopClickListener")
        (it.tag as? ShopsItem)?.let { item ->
            (item.shop as ShopAddress).let {
                shopSelected = it
                Log.d("WAD","shop select --> ${it.pdrInformation.name}")
                // The callback update and list refresh run only when a different storeId is
                // tapped. Tapping the selected shop again just keeps validate enabled.
                if (shopsAdapter.selectedElement != it.pdrInformation.storeId) {
                    shopsAdapter.selectedElement = it.pdrInformation.storeId
                    // Puts the shop into DeliveryFragment: it clears any chosen address, narrows
                    // its list to this one shop, switches it to the shops tab and enables its
                    // validate button.
                    callback?.let { cb ->
                        cb.shopSelected = it
                        cb.addressSelected = null
                        cb.shops = arrayListOf(it)
                        cb.shopsAdapter.selectedElement = it.pdrInformation.storeId
                        cb.showShopsTab()
                        cb.requireView().findViewById<TextView>(R.id.validate_delivery).visibility = View.VISIBLE
                        cb.requireView().findViewById<TextView>(R.id.validate_delivery).isEnabled = true
                    }
                    // Rebinds the adapter so the highlight follows the new selectedElement.
                    shopsAdapter.setData(shops)
                }
                requireView().findViewById<TextView>(R.id.validate_choice).isEnabled = true
            }
        }
    }

    /**
     * Handles a pick from the lookup dialog. Items that are not AutocompletionWrapper are ignored.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        (item as? AutocompletionWrapper)?.let { element ->
            locationSelected = Pair(value, element)
            element.location.let {
                // Builds the request with longitude first, then latitude, both as strings. For
                // example, longitude 2.35 and latitude 48.85 give ShopRequest("2.35", "48.85").
                shopRequest = ShopRequest("${it.longitude}","${it.latitude}")
                // Fetches again with the new coordinates, which also redraws the markers.
                getShops()
                Log.d("WAD","item : $item")
                Log.d("WAD","item autoloc : $it")
            }

        }
    }
}
