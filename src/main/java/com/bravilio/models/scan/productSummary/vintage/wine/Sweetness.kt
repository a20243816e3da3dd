/*
 * Wraps one nullable label; as a plain class, two instances compare by identity, not by content.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class Sweetness (
	@SerializedName("label")
	val label: String?
) : Data, Serializable
