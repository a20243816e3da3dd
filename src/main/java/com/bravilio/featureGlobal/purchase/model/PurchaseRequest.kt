/*
 * Holds an optional shipping type and profile address as a mutable Data object.
 */
package com.bravilio.featureGlobal.purchase.model

import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.models.Data
import com.bravilio.models.scan.SaleShippingType

class PurchaseRequest : Data {

    constructor(
        shippingType: SaleShippingType? = null,
        address: ProfileAddress? = null
    ) {
        // Property initializers run before this body, so these assignments replace their null
        // defaults.
        this.shippingType = shippingType
        this.address = address
    }

    var shippingType: SaleShippingType? = null
    var address: ProfileAddress? = null
}
