/*
 * Keeps the address form's state in a StateFlow and rebuilds it whenever a field changes.
 * setFieldsAddress seeds the state from a full field list; onFormAddress then swaps one field for
 * a copy holding the new text and recomputes every derived value from fixed list positions. Street
 * number and street label live together inside the FullStreet field, so an edit to either rebuilds
 * that composite. generateAddressContent turns the latest state into the AddressContent model.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import androidx.lifecycle.ViewModel
import com.bravilio.models.ccu.AddressContent
import com.bravilio.models.ccu.Recipient
import com.bravilio.models.ccu.StreetAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FormAddressViewModel : ViewModel() {

    /**
     * Mutable backing state, starting with no fields and all values null.
     */
    val _address =
        MutableStateFlow(
            FormAddressValues.Address(emptyList())
        )

    val address: StateFlow<FormAddressValues.Address> = _address.asStateFlow()

    /**
     * Needs at least eight fields in a fixed order, with position 2 holding the street composite;
     * a shorter list throws IndexOutOfBoundsException, and a non-String value throws
     * ClassCastException.
     */
    fun setFieldsAddress(
        fieldsAddress: List<FieldAddress>,
    ) {
        // Positions map as 0 to lastname, 1 to firstname, 2's sublist to number and label, 3 to
        // postal code, 4 to city, 5 to phone, 6 to additional and 7 to isDefault, which is true
        // only for the exact text "true".
        _address.value = FormAddressValues.Address(
            fieldsAddress,
            fieldsAddress[0].value as String?,
            fieldsAddress[1].value as String?,
            fieldsAddress[2].multipleFields?.get(0)?.value as String?,
            fieldsAddress[2].multipleFields?.get(1)?.value as String?,
            fieldsAddress[6].value as String?,
            fieldsAddress[4].value as String?,
            fieldsAddress[3].value as String?,
            fieldsAddress[5].value as String?,
            fieldsAddress[7].value == "true",
        )
    }

    /**
     * A null newValue changes nothing. Otherwise fieldAddress picks the slot to replace; for most
     * types it must equal the instance now in the list, because the lookup uses equality, not
     * type.
     */
    fun onFormAddress(
        fieldAddress: FieldAddress, newValue: String? = null
    ) {
        if (newValue == null) {
            return
        }
        val fieldsAddress = _address.value.fieldsAddress.toMutableList()
        // Street and street number are stored together inside the FullStreet field
        val index = if (fieldAddress::class.java == FieldAddress.Street()::class.java ||
            fieldAddress::class.java == FieldAddress.StreetNumber()::class.java
        ) {
            // Both street parts share one slot, so the FullStreet position is found by class
            // alone.
            indexByType(fieldsAddress, FieldAddress.FullStreet())
        } else {
            indexOf(fieldsAddress, fieldAddress)
        }
        if (index != null) {
            when (fieldAddress) {
                is FieldAddress.Title -> {
                    fieldsAddress[index] = FieldAddress.Title(newValue)
                }

                is FieldAddress.FirstName -> {
                    fieldsAddress[index] = FieldAddress.FirstName(newValue)
                }

                is FieldAddress.LastName -> {
                    fieldsAddress[index] = FieldAddress.LastName(newValue)
                }

                is FieldAddress.StreetNumber -> {
                    // Typing "12" yields a FullStreet whose sublist is StreetNumber("12") followed
                    // by the existing entry at index 1; a sublist shorter than two throws.
                    val field = FieldAddress.StreetNumber(newValue)
                    val multipleFields = fieldsAddress[index].multipleFields
                    // With no sublist in the slot, nothing is replaced but the state is still
                    // republished.
                    if (multipleFields != null) {
                        fieldsAddress[index] = FieldAddress.FullStreet(
                            multipleFields = listOf(field, multipleFields[1])
                        )
                    }
                }

                is FieldAddress.Street -> {
                    val field = FieldAddress.Street(newValue)
                    val multipleFields = fieldsAddress[index].multipleFields
                    if (multipleFields != null) {
                        fieldsAddress[index] = FieldAddress.FullStreet(
                            multipleFields = listOf(multipleFields[0], field)
                        )
                    }
                }

                is FieldAddress.AdditionalInstructions -> {
                    fieldsAddress[index] = FieldAddress.AdditionalInstructions(newValue)
                }

                is FieldAddress.PostalCode -> {
                    fieldsAddress[index] = FieldAddress.PostalCode(newValue)
                }

                is FieldAddress.City -> {
                    fieldsAddress[index] = FieldAddress.City(newValue)
                }

                is FieldAddress.PhoneNumber -> {
                    fieldsAddress[index] = FieldAddress.PhoneNumber(newValue)
                }

                is FieldAddress.DefaultAddressCheckbox -> {
                    fieldsAddress[index] =
                        FieldAddress.DefaultAddressCheckbox(newValue)
                }
                // FullStreet is edited through its street and number fields above.
                is FieldAddress.FullStreet -> {}
            }

            // Uses the same positions as setFieldsAddress; an Address equal to the previous one
            // emits nothing to StateFlow collectors.
            _address.value = FormAddressValues.Address(
                fieldsAddress,
                fieldsAddress[0].value as String?,
                fieldsAddress[1].value as String?,
                fieldsAddress[2].multipleFields?.get(0)?.value as String?,
                fieldsAddress[2].multipleFields?.get(1)?.value as String?,
                fieldsAddress[6].value as String?,
                fieldsAddress[4].value as String?,
                fieldsAddress[3].value as String?,
                fieldsAddress[5].value as String?,
                fieldsAddress[7].value == "true",
            )
        }
    }

    /**
     * Replaces each null text in the current state with an empty string; isDefault passes through
     * as is.
     */
    fun generateAddressContent(): AddressContent {
        val recipient = Recipient(
            firstname = _address.value.firstname ?: "",
            lastname = _address.value.lastname ?: ""
        )
        val streetAddress = StreetAddress(
            number = _address.value.streetNumber ?: "",
            label = _address.value.streetLabel ?: "",
            additionnal = _address.value.streetAdditional ?: ""
        )
        return AddressContent(
            recipient = recipient,
            streetAddress = streetAddress,
            city = _address.value.city ?: "",
            postalCode = _address.value.postalCode ?: "",
            phoneNumber = _address.value.phoneNumber ?: "",
            isDefault = _address.value.isDefault
        )
    }

    /**
     * Returns the position of the first element equal to value, or null when none matches; the
     * current fields are used when no list is passed.
     */
    private fun indexOf(fieldsAddress: List<FieldAddress>? = null, value: FieldAddress): Int? =
        (fieldsAddress ?: _address.value.fieldsAddress).let { list ->
            list.find { it == value }?.let {
                list.indexOf(it)
            }
        }

    /**
     * Like indexOf, but matches on the exact runtime class, so any field of that type counts
     * whatever its value.
     */
    private fun indexByType(fieldsAddress: List<FieldAddress>? = null, value: FieldAddress): Int? =
        (fieldsAddress ?: _address.value.fieldsAddress).let { list ->
            list.find { it::class.java == value::class.java }?.let {
                list.indexOf(it)
            }
        }

}
