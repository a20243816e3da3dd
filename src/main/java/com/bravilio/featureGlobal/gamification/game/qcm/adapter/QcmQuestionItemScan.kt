/*
 * Binds a scan-question row that shows an image loaded with Coil, the question text and a list of
 * answers. There is no Next button: tapping any answer at once calls goToQuestion with position +
 * 1 and a one-element id list. Tapping the image passes the scan's image URL to openFullScreen.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.utils.QuestionType

import com.bravilio.featureGlobal.databinding.ItemQcmQuestionScanBinding

class QcmQuestionItemScan(
    val context: Context,
    itemView: View,
    goToQuestion: (questionId: Int, questionPosition: Int, answersIds: List<Int>) -> Unit,
    val openFullScreen: (scanUrl: String) -> Unit
) :
    QcmQuestionItem(context, itemView, goToQuestion) {

    /** Views of the question row, bound once on the holder's view. */
    private val binding = ItemQcmQuestionScanBinding.bind(itemView)

    fun bindScan(question: Question, position: Int) {
        // set adapter
        val answersAdapter = QcmAnswersAdapter()
        answersAdapter.questionType = QuestionType.SCAN
        // isNone tells which holder class the tapped row is, so the cast picks QcmAnswerItemNone
        // or QcmAnswerItemScan. In both cases only that answer's id is sent.
        answersAdapter.bindAction { itemView, isNone ->
            val answer: Answer = if (isNone) {
                (itemView as QcmAnswerItemNone).answer
            } else {
                (itemView as QcmAnswerItemScan).answer

            }
            goToQuestion.invoke(
                question.id,
                position + 1,
                listOf(answer.id)
            )
        }

        //set scan image
        question.scan?.let { scan ->
            val imageView = binding.scanImage
            val request = ImageRequest.Builder(imageView.context)
                .data(scan.image)
                .target(imageView)
                .build()
            // enqueue loads the image asynchronously into the target ImageView, so bindScan does
            // not wait for it.
            Coil.imageLoader(imageView.context).enqueue(request)

            binding.scanImage.setOnClickListener {
                openFullScreen(scan.image)
            }
        }
        binding.listAnswers.adapter = answersAdapter

        binding.questionText.text = question.content

        answersAdapter.setData(question.answers)
        // trick scroll top
        binding.itemQcmQScanScroll.smoothScrollTo(0, 0)

    }
}
