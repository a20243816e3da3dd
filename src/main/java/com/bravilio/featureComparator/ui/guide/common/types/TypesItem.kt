/*
 * Binds one guide type to an item_type view. It sets the title, starts an asynchronous Coil load
 * of the image when the type has a non-blank URL, and wires the card so a tap passes the type on
 * to the shared listener.
 */
package com.bravilio.featureComparator.ui.guide.common.types

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideTypeConfig

class TypesItem(val v : View, val onClickType : View.OnClickListener, val mode: TypesPageFragment.Mode) : RecyclerView.ViewHolder(v) {

    fun setData(type : GuideTypeConfig) {
        v.findViewById<TextView>(R.id.type_title).text = type.title
        if(type.url_image.isNotBlank()){
            val imageView = v.findViewById<ImageView>(R.id.type_image)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(type.url_image).target(imageView).build()
            )
        }

        // The type is put on the card's tag just before the listener is called, because the
        // listener reads the chosen type from view.tag. Each bind replaces the previous click
        // listener.
        v.findViewById<MaterialCardView>(R.id.type_card).setOnClickListener {
            it.tag = type
            onClickType.onClick(it)
        }
    }
}
