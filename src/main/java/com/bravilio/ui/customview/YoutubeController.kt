/*
 * Listener for a YouTube player that updates a custom player UI according to playback state. The
 * constructor registers a YouTubePlayerTracker with the player and looks up the panel view in
 * customPlayerUi. The controller gets callbacks only if it is itself added as a listener, which
 * init does not do.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bravilio.R

class YoutubeController(
    private val context: Context,
    customPlayerUi: View,
    private val youTubePlayer: YouTubePlayer,
    private val youTubePlayerView: YouTubePlayerView
) : AbstractYouTubePlayerListener() {

    private var fullscreen = false
    private val playerTracker: YouTubePlayerTracker = YouTubePlayerTracker()

    // view references
    private var panel: View? = null

    init {
        this.youTubePlayer.addListener(playerTracker)

        initViews(view = customPlayerUi)
    }

    private fun initViews(view: View) {
        // This is null if customPlayerUi has no view with that id. In that case the null-checked
        // calls in onStateChange do nothing.
        panel = view.findViewById<View>(R.id.panel)
    }

    override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerConstants.PlayerState
    ) {
        // PLAYING, PAUSED, VIDEO_CUED and BUFFERING all set the panel background to transparent.
        // Other states, such as ENDED or UNSTARTED, leave the panel's current background
        // unchanged.
        when (state) {
            PlayerConstants.PlayerState.PLAYING,
            PlayerConstants.PlayerState.PAUSED,
            PlayerConstants.PlayerState.VIDEO_CUED -> panel?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            PlayerConstants.PlayerState.BUFFERING -> panel?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            else -> Unit
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }
}
