package com.bravilio.featureComparator.ui.composables

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.featureComparator.ui.guide.HomeActivity
import com.bravilio.featureComparator.ui.guide.foodpairing.FoodpairingActivity
import com.bravilio.featureComparator.ui.guide.taste.TasteActivity
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.ui.composables.blocs.GuideBloc
import com.bravilio.ui.composables.blocs.LinkBannerBloc
import com.bravilio.ui.composables.blocs.SimpleTextBloc
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.ComponentInfoUtils
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType

/**
 * Draws the instant shop page's blocs in order, each bloc's infos by its component type: a
 * banner's tap goes to openShopDetails, the guide bloc opens the food-pairing or taste guide.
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
    items?.forEach { blocItem ->
        blocItem.infos?.let { item ->
            when (item.componentType) {
                ComponentInfoUtils.Type.SIMPLE_TEXT ->
                    SimpleTextBloc(Modifier.padding(horizontal = Dimension.margin15), item.title)
                ComponentInfoUtils.Type.BANNER ->
                    LinkBannerBloc(Modifier.fillMaxWidth().padding(horizontal = Dimension.margin15), item, {
                        EventUtils.eventContentView(EntrypointType.BANNER, item.strapiName, merchantId)
                        openShopDetails(item)
                    })
                ComponentInfoUtils.Type.GUIDE ->
                    GuideBloc(
                        Modifier.padding(horizontal = Dimension.margin15),
                        { context.startActivity(Intent(context, FoodpairingActivity::class.java)) },
                        { context.startActivity(Intent(context, TasteActivity::class.java)) }
                    )
                // Other types are not on the instant shop page; they draw nothing.
                else -> Log.d("WAD", "bloc item other : ${item.component}")
            }
        }
    }
}
