/*
 * Shows the final checkout summary for the first merchant cart held by the hosting
 * PurchaseActivity and turns it into an order request. When the view is created, initView fills
 * the delivery, billing, price and banner cards from the activity's profile and carts, and
 * getMerchantAndShipping picks the merchant and shipping ids that sendData later passes to
 * CartViewModel. The billing address is shared state, written by initBillingAddress, the
 * change-address click handler and changeBillingAddress, and read by checkFields and
 * initPaymentWrapper. When the address list changes, addressesChanged makes checkFields call
 * updateProfile first, which calls sendData on success. The URL returned by the order request is
 * shown in PaymentWebview, and getOrder, openSuccessOrder and openErrorOrder show the outcome in
 * child dialogs.
 */
package com.bravilio.featureGlobal.basket.ui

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
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import coil.Coil
import coil.request.ImageRequest
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.ui.FormAddressFragment.FormAddressMode
import com.bravilio.featureGlobal.basket.ui.FormAddressFragment.FormAddressType
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.purchase.payment.Customer
import com.bravilio.featureGlobal.common.models.purchase.payment.DeliveryAddress
import com.bravilio.featureGlobal.common.models.purchase.payment.PaymentWrapper
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.payment.Address
import com.bravilio.models.payment.Order
import com.bravilio.models.payment.OrderItem
import com.bravilio.models.payment.Person
import com.bravilio.models.payment.StreetAddress
import com.bravilio.utils.events.EventUtils.Companion.EventPurchaseData
import com.bravilio.utils.color
import com.bravilio.utils.convertAsciiToQuote
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToTotalBottles
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment displaying the payment summary before the order is created.
 *
 * @property cartViewModel [CartViewModel] View model used for order creation.
 *
 */
