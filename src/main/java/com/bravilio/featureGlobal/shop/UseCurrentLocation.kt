/*
 * Switches the search to the given current location: it stores that location and clears the city
 * term, the reverse of what the city term handlers do.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState
import com.bravilio.models.BraviLioLocation

internal class UseCurrentLocation(
  private val gl: BraviLioLocation,
  private val location: MutableState<BraviLioLocation?>,
  private val cityTerm: MutableState<String?>
) : () -> Unit {
  override fun invoke() {
    location.value = gl
    cityTerm.value = null
  }
}
