/*
 * Sends analytics events to the Adjust SDK, but only when the activity's otPublishersHeadlessSDK
 * reports consent status 1 for the listed SDK id. Callers pass one of the token constants, plus an
 * optional revenue amount and order id. Nothing is tracked when the activity is null or consent is
 * absent.
 */
package com.bravilio.featureGlobal.utils.events

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity

class AdjustEvents {

    companion object {

        /**
         * Each token names one tracked user action and is passed as eventToken.
         */
        const val ADJUST_KEY_OPEN_APP: String = "czrk64"
        const val ADJUST_KEY_SIGN_UP: String = "o37pzc"
        const val ADJUST_KEY_SCAN_ACTION: String = "9ks6i2"
        const val ADJUST_KEY_ADD_TO_CELLAR: String = "k1lr3b"
        const val ADJUST_KEY_ADD_TO_CART: String = "5e2d8x"
        const val ADJUST_KEY_ORDER_VALIDATE: String = "orzo09"
        const val ADJUST_KEY_PRODUCT_FROM_SEARCH: String = "h46k3l"
        const val ADJUST_KEY_SHARE_PRODUCT: String = "dnr7f0k"

        /**
         * Revenue is always recorded in EUR, and a null revenue or order id leaves that field
         * unset on the event.
         */
        fun event(
            activity: BasicActivity?,
            eventToken: String,
            revenue: Double? = null,
            orderId: String? = null
        ) {

            activity?.let {

                Log.d("WAD", "adjust event ${it.otPublishersHeadlessSDK}")
                // Events are only tracked when the user consented to the Adjust SDK
                if (it.otPublishersHeadlessSDK.getConsentStatusForSDKId("2e8c4b39-1dad-45bb-958e-0c86efbeab87") == 1) {
                    val event = AdjustEvent(eventToken)

                    revenue?.let {
                        event.setRevenue(revenue, "EUR")
                    }

                    orderId?.let {
                        event.setOrderId(orderId)
                    }

                    Adjust.trackEvent(event)
                }

            }
        }

    }
}
