/*
 * Holds one shared composable lambda, nested in two objects, that draws a default Material 3
 * divider.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

object ComposableSingletons {
    object CustomScrollableTabRowKt {
        internal val divider: @Composable () -> Unit = {
            Divider()
        }
    }
}
