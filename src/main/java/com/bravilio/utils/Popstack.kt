package com.bravilio.utils

/**
 * A screen kept on the comparator's own back stack, told when the user goes back from it.
 */
interface Popstack {
    /** Called when the user leaves this screen with Back. */
    fun back()
}
