/*
 * Feeds Question rows to a RecyclerView, picking a scan or a normal holder for each question type
 * and giving both callbacks to every holder it creates. getItemViewType maps each question's type
 * to a view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts
 * the holder and calls bindNormal or bindScan. setData and addData change elements and redraw the
 * whole list.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.utils.QuestionType

class QcmQuestionsAdapter(
    var context: Context,
    val goToQuestion: (questionId: Int, questionPosition: Int, answersIds: List<Int>) -> Unit,
    val openFullScreen: (scanUrl: String) -> Unit
) : RecyclerView.Adapter<QcmQuestionItem>() {

    var elements: MutableList<Question> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QcmQuestionItem {
        // Any view type other than SCAN's ordinal gets the normal layout.
        return if (viewType == QuestionType.SCAN.ordinal) {
            QcmQuestionItemScan(
                parent.context,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_qcm_question_scan, parent, false),
                goToQuestion,
                openFullScreen
            )
        } else {
            QcmQuestionItemNormal(
                parent.context,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_qcm_question_normal, parent, false),
                goToQuestion
            )
        }
    }

    override fun onBindViewHolder(holder: QcmQuestionItem, position: Int) {
        val question = elements[position]

        // A question whose type matches neither value is left unbound.
        if (question.type == QuestionType.NORMAL.value) {
            (holder as QcmQuestionItemNormal).bindNormal(question, position)
        } else if (question.type == QuestionType.SCAN.value) {
            (holder as QcmQuestionItemScan).bindScan(question, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = elements[position].type
        // For example, the types NORMAL, SCAN and an unknown value give the view types 0, 1 and 0.
        return when (type) {
            QuestionType.NORMAL.value -> {
                0
            }
            QuestionType.SCAN.value -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    fun setData(newElements: List<Question>?) {
        // A null list keeps the current elements but still redraws the list. A non-null list is
        // copied into a new mutable list.
        newElements?.let { elements = newElements.toMutableList() }
        notifyDataSetChanged()
    }

    fun addData(newElement: Question) {
        // The question is added at the end, and notifyDataSetChanged rebinds every row, not just
        // the new one.
        elements.add(newElement)
        notifyDataSetChanged()
    }


}
