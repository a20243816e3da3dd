package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues

/**
 * Content of the fusion screen's lazy column, emitted as a single item.
 */
internal class LazyColumnContent(
    private val fragment: FusionFragment,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val userIdentifierFusion: State<FormUserValues.UserIdentifier>,
    private val keyboardController: SoftwareKeyboardController?
): (LazyListScope) -> Unit {

    /**
     * Everything is emitted as one lazy item: the fusion form, reading the current form values.
     */
    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.item {
        // Validation hides the keyboard first, then sends the form like the fragment's own list.
        fragment.FusionForm(
            userIdentifier = userIdentifierFusion.value,
            bringIntoViewRequester = bringIntoViewRequester,
            onShopClick = OpenShopFromFieldCallback(keyboardController, fragment),
            onValidate = {
                keyboardController?.hide()
                UpdateValuesCallback(fragment)()
            }
        )
    }

}
