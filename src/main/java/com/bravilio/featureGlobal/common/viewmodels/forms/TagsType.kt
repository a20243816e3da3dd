package com.bravilio.featureGlobal.common.viewmodels.forms

/**
 * Defines the TagsType for accounts.
 *
 * @property value Language-neutral identifier of this value.
 * @property text French label of this value.
 */
enum class TagsType(
    val value: String,
    val text: String
) {
    /**
     * text holds the French civility abbreviation, while value stays language-neutral.
     */
    MALE("male", "M."),
    FEMALE("female", "Mme");
}
