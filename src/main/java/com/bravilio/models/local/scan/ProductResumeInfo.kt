/*
 * Summary of one wine product as nullable fields, all defaulting to null, so callers may fill any
 * subset.
 */
package com.bravilio.models.local.scan

data class ProductResumeInfo(
    val id: String? = null,
    val wineTypeColor: String? = null,
    val wineTypeText: String? = null,
    val wineTypeSweetness: String? = null,
    val wineName: String? = null,
    val wineVintageYear: Int? = null,
    val wineryName: String? = null,
    val docName: String? = null,
    val regionName: String? = null,
    val imageUrl: String? = null
)
