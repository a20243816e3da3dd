/*
 * Renders the nearby-shops heading as a lazy list item, reading its text from a string resource
 * through the supplied context and padding it on every side by the shared margin15 dimension.
 */
package com.bravilio.featureGlobal.shop

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.featureGlobal.R
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.style.Dimension

internal class NearShopsTitle(private val context: Context) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    TitleBloc(title = context.getString(R.string.choice_shop_near),
      modifier = Modifier.padding(Dimension.margin15))
  }
}
