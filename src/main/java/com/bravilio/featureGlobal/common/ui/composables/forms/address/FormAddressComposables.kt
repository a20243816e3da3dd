/*
 * Validates address fields, including nested sub-fields, and reports through callbacks: checked
 * always runs, onValidate only on success.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.address

import com.bravilio.featureGlobal.common.ui.composables.forms.checkField
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldAddress
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType

public fun validateForm(
  fieldsAddress: List<FieldAddress>,
  onValidate: () -> Unit,
  checked: () -> Unit
) {
  // On success checked runs before onValidate.
  if (checkFields(fieldsAddress)) {
    checked()
    onValidate()
  } else {
    checked()
  }
}

// Returns true when neither a field nor any of its sub-fields reports an error.
public fun checkFields(fields: List<FieldAddress>): Boolean {
  fields.forEach { field ->
    val fieldError = checkField(field = field)
    if (field.type == InputType.MULTIPLE_FIELDS) {
      field.multipleFields?.forEach { addressField ->
        val error = checkField(addressField)
        // Null or blank messages count as no error; a sub-field error returns false even before
        // the parent's own error is tested.
        if (error != null && !error.isBlank()) return false
      }
    }
    if (fieldError != null && !fieldError.isBlank()) {
      return false
    }
  }
  // Also reached for an empty list.
  return true
}
