/*
 * String keys that `Uri.convertToParametersSearch` matches against deep-link query parameter
 * names.
 */
package com.bravilio.featureGlobal.utils

class Constants {
    companion object {
        const val APPLINK = "others"
        const val DLP_LIST_ID = "list_id"
        const val DLP_LIST_NAME = "list_name"
        const val DLP_FILTERS = "filters"
        const val DLP_TERMS = "terms"
        const val DLP_ONLY_AVAILABLE = "only_available"
        const val DLP_OTHERS = "others"
    }
}
