/*
 * Shows a fullscreen form for adding a wine to the cart, or for editing an existing cart line,
 * from a list of sales grouped by vintage year. The chosen millesime picks the sale, the sale
 * supplies the capacity list, and the capacity picks the merchant whose price drives the total.
 * The picker dialogs report back through onValueSelected, which re-runs that chain from the level
 * that changed. calculTotal runs after each change to refresh the price, the image and whether the
 * confirm button is enabled. The button calls the view model's add or update call and observes the
 * result; on success it either shows a confirmation dialog or refreshes the calling cart fragment.
 */
package com.bravilio.featureGlobal.basket.ui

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.models.purchase.CartContent
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.featureGlobal.common.models.scan.Vintage
import com.bravilio.featureGlobal.common.models.scan.Wine
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.sales.PromoBandView
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.GenericItem
import com.bravilio.models.result.InfoMessage
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.utils.convertToAlcoholLevel
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.convertVolume
import com.bravilio.utils.hideKeyboard
import com.bravilio.utils.events.GoogleEvents

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sales list drives the whole form, and an empty or null list only shows a "no longer on sale"
 * dialog. A non-null cartItem switches the form to edit mode, preselecting its quantity and
 * capacity and sending updates instead of additions. The callback cart fragment, when given, has
 * its items reloaded after a successful add or update, and entrypointType is only passed on to the
 * add-to-cart event.
 */
