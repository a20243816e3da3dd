/*
 * Compound view that shows a video thumbnail and, on tap, starts YoutubePlayerActivity with a
 * "mode" extra and the link. bindVideo records the source and picks a path by VideoType. The
 * YouTube path loads the thumbnail at once from a URL built from the link. The Vimeo path first
 * resolves the video asynchronously through VimeoExtractor, and only then, on the UI thread, shows
 * the thumbnail and play button and attaches the click action.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bravilio.databinding.VideoViewBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.vimeo.OnVimeoExtractionListener
import com.bravilio.utils.vimeo.VimeoExtractor
import com.bravilio.utils.vimeo.VimeoVideo

@Suppress("unused")
class VideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private lateinit var binding: VideoViewBinding

    /**
     * Defaults to PRODUCT and is overwritten by each bindVideo call.
     */
    var source: Source = Source.PRODUCT

    init {
        val inflater = LayoutInflater.from(context)
        binding = VideoViewBinding.inflate(inflater, this, true)
    }

    fun bindVideo(
        activity: AbstractActivity?,
        link: String,
        type: VideoType = VideoType.YOUTUBE,
        source: Source = Source.PRODUCT
    ) {
        this.source = source

        when (type) {
            VideoType.VIMEO -> modeVimeo(activity = activity, link)
            VideoType.YOUTUBE -> modeYoutube(activity = activity, link)
        }
    }

    private fun modeYoutube(activity: AbstractActivity?, link: String) {
        val url = "https://img.youtube.com/vi/$link/0.jpg"

        // skipMemoryCache keeps the bitmap out of Glide's memory cache, so rebinding reloads it
        // from the disk cache or the network.
        Glide.with(context)
            .load(url)
            .skipMemoryCache(true)
            .into(binding.imageVideo)

        binding.imageVideo.setOnClickListener {
            val intent = Intent(context, YoutubePlayerActivity::class.java)
            intent.putExtra("mode", "youtube")
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }

    private fun modeVimeo(activity: AbstractActivity?, link: String) {
        // If the extractor instance is null, nothing happens. Otherwise the result arrives later
        // through the listener, and a failure or a video without streams leaves the view
        // unchanged.
        VimeoExtractor.instance
            ?.fetchVideoWithIdentifier(
                videoId = link,
                unlistedHash = null,
                callback = object : OnVimeoExtractionListener {
                    override fun onSuccess(video: VimeoVideo?) {
                        if (video?.hasStreams() == true) {
                            vimeoPlayVideo(link, video, activity)
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {
                    }
                })
    }

    private fun vimeoPlayVideo(
        link: String,
        video: VimeoVideo,
        activity: AbstractActivity?
    ) {
        // Posting through the activity moves the view updates onto the main thread. With a null
        // activity, neither the thumbnail nor the click handler is set.
        activity?.runOnUiThread {
            if (video.hasThumbs()) {
                // Takes the thumbnail stored under the map's first key, so which size is shown
                // depends on the map's iteration order.
                val thumb =
                    video.thumbs
                        ?.get(video.thumbs!!.keys.first())

                binding.imageVideo.visibility = View.VISIBLE
                binding.playButton.visibility = View.VISIBLE

                Glide.with(context)
                    .load(thumb)
                    .skipMemoryCache(true)
                    .into(binding.imageVideo)
            }

            // Set whether or not thumbs exist.
            binding.imageVideo.setOnClickListener {
                val intent = Intent(context, YoutubePlayerActivity::class.java)
                intent.putExtra("mode", "vimeo")
                intent.putExtra("link", link)
                this.context.startActivity(intent)
            }
        }
    }

    enum class Source {
        TIMELINE,
        PRODUCT,
        HOME
    }

    enum class VideoType {
        YOUTUBE,
        VIMEO
    }
}
