package com.bravilio

import android.app.Application
import android.content.Context
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: keeps the application context for code that runs outside a screen,
 * initialises Firebase from the app's settings (the google_app_id strings), starts Koin with the Android context (the screens load their own modules with loadKoinModules)
 * and Branch, for the session that the launcher opens. SplitCompat is installed with the base
 * context, so that any screen of a feature module may install it for itself.
 */
class BraviLioApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        FirebaseApp.initializeApp(this)
        startKoin { androidContext(this@BraviLioApplication) }
        Branch.getAutoInstance(this)
    }

    companion object {
        /** The application context, set as soon as the app starts. */
        var appContext: Context? = null
    }
}
