/*
 * Base full-screen dialog fragment: onCreate applies a frameless full-screen theme and gets the
 * Firebase Analytics instance. The status-bar helpers read the host activity's visible frame and
 * change the dialog's own window. The dialog helpers forward to the host activity, cast to
 * AbstractActivity. While the fragment is detached that activity is null, so the forwarding calls
 * do nothing.
 */
package com.bravilio.ui.customfragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravilio.R
import com.bravilio.models.result.ResultWrapper
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.pxToDpInt

open class FullscreenFragment : DialogFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fbAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which happens after onCreate, or the style is not
        // applied.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
        fbAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onStart() {
        super.onStart()
    }

    fun setStatusBarMargin(parentView: View) {
        val rectangle = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
        // Overwrites all four paddings. A frame top of 72 px gives 72 px top padding and 0 on the
        // other sides; with no activity the rect stays empty and the top padding is 0.
        parentView.setPadding(0, rectangle.top, 0, 0)
    }

    fun getStatusBarHeight(): Int {
        val rectangle = Rect()
        dialog?.window
        // the visible frame of the host activity starts below the status bar
        activity?.window?.let {
            it.decorView.getWindowVisibleDisplayFrame(rectangle)
        }
        // Without an activity the rect is empty, so pxToDpInt receives 0.
        return rectangle.top.pxToDpInt()
    }

    fun setColorStatusBarColor(color: Int, light: Boolean) {
        setLightStatusBar(light)
        // color is a colour resource id resolved here; requireContext throws if the fragment is
        // detached.
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), color)
    }

    fun setTransparentBackground() {
    }

    fun setLightStatusBar(light: Boolean) {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                if (light) window.decorView.systemUiVisibility =
                    window.decorView.windowSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else window.decorView.systemUiVisibility =
                    window.decorView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                val windowInsetsController by lazy { ViewCompat.getWindowInsetsController(window.decorView) }
                windowInsetsController?.isAppearanceLightStatusBars = light
            }
        }
    }

    /**
     * The cast throws ClassCastException when the host is not an AbstractActivity.
     */
    val activity: AbstractActivity?
        get() = super.getActivity() as AbstractActivity?

    fun showErrorDialog(error: ResultWrapper.GenericError?) {
        activity?.showErrorDialog(error)
    }

    fun showErrorDialog(message: String?, action: (() -> Unit)? = null) {
        activity?.showErrorDialog(message, action)
    }

    fun showProgressDialog() {
        activity?.showProgressDialog()
    }

    fun hideProgressDialog() {
        activity?.hideProgressDialog()
    }

    fun showClassicDialog(title: String? = null, text: String? = null, buttonText: String, secondButtonText: String? = null, actionButton: ((dialog: BraviLioDialogFragment) -> Unit)? = null, secondActionButton: ((dialog: BraviLioDialogFragment) -> Unit)? = null) {
        activity?.showClassicDialog(title, text, buttonText, secondButtonText, actionButton, secondActionButton)
    }
}
