/*
 * Binds a question row with several answers, where the Next button does nothing until at least one
 * answer is selected. Each bind builds a fresh QcmAnswersAdapter, so a recycled holder never keeps
 * the selections from an earlier question. Tapping an answer toggles its id in the adapter's
 * selectedElements and switches nextEnable through enableNext or disableNext, which keep the flag
 * and the button colour in step. A Next click then passes the question id, position + 1 and the
 * selected ids to goToQuestion.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.utils.QuestionType

import com.bravilio.featureGlobal.databinding.ItemQcmQuestionNormalBinding

class QcmQuestionItemNormal(
    val context: Context,
    itemView: View,
    goToQuestion: (questionId: Int, questionPosition: Int, answersIds: List<Int>) -> Unit
) :
    QcmQuestionItem(context, itemView, goToQuestion) {

    /** Views of the question row, bound once on the holder's view. */
    private val binding = ItemQcmQuestionNormalBinding.bind(itemView)

    /**
     * The Next click listener reads this flag; change it only through enableNext or disableNext so
     * the button colour stays in step.
     */
    var nextEnable = false

    fun bindNormal(question: Question, position: Int) {
        // set adapter
        disableNext()
        val answersAdapter = QcmAnswersAdapter()
        answersAdapter.questionType = QuestionType.NORMAL
        answersAdapter.bindAction { itemView, _ ->
            val item = itemView as QcmAnswerItemNormal
            val answer = item.answer
            // Tapping answer 3 twice adds its id and then removes it, which leaves the set empty
            // and disables Next again.
            if (answersAdapter.selectedElements.contains(answer.id)) {
                item.bind(false)
                answersAdapter.selectedElements.remove(answer.id)
            } else {
                item.bind(true)
                answersAdapter.selectedElements.add(answer.id)
            }
            if (answersAdapter.selectedElements.isNotEmpty()) {
                enableNext()
            } else {
                disableNext()
            }
        }
        binding.listAnswers.adapter = answersAdapter

        // set title
        binding.questionText.text = question.content

        // set subtitle
        if (question.isMultiple) {
            binding.questionSubtitle.visibility = View.VISIBLE
        } else {
            binding.questionSubtitle.visibility = View.GONE

        }
        // set next button
        binding.nextQuestion.setOnClickListener {
            Log.d("WAD", "click on next : $it")
            // Clicks are ignored while Next is disabled, and position + 1 is the position to go
            // to.
            if (nextEnable) {
                goToQuestion.invoke(question.id, position + 1, answersAdapter.selectedElements)
            }
        }


        answersAdapter.setData(question.answers)
        // trick scroll top
        binding.itemQcmQNormalScroll.smoothScrollTo(0, 0)
    }

    private fun enableNext() {
        nextEnable = true
        binding.nextQuestion.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_gradient_1
            )
        )
    }

    private fun disableNext() {
        nextEnable = false
        binding.nextQuestion.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_gradient_1_70pc
            )
        )
    }
}
