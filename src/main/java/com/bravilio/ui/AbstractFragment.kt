/*
 * Gives fragments a shared base that creates the Firebase Analytics instance when the fragment is
 * created and passes dialog, progress and error calls on to the hosting AbstractActivity. The
 * other helpers work directly on the fragment's context or activity: they show the soft keyboard,
 * vibrate with a shake animation, show a success toast and open the app's system settings page.
 */
package com.bravilio.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravilio.R
import com.bravilio.models.result.ResultWrapper
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.ui.customview.Toasts
import com.bravilio.utils.color

abstract class AbstractFragment : Fragment() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fbAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fbAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Returns null when the fragment is detached, but a host that is not an AbstractActivity makes
     * the cast throw ClassCastException.
     */
    fun abstractActivity(): AbstractActivity? = super.getActivity() as AbstractActivity?

    // ########## UTILS METHOD FOR ACTIVITY RELATED FRAGMENT  ##########

    fun finishActivity() {
        abstractActivity()?.finish()
    }

    // ########## UTILS METHOD FOR DIALOG/TOAST ##########

    fun showDialog(
        title: String,
        message: String,
        textButton: String,
        onClickListener: View.OnClickListener?
    ) {
        // The dialog is shown through the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        BraviLioDialogFragment()
            .setTitle(title).setMessage(message).setButtonValidateText(textButton)
            .setClickValidateListener(onClickListener)
            .show(childFragmentManager.beginTransaction(), BraviLioDialogFragment().tag)
    }
    /**
     * This overload and the ones below do nothing while the fragment is detached, because
     * abstractActivity() is then null.
     */
    fun showErrorDialog(error: ResultWrapper.GenericError?) {
        abstractActivity()?.showErrorDialog(error)
    }
    fun showErrorDialog(message: String?) {
        abstractActivity()?.showErrorDialog(message)
    }
    fun showProgressDialog() {
        abstractActivity()?.showProgressDialog()
    }
    fun hideProgressDialog() {
        abstractActivity()?.hideProgressDialog()
    }


    // ########## UTILS METHOD FOR DISPLAY RELATED FRAGMENT  ##########

    fun showSoftKeyboard(view: View) {
        // The keyboard is asked for only if the view actually took focus; otherwise the call does
        // nothing.
        if (view.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Vibrates for 200 ms, using VibrationEffect on API 26 and above and the older duration
     * overload below that; with no context the vibration is skipped, and the shake still plays on
     * any non-null view.
     */
    fun vibrate(view: View?) {
        val ctxt = context
        val v = ctxt?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v?.vibrate(200)
        }

        view?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
    }

    /**
     * requireContext() throws if the fragment is detached; the text, icon and colours are fixed,
     * with the background taken from the pickled_bluewood colour resource.
     */
    fun makeToastSuccess(){
        Toasts.makeToast(
            requireContext(), "Vin ajouté à mes dégustations !",
            R.drawable.ic_validate_picture, Color.WHITE, context?.color(R.color.pickled_bluewood),
            true, Toast.LENGTH_LONG
        ).show()
    }

    fun openAppSystemSettings() {
        abstractActivity()?.apply {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            // The result comes back through the activity's onActivityResult with request code 111.
            startActivityForResult(intent, 111)
        }
    }
}
