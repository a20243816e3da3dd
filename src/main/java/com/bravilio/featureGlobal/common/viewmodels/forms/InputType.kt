package com.bravilio.featureGlobal.common.viewmodels.forms

/**
 * The different kind of inputs.
 *
 * @property TEXT Text input.
 * @property PASSWORD Password input.
 * @property TAGS Civility input.
 * @property SHOP Select shop input.
 * @property DATE Date input.
 * @property USERNAME Username input.
 * @property EMAIL Email input.
 * @property RADIOBUTTON radio buttons.
 * @property CHECKBOX checkbox
 * @property AVATAR Avatar selection
 */
enum class InputType {
    TEXT,
    PASSWORD,
    /**
     * TAGS is documented above as the civility input.
     */
    TAGS,
    SHOP,
    DATE,
    USERNAME,
    EMAIL,
    RADIOBUTTON,
    CHECKBOX,
    AVATAR,
    TOGGLE,
    POSTAL_CODE,
    MULTIPLE_FIELDS
}
