package com.bravilio.featureGlobal.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bravilio.ui.customdialog.ProgressDialog

/**
 * Full-screen loading dialog that a screen shows while its data loads and dismisses afterwards.
 */
class ProgressDialogFragment : DialogFragment() {

    /** The base progress dialog, which back presses do not close. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return ProgressDialog(requireContext())
    }
}
