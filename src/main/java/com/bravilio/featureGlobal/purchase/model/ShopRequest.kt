/*
 * Holds optional longitude and latitude strings in a mutable Data object, both defaulting to null.
 */
package com.bravilio.featureGlobal.purchase.model

import com.bravilio.models.Data

class ShopRequest : Data {

    constructor(lng: String? = null, lat: String? = null) {
        this.lng = lng
        this.lat = lat
    }

    var lng: String? = null
    var lat: String? = null

}
