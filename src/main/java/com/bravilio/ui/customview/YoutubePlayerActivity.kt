/*
 * Plays a full-screen video whose link arrives in the intent's "link" extra. When the "mode" extra
 * equals "vimeo" it uses Vimeo playback, and otherwise it uses the embedded YouTube player. The
 * YouTube path hides the poster views, ties the player view to the activity lifecycle, and starts
 * or cues the video once the player reports ready. The Vimeo path resolves streams asynchronously,
 * then fills a VideoView on the UI thread, and the videoPlaying flag keeps a poster tap from
 * restarting playback that is already running.
 */
package com.bravilio.ui.customview

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.MediaController

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bravilio.R
import com.bravilio.databinding.YoutubePlayerActivityBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.vimeo.OnVimeoExtractionListener
import com.bravilio.utils.vimeo.VimeoExtractor
import com.bravilio.utils.vimeo.VimeoVideo

class YoutubePlayerActivity : AbstractActivity() {

    /**
     * Set only by vimeoPlay and cleared only by the VideoView completion listener, so a poster tap
     * starts playback only while nothing is playing.
     */
    var videoPlaying = false
    private lateinit var binding: YoutubePlayerActivityBinding
    private lateinit var youTubePlayerView: YouTubePlayerView

    override
    fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = YoutubePlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null link sets up neither player; the screen still opens and only the close button
        // does anything.
        val link =  intent.getStringExtra("link")
        val mode =  intent.getStringExtra("mode")

        if (link != null)
            // Any mode other than exactly "vimeo", including a missing extra, falls through to
            // YouTube.
            if (mode == "vimeo")
                modeVimeo(link)
            else modeYoutube(link)

        binding.closeBtn.setOnClickListener {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("onConfigurationChanged", "onConfigurationChanged")
    }

    fun modeYoutube(link: String) {

        binding.imageVideo.visibility = View.GONE
        binding.playButton.visibility = View.GONE
        youTubePlayerView = findViewById(R.id.youtube_player_view)
        // Registering the view as an observer lets the player follow the activity's lifecycle
        // events.
        lifecycle.addObserver(youTubePlayerView)
        val customPlayerUi = youTubePlayerView.inflateCustomPlayerUi(R.layout.youtube_player)

        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.addListener(YoutubeController(
                    this@YoutubePlayerActivity,
                    customPlayerUi,
                    youTubePlayer,
                    youTubePlayerView
                ))

                // Autoplay happens only when the activity is already resumed; otherwise the video
                // is cued so it loads without playing.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) youTubePlayer.loadVideo(link, 0f)
                else youTubePlayer.cueVideo(link, 0f)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)

                // Reaching ENDED leaves the screen through the back-press path, just as the close
                // button does.
                if (state == PlayerConstants.PlayerState.ENDED){
                    onBackPressed()
                }

            }

        }
        // controls(0) turns off the stock IFrame controls, leaving the custom layout inflated
        // above as the visible player UI.
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .fullscreen(1)
            .build()
        youTubePlayerView.initialize(listener, options)
    }


    private fun modeVimeo(link: String) {
        // If the extractor instance is null, nothing is fetched and the screen stays empty.
        VimeoExtractor.instance?.fetchVideoWithIdentifier(
            link,
            null,
            object : OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo?) {
                    // A null video or one without streams shows nothing, and onFailure ignores
                    // errors as well.
                    if (video?.hasStreams() == true) {
                        vimeoPlayVideo(video, this@YoutubePlayerActivity)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                }

            })
    }

    // Plays the first available stream, using the first thumbnail as a poster image.
    private fun vimeoPlayVideo(data: VimeoVideo, activity: AbstractActivity?) {

        // A null activity skips the whole block; all view changes below run on the UI thread.
        activity?.runOnUiThread {
            var frontUrl : String? = null

            // "First" means the first key in the streams map's iteration order.
            frontUrl = data.streams?.get(data.streams?.keys?.first())

            if (data.hasThumbs()) {
                val src = data.thumbs?.get(data.thumbs?.keys?.first())
                binding.imageVideo.visibility = View.VISIBLE
                binding.playButton.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(src)
                    .skipMemoryCache(true)
                    .into(binding.imageVideo)
            }

            binding.videoviewVimeo.visibility = View.VISIBLE

            val mediacontroller = MediaController(activity)
            mediacontroller.setAnchorView(binding.videoviewVimeo)

            binding.videoviewVimeo.setMediaController(mediacontroller)
            binding.videoviewVimeo.setVideoURI(Uri.parse(frontUrl))

            // Playback starts at once, hiding the poster and play button that the thumbnail block
            // just made visible.
            vimeoPlay()

            binding.imageVideo.setOnClickListener {
                vimeoPlay()
            }

            // On completion the poster returns and the flag resets, so the next poster tap calls
            // start again.
            binding.videoviewVimeo.setOnCompletionListener {
                binding.imageVideo.visibility = View.VISIBLE
                binding.playButton.visibility = View.VISIBLE
                videoPlaying = false
            }
        }

    }

    fun vimeoPlay() {
        // Calls made while a video is already playing do nothing.
        if (!videoPlaying) {
            videoPlaying = true
            binding.imageVideo.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.videoviewVimeo.start()
        }
    }
}
