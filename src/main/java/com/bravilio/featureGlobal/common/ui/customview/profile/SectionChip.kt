/*
 * Holds one chip's data: a section id, a slug, an optional colour and label, and a count; being
 * Serializable, it can be put into a Bundle or Intent.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile

import com.bravilio.featureGlobal.common.models.cellar.CellarSectionColor
import com.bravilio.models.Data
import java.io.Serializable

data class SectionChip(
    val id: Int,
    val slug: String,
    val color: CellarSectionColor?,
    val text: String?,
    val count: Int
) : Data, Serializable
