/*
 * Bundles a product card's optional sections and rating; only cartInfo can be reassigned after
 * construction.
 */
package com.bravilio.models.local.scan

data class ProductInfoCard(
    val resumeInfo: ProductResumeInfo? = null,
    val priceInfo: ProductPriceInfo? = null,
    val tastingInfo: ProductTastingInfo? = null,
    val cellarInfo: ProductCellarInfo? = null,
    var cartInfo: ProductCartInfo? = null,
    val rating: Float? = null
)
