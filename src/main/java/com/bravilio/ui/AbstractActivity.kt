/*
 * Gives subclasses shared screen helpers: a set of BraviLioDialogFragment builders for errors,
 * info, two-button and link dialogs, one reused ProgressDialog, status bar styling and the
 * reCAPTCHA client lifecycle. onCreate must run before any progress or analytics use, because it
 * fills the lateinit fields progressDialog and fbAnalytics. The captcha methods share the handle
 * field: initCaptcha fills it asynchronously, runCaptcha reads it and destroyCaptcha closes it
 * when present. Every dialog is attached through supportFragmentManager, so it follows this
 * activity's fragment lifecycle.
 */
package com.bravilio.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravilio.R
import com.bravilio.models.result.ResultWrapper
import com.bravilio.ui.customdialog.ProgressDialog
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.pxToDp
import java.net.HttpURLConnection
import kotlin.Pair

abstract class AbstractActivity : AppCompatActivity() {
    /**
     * Created once in onCreate and reused by every progress method, so calling one of them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Assigned only by showDialogWithLinks, so hideDialogWithLinks must not run before a links
     * dialog has been shown. A later show replaces the reference, and only the newest dialog can
     * then be hidden.
     */
    lateinit var linksDialog: BraviLioDialogFragment

    lateinit var fbAnalytics: FirebaseAnalytics
    /**
     * Stays null until the success callback in initCaptcha stores the handle.
     */
    var handle : RecaptchaHandle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a process-wide static switch, so it affects every compat view that loads vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        fbAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        progressDialog = ProgressDialog(this)

    }

    /**
     * The message comes from the error's own message first, then from getErrorMessage. A missing
     * code becomes 0, which falls to the server_error string. A null errorClass gives a dialog
     * with only the title and OK button.
     */
    fun showErrorDialog(errorClass: ResultWrapper.GenericError?) {
        if(errorClass != null){
            val errorDialog = BraviLioDialogFragment()
                .setTitle(getString(R.string.oops))
                .setButtonValidateText(getString(android.R.string.ok))
                .setMessage(errorClass.error?.message ?: getErrorMessage(errorClass.code ?: 0))

            // commitAllowingStateLoss lets the dialog be added even after the activity state is
            // saved, but the dialog may then be missing after a restore.
            supportFragmentManager.beginTransaction().add(
                errorDialog, (BraviLioDialogFragment()).tag
            ).commitAllowingStateLoss()
        }else{
            val errorDialog = BraviLioDialogFragment()
                .setTitle(getString(R.string.oops))
                .setButtonValidateText(getString(android.R.string.ok))

            supportFragmentManager.beginTransaction().add(
                errorDialog, (BraviLioDialogFragment()).tag
            ).commitAllowingStateLoss()
        }




    }

    /**
     * The lambda is wired to the validate button only when it is non-null; otherwise the
     * fragment's default click handling applies.
     */
    fun showErrorDialog(message: String?, lambda: (() -> Unit)? = null) {
        if(message != null){
            val errorDialog = BraviLioDialogFragment()
                .setTitle(getString(R.string.oops))
                .setButtonValidateText(getString(android.R.string.ok))
                .setMessage(message)
            if(lambda != null){
                // Here the click runs the lambda and then dismisses, so the lambda sees the dialog
                // still open.
                errorDialog.setClickValidateListener { _ ->
                    lambda()
                    errorDialog.dismiss()
                }
            }

            supportFragmentManager.beginTransaction().add(
                errorDialog, (BraviLioDialogFragment()).tag
            ).commitAllowingStateLoss()
        }else{
            val errorDialog = BraviLioDialogFragment()
                .setTitle(getString(R.string.oops))
                .setButtonValidateText(getString(android.R.string.ok))

            if(lambda != null){
                // In the no-message branch the listener only calls the lambda and makes no dismiss
                // call.
                errorDialog.setClickValidateListener { _ ->
                    lambda()
                }
            }

            supportFragmentManager.beginTransaction().add(
                errorDialog, (BraviLioDialogFragment()).tag
            ).commitAllowingStateLoss()
        }


    }


    fun showInfoDialog(text: String, title: String, buttonText: String) {
        BraviLioDialogFragment()
            .setMessage(text)
            .setTitle(title)
            .setButtonValidateText(buttonText)
            .setClickValidateListener {
                // Pressing the button closes the whole activity, not just the dialog.
                finish()
            }
            .show(supportFragmentManager, (BraviLioDialogFragment()).tag)
    }

    /**
     * Title and text are applied only when non-blank, and the second button only when its text is
     * non-null. Each callback receives the dialog, so it decides whether to dismiss; a button with
     * no callback just dismisses.
     */
    fun showClassicDialog(
        title: String? = null,
        text: String? = null,
        buttonText: String,
        secondButtonText: String? = null,
        actionButton: ((dialog : BraviLioDialogFragment) -> Unit)? = null,
        secondActionButton: ((dialog : BraviLioDialogFragment) -> Unit)? = null
    ) {
        val dialog = BraviLioDialogFragment()


        title?.let {
            if(it.isNotBlank()){
                dialog.setTitle(title)
            }
        }

        text?.let {
            if(it.isNotBlank()){
                dialog.setMessage(text)
            }
        }

        dialog.setButtonValidateText(buttonText)
            .setClickValidateListener {
                if(actionButton != null ) {
                    actionButton(dialog)
                }else{
                    dialog.dismiss()
                }
            }

        // A secondActionButton passed without secondButtonText is ignored, because the cancel
        // listener is only installed here.
        if(secondButtonText != null){

            dialog.setButtonCancelText(secondButtonText)
                .setClickCancelListener {
                    if(secondActionButton != null ) {
                        secondActionButton(dialog)
                    }else{
                        dialog.dismiss()
                    }
                }
        }

        dialog.show(supportFragmentManager, (BraviLioDialogFragment()).tag)


    }

    /**
     * Uses a fixed "OK" label that only dismisses, unlike showInfoDialog, which finishes the
     * activity.
     */
    fun showEventDialog(text: String,  title: String) {
        val dialog = BraviLioDialogFragment()
        dialog.setTitle(title)
            .setButtonValidateText("OK")
            .setClickValidateListener {
                dialog.dismiss()
            }
            .setMessage(text)
        dialog.show(supportFragmentManager, (BraviLioDialogFragment()).tag)
    }

    /**
     * Maps an HTTP status to display text. Both 401 and 403 give error_forbidden, 412 gives
     * error_facebook_not_found, 409 gives a literal string and 422 gives error_invalid_params. Any
     * other value, including 0, gives server_error; for example, 500 → server_error.
     */
    private fun getErrorMessage(code: Int): String {
        return when (code) {
            HttpURLConnection.HTTP_NOT_FOUND -> {
                getString(R.string.error_not_found)
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                getString(R.string.error_forbidden)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                getString(R.string.error_forbidden)
            }
            HttpURLConnection.HTTP_PRECON_FAILED -> {
                getString(R.string.error_facebook_not_found)
            }
            HttpURLConnection.HTTP_CONFLICT -> {
                "Cet email existe déjà"
            }
            422 -> {
                getString(R.string.error_invalid_params)
            }
            else -> {
                getString(R.string.server_error)
            }
        }
    }

    /**
     * The dialog is shown with isVisible = false, and each later update call below passes
     * isVisible = true.
     */
    fun showProgressDialog() {
        progressDialog.update(isVisible = false)
        progressDialog.show()

    }

    fun updatePercentInProgress(progress: Int) {
        progressDialog.update(percent = progress, isVisible = true)
    }

    fun showRecognizingInProgress() {
        progressDialog.update(text = "Reconnaissance automatique en cours", isVisible = true)
    }

    /**
     * Example: count 3 and max 10 end the text with "3/10".
     */
    fun showComparatingInProgress(count: Int, max: Int) {
        progressDialog.update(text = "Comparaison en cours ... $count/$max", isVisible = true)
    }



    /**
     * Dismissal is skipped when the dialog is not showing or the activity is already destroyed, so
     * the method is harmless to call repeatedly or late.
     */
    fun hideProgressDialog() {
        if (progressDialog.isShowing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }


    /**
     * The fragment is kept in linksDialog so hideDialogWithLinks can close it later. Each link
     * pairs its text with the listener passed on through setSpannableLinks.
     */
    fun showDialogWithLinks(
        title: String,
        message: String,
        textButton: String,
        onClickListener: View.OnClickListener?,
        links: Array<Pair<String, View.OnClickListener>>
    ) {
        linksDialog = BraviLioDialogFragment()
            .setTitle(title)
            .setMessage(message)
            .setButtonValidateText(textButton)
            .setClickValidateListener(onClickListener)
            .setSpannableLinks(links)
        linksDialog.show(supportFragmentManager, (BraviLioDialogFragment()).tag)
    }

    /**
     * color is a color resource id resolved through ContextCompat; isDarkLayout is passed
     * unchanged to setLightStatusBar.
     */
    fun setColorStatusBarColor(color: Int, isDarkLayout: Boolean) {
        setLightStatusBar(isDarkLayout)
        window.statusBarColor = ContextCompat.getColor(this, color)

    }

    /**
     * Treats the top of the window's visible display frame, in pixels, as the status bar height
     * and converts it to Dp with pxToDp.
     */
    @Composable
    fun getStatusBarHeight(): Dp {
        val rectangle = Rect()
        val windows: Window = window
        windows.decorView.getWindowVisibleDisplayFrame(rectangle)
        return pxToDp(rectangle.top)
    }

    /**
     * true ORs SYSTEM_UI_FLAG_LIGHT_STATUS_BAR into the current flags, and false masks it out;
     * other flags read from windowSystemUiVisibility are kept. The same choice is then applied
     * through the insets controller.
     */
    fun setLightStatusBar(isDarkLayout: Boolean) {
        if (isDarkLayout) {
            window.decorView.systemUiVisibility =
                window.decorView.windowSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // The lazy value is computed once, at its first read on the next line. A null window or
        // controller turns that line into a no-op.
        val wic by lazy {
            window?.decorView?.let { ViewCompat.getWindowInsetsController(it) }
        }
        wic?.isAppearanceLightStatusBars = isDarkLayout

    }

    /**
     * This and setDarkColorStatusBarColor fix the icon style and then set the color from a color
     * resource id.
     */
    private fun setLightColorStatusBarColor(color: Int) {
        setLightStatusBar(true)
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    private fun setDarkColorStatusBarColor(color: Int) {
        setLightStatusBar(false)
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    //set your status bar icons to be light
    private fun setLightStatusIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets every system UI flag to 0, which clears all of them, not only the light status
            // bar flag.
            window.decorView.systemUiVisibility = 0
        }
    }

    private fun setDarkStatusIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears only the light status bar flag and keeps the others; the check limits this to
            // API 23 and above.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }


    fun hideDialogWithLinks() {
        linksDialog.dismiss()
    }

    /**
     * The client is initialized asynchronously, and only success sets handle. Failures leave
     * handle as it was. The listeners are bound to this activity, so Play services drops them when
     * the activity stops.
     */
    fun initCaptcha(){
        Recaptcha.getClient(this)
            .init("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(this) { recaptchaHandle ->
                handle = recaptchaHandle
            }
            .addOnFailureListener(this) { e ->
                if (e is ApiException) {
                    // An error occurred when communicating with the
                    // reCAPTCHA Enterprise service.
                } else {
                    // A different, unknown type of error occurred.
                }
            }
    }

    /**
     * handle must already be set by a successful initCaptcha, or the !! throws
     * NullPointerException. The action runs only for a non-empty token. A failure shows the
     * exception message, and a null message falls back to the titled dialog with no text.
     */
    fun runCaptcha(action: () -> Unit){
        Recaptcha.getClient(this)
            .execute(handle!!,  RecaptchaAction(RecaptchaActionType("login")))
            .addOnSuccessListener(this){data ->
                val token = data.tokenResult
                if (token.isNotEmpty()) {
                    action()
                }
            }
            .addOnFailureListener(this){e ->
                showErrorDialog(e.message)
                if (e is ApiException) {
                    // An error occurred when communicating with the
                    // reCAPTCHA Enterprise service.
                } else {
                    // A different, unknown type of error occurred.
                }
            }

    }


    /**
     * Does nothing when handle is null. After close, handle is left unchanged.
     */
    fun destroyCaptcha(){
        handle?.let {
            Recaptcha.getClient(this)
                .close(it)
                .addOnSuccessListener(this) {
                    // Success
                }
                .addOnFailureListener(this) { e ->
                    if (e is ApiException) {
                        // An error occurred when communicating with the
                        // reCAPTCHA Enterprise service.
                    } else {
                        // A different, unknown type of error occurred.
                    }
                }
        }

    }

}
