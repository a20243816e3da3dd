package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.utils.QuestionType

import kotlinx.android.synthetic.main.item_qcm_question_normal.view.*

class QcmQuestionItemNormal(
    val context: Context,
    itemView: View,
    goToQuestion: (questionId: Int, questionPosition: Int, answersIds: List<Int>) -> Unit
) :
    QcmQuestionItem(context, itemView, goToQuestion) {

    // Gates the next button and is kept in step with the button colour by enableNext and
    // disableNext.
    var nextEnable = false

    // Next starts disabled on every bind, because a recycled holder may still carry the previous
    // question's enabled state.
    fun bindNormal(question: Question, position: Int) {
        // set adapter
        disableNext()
        val answersAdapter = QcmAnswersAdapter()
        answersAdapter.questionType = QuestionType.NORMAL
        answersAdapter.bindAction { itemView, _ ->
            val item = itemView as QcmAnswerItemNormal
            val answer = item.answer
            // Tapping an answer toggles it: a selected id is removed, any other is added, and the
            // row is redrawn to match.
            if (answersAdapter.selectedElements.contains(answer.id)) {
                item.bind(false)
                answersAdapter.selectedElements.remove(answer.id)
            } else {
                item.bind(true)
                answersAdapter.selectedElements.add(answer.id)
            }
            // Next is enabled only while at least one answer is selected; clearing the last one
            // disables it again.
            if (answersAdapter.selectedElements.isNotEmpty()) {
                enableNext()
            } else {
                disableNext()
            }
        }
        itemView.list_answers.adapter = answersAdapter

        // set title
        itemView.question_text.text = question.content

        // set subtitle
        if (question.isMultiple) {
            itemView.question_subtitle.visibility = View.VISIBLE
        } else {
            itemView.question_subtitle.visibility = View.GONE

        }
        // set next button
        itemView.next_question.setOnClickListener {
            Log.d("WAD", "click on next : $it")
            // Taps while disabled are ignored; the dimmed colour is only the visual hint.
            if (nextEnable) {
                // Requests the following position, e.g. answering the question at 2 asks for 3.
                goToQuestion.invoke(question.id, position + 1, answersAdapter.selectedElements)
            }
        }


        answersAdapter.setData(question.answers)
        // trick scroll top
        itemView.item_qcm_q_normal_scroll.smoothScrollTo(0, 0)
    }

    private fun enableNext() {
        nextEnable = true
        itemView.next_question.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_gradient_1
            )
        )
    }

    private fun disableNext() {
        nextEnable = false
        itemView.next_question.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_gradient_1_70pc
            )
        )
    }
}
