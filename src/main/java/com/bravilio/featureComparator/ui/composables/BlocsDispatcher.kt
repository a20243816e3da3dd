package com.bravilio.featureComparator.ui.composables

import android.content.Context
import androidx.compose.runtime.Composable
import com.bravilio.featureComparator.ui.guide.HomeActivity
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos

/**
 * merchantId defaults to null so callers may omit it; activity and items accept null.
 */
@Composable
fun BlocsDispatcher(
    activity: HomeActivity?,
    context: Context,
    items: List<BlocItem>?,
    openShopDetails: (Infos) -> Unit,
    merchantId: String? = null
) {
    // Renders no content.
}
