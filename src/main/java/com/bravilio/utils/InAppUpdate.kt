package com.bravilio.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Checks for a Play update on creation. The host must forward onResume, onActivityResult and
 * onDestroy; layout is a view id for snackbars.
 */
class InAppUpdate(
    activity: Activity,
    var layout: Int,
    val type: Int = AppUpdateType.FLEXIBLE,
    val actionError: () -> Unit,
    val actionSuccess: () -> Unit
) : InstallStateUpdatedListener {
    /**
     * onActivityResult ignores any other request code.
     */
    private val IN_APP_UPDATE_REQUEST_CODE = 500
    private val parentActivity = activity
    /**
     * Type of the last started flow; onResume reads this, onActivityResult reads the requested
     * type.
     */
    private var currentType: Int = AppUpdateType.FLEXIBLE
    private val appUpdateManager = AppUpdateManagerFactory.create(parentActivity)

    /**
     * Set only when the info query succeeds.
     */
    private lateinit var info: AppUpdateInfo

    init {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener{
                info = it
                easyInit()
            }
        // Second listener on the same task. Outside "prod" a failed query lets the app continue;
        // in "prod" it reports an error.
        appUpdateManager.appUpdateInfo
            .addOnFailureListener {
                if ("prod" != "prod") {
                    actionSuccess()
                }else {
                    actionError()
                }
            }
        // Must be balanced by onDestroy's unregister.
        appUpdateManager.registerListener(this)
    }

    /**
     * Only the requested type is tried. If Play doesn't allow it, or there is no update, the app
     * continues. Once a flow starts, the outcome arrives through onActivityResult.
     */
    private fun easyInit() {
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                when {
                    type == AppUpdateType.IMMEDIATE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                        Log.d("WAD", "update immediate type")
                        startUpdate(info, AppUpdateType.IMMEDIATE)
                    }
                    type == AppUpdateType.FLEXIBLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                        Log.d("WAD", "update flexible type")
                        startUpdate(info, AppUpdateType.FLEXIBLE)
                    }
                    else -> {
                        Log.d("WAD", "update not immediate/flexible")
                        actionSuccess()
                    }
                }
            }else -> {
                Log.d("WAD", "not update")
                actionSuccess()
            }
        }
    }

    /**
     * Priority-based policy, higher priority tolerating fewer stale days. Priority 4 at 4 days
     * starts a flexible update, at 2 days nothing starts and no callback runs. Priority 5 without
     * immediate allowed also starts nothing.
     */
    private fun complexeInit() {
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                when {
                    info.updatePriority() == 5 -> {
                        // Priorité 5: Mise à jour critique, mise à jour immédiate obligatoire
                        if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                            startUpdate(info, AppUpdateType.IMMEDIATE)
                    }
                    info.updatePriority() == 4 -> {
                        // Priorité 4: Mise à jour importante
                        val stalenessDays = info.clientVersionStalenessDays()

                        when {
                            // Si la version du client est obsolète depuis au moins 5 jours, effectuer une mise à jour immédiate
                            stalenessDays != null && stalenessDays >= 5 &&
                                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                                startUpdate(info, AppUpdateType.IMMEDIATE)
                            }
                            // Si la version du client est obsolète depuis au moins 3 jours, effectuer une mise à jour flexible
                            stalenessDays != null && stalenessDays >= 3 &&
                                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                                startUpdate(info, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    info.updatePriority() == 3 -> {
                        // Priorité 3: Mise à jour de routine
                        val stalenessDays = info.clientVersionStalenessDays()

                        when {
                            // Si la version du client est obsolète depuis au moins 30 jours, effectuer une mise à jour immédiate
                            stalenessDays != null && stalenessDays >= 30 &&
                                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                                startUpdate(info, AppUpdateType.IMMEDIATE)
                            }
                            // Si la version du client est obsolète depuis au moins 15 jours, effectuer une mise à jour flexible
                            stalenessDays != null && stalenessDays >= 15 &&
                                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                                startUpdate(info, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    info.updatePriority() == 2 -> {
                        // Priorité 2: Mise à jour de routine
                        val stalenessDays = info.clientVersionStalenessDays()

                        when {
                            // Si la version du client est obsolète depuis au moins 90 jours, effectuer une mise à jour immédiate
                            stalenessDays != null && stalenessDays >= 90 &&
                                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                                startUpdate(info, AppUpdateType.IMMEDIATE)
                            }
                            // Si la version du client est obsolète depuis au moins 30 jours, effectuer une mise à jour flexible
                            stalenessDays != null && stalenessDays >= 30 &&
                                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                                startUpdate(info, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    info.updatePriority() == 1 -> {
                        // Priorité 1: Mise à jour optionnelle, démarrer la mise à jour flexible
                        startUpdate(info, AppUpdateType.FLEXIBLE)
                    }else -> actionSuccess()
                }
            }else -> actionSuccess()
        }
    }

    private fun startUpdate(info: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(
            info, type, parentActivity, IN_APP_UPDATE_REQUEST_CODE
        )
        // Recorded so onResume knows which flow to follow up.
        currentType = type
    }


    fun onResume(){

        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            // If it's a flexible update, check if download is finished.
            if(currentType == AppUpdateType.FLEXIBLE && info.installStatus() == InstallStatus.DOWNLOADED){
                flexibleUpdateDownloadCompleted()
            }
            // If it's an immediate update, check if update is still in progress and
            // finish the update process.
            else if(currentType == AppUpdateType.IMMEDIATE
                && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                // Relaunches the blocking flow if the user left while it was running.
                startUpdate(info, AppUpdateType.IMMEDIATE)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == IN_APP_UPDATE_REQUEST_CODE) {
            Log.d("WAD", "update failed reason code : " + resultCode)
            when (resultCode) {
                // Cancelling a flexible update continues. Any other type restarts the immediate
                // flow, so it can't be skipped.
                Activity.RESULT_CANCELED -> {
                    if (type == AppUpdateType.FLEXIBLE) {
                        actionSuccess()
                    } else {
                        startUpdate(info, AppUpdateType.IMMEDIATE)
                    }
                }
                // Accepted: show that the download is under way.
                Activity.RESULT_OK -> {
                    flexibleUpdateDownloading()
                }
                else -> {
                    Log.e("ERROR", "Update flow failed! Result code: $resultCode")
                    actionError()
                }
            }
        }
    }


    private fun flexibleUpdateDownloading(){

        // layout must resolve to a view in parentActivity.
        showSnackbar(
            parentActivity.findViewById(layout),
            "La mise à jour est en cours de téléchargement, veuillez patienter...",
            null
        )
    }

    private fun flexibleUpdateDownloadCompleted(){

        showSnackbar(
            parentActivity.findViewById(layout),
            "Succès. Redémarrer pour terminer l'installation",
            "Redémarrer"
        ){
            // Installs the downloaded update and restarts the app.
            appUpdateManager.completeUpdate()
        }
    }

    fun onDestroy(){
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Completion may be reported both here and from onResume.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }
}
