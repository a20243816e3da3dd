/*
 * Base bottom sheet that passes its display flags to CustomBottomSheetDialogFragment and gives
 * subclasses a SessionManager built in onCreate.
 */
package com.bravilio.featureGlobal.common.ui.dialog

import android.os.Bundle
import com.bravilio.featureGlobal.core.manager.SessionManager
import com.bravilio.ui.customdialog.CustomBottomSheetDialogFragment

open class BasicCustomBottomSheetDialogFragment(
    override val rounded: Boolean = true,
    override val full: Boolean = false,
    override val dimmed: Boolean = true,
    override val hideable: Boolean = true,
    override val cancelable: Boolean = true
) : CustomBottomSheetDialogFragment(rounded, full, dimmed, hideable, cancelable) {

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is valid here because the fragment is attached during onCreate.
        sessionManager = SessionManager(requireContext())
    }
}
