/*
 * Builds the list of form fields the fusion screen still needs from the fragment's current user
 * and hands it to the form view model in a single setFieldsFusion call. Email and Password are
 * added in every case, and the other fields only when the user lacks that data.
 */
package com.bravilio.featureGlobal.starter.ui

import android.util.Log

import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class UpdateScreenEffect(
    private val fragment: FusionFragment,
) {
    suspend operator fun invoke() {
        Log.d("WAD", "lauched effect user : ${fragment.user}")
        val list : MutableList<FieldUser> = mutableListOf()
        // A known email pre-fills the Email field and starts the identity check at once; otherwise
        // an empty Email field is added.
        val email = fragment.user?.account?.email
        if (email != null) {
            list.add(FieldUser.Email(email))
            fragment.getBasicActivity()?.checkCiam(email)
        } else {
            list.add(FieldUser.Email())
        }
        list.add(FieldUser.Password())
        // let returns Unit when the value exists, so the elvis runs only for null: a blank
        // username adds one field, "bob" adds none and null adds one, and the same holds for the
        // next three fields.
        fragment.user?.account?.username?.let { username ->
            if (username.isBlank()) list.add(FieldUser.Username())
        } ?: list.add(FieldUser.Username())
        fragment.user?.profile?.firstname?.let { firstname ->
            if (firstname.isBlank()) list.add(FieldUser.FirstName())
        } ?: list.add(FieldUser.FirstName())
        fragment.user?.profile?.lastname?.let { lastname ->
            if (lastname.isBlank()) list.add(FieldUser.LastName())
        } ?: list.add(FieldUser.LastName())
        fragment.user?.profile?.birthdate?.let { birthdate ->
            if (birthdate.isBlank()) list.add(FieldUser.Birthdate())
        } ?: list.add(FieldUser.Birthdate())
        // Shop is requested only when the account has no merchant.
        if (fragment.user?.account?.merchant == null) list.add(FieldUser.Shop())
        fragment.formUserViewModel.setFieldsFusion(list)
    }
}
