/*
 * Lays out form fields in a Compose column and validates their text values. ContentCommon renders
 * each field through the caller's columnContent slot, passing keyboard actions that move focus
 * forward or close the keyboard. It can also add a spacer and a validate button. checkField
 * returns the first error message for a field's value, or null when it passes. isDomTomCode
 * supports checkField's postal-code rule.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldAddress
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType
import com.bravilio.featureGlobal.common.viewmodels.forms.keyboardInputs
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Dimension

@Composable
fun ContentCommon(
  modifier: Modifier,
  fields: List<Field>,
  bringIntoViewRequester: BringIntoViewRequester? = null,
  allSizeHeight: Boolean = false,
  primaryButtonText: String? = null,
  onValidate: (() -> Unit)? = null,
  columnContent: @Composable ((field: Field, keyboardAction: KeyboardActions, imeAction: ImeAction) -> Unit)
) {
  val context = LocalContext.current
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    fields.forEachIndexed { index, field ->
      val imeAction = if (index == fields.lastIndex) ImeAction.Done else ImeAction.Next
      val actions = KeyboardActions(onDone = { // enter
        focusManager.clearFocus()
        keyboardController?.hide()
      }, onNext = { // tabulation
        if (index != fields.lastIndex && keyboardInputs.contains(fields[index + 1].type)) {
          focusManager.moveFocus(FocusDirection.Next)
        } else {
          focusManager.clearFocus()
          keyboardController?.hide()
        }
      })
      Column {
        columnContent(field, actions, imeAction)
      }
    }
    if (allSizeHeight) {
      // The weighted spacer takes the column's leftover height, pushing the button to the bottom.
      Spacer(Modifier.weight(1f))
    }
    // The button is shown only when both onValidate and bringIntoViewRequester are non-null.
    if (onValidate != null && bringIntoViewRequester != null) {
      PrimaryButton(modifier = Modifier
        .fillMaxWidth()
        .padding(top = Dimension.margin15 / 2),
        text = primaryButtonText ?: "Valider",
        action = {
          keyboardController?.hide()
          onValidate()
        })

    }
  }
}

/**
 * Passing checkDone as false skips all checks and returns null; null or true runs them. Password
 * fields are checked only when isPasswordCreation is true. The rules run in order: empty, regex,
 * max length, then type-specific rules, and the first failure sets the result.
 */
fun checkField(field: Field, isPasswordCreation: Boolean = false, checkDone: Boolean? = null): String? {
  if (checkDone == false) return null
  var result: String? = null

  // The value must be a String or null, otherwise this cast throws ClassCastException.
  val value = field.value as String?
  if (field.type != InputType.PASSWORD || isPasswordCreation) {
    when {
      value.isNullOrBlank() -> result = field.emptyMessage // check empty field
      field.regex?.matches(value) == false -> {
        result = field.wrongMessage // check regex
      }
      field.value is String && field.maxLength != null && field.value!!.toString().length > field.maxLength!! -> {
        result = field.maxLengthMessage // check max size
      }
      else -> { // specific case
        when (field.type) {

          InputType.POSTAL_CODE -> {
            // The code must be exactly 5 characters and reuses maxLengthMessage. For example,
            // "9720" fails the length check, and "97200" on a FieldAddress.PostalCode gets
            // domTomMessage.
            if (value.length != 5) {
              result = field.maxLengthMessage
            } else if (field is FieldAddress.PostalCode && isDomTomCode(value)) {
              result = field.domTomMessage
            }
          }

          InputType.DATE -> {
            // The value must have 10 characters. Characters 6 to 9 are read as the year, so
            // "01/02/1990" gives "1990".
            if (value.length == 10) {
              val isDateValid = DateUtils.isDateValid(value)
              val isYearBefore1900 = DateUtils.isYearMore1900(value.subSequence(6, 10).toString())
              val is18OrOlder = DateUtils.userIs18Older(value)
              // A failed check or a null age result gives wrongMessage. A valid date with
              // is18OrOlder false gives olderMessage only for FieldUser.Birthdate.
              if (isYearBefore1900 && isDateValid && is18OrOlder != null) {
                when {
                  is18OrOlder == false && field is FieldUser.Birthdate -> {
                    result = field.olderMessage // check is not older
                  }
                }
              } else {
                result = field.wrongMessage // check wrong date
              }
            } else {
              result = field.wrongMessage // check wrong date
            }
          }

          else -> {}
        }
      }
    }
  }
  return result
}

// check if the postal code corresponds to DOM-TOM territories
fun isDomTomCode(code: String): Boolean {
  // Returns true for any code starting with "97" or "98", such as "97200".
  for (i in listOf("98", "97")) {
    if (code.startsWith(i)) return true
  }
  return false
}
