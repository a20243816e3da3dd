/*
 * Sends named analytics events to the Batch SDK, logging each one first. The id-based overload
 * packs its non-null arguments into a BatchEventData under fixed keys, then passes it to the basic
 * overload, which calls Batch.User.trackEvent.
 */
package com.bravilio.utils.events

import android.util.Log
import com.batch.android.Batch
import com.batch.android.BatchEventData

class BatchEvents {

    companion object {

        /**
         * These values are the event names passed as the first argument of either overload.
         */
        const val BATCH_SCAN = "SCAN"
        const val BATCH_SEARCH = "RECHERCHE"
        const val BATCH_COMMENT = "COMMENTAIRE"
        const val BATCH_HOME = "ACCUEIL"
        const val BATCH_ADD_TASTING = "AJOUT_DEGUSTATION"
        const val BATCH_RATE = "NOTE"
        const val BATCH_CELLAR = "CAVE"
        const val BATCH_TASTINGS = "DEGUSTATIONS"
        const val BATCH_ADD_CART = "AJOUT_PANIER"
        const val BATCH_ADD_CELLAR = "AJOUT_CAVE"
        const val BATCH_MY_COMMUNITY = "MA_COMMUNAUTE"
        const val BATCH_MY_SHOPPING = "MON_MAGASIN"
        const val BATCH_WATCH_ARTICLE = "VUE_ARTICLE"
        const val BATCH_WINE_OUTSTOCK = "VIN_EPUISE"
        const val BATCH_ORDER_VALIDATE = "COMMANDE_VALIDEE"
        const val BATCH_UNRATED_TASTING = "DEGUSTATION_NON_NOTEE"

        /**
         * Label and data pass straight through to Batch, nulls included.
         */
        fun event(event: String, label: String? = null,  batchEventData: BatchEventData? = null) {
            // A null data argument is logged as "null", since Kotlin's nullable toString handles
            // it.
            Log.d("WAD EventUtils", "event : ${event} | label : ${label} | batchEventData : ${batchEventData.toString()}");
            Batch.User.trackEvent(event, label, batchEventData);
        }

        fun event(
            event: String,
            label: String? = null,
            vintage: Int? = null,
            wine: Int? = null,
            scan: String? = null,
            capacity: Int? = null,
            region: Int? = null,
            doc: Int? = null){

            // Only non-null arguments become attributes, so if every id is null an empty data
            // object is sent rather than null.
            val data = BatchEventData()
            capacity?.let { data.put("capacity_id", it) }
            vintage?.let { data.put("vintage_id", it) }
            wine?.let { data.put("wine_id", it) }
            scan?.let { data.put("scan_id", it) }
            region?.let { data.put("region_id", it) }
            doc?.let { data.put("doc_id", it) }
            // Named arguments pick the three-parameter overload.
            event(event, label, data);
        }

    }
}
