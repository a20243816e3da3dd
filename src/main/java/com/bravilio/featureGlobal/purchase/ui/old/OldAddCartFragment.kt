/*
 * Shows a purchase form for a wine built from a list of sales: the user picks a vintage, a
 * container size and a quantity, and the screen shows the chosen merchant's price, the total and
 * the wine's details. Data flows from the sales to the vintage list, then to the chosen sale's
 * capacities, then to one merchant, and finally to the price and total. The current choices are
 * mutable fields shared by these steps. The shared picker dialog reports back through
 * onValueSelected, which re-runs the chain from the step that changed. Most steps call
 * requireView(), so setup runs only from onViewCreated, and a non-null cartItem switches the form
 * to edit mode.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravilio.callback.GenericItemCallback
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.featureGlobal.common.models.scan.Vintage
import com.bravilio.featureGlobal.common.models.scan.Wine
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.OldAddCartFragmentBinding
import com.bravilio.featureGlobal.purchase.ui.ImageGalleryActivity
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.models.GenericItem
import com.bravilio.models.payment.CartItem
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.utils.convertToAlcoholLevel
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.convertVolume
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.hideKeyboard

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A non-null cartItem puts the form in edit mode, and vintage sets the preferred year. wine
 * supplies the details only when vintage carries no wine of its own.
 */
