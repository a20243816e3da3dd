/*
 * Shows the result of one scan-type quiz question. The launching intent supplies the game id,
 * question id and position, and the activity observes the view model's getQuestion result for
 * them. On success it fills in the answers list, both avatars, the scanned image and the question
 * text. The adapter is created only when a non-negative question id arrives, and getQuestion runs
 * only after that, so the observer always finds it initialised. Tapping the image hands its URL to
 * a full-screen viewer.
 */
package com.bravilio.featureGlobal.gamification.results.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.gamification.game.qcm.ui.ScanFullScreenActivity
import com.bravilio.featureGlobal.gamification.results.adapter.ResultsAnswerAdapter
import com.bravilio.utils.QuestionType
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsQcmQuestionScanActivity : BasicActivity() {
    private val gamificationViewModel: GamificationViewModel by viewModel()
    /**
     * Initialised in onCreate only when QUESTION_ID is non-negative. With the default of -1 it
     * stays unset, no fetch is made, and nothing reads it.
     */
    lateinit var adapter: ResultsAnswerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_results_qcm_question_scan)
        setColorStatusBarColor(R.color.transparent, false);
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)
        val back = findViewById<ImageView>(R.id.back)
        back.setOnClickListener {
            finish()
        }
        // Missing extras fall back to -1 for the question id, which skips the fetch below, and to
        // 0 for the index and the game id.
        val questionId = intent.getIntExtra("QUESTION_ID", -1)
        val questionIndex = intent.getIntExtra("QUESTION_INDEX", 0)
        val gameId = intent.getIntExtra("GAME_ID", 0)

        // The index is zero-based but shown one-based, so index 2 displays as 3. At index 0 the
        // label keeps whatever text the layout gives it.
        if (questionIndex > 0) {
            val page = findViewById<TextView>(R.id.question_index)
            page.text = getString(R.string.question_index, (questionIndex + 1).toString())
        }
        if (questionId >= 0) {
            adapter = ResultsAnswerAdapter()
            adapter.questionType = QuestionType.SCAN

            val listAnswer = findViewById<RecyclerView>(R.id.list_answers)
            listAnswer.adapter = adapter

            getQuestion(gameId, questionId)
        }
    }


    private fun getQuestion(gameId: Int, questionId: Int) {
        gamificationViewModel.getQuestion(gameId, questionId)
            .observe(this, Observer {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        Log.d("WAD", "result :" + it.data)
                        it.data?.let { question ->
                            adapter.setData(question.answers)
                            adapter.avatarMe = preferenceManager.user?.profile?.avatar
                            adapter.avatarOpponent = question.opponent?.avatar

                            // Without a scan, the image view keeps its layout content and gets no
                            // click handler.
                            question.scan?.let { scan ->
                                val imageView = findViewById<ImageView>(R.id.scan_image)
                                Coil.imageLoader(imageView.context).enqueue(
                                    ImageRequest.Builder(imageView.context)
                                        .data(scan.image)
                                        .target(imageView)
                                        .build()
                                )

                                findViewById<ImageView>(R.id.scan_image).setOnClickListener {
                                    openFullScreen(scan.image)
                                }
                            }

                            findViewById<TextView>(R.id.question_text).text =
                                question.content

                        }
                    }
                    DataResult.Status.LOADING -> {
                    }
                    DataResult.Status.ERROR -> {

                    }
                }
            })
    }

    private fun openFullScreen(url: String) {
        val i = Intent(this,ScanFullScreenActivity::class.java)
        i.putExtra("IMAGE_URL",url)
        startActivity(i)
    }
}
