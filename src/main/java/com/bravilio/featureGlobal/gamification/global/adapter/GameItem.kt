/*
 * Common row holder that closed and pending game rows extend; its own bind does nothing.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GameItem(private val context: Context, itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind() {

    }
}
