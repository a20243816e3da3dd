package com.bravilio.featureGlobal.core.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravilio.callback.LocationCallback

/**
 * Asks for and checks the runtime permissions the app uses (location, photos, notifications), and
 * reads the device's last known location once location is granted.
 */
class PermissionsManager(private val context: Context) {

    /** The permissions asked through [getPermission]. */
    enum class Permission(val names: Array<String>) {
        LOCATION(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    }

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var onResult: ((Boolean) -> Unit)? = null

    /**
     * Registers the request of [permission] with [caller] (an activity or fragment); must run before
     * the caller is started.
     */
    fun initPermission(caller: ActivityResultCaller, permission: Permission) {
        launcher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onResult?.invoke(results.values.any { it })
            onResult = null
        }
        Log.d("WAD", "permission registered ${permission.name}")
    }

    /**
     * Gives [successFn] the last known location (or null) once [permission] is granted, asking for
     * it first if needed; [errorFn] runs if it is refused or cannot be asked.
     */
    fun getPermission(permission: Permission, successFn: (Any?) -> Unit, errorFn: () -> Unit) {
        if (permission.names.any { isGranted(it) }) {
            successFn(lastLocation())
            return
        }
        val request = launcher ?: return errorFn()
        onResult = { granted -> if (granted) successFn(lastLocation()) else errorFn() }
        request.launch(permission.names)
    }

    /**
     * Gives [callback] the last known location when location is granted; otherwise asks for it
     * (request code 456, answered in the caller's onRequestPermissionsResult).
     */
    fun checkLocationPermission(callback: LocationCallback) {
        if (wasLocatonGranted()) {
            lastLocation()?.let { callback.onLocation(it) }
        } else if (context is Activity) {
            ActivityCompat.requestPermissions(context, Permission.LOCATION.names, REQUEST_LOCATION)
        }
    }

    /** Asks for the notification permission (Android 13 and later) if it is not granted yet. */
    fun checkPushNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context is Activity &&
            !isGranted(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_PUSH)
        }
    }

    /** Whether the photos can be read (media images from Android 13, external storage before). */
    fun stockageWasGranted(): Boolean = isGranted(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /** Whether fine or coarse location is granted. */
    fun wasLocatonGranted(): Boolean = Permission.LOCATION.names.any { isGranted(it) }

    private fun isGranted(name: String) =
        ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED

    /** The most recent fix any location provider holds, or null. */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    private companion object {
        const val REQUEST_LOCATION = 456
        const val REQUEST_PUSH = 457
    }
}
