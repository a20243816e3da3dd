package com.bravilio.featureGlobal.shop

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element directly below the search bar, spanning the parent's width.
internal fun SearchBarConstraints(searchBar: ConstrainedLayoutReference): (ConstrainScope) -> Unit = { constrain ->
    constrain.top.linkTo(searchBar.bottom)
    constrain.start.linkTo(constrain.parent.start)
    constrain.end.linkTo(constrain.parent.end)
}
