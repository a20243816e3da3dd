/*
 * Shows the checkout summary for the cart held by the hosting OldPurchaseActivity and places the
 * order. onViewCreated fills the delivery, billing, price and banner views, then takes the
 * merchant and shipping ids from the activity's first cart merchant. Pressing validate runs
 * checkFields: when the terms box is ticked and a billing address exists, it either pushes the
 * changed address list to the profile first (updateProfile) or goes straight to sendData. sendData
 * asks CartViewModel to create the order and shows the returned payment URL in a webview dialog.
 * billingAddress, addresses and addressesChanged are the state shared by these steps, and
 * changeBillingAddress can also set them from outside.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.purchase.payment.Customer
import com.bravilio.featureGlobal.common.models.purchase.payment.DeliveryAddress
import com.bravilio.models.payment.DeliveryNote
import com.bravilio.featureGlobal.common.models.purchase.payment.PaymentWrapper
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.OldPaymentFragmentBinding
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.payment.Address
import com.bravilio.models.payment.Order
import com.bravilio.models.payment.Person
import com.bravilio.models.payment.StreetAddress
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.color
import com.bravilio.utils.convertAsciiToQuote
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToTotalBottles
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The two constructor values choose the delivery mode: addressSelected means home delivery and
 * shopSelected means pickup in a shop. Every branch tests addressSelected first, so it wins when
 * both are set. When both are null, the delivery views keep their layout content and shippingId
 * stays 0.
 */
