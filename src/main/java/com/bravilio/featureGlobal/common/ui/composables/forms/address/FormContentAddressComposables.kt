/*
 * Renders an address form by passing the address fields to ContentCommon, which calls back once
 * per field with keyboard settings and shows the primary button. For each field the callback draws
 * a checkbox, a single input or a grouped input, and every edit goes to onValueChanged with null
 * as the third argument. The checkDone flag is shared by all inputs and is set to true from the
 * callback given to validateForm.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.address

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.composables.forms.ContentCommon
import com.bravilio.featureGlobal.common.ui.composables.forms.FormCheckBox
import com.bravilio.featureGlobal.common.ui.composables.forms.FormInput
import com.bravilio.featureGlobal.common.ui.composables.forms.FormInputMultiple
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldAddress
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType

@Composable
fun ContentAddress(
    modifier: Modifier,
    fieldsAddress: List<FieldAddress>,
    check : MutableState<Boolean> = mutableStateOf(false),
    onValueChanged: (FieldAddress, Any, Int?) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    onValidate: (() -> Unit)? = null
) {

    // remember keeps the first state object across recompositions, so a later, different check
    // argument is ignored. The default value builds a new state on each call, so without remember
    // the flag would reset.
    val checkDone = remember { check }

    ContentCommon(
        modifier = modifier,
        fields = fieldsAddress,
        primaryButtonText = "valider",
        onValidate = {
            if (onValidate != null) {
              // Validation runs only when the caller supplies onValidate; without it, pressing the
              // button changes nothing here.
              validateForm(fieldsAddress,onValidate){
                  checkDone.value = true
              }
            }
        },
        bringIntoViewRequester = bringIntoViewRequester
    ) { field, keyboardOptions, imeAction ->

        val inputValueForm = remember {
            // The copy is taken once, when the field is first composed, so later changes to
            // field.value do not reach it. The cast requires every field value to be a String,
            // checkbox fields included.
            mutableStateOf(field.value as String)
        }

        when(field.type){
            InputType.CHECKBOX  -> {
                // The checkbox is only offered while its initial value is not "true"
                if (inputValueForm.value != "true") {
                    // selected reads field.value, not the remembered copy; changes are sent as
                    // "true" or "false" strings to match that comparison.
                    FormCheckBox(
                        checkDone = checkDone.value,
                        content = { textModifier ->
                            Text(
                                text = stringResource(R.string.form_commoncomposables_alsodelbill),
                                modifier = textModifier
                            )
                        },
                        selected = field.value == "true",
                        onClick = { newValue ->
                            onValueChanged(field as FieldAddress,newValue.toString(), null)
                        }
                    )
                }
            }
            else -> {

                // A null or empty list of sub-fields is treated as a plain single field.
                if (field.multipleFields == null || field.multipleFields!!.isEmpty())
                {
                   FormInput(
                        modifier = Modifier,
                        field = field,
                        checkDone = checkDone.value,
                        keyboardActions = keyboardOptions,
                        imeAction = imeAction
                   ) {
                       onValueChanged(field as FieldAddress,it, null)
                   }
                } else
                {
                   // Edits report the sub-field f, not the parent field. Each sub-field is cast to
                   // FieldAddress.
                   FormInputMultiple(
                        modifier = Modifier,
                        fields = field.multipleFields!!,
                        checkDone = checkDone.value,
                        keyboardActions = keyboardOptions,
                        imeAction = imeAction
                   ) { f, value ->
                       onValueChanged(f as FieldAddress,value, null)
                   }
                }

            }
        }
    }
}
