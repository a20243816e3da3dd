package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.bravilio.ui.style.Typography

/**
 * Holds one shared composable lambda, so every use reuses the same instance instead of creating a
 * new one each recomposition.
 */
internal object `ComposableSingletons$SearchComposablesKt` {
  // Search field placeholder: single line, ellipsized
  internal var lambda_1: @Composable (String) -> Unit = composableLambdaInstance(
      -1938145173, false) { placeholder: String ->
    Text(text = placeholder, style = Typography.regular15GrayOne, lineHeight = 25.sp, overflow
        = TextOverflow.Ellipsis, maxLines = 1)
  }
}
