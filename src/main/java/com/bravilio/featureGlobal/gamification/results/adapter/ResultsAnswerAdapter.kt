/*
 * Lists the answers to one question and chooses a layout for each row. `getItemViewType` sorts
 * rows by `questionType` and by whether the answer has a `wine`: 0 for scan, 1 for none, 2 for
 * normal. `onBindViewHolder` repeats the same test to cast the holder, so the two tests must stay
 * identical. The avatars and `questionType` are read when rows bind, so they should be set before
 * `setData` triggers the redraw.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.utils.QuestionType

class ResultsAnswerAdapter : RecyclerView.Adapter<ResultsAnswerItem>() {

    var elements = listOf<Answer>()
    /**
     * Passed unchanged to every holder; the none and normal holders hide an avatar when its value
     * is null or blank.
     */
    var avatarMe: String? = null
    var avatarOpponent: String? = null
    /**
     * When this is null or any value other than `SCAN`, every row uses the normal layout, type 2.
     */
    var questionType: QuestionType? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsAnswerItem {
        return when(viewType) {
            0 -> {
                ResultsAnswerItemScan(
                    parent.context,
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_result_answer_scan,
                            parent,
                            false
                        )
                )
            }
            1 -> {
                ResultsAnswerItemNone(
                    parent.context,
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_result_answer_none,
                        parent,
                        false
                    )
                )
            }
            else -> {
                ResultsAnswerItemNormal(
                    parent.context,
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_result_answer_normal,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ResultsAnswerItem, position: Int) {
        val answer = elements[position]
        // The cast holds only while `questionType` and each answer's `wine` are the same as when
        // `getItemViewType` chose the layout.
        if (this.questionType == QuestionType.SCAN) {
            if(answer.wine != null){
                (holder as ResultsAnswerItemScan).bind(answer, avatarMe, avatarOpponent)
            }else{
                (holder as ResultsAnswerItemNone).bind(answer, avatarMe, avatarOpponent)
            }

        } else {
            (holder as ResultsAnswerItemNormal).bind(answer, avatarMe, avatarOpponent)
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * Example: with `SCAN` and a non-null `wine` the result is 0; with `SCAN` and a null `wine` it
     * is 1; with any other type it is 2.
     */
    override fun getItemViewType(position: Int): Int {
        val answer = elements[position]
        return if (this.questionType == QuestionType.SCAN) {
            if(answer.wine != null){
                0
            }else{
                1
            }
        } else {
            2
        }
    }

    /**
     * A null list keeps the current answers but still redraws every row.
     */
    fun setData(list: List<Answer>?) {
        if (list != null) {
            this.elements = list
        }
        notifyDataSetChanged()
    }

}
