/*
 * Shows the end-of-game screen and, when push is off in the stored user opt-ins or at device
 * level, offers to turn it on. onCreate sets the layout and window look, then initViews reads both
 * flags through checkPushActivated and picks one of two button layouts. The enable button opens
 * the system notification settings for this app through openDeviceParameters, or sends the user
 * with push opted in through updateOptinPushUser, or both. The two flag fields are filled once,
 * before any click handler reads them, and are not refreshed afterwards.
 */
package com.bravilio.featureGlobal.gamification.global.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.Optins
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.utils.BatchUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameDoneActivity : BasicActivity() {

    private val userViewModel: UserViewModel by viewModel()
    /**
     * Filled by checkPushActivated at the start of initViews; the click handlers use these values
     * as read at that moment.
     */
    var accountEnabled = false
    var deviceEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_done)
        setColorStatusBarColor(R.color.transparent, false)
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)
        initViews()
    }

    private fun initViews() {
        checkPushActivated()
        Log.d("WAD", "deviceEnabled : $deviceEnabled")
        Log.d("WAD", "accountEnabled : $accountEnabled")
        // Either flag off shows the offer with two buttons; both on shows only the OK button.
        if (!deviceEnabled || !accountEnabled){
            findViewById<TextView>(R.id.game_done_subtitle).text = this.getString(R.string.game_done_popup_text_1)
            findViewById<MaterialCardView>(R.id.ok_btn).visibility = View.GONE
            findViewById<MaterialCardView>(R.id.no_thanks_btn).visibility = View.VISIBLE
            findViewById<MaterialCardView>(R.id.enable_push_btn).visibility = View.VISIBLE
            findViewById<MaterialCardView>(R.id.no_thanks_btn).setOnClickListener{
                finish()
            }
            findViewById<MaterialCardView>(R.id.enable_push_btn).setOnClickListener{
                // Both off: the settings screen opens and the opt-in update starts; the activity
                // stays open until that update succeeds.
                if(!accountEnabled && !deviceEnabled) {
                    openDeviceParameters()
                    updateOptinPushUser()
                }
                else{
                    // In this branch exactly one flag is off, so only one of the two blocks below
                    // runs.
                    if (!accountEnabled){
                        updateOptinPushUser()

                    }
                    // No server call is pending here, so the screen closes right after launching
                    // the settings screen.
                    if (!deviceEnabled){
                        openDeviceParameters()
                        finish()
                    }
                }

            }
        }
        else {
            findViewById<TextView>(R.id.game_done_subtitle).text = this.getString(R.string.game_done_popup_text_2)
            findViewById<MaterialCardView>(R.id.ok_btn).visibility = View.VISIBLE
            findViewById<MaterialCardView>(R.id.ok_btn).setOnClickListener {
                finish()
            }
            findViewById<MaterialCardView>(R.id.no_thanks_btn).visibility = View.GONE
            findViewById<MaterialCardView>(R.id.enable_push_btn).visibility = View.GONE
        }
    }

    private fun checkPushActivated() {
        Log.d("WAD", "get push activated : ${preferenceManager.user?.optins}")
        // A missing user or missing opt-ins counts as disabled.
        accountEnabled = preferenceManager.user?.optins?.allowBraviLioPush ?: false
        deviceEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        Log.d("WAD", "get push activated accountEnabled : $accountEnabled")
        Log.d("WAD", "get push activated deviceEnabled: $deviceEnabled")
    }

    private fun openDeviceParameters() {
        // This action with the package extra opens this app's own notification settings page
        // rather than the general settings screen.
        val settingsIntent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        settingsIntent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
        ContextCompat.startActivity(this, settingsIntent, null)
    }

    private fun updateOptinPushUser(){
        val user = preferenceManager.user
        Log.d("WAD", "user before : ${user?.optins}")
        // With no stored user, nothing is sent and the activity stays open.
        user?.apply {
            // Rebuilds the opt-ins positionally: the fourth argument is forced to true, and every
            // other position copies the current flag, or false when opt-ins are null.
            optins = Optins(
                optins?.allowProfiling ?: false,
                optins?.allowLocation ?: false,
                optins?.allowBraviLioEmail ?: false,
                true,
                optins?.allowWADCommercialsEmail ?: false,
                optins?.allowWADCommercialsPush ?: false,
                optins?.allowLeclercCommercialsEmail ?: false,
                optins?.allowLeclercCommercialsPush ?: false
            )

            Log.d("WAD", "user optin :${optins}")
            // The observer is tied to this activity's lifecycle. On success, the returned user
            // replaces the stored one and is passed to BatchUtils, then the screen closes. On
            // error, a dialog is shown and the screen stays open. Any other status is ignored.
            userViewModel.updateUser(this).observe(this@GameDoneActivity) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        // A success that carries no data does nothing, so the screen stays open.
                        result.data?.let {
                            preferenceManager.user = it
                            BatchUtils.saveOptins(it)
                            Toast.makeText(
                                this@GameDoneActivity,
                                getString(R.string.game_done_profil_updated),
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                    }

                    DataResult.Status.ERROR -> {
                        showErrorDialog(result.message)
                    }

                    else -> {}
                }
            }
        }
    }
}
