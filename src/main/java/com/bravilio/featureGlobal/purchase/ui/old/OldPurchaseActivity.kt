/*
 * Runs the legacy purchase flow: it opens the cart on create, and checkToken decides whether the
 * user goes straight to delivery or must sign in or sign up first. checkToken first tries the
 * token from UserViewModel and then the token stored in preferenceManager, and fetches the profile
 * through ccuManager. If that fails, checkCcu uses the stored email to choose sign-up or sign-in.
 * The openSign flag links those launches to onResume, which continues to delivery once a token is
 * stored. openDelivery keeps a single OldDeliveryFragment under the tag "DeliveryFragment".
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.auth.ui.SignInActivity
import com.bravilio.featureGlobal.auth.ui.SignUpActivity
import com.bravilio.featureGlobal.common.models.purchase.CartMerchant
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.utils.Navigator

import org.koin.androidx.viewmodel.ext.android.viewModel

class OldPurchaseActivity : BasicActivity() {

    private val userViewModel: UserViewModel by viewModel()
    /**
     * Set when sign in or sign up is launched. Cleared on the first resume with a stored token, so
     * the profile is fetched once per sign in.
     */
    private var openSign: Boolean = false
    lateinit var cartMerchants: List<CartMerchant>
    /**
     * Set only by getProfile on success. As a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.old_activity_purchase)
        openCart()
    }

    fun openCart() {
        Navigator.openCart(this, false)
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD", "on resume purchase")
        // Back from sign in / sign up: continue to delivery once a token is stored
        if (openSign) {
            // If the user comes back without a stored token, openSign stays true, so every later
            // resume checks again.
            if (preferenceManager.user?.account?.ccuAuthToken != null) {
                openSign = false
                getProfile(preferenceManager.user?.account?.ccuAuthToken, { openDelivery() })
            }
        }
    }

    internal fun openDelivery() {
        hideProgressDialog()
        // Looking the fragment up by tag lets repeated calls reuse the dialog. The isAdded check
        // keeps it from being shown twice.
        val deliveryFragment = supportFragmentManager.findFragmentByTag("DeliveryFragment")
        var fragment = deliveryFragment as? OldDeliveryFragment
        Log.d("WAD", "OPEN delivery fragment : $fragment / ${fragment?.isAdded}")
        if (fragment == null) fragment = OldDeliveryFragment()
        if (!fragment.isAdded) fragment.show(supportFragmentManager, "DeliveryFragment")
    }

    fun checkToken() {
        // The progress dialog shown here is hidden by openDelivery, openSignIn, openSignUp or the
        // error paths of getProfile and updateUserToken.
        showProgressDialog()
        val tokenLocal = userViewModel.getToken()
        Log.d("WAD", "check token : token local = ${tokenLocal != null} / user token = ${preferenceManager.user?.account?.ccuAuthToken != null} ")
        // The local token is used only when a ccuId is stored. If the profile loads, the token is
        // saved to the user before delivery opens. If either step fails, the flow falls back to
        // checkCcu.
        if (tokenLocal != null && !preferenceManager.user?.account?.ccuId.isNullOrBlank()) {
            getProfile(tokenLocal, {
                updateUserToken(tokenLocal, { openDelivery() }, { checkCcu() })
            }, { checkCcu() })
        } else if (preferenceManager.user?.account?.ccuAuthToken?.accessToken != null) {
            getProfile(preferenceManager.user?.account?.ccuAuthToken, { openDelivery() }, { checkCcu() })
        } else checkCcu()
    }

    fun checkCcu() {
        val email = preferenceManager.user?.account?.email
        if (!email.isNullOrBlank()) {
            userViewModel.checkCcu(CheckEmailPayload(email)).observe(this, {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        it.data?.let {
                            // A lite account leads to sign-up, and anything else, including no
                            // ccuUser, leads to sign-in. An error response also leads to sign-up,
                            // as does a blank email.
                            if (it.ccuUser != null && it.ccuUser?.isLite!!) {
                                openSignUp()
                            } else {
                                openSignIn()
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        openSignUp()
                    }
                    else -> {}
                }
            })
        } else openSignUp()
    }

    private fun getProfile(
        token: AuthToken? = null,
        actionSuccess: (() -> Unit)? = null,
        actionError: (() -> Unit)? = null
    ) {
        Log.d("WAD", "get profile ${token != null}")
        // With a null token no fetch happens and sign-in opens, and neither action is invoked. The
        // success path leaves the progress dialog for actionSuccess to hide.
        token?.let {
            ccuManager.getProfile(it, { rProfile ->
                Log.d("WAD", "get profile ok")
                profile = rProfile
                actionSuccess?.invoke()
            }, {
                hideProgressDialog()
                Log.d("WAD", "get profile nok")
                actionError?.invoke()
            })
        } ?: run {
            openSignIn()
        }
    }

    private fun updateUserToken(
        authToken: AuthToken?, actionSuccess: (() -> Unit)? = null, actionError: (() -> Unit)? = null
    ) {
        val user = preferenceManager.user
        // The token is written onto the cached user before the update is sent. On success, the
        // returned user replaces the stored one.
        user?.account?.ccuAuthToken = authToken
        // If no user is stored, nothing is sent and neither action runs.
        user?.let {
            userViewModel.updateUser(it).observe(this, {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        it.data?.let {
                            Log.d("WAD", "update user OK")
                            preferenceManager.user = it
                            actionSuccess?.invoke()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        Log.d("WAD", "update user error : ${it.message}")
                        hideProgressDialog()
                        showErrorDialog(it.message)
                        actionError?.invoke()
                    }
                    else -> {}
                }
            })
        }
    }

    private fun openSignIn() {
        // openSign is set before the activity starts, so the onResume that follows the return can
        // continue the flow.
        openSign = true
        val intent = Intent(this, SignInActivity::class.java)
        hideProgressDialog()
        startActivity(intent)
    }

    private fun openSignUp() {
        openSign = true
        val intent = Intent(this, SignUpActivity::class.java)
        hideProgressDialog()
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 456 are handled. Each is passed on to every
        // OldDeliveryFragment in the fragment manager.
        if (requestCode == 456) {
            val fragments = supportFragmentManager.fragments
            for (f in fragments) {
                Log.d("WAD", "onrequest permission : $f")
                if (f is OldDeliveryFragment) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }


}
