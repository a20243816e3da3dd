// Stand-in for Firebase Dynamic Links, written from the app's calls: the builder writes the long
// link (domain prefix with link, apn, afl, ibi, ifl, st, sd and si parameters); there is no
// shortening service, so a short link is that long link.
package com.google.firebase.dynamiclinks

import android.net.Uri

/** A built link. */
class DynamicLink(val uri: Uri) {

    /** Collects the parts of a link. */
    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal var androidParams: AndroidParameters? = null
        internal var iosParams: IosParameters? = null
        internal var socialParams: SocialMetaTagParameters? = null
        private var longLink: Uri? = null

        /** Uses [longLink] as the link, as it is. */
        fun setLongLink(longLink: Uri): Builder {
            this.longLink = longLink
            return this
        }

        /** The long link: the one set, or one written from the parts. */
        fun buildDynamicLink(): DynamicLink {
            longLink?.let { return DynamicLink(it) }
            val params = linkedMapOf(
                "link" to link?.toString(),
                "apn" to androidParams?.packageName,
                "afl" to androidParams?.fallbackUrl?.toString(),
                "ibi" to iosParams?.bundleId,
                "ifl" to iosParams?.fallbackUrl?.toString(),
                "st" to socialParams?.title,
                "sd" to socialParams?.description,
                "si" to socialParams?.imageUrl?.toString()
            )
            val builder = Uri.parse(domainUriPrefix.orEmpty()).buildUpon().appendPath("")
            params.forEach { (key, value) -> value?.let { builder.appendQueryParameter(key, it) } }
            return DynamicLink(builder.build())
        }
    }

    /** Where the link leads on Android. */
    class AndroidParameters(val packageName: String) {
        var fallbackUrl: Uri? = null
    }

    /** Where the link leads on iOS. */
    class IosParameters(val bundleId: String) {
        var fallbackUrl: Uri? = null
    }

    /** The preview shown where the link is shared. */
    class SocialMetaTagParameters {
        var title: String? = null
        var description: String? = null
        var imageUrl: Uri? = null
    }
}

/** A shortened link and the link to its flow chart. */
class ShortDynamicLink(val shortLink: Uri?, val previewLink: Uri?)

/** Builds links. */
class FirebaseDynamicLinks private constructor() {
    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }

    /** A new link builder. */
    fun createDynamicLink() = DynamicLink.Builder()
}
