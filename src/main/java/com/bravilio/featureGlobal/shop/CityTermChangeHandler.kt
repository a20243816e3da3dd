/*
 * Handles edits to the city search text: it drops any chosen location to null, then stores the new
 * text as the city term.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState
import com.bravilio.models.BraviLioLocation

internal class CityTermChangeHandler(
  private val location: MutableState<BraviLioLocation?>,
  private val cityTerm: MutableState<String?>
) : (String) -> Unit {
  override fun invoke(it: String) {
    location.value = null
    cityTerm.value = it
  }
}
