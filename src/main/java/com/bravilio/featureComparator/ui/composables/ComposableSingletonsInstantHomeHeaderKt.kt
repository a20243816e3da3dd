package com.bravilio.featureComparator.ui.composables

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda that renders HelloUser.
 */
internal object ComposableSingletonsInstantHomeHeaderKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        HelloUser()
    }
}
