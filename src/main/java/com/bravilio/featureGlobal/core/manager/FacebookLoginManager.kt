/*
 * Runs Facebook login and turns the logged-in user's Graph profile into a UserProfile. login
 * starts the read-permission flow on the shared callbackManager, and the handler that
 * initFacebookCallback registers receives the result. On success, the handler stores the token and
 * sends an asynchronous "me" request, then hands the parsed profile to action. Token state lives
 * in the SDK's global current AccessToken, so getAccessToken, setAccessToken, logOut and
 * removeAccessToken act on the whole app, not just on this instance.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment

import org.json.JSONObject

class FacebookLoginManager(val context: Context) {
    /**
     * The same instance goes to registerCallback and to logInWithReadPermissions, which is what
     * routes a login result to the registered callback.
     */
    val callbackManager = CallbackManager.Factory.create()

    fun getAccessToken() : AccessToken? {
        return AccessToken.getCurrentAccessToken()
    }

    fun setAccessToken(accessToken: AccessToken?) {
        AccessToken.setCurrentAccessToken(accessToken)
    }

    /**
     * Each call registers another callback on the LoginManager singleton for this callbackManager.
     */
    fun initFacebookCallback(action: (UserProfile) -> Unit) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // Cancelling only logs; action is not called.
            override fun onCancel() {
                Log.d("WAD","on cancel facebook !")
            }

            override fun onError(exception: FacebookException) {
                // An authorization error while a token is present logs out first, which clears
                // that token before the toast is shown.
                if (exception is FacebookAuthorizationException) {
                    if (this@FacebookLoginManager.getAccessToken() != null) {
                        this@FacebookLoginManager.logOut()
                    }
                }
                Toast.makeText(this@FacebookLoginManager.context, exception.toString(), Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(loginResult: LoginResult) {
                // The token is stored before the Graph request, so it stays current even if the
                // profile request later fails.
                this@FacebookLoginManager.setAccessToken(loginResult.accessToken)
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { _: JSONObject?, response: GraphResponse? ->
                    // The profile is read from the response body, not from the callback's object argument
                    val jsonObject = response?.jsonObject
                    // When the response has no JSON body, action is never called and no error is
                    // reported.
                    if (jsonObject != null) {
                        // These three fields are required: JSONObject.get throws if a key is
                        // missing, and the cast fails if the value is not a String.
                        val facebookID = jsonObject.get("id") as String
                        val firstName = jsonObject.get("first_name") as String
                        val lastName = jsonObject.get("last_name") as String
                        // Optional fields come back as null when absent, so a missing field does
                        // not throw.
                        val gender = if (jsonObject.has("gender")) {
                            jsonObject.getString("gender")
                        } else {
                            null
                        }
                        val email = if (jsonObject.has("email")) {
                            jsonObject.getString("email")
                        } else {
                            null
                        }
                        val birthday = if (jsonObject.has("birthday")) {
                            jsonObject.getString("birthday")
                        } else {
                            null
                        }
                        // A URL is kept only if is_silhouette is present and false and a url
                        // exists; for example, is_silhouette true or missing gives null.
                        val pictureUrl = if (jsonObject.has("picture")) {
                            val profilePicture = jsonObject.getJSONObject("picture")
                            if (profilePicture.has("data")) {
                                val data = profilePicture.getJSONObject("data")
                                val hasSilhouette = data.has("is_silhouette")
                                val hasUrl = data.has("url")
                                if (hasSilhouette && data.getBoolean("is_silhouette").not()
                                        && hasUrl) {
                                    data.getString("url")
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // The arguments are positional, with nulls in the sixth and eighth slots,
                        // so their order must match the UserProfile constructor.
                        action(UserProfile(
                                facebookID,
                                firstName,
                                lastName,
                                email,
                                birthday,
                                null,
                                gender,
                                null,
                                pictureUrl))
                    }
                }
                val parameters = Bundle()
                // Login asks only for public_profile and email, so fields such as gender or
                // birthday may come back missing, which the has checks above handle.
                parameters.putString("fields", "id,first_name,last_name,email,gender,birthday,picture.type(large)")
                request.parameters = parameters
                // The request runs asynchronously, so action runs later from the request callback
                // and not inside onSuccess.
                request.executeAsync()
            }
        })
    }

    fun login(fragment: BasicFragment) {
        Log.d("WAD","login without graph request")
        LoginManager.getInstance()
                .logInWithReadPermissions(fragment, this@FacebookLoginManager.callbackManager, arrayListOf("public_profile", "email"))
    }

    /**
     * Clears the LoginManager's login state as well as the current token, whereas
     * removeAccessToken below clears only the token.
     */
    fun logOut() {
        LoginManager.getInstance().logOut()
        AccessToken.setCurrentAccessToken(null)
    }

    fun removeAccessToken() {
        AccessToken.setCurrentAccessToken(null)
    }
}
