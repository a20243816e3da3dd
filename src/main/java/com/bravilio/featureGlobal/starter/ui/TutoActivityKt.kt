/*
 * Renders the tutorial as a horizontal pager of full-screen images. Tapping an image animates to
 * the next page, and reaching the trailing blank page finishes the activity. The current page
 * index flows from the pager state into a collector that compares it with the last index.
 */
@file:JvmName("TutoActivityKt")

package com.bravilio.featureGlobal.starter.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bravilio.featureGlobal.R
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TutoViewPager(activity: TutoActivity){
    // the last entry is an empty page; reaching it closes the tutorial
    val listImage = listOf(R.drawable.tuto_1,R.drawable.tuto_2,R.drawable.tuto_3,R.drawable.tuto_4,R.drawable.tuto_5,0)
    val state = rememberPagerState()
    // The effect is keyed on state, so the collector starts once and keeps running. snapshotFlow
    // emits the first page, 0, and then each distinct change.
    LaunchedEffect(state){
        snapshotFlow { state.currentPage }
            .collect{
                Log.d("WAd","page : $it")
                // With six entries the last index is 5. Tapping the fifth image on page 4 scrolls
                // to page 5, which triggers finish.
                if(it==listImage.size-1){
                    activity.finish()
                }
            }
    }

    val coroutineScope = rememberCoroutineScope()
    HorizontalPager(
        count = listImage.size,
        modifier = Modifier
            .background(Color.Transparent),
        state = state
    ) {
            // The blank page draws nothing, so its zero entry is never passed to painterResource.
            if(it!=listImage.size-1) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .clickable(onClick = {
                            coroutineScope.launch {
                                state.animateScrollToPage(currentPage + 1)
                            }
                        }),
                    contentScale = ContentScale.FillBounds,
                    painter = painterResource(id = listImage[it]),
                    contentDescription = null
                )
            }
    }
}
