/*
 * A horizontal layout that turns a scan into a shareable link. `bind` builds a Branch short link
 * for the scan. It then sets a click handler that passes that link to a callback and opens the
 * system share chooser. Two Firebase Dynamic Links builders are also here: one delivers a short
 * link asynchronously through a callback, and one returns a long link directly. Until `bind` or
 * `createBranchDeeplink` runs, this class sets no click handler.
 */
package com.bravilio.ui.customview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class ShareButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only the Branch path is used here; `action` becomes `actionBehind` and receives the parsed
     * link on every tap, before the chooser opens.
     */
    fun bind(scanId: String, scanImage: String?, currentUsername: String, activity: Activity, action: (Uri) -> Unit) {
        createBranchDeeplink(scanId, scanImage, currentUsername, activity, action)
    }

    fun createBranchDeeplink(scanId: String, scanImage: String?, currentUsername: String, activity: Activity, actionBehind: (Uri) -> Unit) {
        val title = "$currentUsername a dégusté un vin\n"
        val description = "$currentUsername souhaite partager avec vous la découverte de ce vin. Cliquez pour découvrir son avis et celui de la communauté CellarShare !"
        val androidUrl = "https://dl.cellarshare.example/instant/scan/$scanId/"
        val iosUrl = "https://dl.cellarshare.example/instant/scan/$scanId/"
        val desktopUrl = "https://www.cellarshare.example/scan/$scanId/"
        // A null image becomes an empty string, so `setContentImageUrl` always gets a non-null
        // value.
        val imageUrl = scanImage ?: ""
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("item/$scanId")
            .setTitle(title)
            .setContentDescription(description)
            .setContentImageUrl(imageUrl)

        val lp = LinkProperties()
            .addControlParameter(
                "\$android_url",
                androidUrl
            ).addControlParameter(
                "\$ios_url",
                iosUrl
            ).addControlParameter(
                "\$desktop_url",
                desktopUrl
            )

        // The short URL is computed once, when this method runs, not on click. The listener
        // captures this string, so every tap shares the same URL.
        val branchUrl = buo.getShortUrl(context, lp)
        // Calling this again replaces the previous listener, so rebinding to another scan changes
        // what is shared.
        setOnClickListener {
            val uri = Uri.parse(branchUrl)
            actionBehind.invoke(uri)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, branchUrl)
            intent.type = "text/plain"
            activity.startActivity(Intent.createChooser(intent, "Partagez avec ..."))
        }
    }

    fun createShortDynamicLink(
        scanId: String,
        scanImage: String?,
        currentUsername: String,
        action: (Uri) -> Unit
    ) {
        // Nothing is returned; the link arrives later on the task listeners. `action` runs only on
        // success and only when the short link is non-null. A failure is just logged under the tag
        // "WAD".
        Firebase.dynamicLinks.shortLinkAsync {
            link =
                Uri.parse("https://dl.cellarshare.example/scan/$scanId")
            domainUriPrefix = "https://r.cellarshare.example"
            androidParameters("com.bravilio") {
                fallbackUrl =
                    Uri.parse("https://dl.cellarshare.example/instant/scan/$scanId/")
            }
            iosParameters("com.wine.advisor") {
                fallbackUrl =
                    Uri.parse("https://dl.cellarshare.example/instant/scan/$scanId/")
            }
            socialMetaTagParameters {
                title = "$currentUsername a dégusté un vin"
                description =
                    "$currentUsername souhaite partager avec vous la découverte de ce vin. Cliquez pour découvrir son avis et celui de la communauté CellarShare !"
                // The image tag is set only when an image exists, unlike the Branch path, which
                // passes an empty string.
                scanImage?.let {
                    imageUrl =
                        Uri.parse(it)
                }
            }
            // This is called last, so the long link it reads already holds every parameter set
            // above. The builder then switches to that long link with ofl added.
            otherPlatformParameters(
                "https://www.cellarshare.example/scan/$scanId/"
            )
        }.addOnSuccessListener { (shortLink, flowChartLink) ->
            shortLink?.let(action)
        }
            .addOnFailureListener { Log.d("WAD", "failed short link : ${it.message}") }
    }

    /**
     * Builds the long link locally and returns it at once. No otherPlatformParameters call is
     * made, so this link carries no ofl parameter.
     */
    fun createNormalDynamicLink(scanId: String, scanImage: String?, currentUsername: String): Uri {
        val urls = Firebase.dynamicLinks.dynamicLink {
            link =
                Uri.parse("https://dl.cellarshare.example/scan/$scanId/")
            domainUriPrefix = "https://r.cellarshare.example"
            androidParameters("com.bravilio") {
                fallbackUrl =
                    Uri.parse("https://dl.cellarshare.example/instant/scan/$scanId/")
            }
            iosParameters("com.wine.advisor") {
                fallbackUrl =
                    Uri.parse("https://dl.cellarshare.example/instant/scan/$scanId/")
            }
            socialMetaTagParameters {
                title = "$currentUsername a dégusté un vin"
                description =
                    "$currentUsername souhaite partager avec vous la découverte de ce vin. Cliquez pour découvrir son avis et celui de la communauté CellarShare !"
                scanImage?.let {
                    imageUrl =
                        Uri.parse(it)
                }
            }
        }
        return urls.uri
    }

    // Appends the "ofl" (other platform fallback link) parameter to the long link built so far.
    fun DynamicLink.Builder.otherPlatformParameters(ofl: String): DynamicLink.Builder {
        val longLink = this.buildDynamicLink().uri.toString()
        setLongLink(Uri.parse("$longLink&ofl=$ofl"))
        return this
    }
}
