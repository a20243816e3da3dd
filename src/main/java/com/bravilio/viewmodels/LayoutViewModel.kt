/*
 * Keeps one observable true-or-false flag: callers collect dialog and change it only through
 * setDialog.
 */
package com.bravilio.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LayoutViewModel() : ViewModel() {

    /**
     * Starts as false until setDialog changes it.
     */
    private val _dialog = MutableStateFlow(false)
    val dialog: StateFlow<Boolean> = _dialog.asStateFlow()


    fun setDialog(value: Boolean) {
        _dialog.value = value
    }


}
