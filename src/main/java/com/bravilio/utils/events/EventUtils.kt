/*
 * Turns screen-level data into analytics events. Each public function packs its arguments either
 * into an EventWineData or into a Bundle built by GoogleEvents.addDataList from key/value pairs,
 * then fires one named event through GoogleEvents. Article views and scans are also forwarded to
 * BatchEvents under their own event names. The debuggableEvent overloads flatten a Bundle into one
 * string and log it.
 */
package com.bravilio.utils.events

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.bravilio.models.scan.productSummary.vintage.Vintage
import com.bravilio.models.scan.productSummary.vintage.wine.Wine
import com.bravilio.ui.AbstractActivity

open class EventUtils {

    /**
     * Every function lives in the companion, so callers use EventUtils.eventX() directly; the open
     * class itself declares no instance members.
     */
    companion object {

        /**
         * Every field is nullable and defaults to null, so callers set only what they know;
         * product_view sends one of these, and the cart and purchase payloads hold lists of them
         * as items.
         */
        data class EventWineData(
            val ean: String? = null,
            val wineId: String? = null,
            val merchantName: String? = null,
            val wineryName: String? = null,
            val wineName: String? = null,
            val wineType: String? = null,
            val docName: String? = null,
            val regionName: String? = null,
            val vintageYear: String? = null,
            val price: Float? = null,
            val quantity: Int? = null,
            val promotionId: String? = null,
            val promotionName: String? = null
        )

        /**
         * Purchase payload: transaction id, total value and currency, plus one EventWineData per
         * line item.
         */
        data class EventPurchaseData(
            val transactionId: String? = null,
            val value: Double? = null,
            val currency: String? = null,
            val items: List<EventWineData>? = null
        )

        /**
         * Same shape as EventPurchaseData but without a transaction id.
         */
        data class EventCartData(
            val value: Double? = null,
            val currency: String? = null,
            val items: List<EventWineData>? = null
        )

        /**
         * Event product viewed
         */
        fun eventProductView(
            vintage: Vintage? = null,
            wine: Wine? = null,
            merchantName: String? = null,
            price: Float? = null,
            promoText: String? = null,
            promoTitle: String? = null
        ) {
            /**
             * The leading positional null fills ean, and quantity is left at its default. Numeric
             * ids and the vintage year become strings, and a null wine or vintage leaves all the
             * fields taken from it null.
             */
            val eventWineData = EventWineData(
                null,
                wineId = wine?.id?.toString(),
                wineryName = wine?.getWineryName(),
                wineName = wine?.name,
                wineType = wine?.getWineTypeName(),
                docName = wine?.getDocName(),
                regionName = wine?.getRegionName(),
                vintageYear = vintage?.year?.toString(),
                merchantName = merchantName,
                price = price,
                promotionId = promoText,
                promotionName = promoTitle
            )

            GoogleEvents.event("product_view", eventWineData)
        }

        /**
         * Event content viewed (Menu, article, ...)
         */
        fun eventContentView(
            entrypointType: GoogleEvents.Companion.EntrypointType? = null,
            strapiName: String? = null,
            merchantId: String? = null
        ) {
            // entrypointType is reduced to its value through a safe call, so a missing type yields
            // a null entrypoint_type entry.
            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("entrypoint_type", entrypointType?.value),
                    Pair("strapi_name", strapiName),
                    Pair("merchant_id", merchantId)
                )
            )

