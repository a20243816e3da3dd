// Stand-in for RxPermissions 2, written from the app's calls: a request answers at once from the
// permissions already granted, and otherwise asks the user through the activity's result registry.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject
import java.util.concurrent.atomic.AtomicInteger

/** Asks for runtime permissions on behalf of [activity]. */
class RxPermissions(private val activity: FragmentActivity) {

    private companion object {
        val nextKey = AtomicInteger()
    }

    /** True when [permission] is granted. */
    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks at once for the [permissions] not granted yet; the observable answers true only when
     * all of them are granted, then completes.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        val answer = AsyncSubject.create<Boolean>()
        if (permissions.all(::isGranted)) {
            answer.onNext(true)
            answer.onComplete()
            return answer
        }
        val key = "rxpermissions#${nextKey.incrementAndGet()}"
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher.unregister()
            answer.onNext(permissions.all(::isGranted))
            answer.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
        return answer
    }
}
