/*
 * Lists questions as `ResultItem` rows, giving every holder the same `openResults` callback.
 * `setData` swaps in a new list and redraws all rows.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.featureGlobal.databinding.ItemQuestionResultBinding

class ResultsAdapter(
    val openResults: (Question, Int) -> Unit
) : RecyclerView.Adapter<ResultItem>() {

    /**
     * Starts empty, so the list shows no rows until `setData` is given a list.
     */
    var elements: List<Question> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultItem {
        val binding = ItemQuestionResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ResultItem(
            parent.context,
            binding,
            openResults = openResults
        )
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: ResultItem, position: Int) {
        // The adapter position indexes `elements` directly and is passed on to drive the displayed
        // question number.
        val question = elements[position]
        Log.d("WAD", "onbindviewholder : ${elements}")
        holder.bind(question, position)
    }

    /**
     * A null list keeps the previous elements but still triggers a full redraw.
     */
    fun setData(list: List<Question>?) {
        if (list != null) {
            this.elements = list
        }
        notifyDataSetChanged()
    }
}
