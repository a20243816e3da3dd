/*
 * Sends in-app actions to the analytics senders GoogleEvents, BatchEvents and AdjustEvents; each
 * helper picks which of them fire and with what payload. Most helpers forward a fixed event name,
 * sometimes with a small Bundle or entity ids. eventSearch is the one that derives data: it turns
 * the selected-filter JSON into two comma-joined strings, each capped at 100 characters. Helpers
 * that take a BasicActivity hand it, possibly null, to AdjustEvents. Two helpers call the parent
 * class's companion by its fully qualified name. Inside this class the bare name EventUtils means
 * this subclass, so a short call would resolve to this companion rather than the parent's.
 */
package com.bravilio.featureGlobal.utils.events

import android.os.Bundle
import android.util.Log

import com.google.gson.JsonObject
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.featureGlobal.common.models.scan.ProductSummary
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.models.search.getByQueryName
import com.bravilio.featureGlobal.common.models.search.getTagName
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.utils.events.BatchEvents
import com.bravilio.utils.events.EventUtils.Companion.EventCartData
import com.bravilio.utils.events.EventUtils.Companion.EventPurchaseData
import com.bravilio.utils.events.EventUtils.Companion.EventWineData
import com.bravilio.utils.events.GoogleEvents.Companion.addData
import com.bravilio.utils.events.GoogleEvents.Companion.addDataList

/**
 * Subclasses the parent EventUtils. All behaviour lives in the companion object, so callers use
 * these helpers without an instance.
 */