class OldPaymentFragment(
    val addressSelected: ProfileAddress? = null,
    val shopSelected: ShopAddress? = null
) : BasicFullscreenFragment() {
    /**
     * Koin view model scoped to this fragment, used only by sendData to create the order.
     */
    private val cartViewModel by viewModel<CartViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws with !!
     * outside that window.
     */
    var _binding: OldPaymentFragmentBinding? = null
    /**
     * Address list sent to the profile update. It is filled either when the delivery address is
     * reused as billing or from changeBillingAddress.
     */
    private var addresses: List<ProfileAddress>? = null
    val binding: OldPaymentFragmentBinding get() = _binding!!
    /**
     * When true, a successful validation updates the profile before the order is created instead
     * of calling sendData directly.
     */
    private var addressesChanged = false
    /**
     * Reset to 0 by getTotalBottles, shown in quantity_text and passed to the billing address
     * form.
     */
    private var totalBottles = 0
    /**
     * Billing address used for validation and for the payment wrapper; while it is null,
     * checkFields refuses to continue.
     */
    var billingAddress: ProfileAddress? = null
    /**
     * Cart price of the first merchant only. It is read in getTotalBottles and is used as the
     * sub-total and as the base of the total.
     */
    private var totalPrice: Float = 0f
    var order: Order? = null
    /**
     * Both ids are sent to oldcreateOrder. shippingId stays 0 when no shipping option matches the
     * delivery mode.
     */
    var merchandId: Int = 0
    var shippingId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OldPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before getMerchantAndShipping, and both read the activity's cart. The view
        // exists at this point, so the view?.findViewById calls find their targets.
        initView()
        getMerchantAndShipping()
    }

    /**
     * Order matters: billingAddress must be read before initBillingAddress, and getTotalBottles
     * must run before initPaymentCard, which reads totalPrice.
     */
    private fun initView() {
        // Null when the profile has no addresses or none of type billing, which leads
        // initBillingAddress to the delivery-address or empty case.
        billingAddress =
            (activity as OldPurchaseActivity).profile.addresses?.firstOrNull { it.addressType == ProfileAddressType.billing }
        getTotalBottles()
        initFields()
        initDeliveryAddress()
        initBillingAddress()
        initPaymentCard()
        initEthylotestBAnner()

        view?.findViewById<TextView>(R.id.validate_payment)?.setOnClickListener {
            checkFields()
        }

        view?.findViewById<ImageView>(R.id.close_view)?.setOnClickListener {
            dismiss()
        }

        // Opens the address form in EDIT mode when a billing address exists, otherwise in ADD
        // mode. The form gets the bottle count and this fragment as its billing callback.
        view?.findViewById<TextView>(R.id.billing_change_address)?.setOnClickListener {
            Log.d("WAD", "billing address : " + billingAddress)
            val mode: OldFormAddressFragment.FormAddressMode
            if (billingAddress != null) {
                mode = OldFormAddressFragment.FormAddressMode.EDIT
            } else {
                Log.d("WAD", "address selected : " + addressSelected)
                if (addressSelected != null) {
                    billingAddress = addressSelected
                }

                mode = OldFormAddressFragment.FormAddressMode.ADD
            }
            // Reuses a form already attached under this tag instead of creating a second one.
            val formAddressFragment =
                childFragmentManager.findFragmentByTag("FormAddressFragment") as OldFormAddressFragment?
                    ?: OldFormAddressFragment(
                        mode,
                        totalBottles,
                        typeAddress = OldFormAddressFragment.FormAddressType.BILLING,
                        callbackBilling = this
                    )
            // The isAdded check stops a quick double tap from showing the form twice.
            if (!formAddressFragment.isAdded) {
                formAddressFragment.show(childFragmentManager, "FormAddressFragment")
            }
        }
    }

    /**
     * Picks the shipping option by position in the first merchant's shipping list. Home delivery
     * uses index 0 and shop pickup uses index 1. For example, with options [A, B], home delivery
     * sends A's id and pickup sends B's id; with only [A], pickup leaves shippingId at 0. An empty
     * cartMerchants list makes [0] throw.
     */
    private fun getMerchantAndShipping() {
        merchandId = (activity as OldPurchaseActivity).cartMerchants[0].merchantId
        if (addressSelected != null && (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping.size >= 1) {
            shippingId =
                (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping[0].shippingId
        } else if (shopSelected != null && (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping.size >= 2) {
            shippingId =
                (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping[1].shippingId
        }
    }

    private fun getTotalBottles() {
        // Only the first merchant's total is taken, even though the cart may list several
        // merchants.
        totalPrice = (activity as OldPurchaseActivity).cartMerchants[0].merchantTotalCartPrice
        totalBottles = 0
        (activity as OldPurchaseActivity).cartMerchants.forEach { merchands ->
            merchands.merchantCartItems.forEach {
            }
        }
        // Written through view? because it runs from initView, after the view exists.
        view?.findViewById<TextView>(R.id.quantity_text)?.text =
            totalBottles.convertToTotalBottles()
    }

    private fun initFields() {
        // The terms link opens WebViewActivity and passes the page address as the "URL" extra.
        view?.findViewById<BraviLioTextView>(R.id.cgv_link)?.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("URL", "https://www.retailer.example/conditions-generales-de-vente")
            startActivity(intent)
        }
    }

    /**
     * streetAddress and recipient are JSON strings. The street line is set only when both
     * street_number and street are present, for example "12" and "Main St" give "12 Main St";
     * otherwise it keeps its layout text.
     */
    private fun initDeliveryAddress() {
        if (addressSelected != null) {
            view?.findViewById<TextView>(R.id.delivery_name_address)?.text = addressSelected.title
            addressSelected.streetAddress?.let { streetAddress ->
                val js = JSONObject(streetAddress)
                if (js.has("street_number") && js.has("street")) {
                    val street =
                        (js.get("street_number").toString()).convertAsciiToQuote() + " " + (js.get("street").toString()).convertAsciiToQuote()
                    view?.findViewById<TextView>(R.id.delivery_street_address)?.text = street
                }
            }
            view?.findViewById<TextView>(R.id.delivery_city_address)?.text =
                addressSelected.postalCode + " " + addressSelected.locality?.uppercase()

            view?.findViewById<TextView>(R.id.delivery_address_type)?.text = "à domicile"

            // The recipient line starts hidden and appears only when both firstname and lastname
            // exist in the recipient JSON.
            view?.findViewById<TextView>(R.id.delivery_recipient)?.visibility = View.GONE
            addressSelected.recipient?.let { recipient ->
                val js = JSONObject(recipient)
                if (js.has("firstname") && js.has("lastname")) {
                    val recipientString =
                        (js.get("firstname").toString()).convertAsciiToQuote() + " " + (js.get("lastname").toString()).convertAsciiToQuote()
                    view?.findViewById<TextView>(R.id.delivery_recipient)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.delivery_recipient)?.text = recipientString
                }
            }
        } else if (shopSelected != null) {
            view?.findViewById<TextView>(R.id.delivery_name_address)?.text =
                shopSelected.pdrInformation.name
            view?.findViewById<TextView>(R.id.delivery_street_address)?.text =
                shopSelected.address
            view?.findViewById<TextView>(R.id.delivery_city_address)?.text =
                shopSelected.postcode + " " + shopSelected.city.uppercase()
            view?.findViewById<TextView>(R.id.delivery_address_type)?.text =
                "En magasin"
        }
    }

    /**
     * Covers three cases: an existing billing address, no billing and no delivery address (empty
     * state), or no billing but a delivery address (copied as billing). It runs again from
     * changeBillingAddress, so each branch sets the visibility of both the empty text and the
     * card.
     */
    private fun initBillingAddress() {
        val address = billingAddress
        if (address != null) {
            view?.findViewById<TextView>(R.id.billing_name_address)?.apply {
                text = address.title
            }
            address.streetAddress?.let { streetAddress ->
                val js = JSONObject(streetAddress)
                if (js.has("street_number") && js.has("street")) {
                    val street =
                        (js.get("street_number").toString()).convertAsciiToQuote() + " " + (js.get("street").toString()).convertAsciiToQuote()
                    view?.findViewById<TextView>(R.id.billing_street_address)?.text = street
                }
            }
            view?.findViewById<TextView>(R.id.billing_city_address)?.text =
                address.postalCode + " " + address.locality?.uppercase()
            view?.findViewById<TextView>(R.id.billing_empty)?.visibility = View.GONE
            view?.findViewById<MaterialCardView>(R.id.billing_card)?.visibility = View.VISIBLE

            view?.findViewById<TextView>(R.id.billing_change_address)?.text = "Changer l'adresse"

            // Hidden before it is filled, so that on a redraw a name from the previous address
            // does not stay when the new address lacks one.
            view?.findViewById<TextView>(R.id.billing_recipient)?.visibility = View.GONE
            // Same object as address here, which was checked non-null above.
            billingAddress!!.recipient?.let { recipient ->
                val js = JSONObject(recipient)
                if (js.has("firstname") && js.has("lastname")) {
                    val recipientString =
                        (js.get("firstname").toString()).convertAsciiToQuote() + " " + (js.get("lastname").toString()).convertAsciiToQuote()
                    view?.findViewById<TextView>(R.id.billing_recipient)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.billing_recipient)?.text = recipientString
                }
            }
        } else {
            // With neither address, the empty message shows and the button invites the user to add
            // an address. checkFields then blocks validation until one is added.
            if (addressSelected == null) {
                view?.findViewById<TextView>(R.id.billing_empty)?.visibility = View.VISIBLE
                view?.findViewById<MaterialCardView>(R.id.billing_card)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.billing_change_address)?.text =
                    "Ajouter une adresse"
            } else {
                view?.findViewById<TextView>(R.id.billing_empty)?.visibility = View.GONE
                view?.findViewById<MaterialCardView>(R.id.billing_card)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.billing_change_address)?.text =
                    "Changer l'adresse"
                view?.findViewById<TextView>(R.id.billing_name_address)?.apply {
                    text = addressSelected.title
                }
                addressSelected.streetAddress?.let { streetAddress ->
                    val js = JSONObject(streetAddress)
                    if (js.has("street_number") && js.has("street")) {
                        val street =
                            (js.get("street_number").toString()).convertAsciiToQuote() + " " + (js.get("street").toString()).convertAsciiToQuote()
                        view?.findViewById<TextView>(R.id.billing_street_address)?.text = street
                    }
                }
                view?.findViewById<TextView>(R.id.billing_city_address)?.text =
                    addressSelected.postalCode + " " + addressSelected.locality?.uppercase()

                view?.findViewById<TextView>(R.id.billing_recipient)?.visibility = View.GONE
                addressSelected.recipient?.let { recipient ->
                    val js = JSONObject(recipient)
                    if (js.has("firstname") && js.has("lastname")) {
                        val recipientString =
                            (js.get("firstname").toString()).convertAsciiToQuote() + " " + (js.get("lastname").toString()).convertAsciiToQuote()
                        view?.findViewById<TextView>(R.id.billing_recipient)?.visibility =
                            View.VISIBLE
                        view?.findViewById<TextView>(R.id.billing_recipient)?.text =
                            recipientString
                    }
                }
                // The selected delivery address is reused as the billing address
                billingAddress = ProfileAddress(
                    addressSelected.title,
                    addressSelected.isDefault,
                    ProfileAddressType.billing,
                    addressSelected.streetAddress,
                    addressSelected.locality,
                    addressSelected.region,
                    addressSelected.postalCode,
                    addressSelected.country,
                    deliveryNote = addressSelected.deliveryNote,
                    recipient = addressSelected.recipient,
                    company = addressSelected.company,
                    phoneNumber = addressSelected.phoneNumber
                )
                // The copy is appended in place to the list held by the activity's profile, so the
                // activity sees it too. That same list becomes addresses, and addressesChanged
                // makes validation update the profile before the order is created.
                val profileAddresses =
                    (activity as OldPurchaseActivity).profile.addresses as MutableList<ProfileAddress>
                profileAddresses.add(billingAddress!!)
                addresses = profileAddresses
                addressesChanged = true
            }
        }
    }

    /**
     * The total adds the delivery price to the cart price. For example, 40.0 plus a first shipping
     * option at 5.9 shows 45.9. With no shipping option, or a shop price of exactly 0.0, the line
     * reads as free and the total stays 40.0.
     */
    private fun initPaymentCard() {
        view?.findViewById<TextView>(R.id.sub_total)?.text =
            totalPrice.convertToPriceFormat()
        var deliveryPrice: Double = 0.0
        if (addressSelected != null) {
            if ((activity as OldPurchaseActivity).cartMerchants[0].merchantShipping.size >= 1) {
                view?.findViewById<TextView>(R.id.delivery_price)?.text =
                    (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping[0].shippingPrice.convertToPriceFormat()
                deliveryPrice =
                    (activity as OldPurchaseActivity).cartMerchants[0].merchantShipping[0].shippingPrice
            } else {
                view?.findViewById<TextView>(R.id.delivery_price)?.text =
                    getString(R.string.delivery_free)
            }
        } else if (shopSelected != null) {
            if (shopSelected.shippingPrice != 0.0) {
                view?.findViewById<TextView>(R.id.delivery_price)?.text =
                    shopSelected.shippingPrice.convertToPriceFormat()
                deliveryPrice = shopSelected.shippingPrice
            } else {
                view?.findViewById<TextView>(R.id.delivery_price)?.text =
                    getString(R.string.delivery_free)
            }
        }
        // totalPrice is a Float; adding the Double delivery price makes the sum a Double before
        // formatting.
        val totalPriceString =
            (totalPrice + deliveryPrice).convertToPriceFormat()
        view?.findViewById<TextView>(R.id.total_price)?.text = totalPriceString
    }

    /**
     * Both checks always run, so one tap can shake the terms box and the empty billing text
     * together. clearError first resets the colours so that a fixed field no longer shows red.
     */
    private fun checkFields() {
        var hasError = false
        clearError()
        // The terms checkbox must be ticked; otherwise it and its link shake and its text turns
        // red.
        if (!view?.findViewById<CheckBox>(R.id.checkbox_cgv)!!.isChecked) {
            hasError = true
            view?.findViewById<CheckBox>(R.id.checkbox_cgv)?.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    com.bravilio.R.anim.shake
                )
            )
            view?.findViewById<CheckBox>(R.id.checkbox_cgv)?.setTextColor(
                requireContext().color(R.color.error_red)
            )
            view?.findViewById<BraviLioTextView>(R.id.cgv_link)?.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    com.bravilio.R.anim.shake
                )
            )
        }
        // Without a billing address the empty message shakes and turns red. That message is
        // visible only in the no-address case.
        if (billingAddress == null) {
            hasError = true
            view?.findViewById<TextView>(R.id.billing_empty)?.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    com.bravilio.R.anim.shake
                )
            )
            view?.findViewById<TextView>(R.id.billing_empty)
                ?.setTextColor(requireContext().color(R.color.error_red))
        }

        Log.d("WAD", "has error : " + hasError)

        // On error the device vibrates and nothing is sent. Otherwise changed addresses are saved
        // to the profile first, and updateProfile then calls sendData on success.
        if (hasError) {
            vibrate()
        } else {
            if (addressesChanged) {
                updateProfile()
            } else {
                sendData()
            }
        }
    }

    /**
     * Returns true when the number starts with 4 or with 51 to 55. For example, "5412…" gives true
     * and "56…" gives false.
     */
    private fun checkFirstNumberCard(number: String): Boolean {
        val accountValues = listOf("1", "2", "3", "4", "5")
        return (number.startsWith("4") || number.startsWith("51") || number.startsWith("52") || number.startsWith(
            "53"
        ) || number.startsWith("54") || number.startsWith("55"))
    }

    /**
     * Restores the normal colours of the two fields that checkFields can turn red.
     */
    private fun clearError() {
        view?.findViewById<TextView>(R.id.billing_empty)
            ?.setTextColor(requireContext().color(R.color.dark_gray))
        view?.findViewById<CheckBox>(R.id.checkbox_cgv)
            ?.setTextColor(requireContext().color(R.color.pickled_bluewood))
    }

    /**
     * Vibrates for 200 ms. API 26 and later use VibrationEffect and older versions use the long
     * overload. A missing vibrator service is skipped through the safe calls.
     */
    private fun vibrate() {
        val v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v?.vibrate(200)
        }
    }

    private fun updateProfile() {
        // The profile sent carries only the address list, built from the addresses field.
        val profile = Profile(addresses = addresses)
        showProgressDialog()
        // sendData runs only after the profile update succeeds. The error callback logs and shows
        // the error dialog, so no order is created when the update fails.
        clientReachFive?.updateProfile(
            preferenceManager.user?.account?.ccuAuthToken!!,
            profile,
            { updatedProfile ->
                sendData()
                // Reached only after the identity client reports success; sendData has already
                // started the order request at this point.
                hideProgressDialog()
            },
            { reachFiveError ->
                Log.d("WAD", "error updated profile : " + reachFiveError)
                // openErrorOrder also hides the progress dialog that was shown above.
                openErrorOrder()
            }
        )
    }

    /**
     * Logs the payment event and observes the order request for the view's lifecycle. On success
     * with a non-blank URL it shows the payment webview with this fragment passed in. A blank or
     * missing URL, or an error, shows the error dialog. Every emission hides the progress dialog,
     * and statuses other than success and error do nothing else.
     */
    fun sendData() {
        EventUtils.eventPaymentConfirmed()

        showProgressDialog()
        cartViewModel.oldcreateOrder(merchandId, shippingId, initPaymentWrapper())
            .observe(viewLifecycleOwner) {
                hideProgressDialog()
                when (it.status) {
                    DataResult.Status.SUCCESS -> {

                        if (it.data?.url?.isNotBlank() == true) {
                            // Looks up an existing webview by tag so that repeated emissions do
                            // not stack dialogs.
                            val paymentWebview = childFragmentManager.findFragmentByTag(
                                "PaymentWebview"
                            ) as OldPaymentWebview?
                                ?: OldPaymentWebview(it.data?.url, this)
                            if (!paymentWebview.isAdded) {
                                paymentWebview.show(childFragmentManager, "PaymentWebview")
                            }
                        } else {
                            openErrorOrder()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        openErrorOrder()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Hides progress and shows the success dialog with the given message, once per tag.
     */
    fun openSuccessOrder(
        message: String? = null,
        orderId: String? = null,
        revenue: Double? = null
    ) {
        hideProgressDialog()
        val successFragment = childFragmentManager.findFragmentByTag("SuccessCommandFragment")
                as OldSuccessCommandFragment? ?: OldSuccessCommandFragment(message)
        if (!successFragment.isAdded) {
            successFragment.show(childFragmentManager, "SuccessCommandFragment")
        }
    }

    /**
     * A non-empty message is used as given; otherwise a non-empty code builds a generic text. For
     * example, a null message and code "E12" give "Une erreur s'est produite. Code: E12", and with
     * both empty the dialog gets null.
     */
    fun openErrorOrder(message: String? = null, code: String? = null) {
        var descriptionError = message
        if (message.isNullOrEmpty() && !code.isNullOrEmpty()) {
            descriptionError = "Une erreur s'est produite. Code: " + code
        }
        hideProgressDialog()
        val errorFragment = childFragmentManager.findFragmentByTag("ErrorCommandFragment")
                as OldErrorCommandFragment?
            ?: OldErrorCommandFragment(descriptionError)
        if (!errorFragment.isAdded) {
            errorFragment.show(childFragmentManager, "ErrorCommandFragment")
        }
    }

    /**
     * Builds the billing Address from billingAddress. Person and StreetAddress stay empty unless
     * both JSON keys are present, and the country is always "FRA". It relies on checkFields having
     * ensured billingAddress is non-null; otherwise the address fields are null.
     */
    fun initPaymentWrapper(): PaymentWrapper {
        // The customer identity comes from the activity's profile, with a missing email replaced
        // by an empty string.
        val customer: Customer? =
            Customer(
                (activity as OldPurchaseActivity).profile.uid,
                (activity as OldPurchaseActivity).profile.email ?: ""
            )

        var billing_person = Person("", "")
        var billing_streetAddress = StreetAddress()
        if (billingAddress?.streetAddress != null) {
            val js = JSONObject(billingAddress!!.streetAddress.toString())
            if (js.has("street_number") && js.has("street")) {
                billing_streetAddress = StreetAddress(
                    js.get("street_number").toString(),
                    js.get("street").toString()
                )
            }
        }
        if (billingAddress?.recipient != null) {
            // The phone number goes into the person only when both names are found in the
            // recipient JSON.
            val js = JSONObject(billingAddress!!.recipient!!)
            if (js.has("firstname") && js.has("lastname")) {
                billing_person = Person(
                    js.get("firstname").toString(),
                    js.get("lastname").toString(),
                    billingAddress!!.phoneNumber
                )
            }
        }
        val billing_address = Address(
            billingAddress?.isDefault,
            billing_person,
            billing_streetAddress, billingAddress?.locality,
            billingAddress?.postalCode, "FRA"
        )

        var shipping_address = DeliveryAddress()

        // The delivery address is parsed from addressSelected in the same way as billing, with the
        // same fallbacks to empty objects.
        if (addressSelected != null) {
            var shipping_streetAddress = StreetAddress()
            if (addressSelected.streetAddress != null) {
                val js = JSONObject(addressSelected.streetAddress.toString())
                if (js.has("street_number") && js.has("street")) {
                    shipping_streetAddress = StreetAddress(
                        js.get("street_number").toString(),
                        js.get("street").toString()
                    )
                }
            }

            var shipping_person = Person("", "")
            if (addressSelected.recipient != null) {
                val js = JSONObject(addressSelected.recipient!!)
                if (js.has("firstname") && js.has("lastname")) {
                    shipping_person = Person(
                        js.get("firstname").toString(),
                        js.get("lastname").toString(),
                        addressSelected.phoneNumber
                    )
                }
            }

            shipping_address = DeliveryAddress(
                addressSelected.title,
                addressSelected.isDefault,
                shipping_person,
                shipping_streetAddress,
                addressSelected.locality, addressSelected.postalCode, "FRA"
            )
        } else if (shopSelected != null) {
            // For shop pickup, the recipient is the profile owner, with empty names replaced by
            // "".
            val nickName =
                if ((activity as OldPurchaseActivity).profile.nickname.isNullOrEmpty()) ""
                else (activity as OldPurchaseActivity).profile.nickname
            val familyName =
                if ((activity as OldPurchaseActivity).profile.familyName.isNullOrEmpty()) ""
                else (activity as OldPurchaseActivity).profile.familyName
            val phone = (activity as OldPurchaseActivity).profile.phoneNumber
            val shipping_person = Person(nickName, familyName, phone)
            // Shops have no street number, so the whole shop address goes in the street field.
            val shipping_streetAddress = StreetAddress(
                null,
                shopSelected.address
            )

            // Pickup entries are never marked default and carry the shop's information, its gln
            // and an empty DeliveryNote.
            shipping_address = DeliveryAddress(
                shopSelected.pdrInformation.name,
                false,
                shipping_person,
                shipping_streetAddress,
                shopSelected.city, shopSelected.postcode, "FRA", DeliveryNote(), shopSelected.pdrInformation,
                shopSelected.gln
            )
        }

        // The returned wrapper is built from billing_address alone.
        val paymentWrapper = PaymentWrapper(
            billing_address
        )
        return paymentWrapper
    }

    /**
     * Entry point for an outside caller to replace the billing address. It marks the addresses as
     * changed, so the next validation updates the profile first, and then redraws the billing
     * card.
     */
    fun changeBillingAddress(addresses: List<ProfileAddress>, newBilling: ProfileAddress) {
        addressesChanged = true
        billingAddress = newBilling
        this.addresses = addresses
        initBillingAddress()
    }

    /**
     * The banner is hidden by default. It shows only when config sales.banners.breath_test has a
     * non-null image and link.path. The config is read from preferenceManager, so a missing config
     * keeps the banner hidden.
     */
    private fun initEthylotestBAnner() {
        binding.ethylotestBanner.visibility = View.GONE
        val config: Config? = preferenceManager.config
        val breathTest =
            config?.sales?.getAsJsonObject("banners")?.getAsJsonObject("breath_test")
        if (breathTest != null) {
            val image = breathTest.get("image")
            val pathLink = breathTest.getAsJsonObject("link")?.get("path")
            if (!image.isJsonNull && pathLink?.isJsonNull == false) {
                binding.ethylotestBanner.visibility = View.VISIBLE
                binding.ethylotestBanner.apply {
                    val imageUrl = image.asString
                    // Coil loads the image into the banner view asynchronously.
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(imageUrl)
                            .target(this)
                            .build()
                    )
                }
                binding.ethylotestBanner.setOnClickListener {
                    val openDeepLinks: Intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(pathLink?.asString))
                    // The deep link opens only if some activity can handle it, so an unmatched
                    // link does nothing on tap.
                    if (openDeepLinks.resolveActivity(requireContext().packageManager) != null) {
                        requireContext().startActivity(openDeepLinks)
                    }
                }
            }
        }
    }

    fun getOrder(orderId: String, message: String?) {
    }

    companion object {
        const val TAG = "PaymentFragment"
    }
}
