/*
 * Handles submission of the city search text the same way an edit is handled: the stored location
 * is reset to null and the submitted text becomes the city term.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState
import com.bravilio.models.BraviLioLocation

internal class CityTermSubmitHandler(
  private val location: MutableState<BraviLioLocation?>,
  private val cityTerm: MutableState<String?>
) : (String) -> Unit {
  override fun invoke(it: String) {
    location.value = null
    cityTerm.value = it
  }
}
