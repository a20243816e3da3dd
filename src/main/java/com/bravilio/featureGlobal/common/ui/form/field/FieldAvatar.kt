/*
 * Shows a clickable avatar. Init inflates the layout into this LinearLayout and binds avatarImage.
 * Bind then loads a URL into that image through Coil's shared image loader and sends a click on
 * the whole view to the caller's action.
 */
package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import coil.request.ImageRequest
import com.bravilio.featureGlobal.R

class FieldAvatar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    @BindView(R.id.avatar_image)
    lateinit var avatarImage: ImageView

    /**
     * Holds the last non-null URL passed to bind and stays empty until then. A null url keeps the
     * earlier value and the earlier image.
     */
    var avatarUrl: String = ""


    init {
        val view = inflate(context, R.layout.field_avatar, this)
        ButterKnife.bind(this, view)

    }

    fun bind(url: String? = null, action: (view:FieldAvatar) -> Unit) {
        url?.let{
            avatarUrl = it
            val imageLoader = coil.Coil.imageLoader(avatarImage.context)
            val request = ImageRequest.Builder(avatarImage.context)
                .data(it)
                .target(avatarImage)
                .build()
            imageLoader.enqueue(request)
        }

        this.setOnClickListener {
            Log.d("WAD", "on click avatar")
            action.invoke(this@FieldAvatar)
        }

    }

}
