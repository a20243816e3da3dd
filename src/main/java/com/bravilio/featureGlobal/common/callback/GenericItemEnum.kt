/*
 * Enumerates generic item kinds, with NONE for no particular kind.
 */
package com.bravilio.featureGlobal.common.callback

enum class GenericItemEnum {
    CAPACITY,
    MILLESIME,
    COUNTRIES,
    REGIONS,
    DOCS,
    NONE
}
