/*
 * Base row holder for the question list; the subclasses use its stored goToQuestion callback to
 * report answers and move on.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class QcmQuestionItem(
    private val context: Context,
    itemView: View,
    val goToQuestion: (questionId: Int, questionPosition: Int, answersIds: List<Int>) -> Unit
) : RecyclerView.ViewHolder(itemView)
