package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the bottom of its parent, spanning the parent's width
internal object SignupConstraints : (ConstrainScope) -> Unit {
    /**
     * With no top link, the height comes from the content and the element stays anchored to the
     * bottom.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
