/*
 * Holds the shopping-cart state for the cart screens and turns user actions into CartRepository
 * calls. Each suspend method calls the repository and then switches on the DataResult status. It
 * writes either the data or the message into a Compose state or a StateFlow, so screens observe
 * changes instead of getting return values. setContent and setPackages are the shared sinks for
 * cart-content and package responses. Data flows from the add modal (choices collected into a
 * SaleCart), through cart content, packages and the delivery address or shop choice, to
 * createOrder and the confirmation blocs, which also feed analytics event data. A set of LiveData
 * methods wraps the older cart endpoints on the IO dispatcher.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonArray
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.CartRepository
import com.bravilio.featureGlobal.common.models.purchase.CartContent
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.featureGlobal.common.models.purchase.CartItemRequest
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.purchase.payment.PaymentWrapper
import com.bravilio.featureGlobal.common.models.sale.Capacity
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.manager.toAddressRequest
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.BlocItem
import com.bravilio.models.payment.CartPackages
import com.bravilio.models.payment.Order
import com.bravilio.models.payment.Package
import com.bravilio.models.result.InfoMessage
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.utils.ComponentInfoUtils
import com.bravilio.utils.events.EventUtils.Companion.EventCartData
import com.bravilio.utils.events.EventUtils.Companion.EventPurchaseData
import com.bravilio.utils.events.EventUtils.Companion.EventWineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State lives in fields of this ViewModel, so a value set in one step, such as the billing address
 * or the result code, is read by a later call such as createOrder or getContentConfirmation.
 */