class EventUtils : com.bravilio.utils.events.EventUtils() {
    companion object {

        fun eventViewResultItem(activity:BasicActivity?) {
            AdjustEvents.event(activity,"h46k3l")
        }
        /**
         * Sends the search details only to GoogleEvents. BatchEvents receives just the fixed event
         * name, with no term or filters.
         */
        fun eventSearch(
            searchTerm: String?,
            filters: List<Filter>?,
            filtersSelected: JsonObject? = null,
            attributionToken:String? = null,
            wineDataList: List<EventWineData>? = null
        ) {
            // filterQueryName stays null when nothing is selected, so GoogleEvents gets null
            // filters in that case, while tags default to an empty string.
            var filterQueryName: String? = null
            var filterTagsName = ""

            // Query names of the selected filters are joined; tag names of array-valued filters are collected aside
            filtersSelected?.let {
                // Each selected key becomes the query name that filters.getByQueryName returns, or
                // an empty string if filters is null or the lookup finds nothing. Empty entries
                // leave bare commas: keys a and b with only b found give ",B".
                filterQueryName = it.keySet().joinToString(",") { key ->
                    if (it.get(key).isJsonArray) {
                        val jsonArray = it.getAsJsonArray(key)
                        // Tag names that are null or blank are dropped before joining.
                        val tagNames = jsonArray
                            .map { element -> filters?.getTagName(key, element.asInt) }
                            .filterNotNull()
                            .filter { name -> name.isNotBlank() }
                        // A comma goes in only once the string already holds a name. Arrays [Red,
                        // Dry] then [Bio] therefore yield "Red,Dry,Bio" across keys.
                        tagNames.forEach { name ->
                            if (filterTagsName.isNotBlank()) filterTagsName += ","
                            filterTagsName += name
                        }
                    }
                    // The lambda's last expression is the value joinToString joins, so the tag
                    // collection above is a side effect of building the query names.
                    filters?.getByQueryName(key) ?: ""
                }
            }

            filterQueryName?.let {
                // Keeps the first 100 characters. The cut can fall inside a name, so a
                // 120-character string loses its last 20 characters whatever they are.
                if (it.length > 100) {
                    filterQueryName = it.substring(0, 100)
                }
            }

            // The same 100-character cap, applied separately to the tag string.
            if(filterTagsName.length>100) {
                filterTagsName = filterTagsName.substring(0, 100)
            }

            GoogleEvents.eventSearch(
                filters = filterQueryName,
                tags = filterTagsName,
                term = searchTerm,
                attributionToken = attributionToken,
                wineDataList = wineDataList
            )
            BatchEvents.event("RECHERCHE")
        }

        fun eventProfileNavbarClick() {
        }

        fun eventProfileMenuClick() {
            GoogleEvents.event("profile_menu_click")
        }

        fun eventOtherProfileClick(certified: Boolean) {
            // The boolean goes into a fresh Bundle under "certified" as the event's only
            // parameter.
            GoogleEvents.event(
                "other_profile_click",
                addDataList(Bundle(), listOf(Pair("certified", certified)))
            )
        }

        fun eventScanTopbarClick() {
            // Delegates entirely to the parent companion; nothing is sent from this class.
            com.bravilio.utils.events.EventUtils.eventScanTopbarClick()
        }

        fun eventSearchTopbarClick() {
            GoogleEvents.event("search_topbar_click")
        }

        fun eventCommnunity() {
            // Fires both a Google and a Batch event for the same tab click.
            GoogleEvents.event("community_tab_click")
            BatchEvents.event("MA_COMMUNAUTE")
        }


        fun eventTastingsSearch(searchTerm: String) {
            GoogleEvents.event(
                "tastings_search",
                addDataList(Bundle(), listOf(Pair("search_term", searchTerm)))
            )
        }

        fun eventCommunityReviewClick() {
            GoogleEvents.event("community_review_click")
        }

        fun eventReviewAdded(
            hasComment: Boolean = false,
            hasRating:Boolean = false,
            vintageId: Int? = null,
            wineId: Int? = null,
            scanId: String? = null,
            regionId: Int? = null,
            docId: Int? = null
        ) {
            // The Google event fires on every call. The Batch events below depend on the flags:
            // both true gives two Batch events, both false gives only the Google one.
            GoogleEvents.event("review_added")
            if (hasRating) {
                // The second argument is passed as null. Each id is forwarded as is, so any left
                // at its default reaches BatchEvents as null.
                BatchEvents.event("NOTE", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId )
            }
            if(hasComment) {
                BatchEvents.event("COMMENTAIRE", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId )
            }
        }

        fun eventReviewEdited(
            vintageId: Int? = null,
            wineId: Int? = null,
            scanId: String? = null
        ,regionId: Int? = null,
            docId: Int? = null
        ) {
            GoogleEvents.event("review_edited")
            // Edits always send the rating Batch event, with no hasRating check as in
            // eventReviewAdded.
            BatchEvents.event("NOTE", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId )
        }

        fun eventTastingsItemAdded(
            later:Boolean,
            vintageId: Int? = null,
            wineId: Int? = null,
            scanId: String? = null,
            regionId: Int? = null,
            docId: Int? = null
        ) {
            GoogleEvents.event(
                "tastings_item_added",
                addData(Bundle(), Pair("later", later))
            )
            BatchEvents.event("AJOUT_DEGUSTATION", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId )
            // The second Batch event needs both later and a non-null scanId. Passing later with a
            // null scanId records only AJOUT_DEGUSTATION.
            if(later && scanId != null) {
                BatchEvents.event("DEGUSTATION_NON_NOTEE", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId)
            }
        }

        fun eventCellarSearch(searchTerm: String) {
            GoogleEvents.event(
                "cellar_search",
                addDataList(Bundle(), listOf(Pair("search_term", searchTerm)))
            )
        }

        fun eventCellarOrdered(orderBy:String) {
            GoogleEvents.event("cellar_ordered",addData(Bundle(), Pair("order_by", orderBy)))
        }

        fun eventCellarPutOutstock(
            vintageId: Int? = null,
            wineId: Int? = null,
            scanId: String? = null
            ,regionId: Int? = null,
            docId: Int? = null,
            capacityId: Int? = null
        ) {
            // Goes to BatchEvents only, with no Google counterpart. It is the only helper here
            // that forwards a capacity id.
            BatchEvents.event("VIN_EPUISE", null, vintage = vintageId, wine = wineId, scan = scanId, capacity = capacityId, region = regionId, doc = docId )

        }

        fun eventCellarFiltered(foodPairingsList:List<FoodPairings>) {
            GoogleEvents.eventCellarFiltered(foodPairingsList)
        }

        fun eventCellarItemAdded(
            vintageId: Int? = null,
            wineId: Int? = null,
            scanId: String? = null
            ,regionId: Int? = null,
            docId: Int? = null
            , basicActivity: BasicActivity?=null
        ) {
            GoogleEvents.event("cellar_item_added")
            BatchEvents.event("AJOUT_CAVE", null, vintage = vintageId, wine = wineId, scan = scanId, region = regionId, doc = docId )
            // The activity defaults to null, so callers that omit it still reach AdjustEvents,
            // with a null activity.
            AdjustEvents.event(basicActivity, "k1lr3b")
        }

        fun eventCellarNavbarClick() {
            // Both senders fire, Batch first. The order has no data dependency between them.
            BatchEvents.event("CAVE")
            GoogleEvents.event("cellar_navbar_click")
        }

        fun eventTastings() {
            BatchEvents.event("DEGUSTATIONS")
            GoogleEvents.event("tastings_navbar_click")
        }

        fun eventScanNavbarClick() {
            GoogleEvents.event("scan_navbar_click")
        }

        fun eventMyShoppingNavbarClick() {
            BatchEvents.event("MON_MAGASIN")
            GoogleEvents.event("boutique_navbar_click")
        }

        /**
         * Sends only the Batch event. eventHomeNavbarClick reuses it after its own Google event.
         */
        fun eventHome() {
            BatchEvents.event("ACCUEIL")
        }

        fun eventHomeNavbarClick() {
            GoogleEvents.event("home_navbar_click")
            // A navbar click therefore produces both home_navbar_click and ACCUEIL, while a direct
            // eventHome call produces only ACCUEIL.
            eventHome()
        }

        fun eventCcuSignedUp() {
            GoogleEvents.event("ccu_signed_up")
        }

        fun eventCcuSignupClick() {
            GoogleEvents.event("ccu_signup_click")
        }

        fun eventCcuAuthenticated() {
            GoogleEvents.event("ccu_authenticated")
        }

        fun eventCcuLoginClick() {
            GoogleEvents.event("ccu_login_click")
        }

        fun eventNewGameStarted() {
            GoogleEvents.event("new_game_started")
        }

        fun eventCartItemFormView() {
            GoogleEvents.event("cart_item_form_view")
        }

        fun eventPaymentConfirmed() {
            GoogleEvents.event("payment_confirmed")
        }

        fun eventShippingAddressConfirmed() {
            GoogleEvents.event("shipping_address_confirmed")
        }

        fun eventCartConfirmed() {
            GoogleEvents.event("cart_confirmed")
        }

        fun eventCartView() {
            GoogleEvents.event("cart_view")
        }

        fun eventViewCart(cartData: EventCartData) {
            Log.d("WAD", "event cart")
            // Logs the whole cartData through string concatenation, then forwards its value,
            // currency and items unchanged.
            Log.d("WAD", "event cart " + cartData)
            GoogleEvents.eventViewCart(value = cartData.value, currency = cartData.currency, wineDataList = cartData.items)
        }

        fun eventPurchase(activity:BasicActivity?, merchantName:String? = null, purchaseData: EventPurchaseData) {
            Log.d("WAD","event purchase")
            // AdjustEvents receives the purchase value as revenue and the transaction id as the
            // order id. This and the Batch event fire on every call.
            AdjustEvents.event(activity,"orzo09",revenue=purchaseData.value,orderId = purchaseData.transactionId)
            BatchEvents.event("COMMANDE_VALIDEE")
            // The Google purchase event is sent only when the item list is non-null and non-empty.
            // A purchase without items reaches only Adjust and Batch.
            if(!purchaseData.items.isNullOrEmpty()) {
                GoogleEvents.eventPurchase(
                    purchaseData.transactionId.toString(),
                    value = purchaseData.value,
                    currency = purchaseData.currency,
                    wineDataList = purchaseData.items
                )
            }
        }

        fun eventAddToCart(value:Double? = null,entrypointType: com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType?= null, merchantId:String?=null, product: ProductSummary? = null, merchant: Merchant? = null, quantity:Int, basicActivity: BasicActivity?=null) {
            // The currency comes from the merchant. EventWineData is built positionally from
            // merchant and product fields, and any null link in a safe-call chain makes that field
            // null. The price is narrowed to Float and quantity is the caller's value.
            GoogleEvents.eventAddToCart(currency = merchant?.priceCurrencyCode, value=value,
                entrypointType = entrypointType,
                merchantId = merchantId,
                wineData = EventWineData(
                    merchant?.ean,
                    product?.wine?.id?.toString(),
                    merchant?.merchantName,
                    product?.winery?.name,
                    product?.wine?.name,
                    product?.wineType?.shortDescription,
                    product?.doc?.name,
                    product?.region?.name,
                    product?.vintage?.year?.toString(),
                    merchant?.price?.toFloat(),
                    quantity,
                    merchant?.promoText,
                    merchant?.promoTitle
                )
            )
            // Batch and Adjust fire after the Google event with no cart details.
            BatchEvents.event("AJOUT_PANIER")
            AdjustEvents.event(basicActivity,"5e2d8x")
        }

        fun eventViewItem(fromHome:Boolean = false, value:Double? = null, currency:String? = null, wineData: EventWineData? = null) {
            // Only value is passed by name; fromHome, currency and wineData rely on
            // GoogleEvents.eventViewItem's parameter order.
            GoogleEvents.eventViewItem(fromHome, value=value, currency, wineData)
        }

        fun eventScanned(
            activity:BasicActivity?,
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
            // The parent companion handles the scan event with all the scan fields, and Adjust is
            // then told only that a scan happened, with the activity.
            com.bravilio.utils.events.EventUtils.eventScanned(scanId,wineryName,wineName,wineType,vintageId,vintageName,wineId,isInstant,merchantId)
            AdjustEvents.event(activity,"9ks6i2")
        }

        fun eventOpen(activity:BasicActivity?) {
            // Like the other Adjust-only helpers, this sends a fixed token with no extra data.
            AdjustEvents.event(activity,"czrk64")
        }

        fun eventShareProduct(activity:BasicActivity?) {
            AdjustEvents.event(activity,"dnr7f0k")
        }

        fun eventSignUp(activity:BasicActivity?) {
            AdjustEvents.event(activity,"o37pzc")
        }

        fun eventUserSubscribed() {

            // Google only; no Batch or Adjust event marks a subscription here.
            GoogleEvents.event("user_subscribed")

        }
        fun eventLeftMenuView() {
            // Google only, with no parameters.
            GoogleEvents.event("left_menu_view")
        }
    }
}
