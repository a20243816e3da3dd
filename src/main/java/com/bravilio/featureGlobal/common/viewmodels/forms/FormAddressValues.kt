/*
 * Holds the address form's state as one data class: the raw field list plus the text values taken
 * from it, with isDefault starting as false.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

sealed class FormAddressValues {

    /**
     * Every property has a default, so Address() with no arguments is valid; the view model
     * replaces the whole instance on each change.
     */
    data class Address(
        var fieldsAddress: List<FieldAddress> = emptyList(),
        var lastname: String? = null,
        var firstname: String? = null,
        var streetNumber: String? = null,
        var streetLabel: String? = null,
        var streetAdditional: String? = null,
        var city: String? = null,
        var postalCode: String? = null,
        var phoneNumber: String? = null,
        var isDefault: Boolean = false
    ) : FormAddressValues()

}
