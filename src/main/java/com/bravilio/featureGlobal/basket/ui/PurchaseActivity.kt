/*
 * Runs checkout from the cart onward: the cart sheet opens on creation, and `checkCcu` then
 * decides whether the user must sign in, sign up, or can go on to delivery. Going on needs a
 * profile fetched with the stored CCU token. A failed fetch refreshes that token, saves the
 * updated user and fetches again, and a failed refresh clears the token and sends the user to sign
 * in. The `openSign` flag makes `onResume` try the profile again after the sign-in or sign-up
 * screen returns. Fragment sheets are looked up by tag and reused, so each is shown once.
 */
package com.bravilio.featureGlobal.basket.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.auth.ui.SignInActivity
import com.bravilio.featureGlobal.auth.ui.SignUpActivity
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseActivity : BasicActivity() {
    private val userViewModel: UserViewModel by viewModel()
    /**
     * Set by `openSignIn` and `openSignUp` and never cleared here, so from then on every resume
     * with a token present fetches the profile and may reopen delivery.
     */
    private var openSign = false
    lateinit var cartWrappers: List<CartWrapper>
    /**
     * Assigned only when a profile fetch succeeds, so reading it before that throws.
     */
    lateinit var profile: Profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        openCart()
    }

    override fun onResume() {
        super.onResume()
        // Returning from sign-in or sign-up with a token now saved continues straight to the
        // profile and delivery.
        if (openSign) {
            val ccuAuthToken = preferenceManager.user?.account?.ccuAuthToken
            if (ccuAuthToken != null) {
                this.getProfile()
            }
        }
    }

    fun openCart() {
        // Reuses the sheet already registered under the tag; the `isAdded` check stops a second
        // `show` on one that is already showing.
        val cartFragment = this.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment? ?: CartFragment()
        if (!cartFragment.isAdded) {
            cartFragment.show(supportFragmentManager, "CartFragment")
        }
    }

    private fun openDelivery() {
        val delivery = this.supportFragmentManager.findFragmentByTag("DeliveryFragment")

        // A fragment under that tag that is not a `DeliveryFragment` is ignored and a new one is
        // made.
        var deliveryFragment = if (delivery is DeliveryFragment) delivery else null
        Log.d("WAD", "OPEN delivery fragment : $deliveryFragment / ${deliveryFragment?.isAdded}")
        if (deliveryFragment == null) {
            deliveryFragment = DeliveryFragment()
        }

        if (!deliveryFragment.isAdded) {
            deliveryFragment.show(supportFragmentManager, "DeliveryFragment")
        }
    }

    /**
     * Shows progress first; each path later hides it, through `openSignIn`, `openSignUp` or a
     * successful profile fetch.
     */
    fun checkCcu(email: String) {
        showProgressDialog()
        Log.d("WAD", "check user account cc auth token : ${preferenceManager.user?.account?.ccuAuthToken != null}")
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            this.getProfile()
        } else {
            // With no token, the email check picks the screen: a lite CCU user goes to sign-up,
            // any other successful result goes to sign-in, a failed check goes to sign-up, and
            // other statuses are ignored.
            userViewModel.checkCcu(CheckEmailPayload(email)).observe(this, { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if (result.data != null) {
                            // A "lite" CCU account still has to complete sign-up
                            if (result.data?.ccuUser != null && result.data?.ccuUser?.isLite!!) {
                                openSignUp()
                            } else {
                                openSignIn()
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        openSignUp()
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Without a token it falls back to sign-in; a failed fetch goes to `refreshToken` instead of
     * reporting an error.
     */
    private fun getProfile() {
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            this.ccuManager.getProfile(preferenceManager.user?.account?.ccuAuthToken!!, {
                hideProgressDialog()
                profile = it
                openDelivery()
            }, {
                refreshToken()
            })
        } else {
            openSignIn()
        }
    }

    @SuppressLint("CheckResult")
    private fun updateUserToken(authToken: AuthToken) {
        val user = preferenceManager.user
        user?.account?.ccuAuthToken = authToken
        if (user != null) {
            userViewModel.updateUser(user).observe(this, {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        if (it.data != null) {
                            Log.d("WAD", "update user OK ${it.data}")
                            preferenceManager.user = it.data
                            getProfile()
                        }
                    }
                    // An update failure ends the flow here: progress is hidden and the error
                    // message shown, with no retry.
                    DataResult.Status.ERROR -> {
                        Log.d("WAD", "update user error : ${it.message}")
                        hideProgressDialog()
                        showErrorDialog(it.message)
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun refreshToken() {
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            if (ccuManager != null) {
                ccuManager.refreshToken(preferenceManager.user?.account?.ccuAuthToken!!, {
                    this.updateUserToken(it)
                }, {
                    // The rejected token is removed from the saved user, so a later `onResume`
                    // does not retry the profile until sign-in stores a new one.
                    Log.d("WAD", "error reach five")
                    val user = preferenceManager.user
                    user?.account?.ccuAuthToken = null
                    preferenceManager.user = user
                    hideProgressDialog()
                    openSignIn()
                })
            }
        } else {
            openSignIn()
        }
    }

    private fun openSignIn() {
        openSign = true
        val intent = Intent(this, SignInActivity::class.java)
        // Progress is hidden before the next screen opens, so it is not left showing when the user
        // comes back.
        hideProgressDialog()
        startActivity(intent)
    }

    private fun openSignUp() {
        openSign = true
        val intent = Intent(this, SignUpActivity::class.java)
        hideProgressDialog()
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for request code 456 are passed on, and only to `DeliveryFragment`
        // instances among this activity's fragments.
        if (requestCode == 456) {
            for (f in this.supportFragmentManager.fragments) {
                Log.d("WAD", "onrequest permission : $f")
                if (f is DeliveryFragment) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }
}
