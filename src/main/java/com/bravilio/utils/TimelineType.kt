/*
 * Pairs each timeline item with a type string and a distinct viewType, from -1 up to 7.
 */
package com.bravilio.utils

enum class TimelineType(val type: String, val viewType: Int) {
    SCAN("scan", 0),
    BANNER("community_message", 1),
    INFOGRAPHIC("infographic", 2),
    ARTICLE("article", 3),
    /**
     * CAROUSEL's type string is scans, the plural of SCAN's scan.
     */
    CAROUSEL("scans", 4),
    VIDEO_YOUTUBE("video_youtube", 5),
    VIDEO_VIMEO("video_vimeo", 6),
    GAME("game", 7),
    LOADING("", -1)
}
