/*
 * Shared ViewHolder base, so one adapter can hold the scan, none and normal answer rows as a
 * single type; it adds no behaviour.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class QcmAnswerItem(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView)
