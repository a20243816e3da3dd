/*
 * Builds a short Branch share link for a scan, with a French title and description that name the
 * sharing user.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context

import com.bravilio.featureGlobal.common.models.scan.Scan

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class BranchioManager{

    companion object {
        /**
         * scanId drives the canonical identifier and all three platform fallback URLs, so every
         * platform opens the same scan. Null when Branch could not make the link.
         */
        fun createShareDeeplink(context: Context, scan: Scan, currentUsername: String) : String? {

            // The title ends with a newline after the fixed phrase.
            val title = currentUsername + " a dégusté un vin\n"

            val description = currentUsername + " souhaite partager avec vous la découverte de ce vin. Cliquez pour découvrir son avis et celui de la communauté Sommelio !"
            // The escaped dollar keeps the key literally as "$android_url", the form Branch uses
            // for its control parameters.
            val linkProperties = LinkProperties().addControlParameter("\$android_url","https://dl.sommelio.example/instant/scan/${scan.scanId}/")
            linkProperties.addControlParameter("\$ios_url","https://dl.sommelio.example/instant/scan/${scan.scanId}/")
            linkProperties.addControlParameter("\$desktop_url","https://www.sommelio.example/scan/${scan.scanId}/")
            val branchUniversalObject = BranchUniversalObject()
                    .setCanonicalIdentifier("item/${scan.scanId}")
                    .setTitle(title)
                    .setContentDescription(description)
                    .setContentImageUrl(scan.image ?: "")
            // The short URL comes back as this call's return value, not through a callback.
            return branchUniversalObject.getShortUrl(context, linkProperties)
        }
    }
}
