package com.bravilio.listener

import com.bravilio.featureGlobal.common.callback.PaginationListenerLinear

/**
 * Scroll listener of the paged lookup lists: loads the next page when the last row shows. It is
 * the list listener that already stands as [PaginationListenerLinear].
 */
typealias PaginationListener = PaginationListenerLinear
