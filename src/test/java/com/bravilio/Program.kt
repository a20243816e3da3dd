package com.bravilio

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.bravilio.manager.TokenManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.reach5.identity.sdk.core.models.responses.AuthToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the program under Robolectric as a person would: starts the backend replacement and the
 * launcher activity, follows the activities each screen starts, and waits for the network.
 */
object Program {

    /** The activities that the running test started, in order; its end destroys them. */
    val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts the backend replacement, then the launcher activity of the manifest (with [data], if any). */
    fun launch(data: Uri? = null): Activity {
        TestBackend.start()
        FakeAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<BraviLioApplication>()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(data))
    }

    /**
     * Starts the program as Play starts an instant app: Robolectric's package manager reports the
     * app as instant (PackageManager.isInstantApp()), then the launcher starts as usual.
     */
    fun launchInstant(): Activity {
        val app = ApplicationProvider.getApplicationContext<BraviLioApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .apply { privateFlags = privateFlags or ApplicationInfo.PRIVATE_FLAG_INSTANT }
        return launch()
    }

    /**
     * Starts the program as a returning user: signs [email] in at the identity service, keeps the
     * token as the app does (TokenManager), then launches; the splash then opens the main screen.
     */
    fun launchSignedIn(email: String = "claire.martin@exemple.fr", password: String = "motdepasse1"): Activity {
        TestBackend.start()
        FakeAndroidKeyStore.install()
        val body = JsonObject().apply { addProperty("email", email); addProperty("password", password) }
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestBackend.port}/identity/login")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build())
        val token = call.execute().use { Gson().fromJson(it.body!!.string(), AuthToken::class.java) }
        TokenManager(ApplicationProvider.getApplicationContext()).authToken = token
        return launch()
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
    }

    /** Runs the main looper, letting background calls finish, until [condition] holds. */
    fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Still waiting after $seconds s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Waits until [from] starts another activity, and returns the intent it started it with. */
    fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Waits until [from] starts another activity, then starts that one. */
    fun next(from: Activity): Activity = start(nextIntent(from))

    /** The dialog fragment that [activity] shows now, once one is shown. */
    fun dialog(activity: Activity): DialogFragment {
        var shown: DialogFragment? = null
        waitUntil {
            shown = (activity as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
            shown != null
        }
        return shown!!
    }

    /** The window of the shown dialog fragment named [name], at any depth of [fm]. */
    fun window(fm: FragmentManager, name: String): View? = fm.fragments.firstNotNullOfOrNull { f ->
        (f as? DialogFragment)?.takeIf { f.javaClass.simpleName == name && f.dialog?.isShowing == true }?.dialog?.window?.decorView
            ?: window(f.childFragmentManager, name)
    }

    /** Clicks the view of [root] that shows [text]. */
    fun click(root: View, text: String) {
        val view = find(root) { it is TextView && it.text.toString() == text }
            ?: error("No view shows \"$text\" in ${texts(root)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The first view under [root] that [test] accepts. */
    fun find(root: View, test: (View) -> Boolean): View? = when {
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }

    /** The texts a screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        view is TextView && view.isShown && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
