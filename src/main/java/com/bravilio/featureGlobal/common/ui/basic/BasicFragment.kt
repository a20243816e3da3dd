/*
 * Base fragment that gives screens hosted in a BasicActivity shared access to that activity's
 * managers, plus helpers for navigation, account sign-up or login, location permission and
 * legal-text links. Each manager getter reads from the current host activity on every access, so
 * it yields null while the fragment is detached. The preference manager is the exception: it falls
 * back to a freshly built instance. The sign and CCU helpers share one pattern: a successful token
 * is stored in the UserViewModel and passed to the caller's action only when it carries a user id.
 * Every failure path hides the progress dialog and shows an error dialog.
 */
package com.bravilio.featureGlobal.common.ui.basic

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.reach5.identity.sdk.core.models.requests.ProfileSignupRequest
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.core.manager.BatchPushManager
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.core.manager.SessionManager
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.manager.CcuManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.AbstractFragment
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.makeLinks

abstract class BasicFragment: AbstractFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This returns null while the fragment has no activity, and every manager property below
     * builds on it.
     */
    fun getBasicActivity(): BasicActivity? {
        return activity as BasicActivity?
    }

    val permissionsManager: PermissionsManager?
        get() = getBasicActivity()?.permissionsManager

    val ccuManager: CcuManager?
        get() = getBasicActivity()?.ccuManager

    val sessionManager: SessionManager?
        get() = getBasicActivity()?.sessionManager

    val preferenceManager: PreferenceManager
        get() {
            // This is non-null, unlike the other managers: with no host it builds a new
            // PreferenceManager from requireContext(), which throws if the fragment is not
            // attached to a context.
            return getBasicActivity()?.preferenceManager ?: PreferenceManager(context = requireContext(), gson = Gson())
        }

    val batchManager: BatchPushManager?
        get() = getBasicActivity()?.batchPushManager

    //region Actions

    fun openSettings(){
        Navigator.openSettings(getBasicActivity() as AbstractActivity?)
    }

    fun openProfile(userId: String? = null){
        // A non-blank id that differs from the stored user's id opens the public profile; null,
        // blank, or the user's own id opens the own profile. For example, openProfile("42") while
        // the stored userId is "42" opens the own profile.
        if(!userId.isNullOrBlank() && userId != preferenceManager.user?.account?.userId){
            Navigator.openPublicProfile(childFragmentManager,userId)
        } else {
            Navigator.openProfile(childFragmentManager)
        }
    }

    fun openNotifications() {
        Navigator.openNotifications(getBasicActivity() as AbstractActivity?)
    }

    //endregion

    //region ccu way

    fun signupCCU(userViewModel: UserViewModel, datas: ProfileSignupRequest, action: ((AuthToken) -> Unit)){
        // If ccuManager is null the call is skipped, so neither action nor any dialog runs.
        ccuManager?.signup(
                request = datas,
                successFn = { token ->
                    userViewModel.setToken(token)
                    if(token.user?.id != null){
                        action(token)
                    } else {
                        hideProgressDialog()
                        showErrorDialog(requireContext().getString(com.bravilio.R.string.error_other))
                    }
                },
                errorFn = { error ->
                    hideProgressDialog()
                    showErrorDialog(message = error.data?.errorUserMsg ?: error.data?.error)
                }
        )
    }

    /**
     * Success handling matches signupCCU. On error the ReachFive error is first stored in the view
     * model so findReachFiveErrorMessage can map it, with a wrong email or password message as the
     * fallback.
     */
    fun signinCCU(userViewModel: UserViewModel, email: String, password: String?, action: ((AuthToken) -> Unit)){
        ccuManager?.loginWithPassword(
                email = email,
                password = password,
                onSuccess = { token ->
                    userViewModel.setToken(token)
                    if(token.user?.id != null){
                        action(token)
                    }else{
                        hideProgressDialog()
                        showErrorDialog(requireContext().getString(com.bravilio.R.string.error_other))
                    }
                },
                onError = { error ->
                    hideProgressDialog()
                    userViewModel.setReachFiveError(error)
                    val message = userViewModel.findReachFiveErrorMessage(requireContext()) ?: requireContext().getString(com.bravilio.featureGlobal.R.string.error_password_or_email)
                    showErrorDialog(message = message)
                }
        )
    }

    //endregion

    //region Utils

    fun sign(userViewModel: UserViewModel, datas: ProfileSignupRequest? = null, checkResponse: CheckResponse? = null, action: ((AuthToken) -> Unit)){
        Log.d("WAD", "sign with datas = $datas")
        val _datas = datas
        if(_datas != null){
            // A null checkResponse or liteOnly set to true goes to signupCCU; liteOnly set to
            // false goes to signinCCU with the request's email and password. For example, liteOnly
            // false with email "" shows the generic error and makes no CCU call.
            if(checkResponse == null || checkResponse.liteOnly){
                signupCCU(userViewModel, _datas, action)
            } else {
                val email = _datas.email
                if(email.isNullOrBlank()){
                    Log.e("WAD", "error ccu sign / email missing")
                    hideProgressDialog()
                    showErrorDialog(getString(com.bravilio.R.string.error_other))
                } else {
                    signinCCU(userViewModel, email, _datas.password, action)
                }
            }
        } else {
            // Without request data neither flow can run, so the chain ends here with the generic
            // error.
            Log.e("WAD", "error ccu sign / datas null = ccuManager $ccuManager")
            hideProgressDialog()
            showErrorDialog(getString(com.bravilio.R.string.error_other))
        }
    }

    fun getPermissionLocation(action: ((location: BraviLioLocation?) -> Unit)) {
        // Permission is requested only when the stored user opted in; a missing user or opt-in
        // counts as refused, and the callback gets null without any prompt.
        val isAllow = preferenceManager.user?.optins?.allowLocation == true
        if(isAllow) {
            permissionsManager?.getPermission(
                permission = PermissionsManager.Permission.LOCATION,
                successFn = {
                    Log.d("WAD", "action granted $it")
                    if (it == null) {
                        action(null)
                    } else if (it is Location) {
                        action(BraviLioLocation(longitude = it.longitude, latitude = it.latitude))
                    }
                },
                errorFn = {
                    Log.d("WAD", "action not granted")
                    action(null)
                }
            )
        } else {
            action(null)
        }

    }

    private fun getLocation(userViewModel: UserViewModel, location: Location?, action: ((location: BraviLioLocation?) -> Unit)){
        Log.d("WAD", "get location viewmodel $userViewModel")
        userViewModel.getLocation(
                braviLioLocationPayload = BraviLioLocation(longitude = location?.longitude ?: 0.0, latitude = location?.latitude ?: 0.0)
        ).observe(viewLifecycleOwner, Observer {
            when(it.status){
                DataResult.Status.SUCCESS -> {
                    val _data = it.data
                    if(_data != null){
                        action(_data)
                    } else {
                        action(null)
                    }
                }
                else -> {
                    action(null)
                }
            }
        })
    }

    fun showInvitedDialog() {
        // This delegates to the host activity and does nothing while the fragment is detached.
        getBasicActivity()?.showInvitedDialog()
    }

    //endregion

    //region Links

    fun makeCharteLink(textView: BraviLioTextView){
        // The charte string becomes the clickable span. The URL is read when the link is clicked,
        // so a config loaded after setup is still used, and a missing config puts a null URL
        // extra.
        textView.makeLinks(
            Pair(this.getString(com.bravilio.featureGlobal.R.string.charte), View.OnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("URL", sessionManager?.config?.charte)
                startActivity(intent)
            })
        )
    }

    fun makeCGULink(textView: BraviLioTextView){
        // Same pattern as makeCharteLink, but for the CGU text and cguUrl.
        textView.makeLinks(
            Pair(this.getString(com.bravilio.featureGlobal.R.string.cgu), View.OnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("URL", sessionManager?.config?.cguUrl)
                startActivity(intent)
            })
        )
    }

    //endregion
}
