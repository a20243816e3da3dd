/*
 * Holds the values a user enters in a form, as the single variant of a sealed class.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import com.bravilio.featureGlobal.common.models.user.Optins

sealed class FormUserValues {
    /**
     * Every property is a var with a default, so an instance can be built with no arguments and
     * filled field by field; cgu starts false.
     */
    data class UserIdentifier(
        var fieldUsers: List<FieldUser> = emptyList(),
        var email: String? = null,
        var password: String? = null,
        var username: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var merchantId: Int? = null,
        var merchantName: String? = null,
        var birthdate: String? = null,
        var civility: String? = null,
        var cgu: Boolean = false,
        var avatar: String? = null,
        var optins: Optins? = null
    ) : FormUserValues()
}
