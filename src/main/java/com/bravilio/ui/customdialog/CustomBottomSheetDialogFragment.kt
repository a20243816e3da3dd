/*
 * A bottom sheet dialog base class whose behaviour comes from constructor flags. The dialog theme
 * is picked from rounded when the dialog is created, and dimming is cleared in onStart when dimmed
 * is false. When full is true, the show listener stretches the sheet to the display height and
 * expands it. Subclasses get a preference manager and analytics set up in onCreate, plus helpers
 * that forward progress calls to the host activity.
 */
package com.bravilio.ui.customdialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.bravilio.R
import com.bravilio.manager.PreferenceManager
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.displayHeight

open class CustomBottomSheetDialogFragment(open val rounded:Boolean = true, open val full:Boolean = false, open val dimmed:Boolean = true, open val hideable:Boolean = true, open val cancelable:Boolean = true): BottomSheetDialogFragment(){
    lateinit var preferenceManager: PreferenceManager
    lateinit var fbAnalytics: FirebaseAnalytics

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (rounded) BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialogTheme)
        else BottomSheetDialog(requireContext(), R.style.NonRoundedBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()

        // FLAG_DIM_BEHIND stays set but with a zero dim amount, so the content behind the sheet is
        // not visibly darkened.
        if(!dimmed){
            dialog?.window?.let { window ->
                val params = window.attributes
                params.dimAmount = 0f
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = params
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(requireContext(), Gson())
        fbAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // This sizes the host activity's window, not the dialog's window.
        requireActivity().window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.apply {
            // The sheet view only exists once the dialog is shown, so sizing happens here; the !!
            // lookup throws if the view is absent.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog

                // Get the BottomSheet view
                val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                // hideable and cancelable are applied only in full mode; otherwise the library
                // defaults stay in place.
                if (full) {
                    // 1. Set height to the display height
                    this@CustomBottomSheetDialogFragment.context?.apply {
                        val height = displayHeight()
                        bottomSheetInternal.layoutParams.height = height
                        bottomSheetInternal.minimumHeight = height
                    }
                    // 2. Set the state to expanded
                    BottomSheetBehavior.from(bottomSheetInternal).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Peek height equals the full height, so a collapsed sheet still fills the
                        // display.
                        peekHeight = bottomSheetInternal.minimumHeight
                        isHideable = hideable
                    }
                    isCancelable = cancelable
                }

            }
        }
    }

    /**
     * This throws ClassCastException when the host is not an AbstractActivity, while the two
     * helpers below use a safe cast and do nothing in that case.
     */
    val activity get() = super.getActivity() as AbstractActivity

    fun showProgressDialog() { (super.getActivity() as? AbstractActivity)?.showProgressDialog() }
    fun hideProgressDialog() { (super.getActivity() as? AbstractActivity)?.hideProgressDialog() }

}
