/*
 * RecyclerView adapter for quiz answers that chooses among three row kinds from questionType and
 * each answer's wine. getItemViewType and onBindViewHolder apply the same rule, so the cast in the
 * bind always matches the holder created for that type. Clicks from every row go to one shared
 * action set through bindAction. selectedElements tracks chosen answer ids through addId,
 * removeId, resetIds and containsId. Changing the selection does not redraw any rows by itself.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.utils.QuestionType

class QcmAnswersAdapter : RecyclerView.Adapter<QcmAnswerItem>() {

    /**
     * Replaced wholesale by setData and never mutated in place.
     */
    var elements: List<Answer> = ArrayList()
    /**
     * Set this before setData, because the notify in setData is what makes view types and bind
     * casts agree with the new value.
     */
    var questionType: QuestionType? = null

    /**
     * Holds selected answer ids and allows duplicates, since addId does not check for an existing
     * entry.
     */
    var selectedElements: MutableList<Int> = ArrayList()
    /**
     * The default is a no-op, so clicks do nothing until bindAction is called.
     */
    var action: (item: QcmAnswerItem, isNoneButton: Boolean) -> Unit = { _: QcmAnswerItem, _: Boolean -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QcmAnswerItem {
        // Type 0 is a scan row with a wine, 1 is a scan row without a wine (the none card) and 2
        // is any other question type. Each type inflates its own layout.
        return when (viewType) {
            0 -> {
                val context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_answer_scan, parent, false)
                QcmAnswerItemScan(context, view)
            }
            1 -> {
                val context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_answer_none, parent, false)
                QcmAnswerItemNone(context, view)
            }
            else -> {
                val context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_answer_normal, parent, false)
                QcmAnswerItemNormal(context, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: QcmAnswerItem, position: Int) {
        val item = elements[position]

        // These casts hold only because getItemViewType applies the identical condition. If one
        // rule changes without the other, binding throws a ClassCastException.
        if (questionType == QuestionType.SCAN) {
            if (item.wine != null)
                (holder as QcmAnswerItemScan).bind(item, action)
            else
                (holder as QcmAnswerItemNone).bind(item, action)
        } else {
            (holder as QcmAnswerItemNormal).bind(item, action)
        }
    }

    /**
     * For example, a SCAN question whose answer has a null wine gets type 1, while every answer of
     * a non-SCAN question gets type 2, whether or not it has a wine.
     */
    override fun getItemViewType(position: Int): Int {
        val item = elements[position]
        return if (questionType == QuestionType.SCAN) {
            if (item.wine != null)
                0
            else
                1
        } else
            2
    }

    /**
     * A null list leaves the current elements in place but still triggers a full refresh.
     */
    fun setData(list: List<Answer>?) {
        list?.let {
            elements = it
        }
        notifyDataSetChanged()
    }

    fun bindAction(action: (item: QcmAnswerItem, isNoneButton: Boolean) -> Unit) {
        this.action = action
    }

    /**
     * resetIds(5) leaves exactly [5], while resetIds() leaves an empty list. A new list is created
     * either way.
     */
    fun resetIds(id: Int? = null) {
        id?.let {
            selectedElements = mutableListOf(id)
        } ?: kotlin.run {
            selectedElements = ArrayList()
        }
    }

    fun addId(id: Int) {
        selectedElements.add(id)
    }

    /**
     * Removes only the first matching id, so an id added twice needs two removals before
     * containsId returns false.
     */
    fun removeId(id: Int) {
        selectedElements.remove(id)
    }

    fun containsId(id: Int) = selectedElements.contains(id)
}