class PaymentFragment(val addressSelected: ProfileAddress? = null, val shopSelected: ShopAddress? = null) :
    BasicFullscreenFragment() {

  /**
   * Resolved lazily through Koin's viewModel delegate, so it is first created when sendData or
   * getOrder touches it, after the view exists.
   */
  private val cartViewModel: CartViewModel by viewModel()

  companion object {
    const val TAG = "PaymentFragment"
  }

  /**
   * Taken from the first cart wrapper only and excluding delivery. It feeds the subtotal, the
   * total and the revenue reported on success.
   */
  private var totalPrice = 0f
  /**
   * Sum of item quantities across every cart wrapper, not just the first. It is shown in the
   * header and passed to FormAddressFragment.
   */
  private var totalBottles = 0
  /**
   * Bound by ButterKnife in onCreateView, so it must not be read before the view has been inflated
   * and bound.
   */
  @BindView(R.id.ethylotest_banner)
  lateinit var ethylotestBanner: ImageView

  /**
   * Set once in getMerchantAndShipping. shippingId stays 0 when no shipping entry matches the
   * chosen delivery mode.
   */
  var merchandId: Int = 0
  var shippingId: Int = 0
  /**
   * Starts as the profile's billing-typed address. It can be replaced by a billing copy of
   * addressSelected or through changeBillingAddress, and checkFields refuses to pay while it is
   * null.
   */
  var billingAddress: ProfileAddress? = null
  var order: Order? = null
  /**
   * Complete address list sent by updateProfile. It is only read when addressesChanged is true.
   */
  private var addresses: List<ProfileAddress>? = null
  /**
   * Set whenever addresses is replaced, so checkFields knows the profile must be saved before the
   * order is sent.
   */
  private var addressesChanged = false

  /**
   * Binding here is required before onViewCreated runs, because initEthylotestBAnner reads the
   * bound banner view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val v = inflater.inflate(R.layout.payment_fragment, container, false)
    ButterKnife.bind(this, v)
    return v
  }

  /**
   * initView runs first because it sets totals and the billing address from the activity. The
   * shipping ids are only needed later, when the order is sent.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    getMerchantAndShipping()
  }

  private fun initView() {
    // The fragment must be hosted by PurchaseActivity; the cast throws otherwise, and every other
    // method that reads profile or cartWrappers relies on the same host.
    val profile = (activity as PurchaseActivity).profile
    // Only the first billing-typed address is used. The result is null when the profile has no
    // addresses or none of type billing.
    billingAddress = profile.addresses?.firstOrNull { it.addressType == ProfileAddressType.billing }
    // Must run before initPaymentCard, which reads the totalPrice set here.
    getTotalBottles()
    initFields()
    initDeliveryAddress()
    initBillingAddress()
    initPaymentCard()
    initEthylotestBAnner()
    requireView().findViewById<View>(R.id.validate_payment).setOnClickListener { checkFields() }
    requireView().findViewById<View>(R.id.close_view).setOnClickListener { dismiss() }
    // Opens the address form in EDIT mode when a billing address exists, otherwise in ADD mode,
    // seeding billingAddress from the home delivery address when there is one. Passing this as
    // callbackBilling gives the form a reference to this fragment.
    requireView().findViewById<TextView>(R.id.billing_change_address).setOnClickListener {
      Log.d("WAD", "billing address : " + billingAddress)
      var mode = FormAddressMode.EDIT
      if (billingAddress != null) {
        mode = FormAddressMode.EDIT
      } else {
        mode = FormAddressMode.ADD
        Log.d("WAD", "address selected : " + addressSelected)
        if (addressSelected != null) {
          billingAddress = addressSelected
        }
      }
      // Looking the dialog up by tag and checking isAdded keeps repeated taps from stacking
      // several copies of the form.
      var formAddressFragment = childFragmentManager.findFragmentByTag("FormAddressFragment") as FormAddressFragment?
      if (formAddressFragment == null) {
        formAddressFragment = FormAddressFragment(mode, totalBottles, typeAddress = FormAddressType.BILLING, callbackBilling = this)
      }
      if (!formAddressFragment.isAdded) {
        formAddressFragment.show(childFragmentManager, "FormAddressFragment")
      }
    }
  }

  private fun getMerchantAndShipping() {
    // Reads the first cart wrapper only; an empty cartWrappers list throws here.
    val cartWrapper = (activity as PurchaseActivity).cartWrappers[0]
    merchandId = cartWrapper.merchantId
    // Home delivery uses the first shipping entry and shop pickup the second. With entries having
    // ids 7 and 9, a home address gives shippingId 7 and a shop gives 9. A shop with only one
    // entry, or a home address with none, leaves shippingId at 0.
    if (addressSelected != null && (activity as PurchaseActivity).cartWrappers[0].merchantShipping.size >= 1) {
      shippingId = (activity as PurchaseActivity).cartWrappers[0].merchantShipping[0].shippingId
    } else if (shopSelected != null) {
      if ((activity as PurchaseActivity).cartWrappers[0].merchantShipping.size >= 2) {
        shippingId = (activity as PurchaseActivity).cartWrappers[0].merchantShipping[1].shippingId
      }
    }
  }

  /**
   * Besides counting bottles, this also sets totalPrice. Example: two wrappers holding quantities
   * 2 and 3, and 1, give totalBottles 6, while the price comes from the first wrapper alone.
   */
  private fun getTotalBottles() {
    totalPrice = (activity as PurchaseActivity).cartWrappers[0].merchantTotalCartPrice
    totalBottles = 0
    for (cartWrapper in (activity as PurchaseActivity).cartWrappers) {
      for (item in cartWrapper.merchantCartItems) {
        totalBottles += item.quantity
      }
    }
    requireView().findViewById<TextView>(R.id.quantity_text).text = totalBottles.convertToTotalBottles()
  }

  private fun initFields() {
    // Opens the sales conditions page inside WebViewActivity, which receives the page address
    // through the URL extra.
    requireView().findViewById<View>(R.id.cgv_link).setOnClickListener {
      val intent = Intent(requireContext(), WebViewActivity::class.java)
      intent.putExtra("URL", "https://www.shop.example/conditions-generales-de-vente")
      startActivity(intent)
    }
  }

  /**
   * Method used to initialize delivery address card view.
   * In a first time we check if an address is selected, if not we check if a shop is selected else nothing is set.
   */
  private fun initDeliveryAddress() {
    // streetAddress and recipient are stored as JSON strings. A line is only written when both of
    // its keys are present, and the values pass through convertAsciiToQuote. JSONObject throws on
    // malformed text.
    if (addressSelected != null) {
      requireView().findViewById<TextView>(R.id.delivery_name_address).text = addressSelected!!.title
      addressSelected!!.streetAddress?.let {
        val json = JSONObject(it)
        if (json.has("street_number") && json.has("street")) {
          val sn = "${json["street_number"].toString().convertAsciiToQuote()} ${json["street"].toString().convertAsciiToQuote()}"
          requireView().findViewById<TextView>(R.id.delivery_street_address).text = sn
        }
      }

      requireView().findViewById<TextView>(R.id.delivery_city_address).text = "${addressSelected!!.postalCode} ${addressSelected!!.locality?.uppercase()}"
      requireView().findViewById<TextView>(R.id.delivery_address_type).text = "à domicile"

      // Hidden first so that it stays hidden unless the recipient JSON has both a first and a last
      // name.
      requireView().findViewById<TextView>(R.id.delivery_recipient).isVisible = false

      addressSelected!!.recipient?.let {
        val json = JSONObject(it)
        if (json.has("firstname") && json.has("lastname")) {
          val sr = "${json["firstname"].toString().convertAsciiToQuote()} ${json["lastname"].toString().convertAsciiToQuote()}"
          requireView().findViewById<TextView>(R.id.delivery_recipient).isVisible = true
          requireView().findViewById<TextView>(R.id.delivery_recipient).text = sr
        }
      }
    } else if (shopSelected != null) {
      requireView().findViewById<TextView>(R.id.delivery_name_address).text = shopSelected!!.pdrInformation.name
      requireView().findViewById<TextView>(R.id.delivery_street_address).text = shopSelected!!.address
      requireView().findViewById<TextView>(R.id.delivery_city_address).text = "${shopSelected!!.postcode} ${shopSelected!!.city.uppercase()}"
      requireView().findViewById<TextView>(R.id.delivery_address_type).text = "En magasin"
    }
  }

  /**
   * Method used to initialize billing address card view.
   * If it exist we initialize billing data else we set empty characteristics.
   */
  private fun initBillingAddress() {
    // Called from initView and again from changeBillingAddress. There are three cases: an existing
    // billing address is displayed; with no billing address but a home delivery address, that
    // address is shown and saved as billing; with neither, the empty state is shown.
    if (billingAddress != null) {
      requireView().findViewById<TextView>(R.id.billing_name_address).text = billingAddress!!.title
      billingAddress!!.streetAddress?.let {
        val json = JSONObject(it)
        if (json.has("street_number") && json.has("street")) {
          val sn = "${json["street_number"].toString().convertAsciiToQuote()} ${json["street"].toString().convertAsciiToQuote()}"
          requireView().findViewById<TextView>(R.id.billing_street_address).text = sn
        }
      }
      requireView().findViewById<TextView>(R.id.billing_city_address).text = "${billingAddress!!.postalCode} ${billingAddress!!.locality?.uppercase()}"

      requireView().findViewById<TextView>(R.id.billing_empty).isVisible = false
      requireView().findViewById<View>(R.id.billing_card).isVisible = true
      requireView().findViewById<TextView>(R.id.billing_change_address).text = "Changer l'adresse"
      requireView().findViewById<TextView>(R.id.billing_recipient).isVisible = false
      billingAddress!!.recipient?.let {
        val json = JSONObject(it)
        if (json.has("firstname") && json.has("lastname")) {
          val sr = "${json["firstname"].toString().convertAsciiToQuote()} ${json["lastname"].toString().convertAsciiToQuote()}"
          requireView().findViewById<TextView>(R.id.billing_recipient).isVisible = true
          requireView().findViewById<TextView>(R.id.billing_recipient).text = sr
        }
      }
    } else {
      //Without billing address, the selected delivery address is used as billing address
      if (addressSelected == null) {
        // This case is reached when there is no billing address and delivery is to a shop.
        // billingAddress stays null, so checkFields will flag it until the user adds one.
        requireView().findViewById<TextView>(R.id.billing_empty).isVisible = true
        requireView().findViewById<View>(R.id.billing_card).isVisible = false
        requireView().findViewById<TextView>(R.id.billing_change_address).text = "Ajouter une adresse"
      } else {
        requireView().findViewById<TextView>(R.id.billing_empty).isVisible = false
        requireView().findViewById<View>(R.id.billing_card).isVisible = true
        requireView().findViewById<TextView>(R.id.billing_change_address).text = "Changer l'adresse"
        requireView().findViewById<TextView>(R.id.billing_name_address).text = addressSelected!!.title
        addressSelected!!.streetAddress?.let {
          val json = JSONObject(it)
          if (json.has("street_number") && json.has("street")) {
            val sn = "${json["street_number"].toString().convertAsciiToQuote()} ${json["street"].toString().convertAsciiToQuote()}"
            requireView().findViewById<TextView>(R.id.billing_street_address).text = sn
          }
        }

        requireView().findViewById<TextView>(R.id.billing_city_address).text = "${addressSelected!!.postalCode} ${addressSelected!!.locality?.uppercase()}"


        requireView().findViewById<TextView>(R.id.billing_recipient).isVisible = false
        addressSelected!!.recipient?.let {
          val json = JSONObject(it)
          if (json.has("firstname") && json.has("lastname")) {
            val sr = "${json["firstname"].toString().convertAsciiToQuote()} ${json["lastname"].toString().convertAsciiToQuote()}"
            requireView().findViewById<TextView>(R.id.billing_recipient).isVisible = true
            requireView().findViewById<TextView>(R.id.billing_recipient).text = sr
          }
        }

        // Field-by-field copy of the delivery address with its type switched to billing, so the
        // profile gains a real billing entry instead of reusing the delivery one.
        billingAddress = ProfileAddress(title = addressSelected!!.title,
                                        isDefault = addressSelected!!.isDefault,
                                        addressType = ProfileAddressType.billing,
                                        streetAddress = addressSelected!!.streetAddress,
                                        locality = addressSelected!!.locality,
                                        region = addressSelected!!.region,
                                        postalCode = addressSelected!!.postalCode,
                                        country = addressSelected!!.country,
                                        deliveryNote = addressSelected!!.deliveryNote,
                                        recipient = addressSelected!!.recipient,
                                        company = addressSelected!!.company,
                                        phoneNumber = addressSelected!!.phoneNumber)
        // Appends to the profile's own address list in place, so the activity's profile also sees
        // the new entry. addressesChanged then makes checkFields save the list before ordering.
        val newAddressList = (activity as PurchaseActivity).profile.addresses as MutableList<ProfileAddress>
        newAddressList.add(billingAddress!!)
        addresses = newAddressList
        addressesChanged = true
      }
    }
  }

  /**
   * Computes the price card from totalPrice plus the delivery fee. Example: a subtotal of 40 with
   * a first home shipping price of 5.9 shows 45.9. A shop whose shippingPrice is 0.0, or a home
   * address with no shipping entries, shows the free label and a total of 40.
   */
  private fun initPaymentCard() {
    requireView().findViewById<TextView>(R.id.sub_total).text = totalPrice.convertToPriceFormat()
    var deliveryPrice = 0.0
    if (addressSelected != null) {
      if ((activity as PurchaseActivity).cartWrappers[0].merchantShipping.size >= 1) {
        requireView().findViewById<TextView>(R.id.delivery_price).text = ((activity as PurchaseActivity).cartWrappers[0].merchantShipping[0].shippingPrice).convertToPriceFormat()
        deliveryPrice = (activity as PurchaseActivity).cartWrappers[0].merchantShipping[0].shippingPrice
      } else {
        requireView().findViewById<TextView>(R.id.delivery_price).text = getString(R.string.delivery_free)
      }
    } else {
      if (shopSelected != null) {
        if (shopSelected!!.shippingPrice != 0.0) {
          requireView().findViewById<TextView>(R.id.delivery_price).text = shopSelected!!.shippingPrice.convertToPriceFormat()
          deliveryPrice = shopSelected!!.shippingPrice
        } else {
          requireView().findViewById<TextView>(R.id.delivery_price).text = getString(R.string.delivery_free)
        }
      }
    }
    requireView().findViewById<TextView>(R.id.total_price).text = (totalPrice + deliveryPrice).convertToPriceFormat()
  }

  /**
   * Both checks run, so a missing terms tick and a missing billing address are flagged together
   * with one vibration. Only when both pass does the flow go on to updateProfile or sendData.
   */
  private fun checkFields() {
    // Restores the normal text colours so errors from an earlier attempt do not remain after they
    // are fixed.
    clearError()
    var hasError = false
    if (!requireView().findViewById<CheckBox>(R.id.checkbox_cgv).isChecked) {
      requireView().findViewById<CheckBox>(R.id.checkbox_cgv).startAnimation(AnimationUtils.loadAnimation(requireContext(), com.bravilio.R.anim.shake))
      requireView().findViewById<CheckBox>(R.id.checkbox_cgv).setTextColor(requireContext().color(R.color.error_red))
      requireView().findViewById<View>(R.id.cgv_link).startAnimation(AnimationUtils.loadAnimation(requireContext(), com.bravilio.R.anim.shake))
      hasError = true
    }

    if (billingAddress == null) {
      requireView().findViewById<TextView>(R.id.billing_empty).startAnimation(AnimationUtils.loadAnimation(requireContext(), com.bravilio.R.anim.shake))
      requireView().findViewById<TextView>(R.id.billing_empty).setTextColor(requireContext().color(R.color.error_red))
      hasError = true
    }
    Log.d("WAD", "has error : " + hasError)
    if (hasError) {
      vibrate()
    } else {
      //Profile should be updated only if necessary
      if (addressesChanged) {
        updateProfile()
      } else {
        sendData()
      }
    }
  }

  private fun checkFirstNumberCard(firstNumber: String): Boolean {
    val listOfFirstNumbers = listOf("1", "2", "3", "4", "5")
    for (it: String in listOfFirstNumbers) {
      if (firstNumber.startsWith("4")) {
        return true
      } else if (firstNumber.startsWith("51") || firstNumber.startsWith("52") || firstNumber.startsWith(
          "53") || firstNumber.startsWith("54") || firstNumber.startsWith("55")) {
        return true
      }
    }
    return false
  }

  private fun clearError() {
    requireView().findViewById<TextView>(R.id.billing_empty).setTextColor(requireContext().color(R.color.dark_gray))
    requireView().findViewById<CheckBox>(R.id.checkbox_cgv).setTextColor(requireContext().color(R.color.pickled_bluewood))
  }

  /**
   * API 26 and above use a 200 ms one-shot VibrationEffect, older versions use the plain
   * millisecond overload. A null Vibrator makes both calls do nothing.
   */
  private fun vibrate() {
    val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= 26) {
      vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      vibrator?.vibrate(200)
    }
  }

  /**
   * Sends a Profile carrying only the address list. The auth token is force-unwrapped, so a
   * missing user or token throws before the request. On success sendData runs and shows its own
   * progress dialog; on failure openErrorOrder hides the progress.
   */
  private fun updateProfile() {
    val updatedProfile = Profile(addresses = addresses)
    showProgressDialog()
    clientReachFive?.updateProfile(preferenceManager.user?.account?.ccuAuthToken!!,
                                         updatedProfile,
                                         { profileUpdated ->
                                           sendData()
                                           hideProgressDialog()
                                         },
                                         { error ->
                                           Log.d("WAD", "error updated profile : " + error)
                                           openErrorOrder()
                                         })
  }

  /**
   * Public so that other screens holding this fragment can start the order. It logs the
   * confirmation event and shows progress, which stays visible until a success or error dialog
   * hides it.
   */
  fun sendData() {
    EventUtils.eventPaymentConfirmed()
    showProgressDialog()
    // A fake order is used outside the prod environment
    if ("prod" != "prod") {
      order = Order(
          0,
          2,
          listOf(OrderItem(
              0,
              1,
              "ean",
              750,
              "75cl",
              750,
              8f,
              8f,
              "EUR",
              1,
              2020,
              "123",
              "winename",
              "wineryname",
              1,
              "winetypename",
              1,
              "docname",
              1,
              "regionname",
              1,
              "countryname"),
              OrderItem(
                  1,
                  1,
                  "ean",
                  750,
                  "75cl",
                  750,
                  8f,
                  8f,
                  "EUR",
                  2,
                  2021,
                  "456",
                  "winename 2",
                  "wineryname 2",
                  2,
                  "winetypename 2",
                  2,
                  "docname 2",
                  2,
                  "regionname 2",
                  2,
                  "countryname 2")),
          16.0,
          "")
      openSuccessOrder()
    } else {
      // Observed with viewLifecycleOwner so the result is dropped once the view is destroyed.
      // LOADING leaves the progress dialog up, and a SUCCESS without a usable URL is treated like
      // an error.
      cartViewModel.oldcreateOrder(merchandId, shippingId, initPaymentWrapper())
          .observe(viewLifecycleOwner, {
            when (it.status) {
              DataResult.Status.SUCCESS -> {
                if (it.data?.url.isNullOrBlank()) {
                  openErrorOrder()
                } else {
                  // The same tag-and-isAdded check as for the other dialogs. The web view receives
                  // the payment URL and this fragment.
                  var fragment = childFragmentManager.findFragmentByTag("PaymentWebview") as PaymentWebview?
                  if (fragment == null) {
                    fragment = PaymentWebview(it.data?.url, this)
                  }
                  if (!fragment.isAdded) {
                    fragment.show(childFragmentManager, "PaymentWebview")
                  }
                }
              }
              DataResult.Status.LOADING -> {
              }
              DataResult.Status.ERROR   -> {
                openErrorOrder()
              }
            }
          })
    }

  }

  /**
   * Each emission of the lookup calls openSuccessOrder. The tag check there keeps the dialog
   * single, but the purchase event is logged on every emission.
   */
  fun getOrder(orderId: String, message: String?) {
    cartViewModel.getOrder(orderId).observe(viewLifecycleOwner, {
      // The success screen opens whatever the lookup status is. Revenue is the cart total without
      // delivery.
      openSuccessOrder(message, orderId, totalPrice.toDouble())
    })
  }

  /**
   * Logs a purchase event with the first cart's merchant name and EUR as the currency, hides
   * progress, then shows the success dialog with the optional message. Every argument defaults to
   * null.
   */
  fun openSuccessOrder(message: String? = null, orderId: String? = null, revenue: Double? = null) {
    EventUtils.eventPurchase((requireActivity() as BasicActivity), (requireActivity() as PurchaseActivity).cartWrappers[0].merchantName, EventPurchaseData(orderId, revenue, "EUR"))
    hideProgressDialog()
    var fragment = childFragmentManager.findFragmentByTag("SuccessCommandFragment") as SuccessCommandFragment?
    if (fragment == null) {
      fragment = SuccessCommandFragment(message)
    }
    if (!fragment.isAdded) {
      fragment.show(childFragmentManager, "SuccessCommandFragment")
    }
  }

  /**
   * An explicit message takes precedence. Example: with no message and code "42", the dialog text
   * becomes the generic error sentence ending in "Code: 42". With neither, the dialog receives the
   * original null or empty message.
   */
  fun openErrorOrder(message: String? = null, code: String? = null) {
    var contentMessage = message
    if (message.isNullOrEmpty()) {
      if (!code.isNullOrEmpty()) {
        contentMessage = "Une erreur s'est produite. Code: " + code
      }
    }
    hideProgressDialog()
    var fragment = childFragmentManager.findFragmentByTag("ErrorCommandFragment") as ErrorCommandFragment?
    if (fragment == null) {
      fragment = ErrorCommandFragment(contentMessage)
    }
    if (!fragment.isAdded) {
      fragment.show(childFragmentManager, "ErrorCommandFragment")
    }
  }

  /**
   * Builds the payment request from the billing address. Its street and recipient JSON are read
   * raw, without convertAsciiToQuote, and the country is always "FRA". A missing billing address
   * or missing JSON keys leave the empty StreetAddress and Person defaults.
   */
  fun initPaymentWrapper(): PaymentWrapper {
    val profile = (activity as PurchaseActivity).profile
    // The profile uid identifies the customer; a null email becomes an empty string.
    val customer = Customer(profile.uid, profile.email ?: "")
    var streetAddress = StreetAddress()
    var recipient = Person("", "")
    billingAddress?.streetAddress?.let {
      val json = JSONObject(it)
      if (json.has("street_number") && json.has("street")) {
        streetAddress = StreetAddress(json["street_number"].toString(), json["street"].toString())
      }
    }

    billingAddress?.recipient?.let {
      val json = JSONObject(it)
      if (json.has("firstname") && json.has("lastname")) {
        // The phone number comes from the billing address, not from the profile.
        recipient = Person(json["firstname"].toString(), json["lastname"].toString(), billingAddress?.phoneNumber)
      }
    }

    val addressBilling = Address(billingAddress?.isDefault,
                                 recipient,
                                 streetAddress,
                                 billingAddress?.locality,
                                 billingAddress?.postalCode,
                                 "FRA")

    var deliveryAddress = DeliveryAddress()
    if (addressSelected != null) {
      streetAddress = StreetAddress()
      recipient = Person("", "")
      if (addressSelected!!.streetAddress != null) {
        val json = JSONObject(addressSelected!!.streetAddress!!)
        if (json.has("street_number") && json.has("street")) {
          streetAddress = StreetAddress(json["street_number"].toString(), json["street"].toString())
        }
      }
      if (addressSelected!!.recipient != null) {
        val json = JSONObject(addressSelected!!.recipient!!)
        if (json.has("firstname") && json.has("lastname")) {
          recipient = Person(json["firstname"].toString(),
                             json["lastname"].toString(),
                             addressSelected!!.phoneNumber)
        }
      }
      deliveryAddress = DeliveryAddress(addressSelected!!.title,
                                        addressSelected!!.isDefault,
                                        recipient,
                                        streetAddress,
                                        addressSelected!!.locality,
                                        addressSelected!!.postalCode,
                                        "FRA")
    } else if (shopSelected != null) {
      deliveryAddress = DeliveryAddress(shopSelected!!.pdrInformation.name,
                                        false,
                                        Person((activity as PurchaseActivity).profile.nickname ?: "",
                                               (activity as PurchaseActivity).profile.familyName ?: "",
                                               (activity as PurchaseActivity).profile.phoneNumber),
                                        StreetAddress(street = shopSelected!!.address),
                                        shopSelected!!.city,
                                        shopSelected!!.postcode,
                                        "FRA",
                                        pdrInformation = shopSelected!!.pdrInformation,
                                        gln = shopSelected!!.gln)
    }
    return PaymentWrapper(addressBilling)
  }

  /**
   * Entry point for the address form once the user has saved a billing address. It stores the full
   * list for updateProfile, flags it as changed and redraws the card; since billingAddress is now
   * set, initBillingAddress takes its first branch.
   */
  fun changeBillingAddress(addresses: List<ProfileAddress>, newBilling: ProfileAddress) {
    addressesChanged = true
    billingAddress = newBilling
    this.addresses = addresses
    initBillingAddress()
  }

  /**
   * Hidden by default. The banner only appears when the sales config has banners.breath_test with
   * a non-null image and a non-null link.path.
   */
  private fun initEthylotestBAnner() {
    ethylotestBanner.isVisible = false
    val map = preferenceManager.config?.sales?.getAsJsonObject("banners")?.getAsJsonObject("breath_test")

    if (map != null) {
      val pictureUrl = map["image"]
      val link = map.getAsJsonObject("link")?.get("path")

      // link?.isJsonNull == false is true only when the path element exists and is not JSON null,
      // which makes the later link!! safe to reach.
      if (pictureUrl != null && !pictureUrl.isJsonNull && link?.isJsonNull == false) {
        ethylotestBanner.isVisible = true

        val url = pictureUrl.asString

        // Coil loads the image asynchronously into the banner; the view becomes visible before the
        // picture arrives.
        Coil
          .imageLoader(ethylotestBanner.context)
          .enqueue(
            ImageRequest.Builder(ethylotestBanner.context)
              .data(url)
              .target(ethylotestBanner)
              .build()
          )

        ethylotestBanner.setOnClickListener {
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link!!.asString))
          // Checking resolveActivity first avoids an ActivityNotFoundException when no installed
          // app can open the link; in that case the tap does nothing.
          if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
          }
        }
      }
    }
  }
}
