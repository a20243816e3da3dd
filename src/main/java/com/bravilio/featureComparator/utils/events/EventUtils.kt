package com.bravilio.featureComparator.utils.events

import com.bravilio.ui.AbstractActivity

class EventUtils {

    companion object {

        fun logGuideScan(abstractActivity: AbstractActivity) {
            // No event is logged for guide scans.
        }
    }
}
