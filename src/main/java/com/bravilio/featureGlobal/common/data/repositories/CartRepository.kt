/*
 * Wraps the remote cart, delivery, order and autocompletion calls of BasicRemoteService in the
 * inherited getResult, so callers receive a DataResult rather than calling the service directly.
 * The token and CCU managers are handed to BaseDataSource; this class only keeps them as
 * properties. The methods share no state and need no call order: each one prepares its arguments
 * and delegates a single remote call.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.purchase.CartContent
import com.bravilio.featureGlobal.common.models.purchase.CartItemRequest
import com.bravilio.featureGlobal.common.models.purchase.CartStats
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.models.purchase.payment.PaymentWrapper
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.payment.CartPackages
import com.bravilio.models.payment.Order
import com.bravilio.models.result.InfoMessage

/**
 * The constructor parameters are public vals, so the service and both managers stay reachable from
 * outside the repository as well as being passed to the base class.
 */
class CartRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager

) : BaseDataSource(tokenManager, ccuManager) {


    suspend fun addCartItem(
        cartItemRequest: CartItemRequest
    ): DataResult<InfoMessage> {
       // Null fields are replaced with 0, and a null apiData with an empty JsonObject, before the
       // call, so the remote method never receives null. For example, a request with quantity null
       // and merchantId 5 sends quantity 0 and merchantId 5.
       return getResult {
            remoteService.addCartItem(
                cartItemRequest.quantity ?: 0,
                cartItemRequest.merchantId ?: 0,
                cartItemRequest.capacityId ?: 0,
                cartItemRequest.vintageId ?: 0,
                cartItemRequest.apiData ?: JsonObject()
                )
        }
    }


    /**
     * Applies the same null-to-default mapping as addCartItem, but the result is the updated
     * CartContent instead of an InfoMessage.
     */
    suspend fun updateQuantityCartItem(
        cartItemRequest: CartItemRequest
    ): DataResult<CartContent> {
        return getResult {
            remoteService.updateQuantityCartItem(
                cartItemRequest.quantity ?: 0,
                cartItemRequest.merchantId ?: 0,
                cartItemRequest.capacityId ?: 0,
                cartItemRequest.vintageId ?: 0,
                cartItemRequest.apiData ?: JsonObject()
                )
        }
    }


    suspend fun getCartItems():  DataResult<CartContent> {
        return getResult { remoteService.getCartContent() }
    }

    suspend fun getCartPackages():  DataResult<CartPackages> {
        return getResult { remoteService.getCartPackages() }
    }


    suspend fun updateDeliveryAddress(
       ccuAddressId :Int?,
        apiData: JsonObject?
    ):  DataResult<CartPackages> {
        // Unlike the item methods, the nullable ccuAddressId and apiData are forwarded without
        // defaults.
        return getResult {
            remoteService.updateDeliveryAddress(
               ccuAddressId ,apiData
            )
        }
    }

    /**
     * Mirrors updateDeliveryAddress, but selects a pickup point by its string id; both methods
     * return CartPackages.
     */
    suspend fun updateDeliveryShop(
        pickupId :String? ,
        apiData: JsonObject?
    ):  DataResult<CartPackages> {
        return getResult {
            remoteService.updateDeliveryShop(
                pickupId,apiData
            )
        }
    }
    suspend fun getCartItemsStats(): DataResult<CartStats> {
        return getResult { remoteService.getCartItemsStats() }
    }

    /**
     * The quantity cannot be null, while ean may be null and is forwarded unchanged.
     */
    suspend fun updateBreathTest(
        quantity: Int,
        ean: String?

    ):  DataResult<CartContent> {
        return getResult {
            remoteService.updateBreathTest(
                quantity,ean
            )
        }
    }

    suspend fun getAutocompletion(
        search :String?

    ): DataResult<List<AutocompletionWrapper>> {
        return getResult {
            remoteService.getAutocompletion(
               search
            )
        }
    }

    /**
     * A null paymentWrapper is passed straight to the remote call.
     */
    suspend fun createOrder(paymentWrapper : PaymentWrapper?): DataResult<Order> {
        return getResult {
            remoteService.createOrder(
                paymentWrapper
            )
        }
    }

    /**
     * Needs merchant and shipping ids in addition to the payment data, which createOrder does not
     * take.
     */
    suspend fun oldcreateOrder(merchantId:Int , shippingId:Int ,paymentWrapper : PaymentWrapper?): DataResult<Order> {
        return getResult {
            remoteService.oldcreateOrder(
                merchantId,shippingId,paymentWrapper
            )
        }
    }

    suspend fun oldgetCartItems(): DataResult<List<CartWrapper>> {
        return getResult { remoteService.getCartItems() }
    }

    suspend fun oldgetCartContents(): DataResult<List<Contents>> {
        return getResult { remoteService.getCartContents() }
    }

    /**
     * The result is an untyped JsonArray, so the caller must parse its structure.
     */
    suspend fun getOrder(orderId: String? , resultCode: String? ): DataResult<JsonArray >{
        return getResult {
            remoteService.getOrder(
                orderId,resultCode
            )
        }
    }

}
