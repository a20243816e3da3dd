/*
 * Shows an optional video entry as a column: its title through TitleBloc, then a rounded, flat
 * card that hosts an Android VideoView for the URL. The platform string chooses the VIMEO or
 * YOUTUBE type, and the view is bound once, in the AndroidView factory, with the given activity
 * and the HOME source.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bravilio.models.Infos
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.customview.VideoView
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape

@Composable
fun VideoBloc(
    activity: AbstractActivity,
    modifier: Modifier = Modifier,
    video: Infos? = null,
    platform: String = "youtube" //youtube or vimeo
) {
    // A null video draws nothing, and a video with neither title nor url gives an empty column
    // that still takes the modifier.
    video?.let { mVideo ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            mVideo.title?.let {
                TitleBloc(title = it)
            }
            mVideo.url?.let {
                // Only the exact string "vimeo" picks VIMEO; any other value, including a
                // different case such as "Vimeo", falls back to YOUTUBE.
                val videoType = if (platform == "vimeo") VideoView.VideoType.VIMEO else VideoView.VideoType.YOUTUBE
                val elevation = 0.dp
                val roundedCard = Shape.roundedCard
                Card(
                    modifier = Modifier
                        .padding(top = Dimension.margin15)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = roundedCard,
                    elevation = elevation
                ) {
                    // The update lambda is empty, so a later change of url or platform does not
                    // rebind a view that already exists; binding happens only when the factory
                    // creates the view.
                    AndroidView(
                        factory = { context ->
                            val view = VideoView(context)
                            view.bindVideo(activity, it, videoType, VideoView.Source.HOME)
                            view
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        update = {}
                    )
                }
            }
        }
    }
}
