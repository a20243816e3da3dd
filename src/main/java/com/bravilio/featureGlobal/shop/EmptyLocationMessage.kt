/*
 * Renders the centred empty-results message for a lazy list, choosing between two string resources
 * from the current location state.
 */
package com.bravilio.featureGlobal.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import com.bravilio.featureGlobal.R
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.composables.global.TitleBloc

// Names the searched location in the message when one is known.
internal class EmptyLocationMessage(
  private val context: Context,
  private val locationState: MutableState<BraviLioLocation?>
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // A null location and a location with a null or blank name both lead to the no-location text;
    // for example, a location named "  " shows that text too.
    locationState.value?.name.let {
      if (it.isNullOrBlank()) {
        TitleBloc(title = context.getString(R.string.choice_empty_no_geoloc),
          textAlign = TextAlign.Center)
      } else {
        // The non-blank name fills the placeholder of the located message through String.format,
        // which formats with the default locale.
        TitleBloc(title = String.format(context.getString(R.string.choice_empty_geoloc),
          locationState.value?.name),
          textAlign = TextAlign.Center)
      }
    }
  }
}
