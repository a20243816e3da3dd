/*
 * Defines the abstract shape of a form field: its input type, current value, messages for wrong,
 * empty or too-long input, optional regex and length limit, tags and optional nested fields.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import androidx.compose.ui.text.input.KeyboardType
import kotlin.text.Regex

sealed class Field {
    abstract val type: InputType
    /**
     * Typed Any?, so readers must cast it; the address view model casts it to String?.
     */
    abstract val value: Any?
    abstract val proportion: Float?
    abstract val wrongMessage: String
    abstract val emptyMessage: String
    abstract val infos: String
    /**
     * Non-null only for composite fields; the address view model reads street number and label
     * from entries 0 and 1.
     */
    abstract val multipleFields: List<Field>?
    abstract val keyboardType: KeyboardType?
    abstract val regex: Regex?
    abstract val maxLength: Int?
    abstract val maxLengthMessage: String?
    abstract val tags: List<TagsType>?
    abstract val description: String
}
