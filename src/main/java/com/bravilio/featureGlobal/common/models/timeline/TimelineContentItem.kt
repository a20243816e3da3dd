package com.bravilio.featureGlobal.common.models.timeline

/**
 * Base of the contents a timeline entry can carry (infographics, sales carousels...).
 */
abstract class TimelineContentItem
