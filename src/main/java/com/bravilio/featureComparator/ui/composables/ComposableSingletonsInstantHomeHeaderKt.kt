/*
 * Holds one shared composable lambda that renders HelloUser with no arguments.
 */
package com.bravilio.featureComparator.ui.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInstantHomeHeaderKt {
    internal val helloUser: @Composable () -> Unit = {
        HelloUser()
    }
}
