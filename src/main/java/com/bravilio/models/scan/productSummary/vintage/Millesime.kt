package com.bravilio.models.scan.productSummary.vintage

import com.bravilio.models.GenericItem

/**
 * One vintage year offered in the year pickers; id is the year (0 for a non-vintage wine)
 * and name its label.
 */
data class Millesime(
    override var id: Int,
    override var name: String
) : GenericItem()
