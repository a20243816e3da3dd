/*
 * Places a constrained composable directly below the search bar reference, with its start and end
 * linked to the parent's edges.
 */
package com.bravilio.featureGlobal.shop

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowSearchBarConstraint(
 private val searchBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
 override fun invoke(scope: ConstrainScope) {
  with(scope) {
   top.linkTo(searchBar.bottom)
   start.linkTo(parent.start)
   end.linkTo(parent.end)
  }
 }
}
