/*
 * Builds analytics payloads and sends them through the base GoogleEvents class in
 * com.bravilio.utils.events. Each builder creates a fresh Bundle and copies only the arguments
 * that are present into it under fixed keys. Wine data is turned into nested Bundles with
 * addWineData and stored as a parcelable array under "items". The finished bundle goes to the base
 * class's event method with one of the event-name constants below. No state is kept between calls,
 * so the builders can be called in any order.
 */
package com.bravilio.featureGlobal.utils.events

import android.os.Bundle
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType

class GoogleEvents : com.bravilio.utils.events.GoogleEvents() {
    companion object {
        /**
         * These three overloads pass their arguments unchanged to the base companion, so callers
         * can send plain, wine-data or bundle events through this class alone.
         */
        fun event(event: String) {
            com.bravilio.utils.events.GoogleEvents.event(event)
        }

        fun event(event: String, data: EventUtils.Companion.EventWineData) {
            com.bravilio.utils.events.GoogleEvents.event(event, data)
        }

        fun event(event: String, bundle: Bundle) {
            com.bravilio.utils.events.GoogleEvents.event(event, bundle)
        }

        const val TASTINGS_NAVBAR_CLICK = "tastings_navbar_click"
        const val SCAN_NAVBAR_CLICK = "scan_navbar_click"
        const val CELLAR_NAVBAR_CLICK = "cellar_navbar_click"
        const val BOUTIQUE_NAVBAR_CLICK = "boutique_navbar_click"
        const val HOME_NAVBAR_CLICK = "home_navbar_click"
        const val PROFILE_MENU_CLICK = "profile_menu_click"
        const val COMMUNITY_TAB_CLICK = "community_tab_click"
        const val COMMUNITY_REVIEW_CLICK = "community_review_click"
        const val OTHER_PROFILE_CLICK = "other_profile_click"
        const val SEARCH_TOPBAR_CLICK = "search_topbar_click"
        const val TASTINGS_SEARCH = "tastings_search"
        const val CELLAR_SEARCH = "cellar_search"
        const val SEARCH = "search"
        const val USER_SUBSCRIBED = "user_subscribed"
        const val CCU_SIGNUP_CLICK = "ccu_signup_click"
        const val CCU_SIGNED_UP = "ccu_signed_up"
        const val CCU_LOGIN_CLICK = "ccu_login_click"
        const val CCU_AUTHENTICATED = "ccu_authenticated"
        const val NEW_GAME_STARTED = "new_game_started"
        const val DISCOVER_TAB_CLICK = "discover_tab_click"
        const val SHOP_TAB_CLICK = "shop_tab_click"
        const val CART_VIEW = "cart_view"

        // Track when cart event form
        const val CART_ITEM_FORM_VIEW = "cart_item_form_view"

        // Track when article is added to cart
        const val CART_ITEM_ADDED = "cart_item_added"

        // Tack user used any kind of payment confirm button
        const val PAYMENT_CONFIRMED = "payment_confirmed"

        // Track user has confirmed shipping address
        const val SHIPPING_ADDRESS_CONFIRMED = "shipping_address_confirmed"

        const val CART_CONFIRMED = "cart_confirmed"

        // Track when a cellar item is added
        const val CELLAR_ITEM_ADDED = "cellar_item_added"

        // Track when a filter on cellar has been applied
        const val CELLAR_FILTERED = "cellar_filtered"

        // Track when an item is ordered on cellar
        const val CELLAR_ORDERED = "cellar_ordered"

        // Track when an item is added in tastings
        const val TASTINGS_ITEM_ADDED = "tastings_item_added"

        // Track when a user opens menu
        const val LEFT_MENU_VIEW = "left_menu_view"


        /**
         * Only code in the same module can see these names; the builders below use them as the
         * event names they send.
         */
        internal const val VIEW_ITEM = "view_item"
        internal const val VIEW_ITEM_LIST = "view_item_list"
        internal const val VIEW_CART = "view_cart"
        internal const val ADD_TO_CART = "add_to_cart"
        internal const val PURCHASE = "purchase"

        const val ATTRIBUTION_TOKEN = "attribution_token"

        const val FOODS = "foods"
        const val TAGS = "tags"
        const val SEARCH_TERM = "search_term"
        const val FILTERS = "filters"
        const val ORDER_BY = "order_by"

        const val CERTIFIED = "certified"
        const val LATER = "later"

        const val REVIEW_ADDED = "review_added"
        const val REVIEW_EDITED = "review_edited"

        const val ID = "id"
        const val NAME = "name"

        /**
         * Every argument is optional, and an argument left null adds no key. For example, calling
         * with only currency = "EUR" sends add_to_cart with a one-key bundle.
         */
        fun eventAddToCart(
            currency: String? = null,
            value: Double? = null,
            entrypointType: EntrypointType? = null,
            merchantId: String? = null,
            wineData: EventUtils.Companion.EventWineData? = null
        ) {
            val bundle = Bundle()
            currency?.let { bundle.putString("currency", it) }
            value?.let { bundle.putDouble("value", it) }
            // The key stores the enum's value string, not the enum itself, because a Bundle string
            // entry can hold only text.
            entrypointType?.let { eType -> bundle.putString("entrypoint_type", eType.value) }
            merchantId?.let { bundle.putString("merchant_id", it) }
            // A single wine item is still wrapped in a one-element array, so "items" has the same
            // array shape as in the list-based builders.
            wineData?.let { bundle.putParcelableArray("items", arrayOf(Bundle().addWineData(it))) }
            com.bravilio.utils.events.GoogleEvents.event(ADD_TO_CART, bundle)
        }

        /**
         * Keys are added only for non-null arguments, and each wine entry becomes its own nested
         * Bundle in the order of the list.
         */
        fun eventPurchase(
            transactionId: String? = null,
            value: Double? = null,
            currency: String? = null,
            deliveryType: String? = null,
            wineDataList: List<EventUtils.Companion.EventWineData>? = null
        ) {
            val bundle = Bundle()
            transactionId?.let { bundle.putString("transaction_id", it) }
            value?.let { bundle.putDouble("value", it) }
            currency?.let { bundle.putString("currency", it) }
            deliveryType?.let { bundle.putString("delivery_type", it) }
            // A null list leaves out "items" entirely, while an empty list still writes an empty
            // array under that key.
            wineDataList?.let {
                bundle.putParcelableArray("items", wineDataList.map { eventWineData -> Bundle().addWineData(eventWineData) }.toTypedArray())
            }
            com.bravilio.utils.events.GoogleEvents.event(PURCHASE, bundle)
        }

        /**
         * This builder follows the same null-skipping rules as eventPurchase but has no
         * transaction or delivery keys.
         */
        fun eventViewCart(
            value: Double? = null,
            currency: String? = null,
            wineDataList: List<EventUtils.Companion.EventWineData>? = null
        ) {
            val bundle = Bundle()
            value?.let { bundle.putDouble("value", it) }
            currency?.let { bundle.putString("currency", it) }
            wineDataList?.let {
                bundle.putParcelableArray("items", wineDataList.map { eventWineData -> Bundle().addWineData(eventWineData) }.toTypedArray())
            }

            com.bravilio.utils.events.GoogleEvents.event(VIEW_CART, bundle)
        }

        fun eventViewItem(
            fromHome: Boolean = false,
            value: Double? = null,
            currency: String? = null,
            wineData: EventUtils.Companion.EventWineData? = null
        ) {
            val bundle = Bundle()
            // from_home is always written, and it defaults to false when the caller leaves it out.
            bundle.putBoolean("from_home", fromHome)
            value?.let { bundle.putDouble("value", it) }
            currency?.let { bundle.putString("currency", it) }
            // Unlike the other builders, "items" is always written here. When wineData is null,
            // listOfNotNull yields an empty list, so the key holds an empty array.
            bundle.putParcelableArray("items", listOfNotNull(wineData).map { eventWineData -> Bundle().addWineData(eventWineData) }.toTypedArray())

            com.bravilio.utils.events.GoogleEvents.event(VIEW_ITEM, bundle)
        }

        fun eventSearch(
            filters: String? = null,
            tags: String? = null,
            term: String? = null,
            attributionToken: String? = null,
            wineDataList: List<EventUtils.Companion.EventWineData>? = null
        ) {
            val bundle = Bundle()
            // Blank strings count as missing, so "  " or "" adds no filters key, just as null
            // does.
            filters.let { if (it.isNullOrBlank()) null else it }?.let { bundle.putString(FILTERS, it) }
            tags.let { if (it.isNullOrBlank()) null else it }?.let { bundle.putString(TAGS, it) }
            term.let { if (it.isNullOrBlank()) null else it }?.let { bundle.putString(SEARCH_TERM, it) }
            // For example, a 250-character token gives attribution_token_1 with 100 characters,
            // attribution_token_2 with 100 and attribution_token_3 with 50. A token of 100
            // characters or fewer gives only attribution_token_1.
            attributionToken.let { if (it.isNullOrBlank()) null else it }?.let {
                // split into 100-char chunks, one numbered param per chunk
                it.chunked(100).forEachIndexed { index, s ->
                    bundle.putString("${ATTRIBUTION_TOKEN}_${index + 1}", s)
                }
            }

            wineDataList?.let {
                bundle.putParcelableArray("items", wineDataList.map { eventWineData -> Bundle().addWineData(eventWineData) }.toTypedArray())
            }

            // Search results are sent under the view_item_list event name, not under SEARCH.
            com.bravilio.utils.events.GoogleEvents.event(VIEW_ITEM_LIST, bundle)
        }

        /**
         * Only the food pairing names are sent, joined into one comma-separated string under the
         * foods key.
         */
        fun eventCellarFiltered(foodPairingsList: List<FoodPairings>) {
            // The fold starts from null so the first name gets no leading comma. For example,
            // ["Fish", "Cheese"] gives "Fish,Cheese", and an empty list stays null.
            val foods = foodPairingsList.fold(null as String?) { foods: String?, foodPairings ->
                "${foods.orEmpty()}${if (foods == null) "" else ","}${foodPairings.name}"
            }.let {
                // Longer joined strings are cut to their first 100 characters, which can split the
                // last name partway through.
                if ((it?.length ?: 0) > 100) it?.substring(0, 100) else it
            }
            val bundle = Bundle()
            foods?.let { bundle.putString(FOODS, it) }
            // The event is sent even when the list is empty; the bundle then has no foods key.
            com.bravilio.utils.events.GoogleEvents.event(CELLAR_FILTERED, bundle)
        }
    }
}