            GoogleEvents.event("content_view", bundle)
            // Only the ARTICLE entry type is also sent to Batch, as VUE_ARTICLE; any other type,
            // or null, reaches Google only.
            if (entrypointType == GoogleEvents.Companion.EntrypointType.ARTICLE)
                BatchEvents.event("VUE_ARTICLE")
        }

        /**
         * Event content slided (Menu, article, ...)
         */
        fun eventContentSlided(
            entrypointType: GoogleEvents.Companion.EntrypointType? = null,
            strapiName: String? = null,
            merchantId: String? = null
        ) {
            // Uses the same three keys as content_view but has no Batch counterpart.
            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("entrypoint_type", entrypointType?.value),
                    Pair("strapi_name", strapiName),
                    Pair("merchant_id", merchantId)
                )
            )

            GoogleEvents.event("content_slided", bundle)
        }

        /**
         * Event guide food
         */
        fun eventGuideFood(
            food: String? = null,
            type: String? = null,
            merchantId: String? = null
        ) {
            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("food", food),
                    Pair("type", type),
                    Pair("merchant_id", merchantId)
                )
            )

            GoogleEvents.event("guide_food", bundle)
        }

        /**
         * Event guide macaron
         */
        fun eventGuideMacaron(
            type: String? = null,
            fruitLevel: Int? = null,
            characterLevel: Int? = null,
            merchantId: String? = null
        ) {
            // The levels go in as Int values, so this pair list mixes String and Int entries, and
            // addDataList receives them unconverted.
            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("type", type),
                    Pair("fruit_level", fruitLevel),
                    Pair("character_level", characterLevel),
                    Pair("merchant_id", merchantId)
                )
            )

            GoogleEvents.event("guide_macaron", bundle)
        }

        /**
         * Event Comparator viewed
         */
        fun eventComparatorView() {
            GoogleEvents.event("comparator_view")
        }

        /**
         * Event Products compare viewed
         */
        fun eventProductsCompareView() {
            GoogleEvents.event("products_compare_view")
        }

        /**
         * Event deeplink
         */
        fun eventDeeplink(deeplink: String? = null, external: Boolean = false) {
            // Own short links: keep only path and query, at most 100 chars
            var myDeeplink = deeplink
            // A null deeplink is parsed as an empty string, which gives a null host, so the branch
            // is skipped and null is sent unchanged.
            val uri = Uri.parse(deeplink.orEmpty())
            val host = uri.host
            // This is a substring match on the host, so any host containing that text, subdomains
            // included, is rewritten.
            if (host?.contains("links.example") == true) {
                myDeeplink = uri.encodedPath.toString()
                // The query is appended only when it is non-blank, so a link without a query never
                // ends in a bare ?.
                if (!uri.encodedQuery.isNullOrBlank()) myDeeplink += "?" + uri.encodedQuery
                // Truncation runs after the query is added, so the 100-character cap applies to
                // path plus query and can cut the query mid-value.
                if (myDeeplink.length > 100) myDeeplink = myDeeplink.substring(0, 100)
            }

            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("deeplink", myDeeplink),
                    Pair("external", external)
                )
            )

            GoogleEvents.event("deeplink", bundle)
        }

        /**
         * Shows the dialog only when the context is an AbstractActivity; for any other Context it
         * does nothing.
         */
        private fun toastConfirmation(context: Context, event: String) {
            if (context is AbstractActivity) {
                context.showEventDialog("Event envoyé : $event", "Firebase")
            }
        }

        @Suppress("KotlinConstantConditions")
        fun debuggableEvent(event: String, parameters: String) {
            // Prints the event name and its parameter string as one debug line under the
            // EventUtils tag.
            if ("prod" != "prod") {
                Log.d(
                    "EventUtils",
                    "event [$event] and parameters : [$parameters]"
                )
            }
        }

        /**
         * Debug events & params in DEV only
         */
        @Suppress("KotlinConstantConditions")
        fun debuggableEvent(event: String, bundle: Bundle) {
            // Logs the raw key set under the WAD tag, then builds a string and hands it to the
            // String overload.
            if ("prod" != "prod") {
                // Bundles
                Log.d("WAD", "bundle keys " + bundle.keySet())
                var keys = ""
                // Keys are joined in keySet order; for example, food=cheese and type=red give
                // --(food/cheese)--(type/red).
                bundle.keySet()?.forEach { key ->
                    keys += "--($key/${bundle.get(key)})"
                }

                debuggableEvent(event, keys)
            }
        }

        /**
         * Event scanned
         */
        fun eventScanned(
            scanId: String? = null,
            wineryName: String? = null,
            wineName: String? = null,
            wineType: String? = null,
            vintageId: Int? = null,
            vintageName: Int? = null,
            wineId: Int? = null,
            isInstant: Boolean = false,
            merchantId: String? = null
        ) {
            // scanId and vintageId are left out of the Google bundle and go only to Batch below,
            // while vintageName is sent as an Int.
            val bundle = GoogleEvents.addDataList(
                Bundle(),
                listOf(
                    Pair("winery_name", wineryName),
                    Pair("wine_name", wineName),
                    Pair("wine_type", wineType),
                    Pair("vintage_name", vintageName),
                    Pair("wine_id", wineId),
                    Pair("is_instant", isInstant),
                    Pair("merchant_id", merchantId)
                )
            )
            GoogleEvents.event("scanned", bundle)
            // wineId is sent to both services; Batch receives the vintage, wine and scan ids as
            // named arguments.
            BatchEvents.event("SCAN", vintage = vintageId, wine = wineId, scan = scanId)
        }

        /**
         * Event scan topbar click
         */
        fun eventScanTopbarClick() {
            // Sent with no parameters, unlike most events here.
            GoogleEvents.event("scan_topbar_click")
        }
    }
}
