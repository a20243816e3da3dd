/*
 * Common base type that lets one adapter return scan, none and normal answer holders.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class ResultsAnswerItem (
    private val context: Context,
    itemView: View) : RecyclerView.ViewHolder(itemView)
