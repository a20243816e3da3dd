/*
 * Optional longitude and latitude, as strings, sent as a Data payload.
 */
package com.bravilio.featureGlobal.basket.model

import com.bravilio.models.Data

class ShopRequest(
        var lng: String? = null,
        var lat: String? = null
) :
        Data
