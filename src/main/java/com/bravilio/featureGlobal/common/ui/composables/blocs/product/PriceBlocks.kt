package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToPricePerLiterFormat

// Price block composable that lays out the regular price, the promo and the
// price per liter or capacity text.
@Composable
fun PriceBlock(modifier: Modifier, priceInfo: ProductPriceInfo, onClickInfo: () -> Unit = {}) {
    val context = LocalContext.current
    // The app config is read from the default shared preferences as JSON
    val sharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    val configJson = sharedPreferences.getString(PreferenceManager.Keys.KEY_CONFIG.key, "")
    // An absent key yields an empty string, which Gson parses to null rather than to a Config.
    val config = Gson().fromJson<Config>(configJson, object : TypeToken<Config>() {}.type)
    ConstraintLayout(
        modifier = modifier
    ) {
        val (topRef, bottomRef) = createRefs()
        // The constrain block is remembered per topRef, so the same lambda is passed to
        // constrainAs across recompositions.
        Column(
            modifier = Modifier.constrainAs(
                ref = bottomRef,
                constrainBlock = remember<ConstrainScope.() -> Unit>(topRef) { { top.linkTo(topRef.bottom) } }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            priceInfo.priceRegular?.let {
                // The wrapper lambda is kept while onClickInfo stays the same instance.
                RegularPriceBlock(Modifier.padding(top = 5.dp), it, remember(onClickInfo) { { onClickInfo() } })
            }
            PriceAndPromoBlock(Modifier.height(IntrinsicSize.Min), priceInfo, config)
            // With a price per liter and capacity "75 cl" this gives "<formatted> - 75 cl".
            // Without a price per liter it gives the capacity alone, or null if the capacity is
            // blank.
            val formattedPriceWithCapacity =
                priceInfo.pricePerLiter?.let {
                    // A blank capacity drops the " - " suffix.
                    if (priceInfo.capacity.isNullOrBlank()) {
                        it.convertToPricePerLiterFormat()
                    } else {
                        "${it.convertToPricePerLiterFormat()} - ${priceInfo.capacity}"
                    }
                } ?: priceInfo.capacity?.takeIf { it.isNotBlank() }
            // No text line is laid out when there is nothing to show.
            if (!formattedPriceWithCapacity.isNullOrBlank()) {
                Text(
                    text = formattedPriceWithCapacity,
                    style = Typography.regular11Primary
                )
            }
        }
    }
}
