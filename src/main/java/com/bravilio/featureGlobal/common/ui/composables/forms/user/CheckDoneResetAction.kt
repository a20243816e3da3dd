/*
 * Sets to true whatever MutableState the Ref currently holds, so the caller can swap the state
 * object without rebuilding this action.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal class CheckDoneResetAction(
    private val checkDone: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        checkDone.element.value = true
    }
}
