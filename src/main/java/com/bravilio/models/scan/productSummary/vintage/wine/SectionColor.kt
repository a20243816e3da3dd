/*
 * Groups nullable color strings for a section's selected text, unselected text and background,
 * read from the matching JSON keys.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class SectionColor (
	@SerializedName("text_selected")
	val textColorSelected: String?,
	@SerializedName("text_unselected")
	val textColorUnselected: String?,
	@SerializedName("background")
	val backgroundColor: String?
) : Data, Serializable