class CartViewModel(
    val cartRepository: CartRepository
) : ViewModel() {

    /**
     * Says which address the address form is filling; formAddressType starts at DELIVERY.
     */
    enum class FormAddressType {
        BILLING,
        DELIVERY
    }

    /**
     * Payment outcomes recognised by getResultCode, matched against the lowercase value; any other
     * code maps to null.
     */
    enum class ResultCode(val value: String) {
        AUTHORISED("authorised"),
        REFUSED("refused")
    }

    /**
     * Compose int state behind cartItems, so composables reading cartItems recompose when the
     * count changes.
     */
    private val cartItemsState = mutableIntStateOf(0)
    var cartItems: Int
        get() = cartItemsState.intValue
        set(value) {
            cartItemsState.intValue = value
        }

    /**
     * Refreshes cartItems from the repository stats: a success with no data sets 0, while an error
     * or loading status leaves the previous count untouched.
     */
    suspend fun getCartItemsStats() {
        val response = cartRepository.getCartItemsStats()

        when(response.status) {
            DataResult.Status.SUCCESS -> {
                response.data?.let {
                    cartItems = it.quantityCount
                } ?: let {
                    cartItems = 0
                }
            }
            DataResult.Status.ERROR -> {
                // Nothing TODO
            }
            DataResult.Status.LOADING -> {
                // Nothing TODO
            }
        }
    }


    /**
     * Snapshot of the add-modal choices that createSaleCart builds only when every part is
     * present, so addCartItem can read them without null checks.
     */
    data class SaleCart(
        val quantity: Int,
        val shippingType: SaleShippingType,
        val merchant: Merchant,
        val capacity: Capacity,
        val sale: Sale
    )

    /////////////////////////////////////////////
    // ADD MODAL
    /////////////////////////////////////////////

    private val _quantity = MutableStateFlow(1)
    /**
     * Starts at 1 and is put back to 1 by clearAddCartData.
     */
    val quantity = _quantity.asStateFlow()

    private val _shippingType = MutableStateFlow<SaleShippingType?>(null)
    val shippingType = _shippingType.asStateFlow()

    private val _merchant = MutableStateFlow<Merchant?>(null)
    val merchant = _merchant.asStateFlow()

    private val _capacity = MutableStateFlow<Capacity?>(null)
    val capacity = _capacity.asStateFlow()

    private val _sale = MutableStateFlow<Sale?>(null)
    val sale = _sale.asStateFlow()

    /**
     * Adds the signed step with no bound, e.g. from 1, updateQuantity(-1) gives 0, and
     * createSaleCart then returns null until the quantity is raised again.
     */
    fun updateQuantity(quantityAction: Int) {
        _quantity.value += quantityAction
    }

    fun setShippingType(shippingType: SaleShippingType) {
        _shippingType.value = shippingType
    }

    /**
     * After storing the merchant, keeps the shipping type within the current capacity's list: if
     * the list lacks the current type, including when none is set yet, the first listed type is
     * chosen. With no capacity or no list nothing changes. The check uses whichever capacity is
     * already set, so calling setCapacity first makes it test the new one.
     */
    fun setMerchant(merchant: Merchant?) {
        _merchant.value = merchant

        // Fall back to the first shipping type when the current one is not offered by the capacity
        if (_capacity.value?.shippingTypes?.contains(shippingType.value) != true) {
            _capacity.value?.shippingTypes?.get(0)?.let { setShippingType(it) }
        }
    }

    fun setCapacity(capacity: Capacity?) {
        _capacity.value = capacity
    }

    fun setSale(vintage: Sale?) {
        _sale.value = vintage
    }

    /**
     * Returns null unless quantity is positive and merchant, capacity, sale and a shipping type
     * with non-null apiData are all set; that apiData check is what the !! in addCartItem depends
     * on.
     */
    fun createSaleCart(): SaleCart? {
        val quantity = _quantity.value
        val capacity = _capacity.value
        val sale = _sale.value
        val merchant = _merchant.value
        val shippingType = _shippingType.value

        return if (quantity > 0 && merchant != null && capacity != null && sale != null && shippingType?.apiData != null) {
            SaleCart(quantity, shippingType, merchant, capacity, sale)
        } else {
            null
        }
    }

    /**
     * Posts the SaleCart as one CartItemRequest. On success it refreshes the item count, then the
     * cart content, before calling action(true, message), so the callback already sees updated
     * state. An error passes the repository message with false, and loading reports false with no
     * message.
     */
    suspend fun addCartItem(
        saleCart: SaleCart,
        action: (Boolean, String?) -> Unit
    ) {
        val cartItemRequest = CartItemRequest(
            saleCart.quantity,
            saleCart.merchant.merchantId,
            saleCart.capacity.capacityId,
            saleCart.sale.vintageId,
            saleCart.shippingType.apiData!!,
        )

        val response = cartRepository.addCartItem(cartItemRequest)

        when(response.status) {
            DataResult.Status.SUCCESS -> {
                getCartItemsStats()
                getCartContent()
                action(true, response.message)
            }
            DataResult.Status.ERROR -> {
                action(false, response.message)
            }
            DataResult.Status.LOADING -> {
                action(false, null)
            }
        }
    }

    /**
     * Puts the five add-modal flows back to their start values; clearAllCartDatas does not touch
     * them, so this must be called separately.
     */
    fun clearAddCartData() {
        _quantity.value = 1
        _shippingType.value = null
        _merchant.value = null
        _capacity.value = null
        _sale.value = null
    }

    /////////////////////////////////////////////
    // CART CONTENT
    /////////////////////////////////////////////

    val breathTestsOpen = mutableStateOf(false)

    /**
     * Latest cart content, replaced only by a successful response that carries data; an error
     * leaves the last content in place.
     */
    private val _cartContent = MutableStateFlow<CartContent?>(null)
    val cartContent = _cartContent.asStateFlow()

    /**
     * getCartContent clears it before each request, so an old message does not stay after a new
     * load.
     */
    private val _cartContentError = MutableStateFlow<String?>(null)
    val cartContentError = _cartContentError.asStateFlow()

    suspend fun getCartContent() {
        _cartContentError.value = null
        val response = cartRepository.getCartItems()
        setContent(response)
    }

    /**
     * Drops only the message of the current content through copy and keeps everything else; with
     * no content it stays null.
     */
    fun clearContentMessage() {
        _cartContent.value = _cartContent.value?.copy(message = null)
    }

    /**
     * Sends the breath-test quantity with the ean and routes the returned cart through setContent,
     * the same as a full reload.
     */
    suspend fun updateBreathTest(quantity: Int, ean: String = "") {
        val response = cartRepository.updateBreathTest(quantity, ean)
        setContent(response)
    }

    /**
     * The returned cart replaces the current content through setContent, so no separate
     * getCartContent call is needed.
     */
    suspend fun updateCartItem(cartItemRequest: CartItemRequest) {
        val response = cartRepository.updateQuantityCartItem(cartItemRequest)
        setContent(response)
    }

    /**
     * setDetails runs on the data before it is published, so observers never see it unprocessed.
     * breathTestsOpen is set true when the cart has at least one breath test and is never set
     * false here; only clearAllCartDatas resets it. ERROR and LOADING both store the response
     * message as an error.
     */
    private fun setContent(response: DataResult<CartContent>) {
        when(response.status) {
            DataResult.Status.SUCCESS -> {
                response.data?.let {
                    it.setDetails()

                    if (it.breathTest?.atLeastOneBreathTest == true) {
                        breathTestsOpen.value = true
                    }

                    _cartContent.value = it
                }
            }
            DataResult.Status.ERROR -> {
                _cartContentError.value = response.message
            }
            DataResult.Status.LOADING -> {
                _cartContentError.value = response.message
            }
        }
    }

    /////////////////////////////////////////////
    // CART PACKAGES
    /////////////////////////////////////////////

    private val _cartPackages = MutableStateFlow<CartPackages?>(null)
    /**
     * Written only by setPackages, from loads, delivery updates and shop updates alike.
     */
    val cartPackages = _cartPackages.asStateFlow()

    private val _cartPackagesError = MutableStateFlow<String?>(null)
    /**
     * Cleared before each packages load or delivery update, and also receives createOrder
     * failures.
     */
    val cartPackagesError = _cartPackagesError.asStateFlow()

    /**
     * Loads the packages and routes them through setPackages.
     */
    suspend fun getCartPackages() {
        _cartPackagesError.value = null
        val response = cartRepository.getCartPackages()
        setPackages(response)
    }

    /////////////////////////////////////////////
    // ORDER PACKAGES
    /////////////////////////////////////////////

    var currentPackageEdited: Package? = null

    /**
     * Shipping type being edited for a package; its shippingType code picks the route in
     * updatePackageOption and its apiData is the value sent.
     */
    private val _currentShipping = MutableStateFlow<SaleShippingType?>(null)
    val currentShipping = _currentShipping.asStateFlow()

    fun setCurrentShipping(shipping: SaleShippingType? = null) {
        _currentShipping.value = shipping
    }

    private val _addresses = MutableStateFlow<List<ProfileAddress>?>(null)
    val addresses = _addresses.asStateFlow()

    fun setAddresses(addresses: List<ProfileAddress>? = null) {
        _addresses.value = addresses
    }

    var formAddressType = FormAddressType.DELIVERY

    /**
     * Position and address picked in the list before confirming; updateDeliveryAddress sends the
     * position as the address id.
     */
    private val _addressTemporallyChosen = MutableStateFlow<Pair<Int, ProfileAddress>?>(null)
    val addressTemporallyChosen = _addressTemporallyChosen.asStateFlow()
    /**
     * Sets the pair only when both arguments are given; if either is missing the choice is
     * cleared, so a call with no arguments resets it.
     */
    fun setAddressTemporallyChosen(position: Int? = null, address: ProfileAddress? = null) {
        if (position != null && address != null) {
            _addressTemporallyChosen.value = Pair(position, address)
        } else {
            _addressTemporallyChosen.value = null
        }
    }

    private val _billingAddress = MutableStateFlow<ProfileAddress?>(null)
    val billingAddress = _billingAddress.asStateFlow()

    fun setBillingAddress(billingAddress: ProfileAddress?) {
        _billingAddress.value = billingAddress
    }

    private val _shopTemporallyChosen = MutableStateFlow<ShopAddress?>(null)
    val shopTemporallyChosen = _shopTemporallyChosen.asStateFlow()
    fun setShopTemporallyChosen(shop: ShopAddress?) {
        _shopTemporallyChosen.value = shop
    }

    var currentAddressPosition: Int? = null
    var currentAddressEdited: ProfileAddress? = null
    /**
     * Replaces position and address together; a call with no arguments clears both.
     */
    fun setCurrentAddressEdited(position: Int? = null, address: ProfileAddress? = null) {
        currentAddressPosition = position
        currentAddressEdited = address
    }

    /**
     * Picks the route from the current shipping code: that exact string goes to
     * updateDeliveryShop, and anything else, including no shipping type, goes to
     * updateDeliveryAddress.
     */
    suspend fun updatePackageOption() {
        val shippingType = _currentShipping.value?.shippingType
        if (shippingType == "PDVLECLERC") {
            updateDeliveryShop()
        } else {
            updateDeliveryAddress()
        }
    }

    /**
     * Sends the chosen position, which may be null, with the shipping apiData; without apiData no
     * request is made and no state changes.
     */
    suspend fun updateDeliveryAddress() {
        val addressId = _addressTemporallyChosen.value?.first
        val shipping = _currentShipping.value?.apiData

        shipping?.let {
            _cartPackagesError.value = null
            val response = cartRepository.updateDeliveryAddress(addressId, shipping)
            setPackages(response)
        }
    }

    /**
     * Same pattern as updateDeliveryAddress but sends the chosen shop's pickupId, which may be
     * null.
     */
    suspend fun updateDeliveryShop() {
        val shopId = _shopTemporallyChosen.value?.pickupId
        val shipping = _currentShipping.value?.apiData

        shipping?.let {
            _cartPackagesError.value = null
            val response = cartRepository.updateDeliveryShop(shopId, shipping)
            setPackages(response)
        }
    }

    /**
     * Runs setDetails before publishing. An error keeps the last packages and stores the message,
     * and loading changes nothing.
     */
    private fun setPackages(response: DataResult<CartPackages>) {
        when(response.status) {
            DataResult.Status.SUCCESS -> {
                response.data?.let {
                    it.setDetails()

                    _cartPackages.value = it
                }
            }
            DataResult.Status.ERROR -> {
                _cartPackagesError.value = response.message
            }

            DataResult.Status.LOADING -> {
                // TODO: WAIT
            }
        }
    }

    /**
     * Each call builds a new LiveData that queries the repository on the IO dispatcher once
     * observed and emits that single result.
     */
    fun getAutocompletion(search: String): LiveData<DataResult<List<AutocompletionWrapper>>> {
        return liveData(Dispatchers.IO) {
            val response = cartRepository.getAutocompletion(search)
            emit(response)
        }
    }

    /////////////////////////////////////////////
    // ORDER CONFIRMATION
    /////////////////////////////////////////////

    var paymentUrl: String? = null
    /**
     * Filled by setOrder and read by getResultCode, getContentConfirmation and getOrder.
     */
    var resultCode: String? = null
    var orderId: String? = null

    /**
     * Returns with no request and no callback when no billing address is set. Otherwise it
     * converts the address with toAddressRequest and sends it in a PaymentWrapper. On success
     * paymentUrl takes the url when the data is an Order and null otherwise, then actionSuccess
     * runs. Failures write the message to the packages error flow before actionError.
     */
    suspend fun createOrder(actionSuccess: () -> Unit, actionError: () -> Unit) {
        val billing = _billingAddress.value?.toAddressRequest() ?: return

        val paymentWrapper = PaymentWrapper(billing)

        val response = cartRepository.createOrder(paymentWrapper)

        when(response.status) {
            DataResult.Status.SUCCESS -> {
                paymentUrl = (response.data as? Order)?.url
                actionSuccess()
            }
            DataResult.Status.ERROR -> {
                _cartPackagesError.value = response.message
                actionError()
            }
            DataResult.Status.LOADING -> {
                _cartPackagesError.value = response.message
                actionError()
            }
        }
    }

    /**
     * Lowercases before matching, e.g. "Authorised" gives AUTHORISED; a null or unknown code gives
     * null.
     */
    fun getResultCode(): ResultCode? {
        val resultCodeClean = resultCode?.lowercase()
        return ResultCode.values().firstOrNull { it.value == resultCodeClean }
    }

    /////////////////////////////////////////////
    // ORDER CONFIRMATION
    /////////////////////////////////////////////

    fun setOrder(resultCode: String?, orderId: String?) {
        // Stored as given; getContentConfirmation treats a null or blank result code as a failure
        // without calling the repository.
        this.resultCode = resultCode
        this.orderId = orderId
    }

    /**
     * Confirmation blocs parsed from the order JSON; getPurchaseForEvent searches them for the
     * cart items bloc.
     */
    private val _contentOrder = MutableStateFlow<List<BlocItem>?>(null)
    val contentOrder = _contentOrder.asStateFlow()

    private val _contentOrderError = MutableStateFlow<String?>(null)
    val contentOrderError = _contentOrderError.asStateFlow()

    /**
     * Clears the cart-wide state first; resultCode and orderId survive because clearAllCartDatas
     * leaves them. A blank code sets the fixed error message with no request. Otherwise the data
     * must be a JsonArray, which ComponentInfoUtils turns into blocs, and any other type sets the
     * same fixed error.
     */
    suspend fun getContentConfirmation() {
        clearAllCartDatas()

        if (resultCode.isNullOrBlank()) {
            _contentOrderError.value = "Une erreur s'est produite"
        } else {
            // The !! holds because the blank check above rules out null.
            val response = cartRepository.getOrder(orderId, resultCode!!)

            when(response.status) {
                DataResult.Status.SUCCESS -> {
                    val order = response.data as? JsonArray ?: let {
                        _contentOrderError.value = "Une erreur s'est produite"
                        return
                    }

                    val orderList = ComponentInfoUtils.getBlocsFromArray(order)
                    _contentOrder.value = orderList
                }
                DataResult.Status.ERROR -> {
                    _contentOrderError.value = response.message
                }
                DataResult.Status.LOADING -> {
                    // TODO: WAIT
                }
            }
        }
    }

    /////////////////////////////////////////////
    // EVENT
    /////////////////////////////////////////////

    fun getCartForEvent(): EventCartData {
        // Cart lines are mapped by CartContent. With no content, value and items are null, but the
        // event is still built.
        val itemsCart = _cartContent.value?.toListEventCartData()

        val data = EventCartData(
            value = _cartContent.value?.totalCartPrice,
            currency = "EUR",
            items = itemsCart
        )

        Log.d("WAD", "items = $data")

        return data
    }

    /**
     * Builds one EventWineData per package line across all merchant groups of the ORDER_CART_ITEMS
     * bloc, e.g. two merchants with 2 and 1 lines give 3 items. Without that bloc, items is empty
     * and value is null. orderId is used as the transaction id.
     */
    fun getPurchaseForEvent(): EventPurchaseData {
        val itemsOrder = _contentOrder.value?.find { it.componentType == ComponentInfoUtils.Type.ORDER_CART_ITEMS }

        val items = mutableListOf<EventWineData>()

        itemsOrder?.infos?.orderPackages?.forEach { merchantPackages ->
            merchantPackages.packages.forEach { item ->
                val eventWineData = EventWineData(
                    ean = item.ean,
                    wineId = item.externalWineId.toString(),
                    wineryName = item.wineryName,
                    wineName = item.name,
                    wineType = item.wineTypeDescription,
                    docName = item.doc,
                    regionName = item.region,
                    vintageYear = item.vintage.toString(),
                    price = item.price,
                    promotionId = item.promoTitle,
                    promotionName = item.promoSubtitle,
                    quantity = item.quantity,
                )

                items.add(eventWineData)
            }
        }

        val data = EventPurchaseData(
            transactionId = orderId,
            value = itemsOrder?.infos?.price?.toDouble(),
            currency = "EUR",
            items = items
        )

        Log.d("WAD", "items = $data")

        return data
    }

    /////////////////////////////////////////////
    // OLD CREATE ORDER
    /////////////////////////////////////////////

    fun oldcreateOrder(
        merchantId: Int,
        shippingId: Int,
        paymentWrapper: PaymentWrapper
    ): LiveData<DataResult<Order>> {

        // Runs the older order endpoint once on the IO dispatcher when observed and emits its
        // result.
        return liveData(Dispatchers.IO) {
            val response = cartRepository.oldcreateOrder(merchantId, shippingId, paymentWrapper)

            emit(response)
        }
    }

    /////////////////////////////////////////////
    // BASKET
    /////////////////////////////////////////////

    /** The older cart API's cart, its merchants each with their lines. */
    fun getCartItems(): LiveData<DataResult<List<CartWrapper>?>> {
        return liveData(Dispatchers.IO) {
            emit(cartRepository.oldgetCartItems())
        }
    }

    /** The older cart API's content blocs shown with the cart (sales carousels). */
    fun getCartContents(): LiveData<DataResult<List<Contents>>> {
        return liveData(Dispatchers.IO) {
            emit(cartRepository.oldgetCartContents())
        }
    }

    /** Adds [quantity] bottles of a vintage from a merchant to the cart. */
    fun addCartItem(quantity: Int, merchantId: Int, capacityId: Int, vintageId: Int): LiveData<DataResult<InfoMessage>> {
        return liveData(Dispatchers.IO) {
            // Passes null as the shipping data, unlike the SaleCart path, which always sends
            // apiData.
            emit(cartRepository.addCartItem(CartItemRequest(quantity, merchantId, capacityId, vintageId, null)))
        }
    }

    /**
     * Sets the quantity of a cart line. The line is found by merchant, capacity and vintage, so
     * [cartItemId] is not sent.
     */
    fun updateCartItem(cartItemId: Int, quantity: Int, merchantId: Int, capacityId: Int, vintageId: Int): LiveData<DataResult<CartContent>> {
        return liveData(Dispatchers.IO) {
            emit(cartRepository.updateQuantityCartItem(CartItemRequest(quantity, merchantId, capacityId, vintageId, null)))
        }
    }

    /** Removes [cartItem] of [merchantId] from the cart: its quantity is set to 0. */
    fun deleteCartItem(merchantId: Int, cartItem: CartItem): LiveData<DataResult<CartContent>> {
        return liveData(Dispatchers.IO) {
            // Deletion is a quantity update to 0, keyed by the line's capacity and vintage id, and
            // the vintage id may be null.
            emit(cartRepository.updateQuantityCartItem(
                CartItemRequest(0, merchantId, cartItem.capacityId, cartItem.product.vintage?.id, null)))
        }
    }

    /** Looks up order [orderId] with the current result code, as one LiveData result. */
    fun getOrder(orderId: String?): LiveData<DataResult<JsonArray>> {
        return liveData(Dispatchers.IO) {
            // Uses the resultCode field set by setOrder, not a parameter, so setOrder should run
            // first.
            emit(cartRepository.getOrder(orderId, resultCode))
        }
    }

    /////////////////////////////////////////////
    // DELETE CART DATAS
    /////////////////////////////////////////////
    fun clearAllCartDatas() {
        // Resets the cart-wide state. It leaves the add-modal flows, the shop choice,
        // formAddressType, paymentUrl, resultCode, orderId and the confirmation blocs as they are,
        // and getContentConfirmation relies on resultCode and orderId surviving.
        cartItems = 0
        breathTestsOpen.value = false
        _cartContent.value = null
        _cartContentError.value = null
        _cartPackages.value = null
        _cartPackagesError.value = null
        _currentShipping.value = null
        _addresses.value = null
        _addressTemporallyChosen.value = null
        _billingAddress.value = null
        currentPackageEdited = null
        currentAddressEdited = null
        currentAddressPosition = null
    }
}
