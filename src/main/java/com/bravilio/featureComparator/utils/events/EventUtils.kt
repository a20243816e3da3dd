package com.bravilio.featureComparator.utils.events

import com.bravilio.ui.AbstractActivity

class EventUtils: com.bravilio.utils.events.EventUtils() {

    companion object {

        fun logGuideScan(abstractActivity: AbstractActivity) {
            // No event is logged for guide scans.
        }
    }
}
