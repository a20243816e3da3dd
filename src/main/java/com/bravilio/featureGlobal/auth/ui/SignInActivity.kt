/*
 * Runs the sign-in screen. It checks the email and password fields, logs in through ccuManager,
 * fetches the profile, and adds a flag to the profile's custom fields. It then stores the auth
 * token on the saved user and saves that user through UserViewModel before finishing. Control runs
 * from onClickConnectButton to checkFields, signIn, getProfile and updateUserToken, with one
 * progress dialog spanning the chain until an error branch or a successful user update hides it.
 * The "FROM_SIGN_IN" extra decides whether the sign-up button goes back or opens SignUpActivity,
 * and onResume closes the screen whenever a token is already stored.
 */
package com.bravilio.featureGlobal.auth.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.google.android.material.appbar.MaterialToolbar
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.ui.dialog.CCUPartnerDialogFragment
import com.bravilio.featureGlobal.common.ui.dialog.DialogPopinCCU
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivitySignInBinding
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.makeLinks
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignInActivity : BasicActivity() {

    /**
     * Resolved on first use, without synchronization, which holds because it is only touched from
     * UI callbacks on the main thread.
     */
    private val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserViewModel>() }

    private lateinit var binding: ActivitySignInBinding

    /**
     *  Boolean which indicate that this activity is open from the signUpActivity
     */
    private var fromSignUp: Boolean = false

    override fun onResume() {
        super.onResume()

        // close as soon as a CCU token is stored for the user
        if (preferenceManager.user?.account?.ccuAuthToken != null)
            finish()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        binding.signUpButton.setOnClickListener { onClickSignUpButton() }
        binding.passwordLostBtn.setOnClickListener { onClickPasswordLostButton() }
        binding.signInButton.setOnClickListener { onClickConnectButton() }

        // The same key is written at the bottom of this file when opening SignUpActivity, so a
        // true value means the sign-up button should go back rather than open another screen.
        fromSignUp = intent.getBooleanExtra("FROM_SIGN_IN", false)

        // Prefills the email from the stored account only when it is non-empty, leaving the field
        // blank otherwise.
        if (!preferenceManager.user?.account?.email.isNullOrEmpty()) {
            findViewById<BraviLioEditText>(R.id.email_et).getEditable().setText(preferenceManager.user?.account?.email)
        }

        findViewById<BraviLioEditText>(R.id.password_et).getEditable().transformationMethod =
            PasswordTransformationMethod.getInstance()

        findViewById<BraviLioTextView>(R.id.text).makeLinks(
            Pair(getString(R.string.partner_link), View.OnClickListener { showInfo1Block() })
        )

        findViewById<BraviLioTextView>(R.id.what_is_ccu).makeLinks(
            Pair(getString(R.string.what_is_ccu), View.OnClickListener { showInfoBlock() })
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun checkFields() {
        val emailRegex: Regex =
            "[A-Z0-9a-z]([A-Z0-9a-z._-]{0,30}[A-Z0-9a-z])?@([A-Z0-9a-z]([A-Z0-9a-z-]{0,30}[A-Z0-9a-z])?\\.){1,5}[A-Za-z]{2,20}".toRegex()

        // Holds the last field that failed. The password is checked after the email, so when both
        // fail both show errors but only the password field shakes.
        var v: View? = null

        if (findViewById<BraviLioEditText>(R.id.email_et).getEditable().text.isNullOrEmpty()) {
            findViewById<BraviLioEditText>(R.id.email_et).setError(getString(R.string.mandatory_field))
            v = findViewById<BraviLioEditText>(R.id.email_et)
        } else if (!emailRegex.matches(
                findViewById<BraviLioEditText>(R.id.email_et).getEditable().text.toString()
            )
        ) {
            findViewById<BraviLioEditText>(R.id.email_et).setError(getString(com.bravilio.R.string.error_invalid_email))
            v = findViewById<BraviLioEditText>(R.id.email_et)
        } else {
            findViewById<BraviLioEditText>(R.id.email_et).clearError()
        }

        if (findViewById<BraviLioEditText>(R.id.password_et).getEditable().text.isNullOrEmpty()) {
            findViewById<BraviLioEditText>(R.id.password_et).setError(getString(R.string.mandatory_field))
            v = findViewById<BraviLioEditText>(R.id.password_et)
        } else {
            findViewById<BraviLioEditText>(R.id.password_et).clearError()
        }

        // The login request is sent only when neither field failed.
        if (v == null) {
            signIn()

        } else {
            vibrate(v)
        }
    }

    /**
     *  call ccu's login method
     */
    private fun signIn()
    {
        // Stays visible across login, profile fetch and user update, and is hidden on each error
        // path or after the user save succeeds.
        showProgressDialog()
        ccuManager.loginWithPassword(
            findViewById<BraviLioEditText>(R.id.email_et).getString(),
            findViewById<BraviLioEditText>(R.id.password_et).getString(),
            onSuccess = {
                        // This is logged once the login has succeeded.
                        EventUtils.eventCcuAuthenticated()
                        findViewById<BraviLioTextView>(R.id.error_password).visibility = View.GONE
                        val authToken = it
                        getProfile(authToken)
                    },
            onError = {
                // hide progressDialog
                hideProgressDialog()
                if (it.data?.error == "invalid_grant") {
                    // Only an "invalid_grant" response shows the inline message, while any other
                    // error just hides the progress dialog.
                    findViewById<BraviLioTextView>(R.id.error_password).visibility = View.VISIBLE
                    findViewById<BraviLioTextView>(R.id.error_password).text = getString(R.string.error_password_or_email)
                }
            }
        )
    }

    /**
     * On success the profile is passed on with the same token. On failure the dialog is hidden and
     * the error is only logged, so the user sees no message.
     */
    private fun getProfile(authToken: AuthToken) {
        ccuManager.getProfile(authToken,
            handleSuccess = {

                        val profile = it
                        updateUserToken(authToken,profile)

            },
            handleError = {
                hideProgressDialog()
                Log.d("WAD", "(signin ccu) get profile ERROR: ${it}")
            }
        )
    }

    /**
     * updateProfile is sent with empty callbacks and its outcome is not awaited. If the profile
     * has no custom fields, the ?. chain yields null, so the flag is not added.
     */
    private fun updateUserToken(authToken: AuthToken, profile:Profile) {
        ccuManager.updateProfile(authToken,
            profile.copy(
                customFields = profile.customFields?.plus(
                    mapOf(
                        "mel_org_bravilio" to true
                    )
                )
            ),
            onSuccess = {
            },
            onError = {
            })
        // update user token

        showProgressDialog()

        val user = preferenceManager.user
        // The token is set on the locally loaded user object before it is sent, and nothing is
        // saved when there is no stored user.
        user?.account?.ccuAuthToken = authToken
        user?.let {
            // The observer is tied to this activity's lifecycle. Statuses other than SUCCESS and
            // ERROR are ignored, and a success is acted on only when it carries data.
            userViewModel.updateUser(it).observe(this, Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS  -> {
                        result.data?.let{
                            // Replaces the stored user with the returned one, so the next onResume
                            // check would also see the token.
                            preferenceManager.user = it
                            hideProgressDialog()
                            finish()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }
                    else -> {}
                }
            })
        }
    }

    private fun showInfoBlock() {
        val args = DialogPopinCCU()
        // The tag comes from a freshly built BraviLioDialogFragment, and the same pattern is used
        // for every dialog shown here.
        args.show(supportFragmentManager, BraviLioDialogFragment().tag)
    }
    private fun showInfo1Block() {
        val args = CCUPartnerDialogFragment()
        args.show(supportFragmentManager, BraviLioDialogFragment().tag)
    }

    /**
     * Gives failure feedback with a 200 ms vibration, using VibrationEffect on API 26 and later
     * and the deprecated call before that, then plays the shake animation on the failing field if
     * one is given.
     */
    fun vibrate(view: View?) {
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 26) {
            v?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            v?.vibrate(200)
        }
        view?.startAnimation(AnimationUtils.loadAnimation(this, com.bravilio.R.anim.shake))
    }
    fun onClickConnectButton() {
        checkFields()
    }
    fun onClickPasswordLostButton() {
        val dialog = BraviLioDialogFragment()
        // The dialog shows the current email as its placeholder, and the value actually sent is
        // read from the dialog's own input when validate is tapped.
        dialog
            .setTitle(getString(R.string.reset_password_title))
            .setMessage(getString(R.string.password_lost_message))
            .setInputPlaceholder(findViewById<BraviLioEditText>(R.id.email_et).getEditable().text.toString())
            .setButtonCancelText(getString(R.string.cancel))
            .setClickCancelListener {
                dialog.dismiss()
            }
            .setButtonValidateText(getString(com.bravilio.R.string.validate))
            .setClickValidateListener {

                showProgressDialog()

                // The success and error callbacks both dismiss the dialog and show the same
                // "password sent" message, so the outcome of the request is not revealed to the
                // user.
                ccuManager.resetPassword(
                    dialog.getInputText(),
                    handleSuccess = {
                                dialog.dismiss()
                                hideProgressDialog()
                                showInfoDialog(
                                    getString(R.string.reset_password_message),
                                    getString(R.string.password_sent),
                                    getString(com.bravilio.R.string.close))
                                },
                    handleError = {
                        dialog.dismiss()
                        hideProgressDialog()
                        showInfoDialog(
                            getString(R.string.reset_password_message),
                            getString(R.string.password_sent),
                            getString(com.bravilio.R.string.close))
                    })
            }

        dialog.show(supportFragmentManager, BraviLioDialogFragment().tag)
    }
    fun onClickSignUpButton() {
        // The click event is logged before either branch runs.
        EventUtils.eventCcuSignupClick()
        if (fromSignUp) {
            onBackPressed()
        } else {
            val intent = Intent(this@SignInActivity, SignUpActivity::class.java)
            intent.putExtra("FROM_SIGN_IN", true)
            startActivity(intent)
        }
    }
}
