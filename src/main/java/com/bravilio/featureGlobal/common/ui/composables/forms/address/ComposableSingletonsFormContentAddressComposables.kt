/*
 * Holds a reusable composable lambda that renders the fixed French label for marking an address as
 * default, styled with the shared typography.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.address

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.ui.style.Typography

internal object ComposableSingletonsFormContentAddressComposablesKt {
  /**
   * The caller passes the Modifier, so placement and sizing come from the surrounding layout.
   */
  internal val defaultAddressLabel: @Composable (Modifier) -> Unit = { modifier ->
    Text(text = "Définir comme adresse par défaut", modifier = modifier,
        style = Typography.regular13Dark)
  }
}
