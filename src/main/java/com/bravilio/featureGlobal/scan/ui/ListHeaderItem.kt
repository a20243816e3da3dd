/*
 * Draws the top header of a lazy list from the scan held in a shared State, as a composable called
 * with an item scope that it does not use. The header shows the scan's header image with a row of
 * icons at its top end: an actions icon that opens the actions bottom sheet, and a close icon that
 * finishes the activity. Nothing is drawn while the scan is null.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.ui.composables.ImageGradientTextActionsHeader

internal class ListHeaderItem(
    private val scanDelegate: State<Scan?>,
    private val activity: ProductActivity,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading the State's value inside the composable makes the header recompose when a new
        // scan is set.
        val scan: Scan? = scanDelegate.value

        if (scan == null) {
            return
        }

        val painterMoreInfo: Painter = painterResource(id = R.drawable.ic_more_rounded)
        val painterClose: Painter = painterResource(id = R.drawable.ic_close_rounded)

        ImageGradientTextActionsHeader(
            modifier = Modifier,
            urlImage = scanDelegate.value?.headerImage,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 19.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The actions menu is shown only when at least one action is available
                    if(scan.hasCompareOption && activity.splitInstallManager != null || scan.hasShareOption || scan.hasEditOption) {
                        // The condition above groups as (compare option and splitInstallManager
                        // present) or share or edit, since && binds tighter than ||; share or edit
                        // alone is enough to show this icon.
                        Image(
                            modifier = Modifier
                                .height(32.dp)
                                .width(32.dp)
                                .clickable {
                                    // The scan is read again at click time, so the sheet gets the
                                    // latest value, and a null scan makes the click do nothing.
                                    scanDelegate.value?.let { activity.openActionsBottomSheet(it) }
                                },
                            painter = painterMoreInfo,
                            contentScale = ContentScale.Inside,
                            contentDescription = null,
                        )
                    }

                    // The close icon shows whenever the header does, keeping its 20dp start
                    // padding even when the actions icon is absent.
                    Image(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .height(32.dp)
                            .width(32.dp)
                            .clickable { activity.finish() },
                        painter = painterClose,
                        contentScale = ContentScale.Inside,
                        contentDescription = null,
                    )
                }
            }
        )
    }
}
