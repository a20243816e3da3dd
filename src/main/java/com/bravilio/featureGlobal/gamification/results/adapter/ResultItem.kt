/*
 * Shows one result row per quiz question, with a heading built from the row position and a score
 * bubble for each player. `bind` compares the question's `winner` field to the values of
 * `WinnerType` and picks one of four helpers. Each helper sets both bubbles through `pointWin` or
 * `pointLoose`, so every row is fully redrawn whatever its earlier state. A tap on the card passes
 * the question and its position back through the `openResults` callback.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.featureGlobal.databinding.ItemQuestionResultBinding
import com.bravilio.utils.setTint
import com.bravilio.utils.WinnerType

/**
 * Holds one question row; `openResults` comes from the adapter and receives the bound question
 * with its list position.
 */
class ResultItem(
    private val context: Context,
    val binding: ItemQuestionResultBinding,
    val openResults: (Question, Int) -> Unit
): RecyclerView.ViewHolder(binding.root){

    @SuppressLint("SetTextI18n")
    fun bind(question: Question, position: Int) {
        // Position is zero-based, so it is shifted by one for display: position 0 gives "1" as the
        // argument of `question_index`.
        binding.questionText.text = context.getString(R.string.question_index, (position+1).toString())

        // Any winner value that matches no `WinnerType` falls to `winNobody`, so both bubbles
        // still get a colour and a value on a recycled row.
        when (question.winner) {
            WinnerType.ME.value -> {
                winMe()
            }
            WinnerType.OPPONENT.value -> {
                winOpponent()

            }
            WinnerType.BOTH.value -> {
                winBoth()
            }
            else -> {
                winNobody()

            }
        }
        // The listener is set again on every bind, so a recycled card reports the question and
        // position it now shows.
        binding.cardResult.setOnClickListener {
            openResults(question, position)
        }
    }

    private fun winOpponent() {
        pointWin(
            binding.scoreOpponentBubble,
            binding.scoreOpponentValue
        )
        pointLoose(
            binding.scoreMeBubble,
            binding.scoreMeValue
        )
    }

    private fun winMe() {
        pointLoose(
            binding.scoreOpponentBubble,
            binding.scoreOpponentValue
        )
        pointWin(
            binding.scoreMeBubble,
            binding.scoreMeValue
        )
    }

    private fun winBoth() {
        pointWin(
            binding.scoreMeBubble,
            binding.scoreMeValue
        )

        pointWin(
            binding.scoreOpponentBubble,
            binding.scoreOpponentValue
        )
    }

    private fun winNobody() {
        pointLoose(
            binding.scoreMeBubble,
            binding.scoreMeValue
        )

        pointLoose(
            binding.scoreOpponentBubble,
            binding.scoreOpponentValue
        )
    }

    /**
     * Marks a point won: a green bubble tint, white text and the value "1"; `pointLoose` gives the
     * light grey and "0" counterpart.
     */
    private fun pointWin(backView: ImageView, textView: TextView) {
        backView.setTint(
            context.getColor(
                R.color.green_good_anwser
            )
        )
        textView.setTextColor(context.getColor(R.color.white))
        textView.text = "1"

    }

    private fun pointLoose(backView: ImageView, textView: TextView) {
        backView.setTint(context.getColor(R.color.superlight_gray))
        textView.setTextColor(context.getColor(R.color.pickled_bluewood))
        textView.text = "0"
    }
}
