package com.bravilio.featureGlobal.home.views

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * HomeTabs.kt
 */
object `ComposableSingletons$HomeTabsKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<List<TabPosition>, Composer, Int, Unit> =
        composableLambdaInstance(1299166060, false, @Composable { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator()
        }) as Function3<List<TabPosition>, Composer, Int, Unit>
}
