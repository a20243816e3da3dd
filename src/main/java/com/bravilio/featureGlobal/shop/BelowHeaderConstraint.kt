/*
 * Places a constrained composable directly below the header reference, stretched between the
 * parent's start and end edges.
 */
package com.bravilio.featureGlobal.shop

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowHeaderConstraint(
 private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
 override fun invoke(scope: ConstrainScope) {
  with(scope) {
   top.linkTo(header.bottom)
   start.linkTo(parent.start)
   end.linkTo(parent.end)
  }
 }
}
