/*
 * Optional cart details for a scanned product; every field defaults to null.
 */
package com.bravilio.models.local.scan

data class ProductCartInfo(
    val vintage: Int? = null,
    val capacityLabel: String? = null,
    val quantity: Int? = null
)
