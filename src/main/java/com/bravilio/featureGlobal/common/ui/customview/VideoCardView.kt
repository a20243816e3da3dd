/*
 * Shows a video card: a coloured accent, an optional title and subtitle, and an embedded player
 * view. The layout is inflated once when the view is built. bindVideo styles the text views and
 * then passes the link and player type on to the embedded player.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bravilio.featureGlobal.databinding.VideoCardViewBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customview.VideoView

class VideoCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    enum class Source {
        TIMELINE,
        PRODUCT
    }
    var source = Source.PRODUCT
    /**
     * Inflates the layout and attaches it directly to this view, so it exists as soon as the
     * constructor finishes.
     */
    private val binding = VideoCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindVideo(
        activity: AbstractActivity?,
        pointColor: String?,
        topTitle: String?,
        title: String?,
        subtitle: String?,
        link: String,
        type: VideoView.VideoType = VideoView.VideoType.YOUTUBE
    ) {
        with(binding) {
            // Color.parseColor throws on a null or unparseable value, so pointColor must be a
            // valid colour string such as "#FF0000". That one colour tints both the accent
            // drawable and the title.
            videoColor.drawable.setTint(Color.parseColor(pointColor))
            videoTitle.setTextColor(Color.parseColor(pointColor))
            videoTopText.text = topTitle

            // A null title or subtitle is set to GONE rather than left empty, so it takes no space
            // in the layout.
            if (title != null) {
                videoTitle.text = title
                videoTitle.visibility = View.VISIBLE
            } else {
                videoTitle.visibility = View.GONE
            }

            if (subtitle != null) {
                videoSubtitle.visibility = View.VISIBLE
                videoSubtitle.text = subtitle
            } else {
                videoSubtitle.visibility = View.GONE
            }
        }

        // Playback setup is handed to the embedded player. The type defaults to YOUTUBE when the
        // caller omits it.
        binding.videoViewCustom.bindVideo(activity, link, type)

    }
}