class OldAddCartFragment(val sales: List<Sale>? = null, val vintage: Vintage? = null, val wine: Wine? = null, val cartItem: CartItem? = null, val callback: OldCartFragment? = null, val entrypointType: GoogleEvents.Companion.EntrypointType):
    BasicFullscreenFragment(), GenericItemCallback<GenericItem>, RateCallback {

    private val cartViewModel: CartViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws, because of the !! in the getter.
     */
    var _binding: OldAddCartFragmentBinding? = null
    val binding get() = _binding!!

    private var wineTypeSelected: WineType? = null
    /**
     * Both pairs hold an id and an item, and the id is what the lookups match on. For vintages the
     * id is the sale year, as built in initMillesimes.
     */
    var millesimeSelected: Pair<Int, Millesime>? = null
    var capacitySelected: Pair<Int, WineCapacity>? = null
    var merchantSelected: Merchant? = null
    /**
     * -1 means there is no usable quantity; calculTotal disables the add button whenever this is
     * not above zero.
     */
    private var quantitySelected: Int = 1
    /**
     * Worked out in calculTotal as quantitySelected times the merchant's unit price.
     */
    var totalPrice: Double = 0.0

    /**
     * Rebuilt by initMillesimes and initCapacities, and handed to the picker as copies.
     */
    var vintages : ArrayList<Pair<Int, Millesime>> = arrayListOf()
    var capacities : ArrayList<Pair<Int, WineCapacity>> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, so the container only supplies layout parameters.
        _binding = OldAddCartFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.millesimeTextfield.setOnClickListener {
            onClickMillesime()
        }

        binding.sizeTextfield.setOnClickListener {
            onClickCapacity()
        }
        // With no sales, the form is hidden and only a dialog appears. Its button closes both the
        // dialog and this fragment, and the add and close listeners below are never set.
        if(sales.isNullOrEmpty()) {
            binding.nestedAddCart.visibility = View.GONE
            showClassicDialog(
                "Oups",
                "Ce vin n'est plus à la vente",
                "OK",
                null,
                {
                    it.dismiss()
                    this.dismiss()
                },
                null
            )

        } else {
            // initForm chooses the vintage, capacity and merchant before calculTotal reads
            // merchantSelected, so this order matters.
            initForm()
            calculTotal()
            binding.addCartButton.setOnClickListener {
                // Whether a cart item was passed decides between adding and updating.
                if(cartItem == null) {
                    addCart()
                } else {
                    updateCartItem()
                }
            }
            requireView().findViewById<ImageView>(R.id.close_view).setOnClickListener {
                dismiss()
            }
        }

    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }


    /**
     * Builds the vintage options and wires both quantity inputs. It then picks the starting sale
     * and year, preselects the quantity, fills the text fields, and finally resolves capacities,
     * merchant and details.
     */
    fun initForm(){
        initMillesimes()
        // A checkedId of -1 means the chips were cleared, for example when the free-entry field
        // takes focus. That case falls to the else branch: when editing an item of quantity 5,
        // quantitySelected stays 5 until the user types a value.
        binding.quantitiesChipgroup.setOnCheckedChangeListener { _: ChipGroup, checkedId: Int ->
            quantitySelected = when (checkedId) {
                R.id.one -> 1
                R.id.two -> 2
                R.id.three -> 3
                R.id.four -> 4
                R.id.six -> 6
                R.id.twelve -> 12
                else -> cartItem?.quantity ?: -1
            }
            // Only when a chip is actually checked does the free field lose focus, so its focus
            // listener does not clear the chips straight away.
            if(checkedId != -1) {
                hideKeyboard()
                binding.other.clearFocus()
            }
            calculTotal()
        }

        // Focusing the free-entry field unchecks every chip, so only one quantity source is active
        // at a time.
        binding.other.setOnFocusChangeListener { _, view ->
            if(view) {
                binding.quantitiesChipgroup.clearCheck()
            }
        }

        binding.other.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Non-empty text becomes the quantity. Empty text sets -1, which disables the add
                // button.
                if(binding.other.text.toString().length > 0)
                    quantitySelected = binding.other.text.toString().toInt()
                else quantitySelected = -1

                calculTotal()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

        })

        // Prefers the sale whose year matches the given vintage and otherwise takes the first
        // sale. Example: with sales for 2018 and 2020 and a vintage of 2019, no year matches, so
        // 2018 is used.
        var sale: Sale?
        if(vintage != null) {
            sale = sales?.firstOrNull{ it.year == vintage.year}
        } else {
            sale = sales?.firstOrNull()
        }
        if (sale == null) {
            sale = sales?.firstOrNull()
        }
        // The year falls back to 0 when there is no sale at all.
        val year = sale?.year ?: 0
        millesimeSelected = ValueUtils.Vintage.getPair(year)

        // In edit mode the chip matching the stored quantity is checked. Any other quantity, such
        // as 5, goes into the free field, whose TextWatcher then sets quantitySelected.
        // capacitySelected is not set on this path, so initCapacities settles on the sale's first
        // capacity.
        if(cartItem != null) {
            when(cartItem.quantity) {
                1 -> {
                    requireView().findViewById<Chip>(R.id.one).isChecked = true
                }
                2 -> {
                    requireView().findViewById<Chip>(R.id.two).isChecked = true
                }
                3 -> {
                    requireView().findViewById<Chip>(R.id.three).isChecked = true
                }
                4 -> {
                    requireView().findViewById<Chip>(R.id.four).isChecked = true
                }
                6 -> {
                    requireView().findViewById<Chip>(R.id.six).isChecked = true
                }
                12 -> {
                    requireView().findViewById<Chip>(R.id.twelve).isChecked = true
                }
                else -> {
                    binding.other.setText(cartItem.quantity.toString())
                }
            }

        } else {
            requireView().findViewById<Chip>(R.id.one).isChecked = true

            // In create mode the starting capacity comes from the capacity list saved in
            // preferences.
            capacitySelected = ValueUtils.Capacity.getDefaultPair(preferenceManager.wineCapacities)

        }


        binding.sizeTextfield.setText("${capacitySelected?.second?.volume?.convertVolume()} - ${capacitySelected?.second?.name}")
        binding.millesimeTextfield.setText(millesimeSelected?.second?.name)

        // Capacities are built for the vintage argument's year, which is 0 when there is no
        // vintage. A year with no matching sale makes initCapacities fall back to the first sale.
        val v = vintage?.year ?: 0
        initCapacities(v)
        initDetails()


    }

    /**
     * Fills the header from the vintage's wine, or from the wine argument, and hides each label
     * whose source text is empty.
     */
    fun initDetails() {
        // Shows the unit price of the merchant chosen during initForm; calculTotal rewrites it
        // once a positive quantity is set.
        requireView().findViewById<TextView>(R.id.price_item).text = merchantSelected?.price?.convertToPriceFormat()
        Log.d("WAD", "initdetails : $vintage")
        val wine: Wine? = vintage?.wine ?: this.wine
        if(wine != null) {
            requireView().findViewById<TextView>(R.id.wine_name_tv).visibility = View.VISIBLE
            if(!wine.name.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.wine_name_tv).text = wine.name
            } else {
                requireView().findViewById<TextView>(R.id.wine_name_tv).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.bio_tv).visibility = View.GONE
            Log.d("WAD", " wine viti : ${wine.winery?.viticulture}")
            if(wine.winery?.viticulture != null) {
                Log.d("WAD", "viti ok : ${wine.winery?.viticulture!!.id}")
                // Viticulture ids 1 and 2 show the tag. It reads "Bio -" when a wine name follows
                // and plain "Bio" when the name is blank.
                if(listOf(1, 2).contains(wine.winery?.viticulture!!.id)) {
                    Log.d("WAD", "bio ids")
                    if(wine.name.isNullOrBlank()) {
                        requireView().findViewById<TextView>(R.id.bio_tv).text = "Bio"
                    } else {
                        requireView().findViewById<TextView>(R.id.bio_tv).text = "Bio -"
                    }
                    requireView().findViewById<TextView>(R.id.bio_tv).visibility = View.VISIBLE
                }
            }

            if(!wine.winery?.name.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.winery_name_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.winery_name_tv).text = wine.winery?.name
            } else {
                requireView().findViewById<TextView>(R.id.winery_name_tv).visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.appelation_name_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.country_name_tv).visibility = View.VISIBLE

            if(!wine.doc?.name.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.appelation_name_tv).text = wine.doc?.name
            } else {
                requireView().findViewById<TextView>(R.id.appelation_name_tv).visibility = View.GONE
            }

            // With both country and region present the line reads "country - region". With one of
            // them it shows that one alone, and with neither it is hidden.
            if(!wine.country?.name.isNullOrEmpty()) {
                if(!wine.region?.name.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text = "${wine.country?.name} - ${wine.region?.name}"
                } else {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text = wine.country?.name
                }
            } else {
                if(!wine.region?.name.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text = wine.region?.name
                } else {
                    requireView().findViewById<TextView>(R.id.country_name_tv).visibility = View.GONE
                }

            }
            requireView().findViewById<TextView>(R.id.wine_color_tv).visibility = View.GONE
            if (wine.type != null) {
                requireView().findViewById<TextView>(R.id.wine_color_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.wine_color_tv).text = wine.type!!.shortDescription
                if(wine.type!!.color != null) {
                    // Colours are hex strings stored without '#'. Missing values default to white
                    // text on a black background.
                    val textColorSelected =
                        if (wine.type!!.color!!.textColorSelected == null) "FFFFFF" else "${wine.type!!.color!!.textColorSelected}"
                    val bckColor =
                        if (wine.type!!.color!!.backgroundColor == null) "000000" else "${wine.type!!.color!!.backgroundColor}"
                    requireView().findViewById<TextView>(R.id.wine_color_tv).background.setTint(
                        Color.parseColor("#${bckColor}")
                    )
                    requireView().findViewById<TextView>(R.id.wine_color_tv).setTextColor(
                        Color.parseColor(
                            "#${textColorSelected}"
                        )
                    )
                    // The sweetness label is only updated when the type has a colour; otherwise
                    // its visibility is left as the layout set it.
                    if (!wine.sweetness?.label.isNullOrBlank()) {
                        requireView().findViewById<TextView>(R.id.sweetness_tv).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.sweetness_tv).setTextColor(
                            Color.parseColor(
                                "#${
                                    if (wine.type!!.color!!.textColorUnselected == null) "FFFFFF" else "${wine.type!!.color!!.textColorUnselected}"
                                }"
                            )
                        )
                        (requireView().findViewById<TextView>(R.id.sweetness_tv).background as GradientDrawable).setStroke(
                            1,
                            Color.parseColor(
                                "#${
                                    if (wine.type!!.color!!.backgroundColor == null) "FFFFFF" else "${wine.type!!.color!!.backgroundColor}"
                                }"
                            )
                        )
                        requireView().findViewById<TextView>(R.id.sweetness_tv).text =
                            wine.sweetness?.label

                    } else {
                        requireView().findViewById<TextView>(R.id.sweetness_tv).visibility = View.GONE
                    }
                }
            }


        }

        // The title and the button text switch between adding and editing according to cartItem.
        if(cartItem == null) requireView().findViewById<TextView>(R.id.title).text = "Ajout au panier"
        else requireView().findViewById<TextView>(R.id.title).text = "Modifications"
        binding.addCartButton.text = if(cartItem == null) "Ajouter au panier"  else "Valider les modifications"
        // Resets the scroll so the details start at the top.
        requireView().findViewById<NestedScrollView>(R.id.nested_add_cart).scrollTo(0, 0)

    }

    /**
     * Both pickers share the "GenericItemFragment" tag, so an open dialog is reused and
     * reconfigured rather than duplicated. The items list is copied, so later rebuilds of vintages
     * do not change what the dialog shows.
     */
    fun onClickMillesime() {
        val frag =
            childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
                ?: GenericItemFragment()

        frag.title = "Millésime"
        frag.itemSelected = millesimeSelected
        frag.genericItemCallback = this
        frag.items = ArrayList(vintages)
        if (!frag.isAdded) { // prevent having multiple instances of the dialog
            frag.show(childFragmentManager, "GenericItemFragment")
        }
    }

    fun onClickCapacity() {
        val frag =
            childFragmentManager.findFragmentByTag("GenericItemFragment")
                    as GenericItemFragment<GenericItem>?
                ?: GenericItemFragment()

        frag.title = "Contenant"
        // The preselected entry is rebuilt from the current capacity through
        // ValueUtils.Capacity.getPair.
        frag.itemSelected = ValueUtils.Capacity.getPair(capacitySelected?.second)
        frag.genericItemCallback = this
        frag.items = ArrayList(capacities)
        if (!frag.isAdded) { // prevent having multiple instances of the dialog
            frag.show(childFragmentManager, "GenericItemFragment")
        }

    }

    /**
     * Adds one entry per sale, keyed and labelled by its year. Two sales with the same year give
     * two identical entries.
     */
    fun initMillesimes() {
        Log.d("WAD", "init millesime")
        vintages = arrayListOf()
        sales?.forEach {
            vintages.add(Pair(it.year, Millesime(it.year, "${it.year}")))
        }
    }

    /**
     * Finds the sale for the year, or falls back to the first sale. It shows the out-of-stock
     * message only when a positive vintage year was asked for and no sale had it. It then rebuilds
     * capacities, keeps or replaces the chosen capacity, and resolves the merchant.
     */
    fun initCapacities(year: Int) {
        var sale: Sale? = sales?.firstOrNull{it.year == year}
        if(sale == null && sales != null) {
            // requested vintage not on sale: fall back to the first sale
            sale = sales.firstOrNull()
            if(vintage?.year != null) {
                if(vintage?.year!! > 0) {
                    requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.millesime_message).text = getString(R.string.vintage_not_in_stock, vintage?.year.toString())
                } else {
                    requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE

                }

            } else {
                requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE

            }
        } else {
            requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE

        }
        capacities = arrayListOf()
        sale?.capacities?.forEach {
            // Each label reads "volume - label", the same format the size field shows.
            capacities.add(Pair(it.capacityId, WineCapacity(it.capacityId, it.capacityVolume.convertVolume() + " - " + it.capacityLabel, it.capacityVolume)))
        }
        // The current capacity survives only if the new sale offers its id. Example: with capacity
        // 3 selected and a sale offering ids 1 and 2, the choice becomes 1 and the field text is
        // updated.
        val capacity = capacities.firstOrNull{capacitySelected != null && it.first == capacitySelected!!.first}
        if(capacity == null) {
            capacitySelected = capacities.firstOrNull()
            binding.sizeTextfield.setText("${capacitySelected?.second?.name}")
        }

        initMerchant()
    }

    /**
     * Looks up the sale by millesimeSelected's year rather than by the fallback sale used in
     * initCapacities. When no sale has that year, merchantSelected becomes null.
     */
    fun initMerchant() {
        val sale = sales?.firstOrNull{it.year == millesimeSelected?.second?.id}
        val capacity = sale?.firstCapacityById(capacitySelected?.second?.id)
        // With more than one merchant the second is taken; for example, with three merchants it is
        // index 1. Otherwise firstMerchant is used.
        merchantSelected = if((capacity?.merchants?.size ?: 0) > 1) capacity?.merchants?.get(1) else capacity?.firstMerchant

        requireView().findViewById<TextView>(R.id.link_merchant).text = merchantSelected?.merchantName
        // The listener reads merchantSelected at click time, so it follows later changes, and
        // opens its terms URL in WebViewActivity.
        requireView().findViewById<TextView>(R.id.link_merchant).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", merchantSelected?.merchantCgvUrl)
            context?.startActivity(intent)
        }
        // The merchant message only decides whether the banner shows. Its text always comes from
        // the locale configuration's cart message.
        if(merchantSelected?.merchantMessage != null) {
            requireView().findViewById<TextView>(R.id.banner).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.banner).text = preferenceManager.localeConfig?.cartTopMessage
        } else {
            requireView().findViewById<TextView>(R.id.banner).visibility = View.GONE
        }

    }


    /**
     * Called by the picker with the chosen id, which is a capacity id or a year. A capacity change
     * only re-resolves the merchant. A vintage change rebuilds capacities, which in turn
     * re-resolves the merchant, and the total is refreshed in both cases.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        Log.d("WAD", "on value selected : $value")
        if (item is WineCapacity) {
            capacitySelected = capacities.firstOrNull{it.second.id == value }
            binding.sizeTextfield.setText("${capacitySelected?.second?.name}")
            initMerchant()
        } else if (item is Millesime){

            millesimeSelected = ValueUtils.Vintage.getPair(value)
            binding.millesimeTextfield.setText(millesimeSelected?.second?.name)
            val v = millesimeSelected?.second?.id
            initCapacities(v!!)

        }
        calculTotal()
    }

    /**
     * Returns silently when there is no sale for the selected year, no merchant ean or no capacity
     * id. The progress dialog appears only after all three checks pass.
     */
    fun addCart() {
        val merchantId = merchantSelected?.ean
        val cartItemSale = sales?.firstOrNull{it.year == millesimeSelected?.second?.id}
        if(cartItemSale == null) {
            return
        }

        if(merchantId == null) {
            return
        }
        val capacityId = capacitySelected?.second?.id
        if(capacityId == null) {
            return
        }

        showProgressDialog()
    }
    /**
     * Shows the progress dialog first, before any lookups.
     */
    fun updateCartItem() {
        showProgressDialog()
        val merchantId = merchantSelected?.ean
        val cartItemSale = sales?.firstOrNull{it.year == millesimeSelected?.second?.id}

    }


    fun updateWineInfo() {

        val merchant = merchantSelected

        // The lambda parameter shadows the field with a local snapshot of the current merchant.
        merchant?.let { merchantSelected ->

            val alcoholDegree = merchantSelected.alcoholLevel
            // The alcohol label is made visible only when a level exists; otherwise it is left in
            // whatever state it was already in.
            alcoholDegree?.let { degree ->
                requireView().findViewById<TextView>(R.id.alcohol_level).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.alcohol_level).text = degree.convertToAlcoholLevel()
            }

            val pictures = merchantSelected.imageUrls
            pictures?.let { listPictures ->
                if(listPictures.isNotEmpty()) {
                    val imageView = requireView().findViewById<ImageView>(R.id.wine_picture)
                    val imageLoader = imageView.context.imageLoader
                    val imgUrl = listPictures[0]
                    // Coil loads only the first picture URL straight into the image view.
                    val req = ImageRequest.Builder(imageView.context)
                        .data(imgUrl)
                        .target(imageView)
                        .build()

                    imageLoader.enqueue(req)

                    // The gallery opens on tap only when there is more than one picture, and the
                    // counter label follows the same rule.
                    if (listPictures.size > 1) {
                        requireView().findViewById<TextView>(R.id.nb_image).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.wine_picture).setOnClickListener {
                            val intent = Intent(requireContext(), ImageGalleryActivity::class.java)
                            // The cast requires the list to be an ArrayList at runtime so it can
                            // travel as an intent extra.
                            intent.putExtra("IMAGE_URLS_LIST", listPictures as ArrayList<*>)
                            requireContext().startActivity(intent)
                        }

                    } else {
                        requireView().findViewById<TextView>(R.id.nb_image).visibility = View.GONE
                    }
                }

            }

        }
    }


    /**
     * Refreshes the merchant's pictures and alcohol level first, then prices. Example: a quantity
     * of 3 at 12.50 gives a total of 37.50. With no merchant the price counts as 0.0, and the
     * button is still enabled as long as the quantity is positive.
     */
    fun calculTotal() {
        updateWineInfo()
        if(quantitySelected > 0) {
            val merchantPrice: Double = merchantSelected?.price ?: 0.0
            val priceLiter: Double = merchantSelected?.pricePerLiter ?: 0.0
            requireView().findViewById<TextView>(R.id.price_item).text = merchantPrice.convertToPriceFormat()
            totalPrice = quantitySelected * merchantPrice
            requireView().findViewById<TextView>(R.id.total_price).text = totalPrice.convertToPriceFormat()

            // The per-litre price is shown only when it is above zero.
            if(priceLiter > 0) {
                requireView().findViewById<TextView>(R.id.price_per_liter).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.price_per_liter).text = priceLiter.convertToPricePerLiterFormat()
            } else {
                requireView().findViewById<TextView>(R.id.price_per_liter).visibility = View.GONE
            }
            binding.promoBandView.bind(
                activity,
                merchantSelected?.priceRegular,
                merchantSelected?.priceRegularText,
                merchantSelected?.promoText,
                merchantSelected?.promoTitle
            )
            binding.addCartButton.isEnabled = true
        } else {
            // With no valid quantity the total shows a fixed zero and adding is blocked.
            requireView().findViewById<TextView>(R.id.total_price).text = "0,00 €"
            binding.addCartButton.isEnabled = false
        }

    }

    /**
     * Left empty; this form takes no action on edit.
     */
    override fun edit() {}


    companion object {
        const val TAG = "AddCartFragment"
    }



}
