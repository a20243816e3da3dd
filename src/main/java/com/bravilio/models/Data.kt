package com.bravilio.models

/**
 * Marker of the app's data models; its implementations live in several packages.
 */
interface Data
