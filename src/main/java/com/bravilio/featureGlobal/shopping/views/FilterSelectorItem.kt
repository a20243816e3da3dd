/*
 * Renders a 42dp primary-coloured "Filtrer par" button with a rotated filter icon inside a lazy
 * list item, and tapping it opens the filters through Navigator using the activity's fragment
 * manager. The composable holds no state, and it uses the activity only for that fragment manager.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.composables.global.SelectorButton
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun LazyItemScope.FilterSelectorItem(
    activity: ResultsSearchActivity,
) {
    // Height is set on the outer modifier, while the click handler and the horizontal padding go
    // on internModifier; SelectorButton decides where each one is applied.
    SelectorButton(
        modifier = Modifier.height(42.dp),
        internModifier = Modifier
            .clickable {
                Navigator.openFilters(activity.supportFragmentManager)
            }
            .padding(horizontal = Dimension.margin15),
        backgroundColor = Color.primary,
        textStyle = Typography.medium15White,
        text = "Filtrer par",
        image = {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_list_24dp),
                tint = Color.white,
                contentDescription = null,
                modifier = Modifier.rotate(-90f),
            )
        },
    )
}
