/*
 * Shows the results of one non-scan question within a game. It reads the question id, its list
 * position and the game id from the intent, then displays the position as a 1-based number. It
 * loads the question through `GamificationViewModel` and fills a `ResultsAnswerAdapter` set to the
 * NORMAL question type. The adapter receives the question's answers plus the user's and the
 * opponent's avatars.
 */
package com.bravilio.featureGlobal.gamification.results.ui

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.gamification.results.adapter.ResultsAnswerAdapter
import com.bravilio.utils.QuestionType

import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsQcmQuestionNormalActivity : BasicActivity() {

    //-------------------------------------------------------------------------------------------
// Properties
//-------------------------------------------------------------------------------------------
    private val gamificationViewModel: GamificationViewModel by viewModel()

    //-------------------------------------------------------------------------------------------
// Variables
//-------------------------------------------------------------------------------------------
    lateinit var adapter: ResultsAnswerAdapter

    //-------------------------------------------------------------------------------------------
// Methods
//-------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_results_qcm_question_normal)
        setColorStatusBarColor(R.color.transparent, false)
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)

        // The back arrow just finishes, returning to the screen that started this one.
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        // The default of -1 marks a missing id; the check below then skips both the adapter setup
        // and the loading.
        val questionId = intent.getIntExtra("QUESTION_ID", -1)
        val questionIndex = intent.getIntExtra("QUESTION_INDEX", 0)
        val gameId = intent.getIntExtra("GAME_ID", 0)


        // The index is shown 1-based: an index of 0 displays as "1", and an index of 4 as "5".
        if (questionIndex >= 0) {
            findViewById<TextView>(R.id.question_index).text =
                this.getString(R.string.question_index, "${questionIndex + 1}")
        }

        // The adapter must be created and attached before `getQuestion` runs, because the observer
        // writes into it.
        if (questionId >= 0) {
            adapter = ResultsAnswerAdapter()
            adapter.questionType = QuestionType.NORMAL
            findViewById<RecyclerView>(R.id.list_answers).adapter = adapter
            getQuestion(gameId, questionId)
        }
    }

    private fun getQuestion(gameId: Int, questionId: Int) {
        // Only a SUCCESS with data updates the screen. Errors and in-progress states are ignored,
        // so the question text and answer list stay empty.
        gamificationViewModel.getQuestion(gameId, questionId).observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {

                    Log.d("WAD", "result :" + it.data.toString())
                    it.data?.let { data ->
                        findViewById<TextView>(R.id.question_text).text = data.content
                        // Either avatar may be null: the user's when no profile is stored, and the
                        // opponent's when the question has no opponent. Both are assigned after
                        // `setData`.
                        adapter.setData(data.answers)
                        adapter.avatarMe = preferenceManager.user?.profile?.avatar
                        adapter.avatarOpponent = data.opponent?.avatar
                    }
                }
                else -> {}
            }
        }
    }
}