class AddCartFragment(
    val sales: List<Sale>? = null,
    val vintage: Vintage? = null,
    val wine: Wine? = null,
    val cartItem: CartItem? = null,
    val callback: CartFragment? = null,
    val entrypointType: GoogleEvents.Companion.EntrypointType
) : BasicFullscreenFragment(), GenericItemCallback<GenericItem>, RateCallback {

    @BindView(R.id.nested_add_cart)
    lateinit var nestedAddCart: NestedScrollView

    @BindView(R.id.quantities_chipgroup)
    lateinit var quantitiesChipGroup: ChipGroup

    @BindView(R.id.one)
    lateinit var oneChip: Chip

    @BindView(R.id.promoband)
    lateinit var promoBandView: PromoBandView

    @BindView(R.id.other)
    lateinit var otherEditText: EditText

    @BindView(R.id.size_textfield)
    lateinit var sizeTextField: TextView

    @BindView(R.id.millesime_textfield)
    lateinit var millesimeTextField: TextView

    @BindView(R.id.type_year_bottle_count)
    lateinit var cellarBottleCount: TextView

    @BindView(R.id.add_cart_button)
    lateinit var addCartButton: TextView

    /**
     * Recomputed by calculTotal as quantity times merchant price, and sent with the add-to-cart
     * analytics event.
     */
    var totalPrice: Double = 0.0
    /**
     * Set to -1 when no chip is checked and the free-quantity field is empty; calculTotal treats
     * any value of 0 or less as "no quantity" and disables the button.
     */
    private var quantitySelected: Int = 1
    /**
     * The first element is compared with capacity ids in initCapacities, and the WineCapacity's id
     * is what gets sent to the view model.
     */
    var capacitySelected: Pair<Int, WineCapacity>? = null
    /**
     * Chosen in initMerchant from the sale and capacity currently selected; its price, EAN and id
     * feed the total and the cart calls.
     */
    var merchantSelected: Merchant? = null
    /**
     * The Millesime id is compared with Sale.year to find the selected sale, so it has to hold a
     * year.
     */
    var millesimeSelected: Pair<Int, Millesime>? = null
    private var wineTypeSelected: WineType? = null

    /**
     * Injected through Koin; its add and update calls return observable results that the two
     * submit methods watch.
     */
    private val cartViewModel: CartViewModel by viewModel()

    /**
     * Both pickers share one GenericItemFragment under the same tag, so the existing instance is
     * reused and reconfigured rather than stacked. The isAdded check keeps show from running a
     * second time on a dialog that is already on screen.
     */
    @OnClick(R.id.millesime_textfield)
    fun onClickMillesime() {
        var fragment =
            childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
        if (fragment == null) {
            fragment = GenericItemFragment()
        }
        fragment.title = "Millésime"
        // The selected pair and the items are set before show, so the picker opens already
        // highlighting the current millesime.
        fragment.itemSelected = millesimeSelected
        fragment.genericItemCallback = this
        fragment.items = ArrayList(vintages)
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    /**
     * Lists the capacities that initCapacities built for the selected sale, so the choices match
     * the current millesime.
     */
    @OnClick(R.id.size_textfield)
    fun onClickCapacity() {
        var fragment =
            childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
        if (fragment == null) {
            fragment = GenericItemFragment()
        }
        fragment.title = "Contenant"
        // The picker receives a pair rebuilt by ValueUtils from the selected WineCapacity rather
        // than capacitySelected itself.
        fragment.itemSelected = ValueUtils.Capacity.getPair(capacitySelected?.second)
        fragment.genericItemCallback = this
        fragment.items = ArrayList(capacities)
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    override fun edit() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_cart_fragment, container, false)
        // Binds the @BindView fields to the inflated layout; they must not be read before this
        // line runs.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * The listeners set in initForm fire while the form is being filled, before initMerchant has
     * chosen a merchant, so calculTotal runs again afterwards to show the real price.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nothing on sale, the form is hidden and the dialog's OK closes both the dialog and
        // this fragment.
        if (sales.isNullOrEmpty()) {
            nestedAddCart.visibility = View.GONE
            showClassicDialog("Oups", "Ce vin n'est plus à la vente", "OK", null, {
                it.dismiss()
                this.dismiss()
            })
        } else {
            initForm()
            calculTotal()
            // One button serves both modes, and cartItem decides whether a new line is added or
            // the existing one is updated.
            addCartButton.setOnClickListener {
                if (cartItem == null) {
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

    /**
     * Order matters here: vintages have to exist before the millesime pair is chosen, the capacity
     * has to be set before initCapacities checks it against the sale, and initCapacities ends in
     * initMerchant, which initDetails and calculTotal read.
     */
    fun initForm() {
        initMillesimes()
        // A chip check maps straight to a fixed quantity, for example the six chip gives 6, and
        // calculTotal then reprices.
        quantitiesChipGroup.setOnCheckedChangeListener { _, checkedId ->
            quantitySelected = when (checkedId) {
                R.id.one -> {
                    1
                }
                R.id.two -> {
                    2
                }
                R.id.three -> {
                    3
                }
                R.id.four -> {
                    4
                }
                R.id.six -> {
                    6
                }
                R.id.twelve -> {
                    12
                }
                else -> {
                    // The cleared state (-1) also lands here, so in edit mode clearing the chips
                    // falls back to the cart line's stored quantity instead of -1.
                    cartItem?.quantity ?: -1
                }
            }

            // A real chip choice replaces any typed quantity, so the keyboard is closed and the
            // text field stops receiving input.
            if (checkedId != -1) {
                context?.hideKeyboard(otherEditText)
                otherEditText.clearFocus()
            }
            calculTotal()
        }

        // Focusing the free-quantity field unchecks every chip, which fires the chip listener
        // above with -1.
        otherEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                quantitiesChipGroup.clearCheck()
            }
        }

        // Each edit re-parses the whole text; an empty field gives -1, which disables the add
        // button until a quantity is entered.
        otherEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                quantitySelected = if (otherEditText.text.toString().length > 0) {
                    otherEditText.text.toString().toInt()
                } else {
                    -1
                }
                calculTotal()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // When a vintage was passed in, its year selects the sale; if that year is not on sale,
        // the next line falls back to the first sale's year, and only to 0 when the list is empty.
        val saleSelected = if (vintage != null) {
            sales?.find { it.year == vintage.year }
        } else {
            sales?.firstOrNull()
        }

        millesimeSelected = ValueUtils.Vintage.getPair(saleSelected?.year ?: sales?.firstOrNull()?.year ?: 0)

        // In edit mode the capacity is looked up by the cart line's volume among the capacities
        // from preferences, not by id.
        if (cartItem != null) {
            capacitySelected = ValueUtils.Capacity.getPair(preferenceManager.wineCapacities, cartItem.capacityVolume)
            // Checking a chip fires the chip listener and setting the text fires the text watcher,
            // so both routes also set quantitySelected. For example, a stored quantity of 5 has no
            // chip and is typed into the free field.
            when (cartItem.quantity) {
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
                    otherEditText.setText(cartItem.quantity.toString())
                }
            }
        } else {
            // A new cart line starts at one bottle and the default capacity from preferences.
            requireView().findViewById<Chip>(R.id.one).isChecked = true
            capacitySelected = ValueUtils.Capacity.getDefaultPair(preferenceManager.wineCapacities)
        }
        // Shows the label as "volume - name"; initCapacities may overwrite it with the sale's own
        // label if this capacity is missing from that sale.
        sizeTextField.text = "${capacitySelected?.second?.let { it.volume.convertVolume() }} - ${capacitySelected?.second?.name}"
        millesimeTextField.text = millesimeSelected?.second?.name
        // Uses the passed vintage's year rather than millesimeSelected, so a requested year that
        // is not on sale can show the out-of-stock message; with no vintage, year 0 falls back to
        // the first sale.
        initCapacities(vintage?.year ?: 0)
        initDetails()
    }


    /**
     * Fills the wine header from vintage.wine, or else the wine argument, hiding each line whose
     * source text is empty, and then sets the title and button text for the current mode.
     */
    fun initDetails() {
        requireView().findViewById<TextView>(R.id.price_item).text =
            merchantSelected?.let { it.price.convertToPriceFormat() }
        Log.d("WAD", "initdetails : $vintage")
        // If neither source has a wine, every header view keeps its layout default, and only the
        // title, button text and scroll position are set.
        var currentWine = vintage?.wine ?: wine
        currentWine?.let { wineDetail ->
            requireView().findViewById<TextView>(R.id.wine_name_tv).visibility = View.VISIBLE
            if (wineDetail.name.isNullOrEmpty().not()) {
                requireView().findViewById<TextView>(R.id.wine_name_tv).text = wineDetail.name
            } else {
                requireView().findViewById<TextView>(R.id.wine_name_tv).visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.bio_tv).visibility = View.GONE
            Log.d("WAD", " wine viti : ${wineDetail.winery?.viticulture}")
            wineDetail.winery?.viticulture?.let {
                Log.d("WAD", "viti ok : ${it.id}")
                // viticulture ids 1 and 2 are organic
                if (listOf(1, 2).contains(it.id)) {
                    Log.d("WAD", "bio ids")
                    // The dash is added only when a wine name follows the label on screen.
                    if (wineDetail.name.isNullOrBlank()) {
                        requireView().findViewById<TextView>(R.id.bio_tv).text = "Bio"
                    } else {
                        requireView().findViewById<TextView>(R.id.bio_tv).text = "Bio -"
                    }

                    requireView().findViewById<TextView>(R.id.bio_tv).visibility = View.VISIBLE


                }
            }


            // Each label is shown only when its value is non-empty, so an unknown winery leaves no
            // empty row behind.
            if (wineDetail.winery?.name.isNullOrEmpty().not()) {
                requireView().findViewById<TextView>(R.id.winery_name_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.winery_name_tv).text = wineDetail.winery?.name

            } else {
                requireView().findViewById<TextView>(R.id.winery_name_tv).visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.appelation_name_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.country_name_tv).visibility = View.VISIBLE
            if (wineDetail.doc?.name.isNullOrEmpty().not()) {
                requireView().findViewById<TextView>(R.id.appelation_name_tv).text = wineDetail.doc?.name
            } else {
                requireView().findViewById<TextView>(R.id.appelation_name_tv).visibility = View.GONE
            }
            // Country and region combine as "country - region" when both exist, show alone when
            // only one exists, and the view is hidden when neither does.
            if (wineDetail.country?.name.isNullOrEmpty().not()) {
                if (wineDetail.region?.name.isNullOrEmpty().not()) {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text =
                        "${wineDetail.country?.name} - ${wineDetail.region?.name}"
                } else {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text = wineDetail.country?.name
                }
            } else {
                if (wineDetail.region?.name.isNullOrEmpty().not()) {
                    requireView().findViewById<TextView>(R.id.country_name_tv).text = wineDetail.region?.name
                } else {
                    requireView().findViewById<TextView>(R.id.country_name_tv).visibility = View.GONE
                }
            }
            // The colour badge stays hidden unless the wine has a type.
            requireView().findViewById<TextView>(R.id.wine_color_tv).visibility = View.GONE
            wineDetail.type?.let { wineType ->
                requireView().findViewById<TextView>(R.id.wine_color_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.wine_color_tv).text = wineType.shortDescription

                // Colours arrive as hex digits without a leading '#', so one is prepended before
                // parsing, with white text on black used when a colour is missing.
                wineType.color?.let { sectionColor ->
                    var textColor = sectionColor.textColorSelected ?: "FFFFFF"
                    var backgroundColor = sectionColor.backgroundColor ?: "000000"
                    requireView().findViewById<TextView>(R.id.wine_color_tv).background.setTint(
                        Color.parseColor(
                            "#${backgroundColor}"
                        )
                    )
                    requireView().findViewById<TextView>(R.id.wine_color_tv).setTextColor(
                        Color.parseColor(
                            "#${textColor}"
                        )
                    )

                    // The sweetness label is only handled when the type has a colour; otherwise
                    // its visibility stays whatever it already was. Its background must be a
                    // GradientDrawable for the 1-pixel stroke in the type's background colour.
                    if (wineDetail.sweetness?.label.isNullOrBlank().not()) {
                        requireView().findViewById<TextView>(R.id.sweetness_tv).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.sweetness_tv).setTextColor(
                            Color.parseColor(
                                "#${sectionColor.textColorUnselected ?: "FFFFFF"}"
                            )
                        )
                        (requireView().findViewById<TextView>(R.id.sweetness_tv).background as GradientDrawable).setStroke(
                            1,
                            Color.parseColor("#${sectionColor.backgroundColor ?: "FFFFFF"}")
                        )
                        requireView().findViewById<TextView>(R.id.sweetness_tv).text = wineDetail.sweetness?.label
                    } else {
                        requireView().findViewById<TextView>(R.id.sweetness_tv).visibility = View.GONE
                    }
                }
            }
        }
        // Title and button text differ between adding and editing, matching the branch the button
        // takes.
        if (cartItem == null) {
            requireView().findViewById<TextView>(R.id.title).text = "Ajout au panier"
            addCartButton.setText("Ajouter au panier")
        } else {
            requireView().findViewById<TextView>(R.id.title).text = "Modifications"
            addCartButton.setText("Valider les modifications")
        }

        // The fragment may be reused for another wine, so the form is scrolled back to the top
        // after it is filled.
        requireView().findViewById<NestedScrollView>(R.id.nested_add_cart).scrollTo(0, 0)


    }

    /**
     * The millesime choices offered by the picker, one pair per sale keyed by year.
     */
    var vintages = ArrayList<Pair<Int, Millesime>>()

    /**
     * Each sale gives a Millesime whose id is its year and whose name is that year as text, so a
     * sale of 2018 gives the pair (2018, Millesime(2018, "2018")). Duplicate years give duplicate
     * entries.
     */
    fun initMillesimes() {
        Log.d("WAD", "init millesime")
        vintages = ArrayList()
        sales?.forEach {
            vintages.add(Pair(it.year, Millesime(it.year, it.year.toString())))
        }
    }


    /**
     * The capacity choices offered by the picker for the selected sale, rebuilt by each
     * initCapacities call.
     */
    var capacities = ArrayList<Pair<Int, WineCapacity>>()

    /**
     * Resolves the sale for a year, shows or hides the out-of-stock notice, rebuilds the capacity
     * choices, keeps or replaces the selected capacity, and then picks the merchant.
     */
    fun initCapacities(year: Int) {
        var saleSelected = sales?.find { it.year == year }

        // The notice is hidden when the year is on sale or there are no sales at all.
        if (saleSelected != null || sales == null) {
            requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE
        } else {
            // the requested vintage is not on sale: fall back to the first one
            saleSelected = sales.firstOrNull()
            // The message appears only for a positive requested year; year 0 or a null year means
            // no vintage was asked for, so the first sale is used without a notice.
            if (vintage?.year != null) {
                if (vintage.year!! > 0) {
                    requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.millesime_message).text =
                        getString(R.string.vintage_not_in_stock, "${vintage.year}")
                } else {
                    requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE
                }
            } else {
                requireView().findViewById<TextView>(R.id.millesime_message).visibility = View.GONE
            }
        }

        // Labels are built as "converted volume - capacity label", and the pair key is the
        // capacityId.
        capacities = ArrayList()
        saleSelected?.capacities?.forEach {
            capacities.add(Pair(it.capacityId, WineCapacity(it.capacityId, "${it.capacityVolume.convertVolume()} - ${it.capacityLabel}", it.capacityVolume)))
        }

        // If the previous capacity is not sold for this millesime, the first available one is
        // taken, or null when the sale has no capacities.
        if (capacities.find { it.first == capacitySelected?.first } == null) {
            capacitySelected = capacities.firstOrNull()
            sizeTextField.text = "${capacitySelected?.second?.name}"
        }
        // The merchant depends on both millesime and capacity, so it is re-picked after the
        // capacity may have changed.
        initMerchant()

    }

    /**
     * Finds the sale matching millesimeSelected and that sale's capacity matching
     * capacitySelected, then stores a merchant from it and refreshes the merchant link and banner.
     */
    fun initMerchant() {
        val yearSaleSelected =
            sales?.find { it.year == millesimeSelected?.second?.id }

        val capacity = yearSaleSelected?.firstCapacityById(capacitySelected?.second?.id)
        // With two or more merchants, the one at index 1 is taken; with a single merchant, or a
        // null list, the capacity's getFirstMerchant result is used.
        merchantSelected = if (capacity?.merchants != null && capacity.merchants.size > 1) {
            capacity.merchants[1]
        } else {
            capacity?.getFirstMerchant()
        }

        requireView().findViewById<TextView>(R.id.link_merchant).text = merchantSelected?.merchantName
        // The listener reads merchantSelected when tapped, so it opens the terms URL of whichever
        // merchant is selected at that moment. NEW_TASK lets it start from a non-activity context.
        requireView().findViewById<TextView>(R.id.link_merchant).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", merchantSelected?.merchantCgvUrl)
            context?.startActivity(intent)
        }

        // The banner is shown whenever the merchant has a message, but its text comes from the
        // locale configuration's cart message, not from the merchant.
        if (merchantSelected?.merchantMessage != null) {
            requireView().findViewById<TextView>(R.id.banner).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.banner).text = preferenceManager.localeConfig?.cartTopMessage
        } else {
            requireView().findViewById<TextView>(R.id.banner).visibility = View.GONE
        }

    }


    /**
     * Receives the picker's choice. A new millesime rebuilds capacities and the merchant, a new
     * capacity only re-picks the merchant, and both then reprice.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        Log.d("WAD", "on value selected : $value")

        when (item) {
            is Millesime -> {
                millesimeSelected = ValueUtils.Vintage.getPair(value)
                millesimeTextField.text = millesimeSelected?.second?.name
                // initCapacities looks the year up in sales, and that call ends with initMerchant.
                initCapacities(millesimeSelected?.second?.id!!)
            }
            is WineCapacity -> {
                // Looks up the pair by the WineCapacity id; if no pair matches, the selection
                // becomes null and addCart returns without sending.
                capacitySelected = capacities.find { it.second.id == value }
                sizeTextField.text = "${capacitySelected?.second?.name}"
                initMerchant()
            }
            else -> {

            }
        }
        calculTotal()
    }


    /**
     * Adds a new cart line for the selected millesime, capacity and merchant with
     * quantitySelected, then reports the event and asks whether to keep shopping or view the cart.
     */
    fun addCart() {
        val ean = merchantSelected?.ean
        val saleSelected = sales?.find { it.year == millesimeSelected?.second?.id }

        val vintageSelected = saleSelected
        // If any required selection is missing, nothing is sent and no message is shown.
        if (vintageSelected == null || merchantSelected == null || ean == null || capacitySelected?.second?.id == null) {
            return
        }
        showProgressDialog()

        // Observed with viewLifecycleOwner, so updates stop once this fragment's view is
        // destroyed.
        cartViewModel.addCartItem(quantitySelected, merchantSelected?.merchantId!!, capacitySelected?.second?.id!!, vintageSelected?.vintageId!!)
            .observe(viewLifecycleOwner,
                object : Observer<DataResult<InfoMessage>> {
                    override fun onChanged(it: DataResult<InfoMessage>) {
                        when (it.status) {
                            DataResult.Status.SUCCESS -> {
                                // Success is handled only when data is present, and the event
                                // records the total computed by the last calculTotal.
                                it.data?.let { _ ->

                                    EventUtils.eventAddToCart(
                                        totalPrice,
                                        entrypointType,
                                        preferenceManager.getCurrentMerchantId(),
                                        cartItem?.product,
                                        merchantSelected,
                                        quantitySelected,
                                        basicActivity
                                    )

                                    hideProgressDialog()
                                    val dialog = ConfirmDialog()

                                    // Without a cart fragment to return to, the dialog offers
                                    // continuing (closing both) or opening the cart screen. From
                                    // the cart, it only returns there after reloading its items.
                                    if (callback == null) {
                                        dialog.setTitle(getString(R.string.title_dialog_added_to_cart))
                                            .setIcon(R.drawable.ic_check).setIconSize(30, 30)
                                            .setButtonSecondText(getString(R.string.continue_button_dialog_added_to_cart))
                                            .setButtonPrimaryText(getString(R.string.show_cart_button_dialog_added_to_cart))
                                            .setClickSecondListener { view ->
                                                dismiss()
                                                dialog.dismiss()
                                            }
                                            .setClickPrimaryListener { v ->
                                                dialog.dismiss()
                                                Navigator.openCart(activity)
                                                dismiss()
                                            }
                                    } else {
                                        dialog.setTitle(getString(R.string.title_dialog_added_to_cart))
                                            .setIcon(R.drawable.ic_check).setIconSize(30, 30)
                                            .setButtonPrimaryText(getString(R.string.show_cart_button_dialog_return_to_cart))
                                            .setClickPrimaryListener { v ->
                                                callback.getItems()
                                                dismiss()
                                                dialog.dismiss()
                                            }
                                    }
                                    // A fresh ConfirmDialog is created only to read a tag, and the
                                    // dialog is shown on the parent fragment manager.
                                    dialog.show(requireFragmentManager(), ConfirmDialog().getTag())

                                }
                            }
                            // Statuses other than success and error are ignored, so the progress
                            // dialog stays up until one of those arrives.
                            DataResult.Status.ERROR -> {
                                hideProgressDialog()
                                showErrorDialog(it.message)
                            }
                            else -> {

                            }
                        }
                    }
                })


    }

    /**
     * Sends the edited quantity, merchant, capacity and sale to replace the cart line identified
     * by cartItemId.
     */
    fun updateCartItem() {

        val ean = merchantSelected?.ean
        val saleSelected = sales?.find { it.year == millesimeSelected?.second?.id }

        // Nothing is sent unless there is a cart line and a sale matching the selected millesime,
        // plus a merchant with an EAN and a capacity id.
        cartItem?.let { cart ->
            saleSelected?.let { currentSale ->


                if (merchantSelected != null && ean != null && capacitySelected?.second?.id != null) {
                    showProgressDialog()

                    cartViewModel.updateCartItem(
                        cart.cartItemId,
                        quantitySelected,
                        merchantSelected?.merchantId!!,
                        capacitySelected?.second?.id!!,
                        currentSale.vintageId
                    ).observe(viewLifecycleOwner,
                        object : Observer<DataResult<CartContent>> {
                            override fun onChanged(it: DataResult<CartContent>) {
                                when (it.status) {
                                    DataResult.Status.SUCCESS -> {

                                        // On success the cart fragment reloads its items and this
                                        // form closes; with no callback, only the progress dialog
                                        // is hidden and the form stays open.
                                        it.data?.let {
                                            hideProgressDialog()

                                            callback?.let {
                                                it.getItems()
                                                dismiss()
                                            }

                                        }
                                    }
                                    DataResult.Status.ERROR -> {
                                        hideProgressDialog()
                                        showErrorDialog(it.message)
                                    }
                                    else -> {

                                    }
                                }
                            }
                        })


                }
            }
        }


    }

    fun updateWineInfo() {
        // Updates the alcohol level and the picture from the selected merchant. Views are only
        // made visible here, so a later merchant without a level or images leaves the earlier
        // values on screen.
        merchantSelected?.let { merchantSelected ->
            merchantSelected.alcoholLevel?.let {
                requireView().findViewById<TextView>(R.id.alcohol_level).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.alcohol_level).text = it.toFloat().convertToAlcoholLevel()
            }
            merchantSelected.imageUrls?.let { list ->
                if (list.isNotEmpty()) {
                    // Only the first image URL is loaded into the picture, through Coil's shared
                    // loader.
                    val imageView = requireView().findViewById<ImageView>(R.id.wine_picture)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(list[0])
                        .target(imageView)
                        .build()
                    Coil.imageLoader(imageView.context).enqueue(request)
                    // With more than one image, the counter appears and tapping the picture opens
                    // the gallery with the full URL list.
                    if (list.size > 1) {
                        requireView().findViewById<TextView>(R.id.nb_image).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.wine_picture).setOnClickListener {
                            val intent = Intent(requireContext(), ImageGalleryActivity::class.java)
                            intent.putExtra("IMAGE_URLS_LIST", list as ArrayList<*>)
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
     * Reprices the form from quantitySelected and the selected merchant, and is called after every
     * quantity or selection change.
     */
    fun calculTotal() {
        // Image and alcohol level are refreshed here too, so they follow merchant changes made by
        // the pickers.
        updateWineInfo()
        if (quantitySelected > 0) {
            val price = merchantSelected?.price ?: 0.0
            val pricePerLiter = merchantSelected?.pricePerLiter ?: 0.0
            requireView().findViewById<TextView>(R.id.price_item).text = price.convertToPriceFormat()
            // A missing merchant prices at 0.0, so for example 3 bottles × 12.50 gives 37.50,
            // while 3 with no merchant gives 0.00.
            totalPrice = quantitySelected * price
            requireView().findViewById<TextView>(R.id.total_price).text =
                totalPrice.convertToPriceFormat()
            // The per-litre price is hidden when it is missing or zero.
            if (pricePerLiter > 0.0) {
                requireView().findViewById<TextView>(R.id.price_per_liter).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.price_per_liter).text =
                    pricePerLiter.convertToPricePerLiterFormat()
            } else {
                requireView().findViewById<TextView>(R.id.price_per_liter).visibility = View.GONE

            }
            // The promo band receives the regular price and promo texts of the selected merchant,
            // any of which may be null.
            promoBandView.bind(
                activity,
                merchantSelected?.priceRegular,
                merchantSelected?.priceRegularText,
                merchantSelected?.promoText, merchantSelected?.promoTitle
            )
            addCartButton.setEnabled(true)

        } else {
            // Quantities of 0 or less, including the -1 meaning "none chosen", show a fixed zero
            // total and block submission.
            requireView().findViewById<TextView>(R.id.total_price).text = "0,00 €"
            addCartButton.setEnabled(false)
        }
    }


    /**
     * Tag under which callers can register or find this fragment.
     */
    companion object {
        const val TAG = "AddCartFragment"
    }

}
