package com.bravilio.models

/**
 * Sealed, so implementations must be in this module and package, and a when over Data can be
 * exhaustive.
 */
sealed interface Data
