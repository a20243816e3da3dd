// Stand-in for the Firebase Dynamic Links Kotlin extensions, written from the app's calls.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The link builder of the app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The long link built by [init]. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLink.Builder.() -> Unit): DynamicLink =
    createDynamicLink().apply(init).buildDynamicLink()

/** A short link for the link built by [init]: the long link itself, with "d=1" for its flow chart. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    val uri = dynamicLink(init).uri
    return Tasks.forResult(ShortDynamicLink(uri, uri.buildUpon().appendQueryParameter("d", "1").build()))
}

/** Sets where the link leads on Android. */
fun DynamicLink.Builder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.() -> Unit) {
    androidParams = DynamicLink.AndroidParameters(packageName).apply(init)
}

/** Sets where the link leads on iOS. */
fun DynamicLink.Builder.iosParameters(bundleId: String, init: DynamicLink.IosParameters.() -> Unit) {
    iosParams = DynamicLink.IosParameters(bundleId).apply(init)
}

/** Sets the preview shown where the link is shared. */
fun DynamicLink.Builder.socialMetaTagParameters(init: DynamicLink.SocialMetaTagParameters.() -> Unit) {
    socialParams = DynamicLink.SocialMetaTagParameters().apply(init)
}

operator fun ShortDynamicLink.component1(): Uri? = shortLink

operator fun ShortDynamicLink.component2(): Uri? = previewLink
