/*
 * Runs a multiple-choice game: on start it either loads an existing game by the id in the intent
 * or launches a new one, then fills a swipe-locked pager with the game's questions and sizes a
 * segment progress bar to match. Each answer the adapter reports is sent to the view model with
 * the stored game id. On success it moves both views to the next position, or, after the last
 * question, opens the done screen and closes. Any error status shows a dialog whose OK button
 * closes the activity.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.ui

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.GameWrapper
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.gamification.game.qcm.adapter.QcmQuestionsAdapter
import com.bravilio.featureGlobal.gamification.global.ui.GameDoneActivity
import com.bravilio.featureGlobal.gamification.global.view.SegmentsLineView
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.QuestionType
import org.koin.androidx.viewmodel.ext.android.viewModel

class QcmActivity : BasicActivity() {

    /**
     * Each view model call returns an observable DataResult stream, observed here with this
     * activity as lifecycle owner.
     */
    private val gamificationViewModel: GamificationViewModel by viewModel()
    lateinit var qcmQuestionsAdapter: QcmQuestionsAdapter
    /**
     * Set before initViews runs on both load paths and read with !! in respondQuestion, so answers
     * can only be sent once a game has loaded.
     */
    private var gameId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qcm)
        setColorStatusBarColor(R.color.transparent, false)
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)

        // This local shadows the field. -1 is the default when the extra is absent, so an id of 0
        // or above resumes that game and anything negative starts a new one.
        val gameId = intent.getIntExtra("GAME_ID", -1)
        if (gameId > -1) getGame(gameId)
        else launchGame()
    }

    private fun getGame(gameId: Int) {
        this.gameId = gameId
        // Nothing is shown while LOADING. A success with null data or an error with null message
        // is ignored, so the screen stays unchanged.
        gamificationViewModel.getGame(gameId).observe(
            this,
            { response ->
                when (response.status) {
                    DataResult.Status.SUCCESS -> {
                        response.data?.let {
                            initViews(it)
                        }
                    }
                    DataResult.Status.ERROR -> {
                        response.message?.let {
                            showError(it)
                        }
                    }
                    DataResult.Status.LOADING -> {
                    }
                }
            }
        )
    }

    /**
     * For a new game the id comes from the returned game, not from the intent, and is stored
     * before the views are built.
     */
    private fun launchGame() {
        gamificationViewModel.launchGame().observe(
            this,
            {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        it.data?.let {
                            gameId = it.id
                            initViews(it)
                        }
                    }
                    DataResult.Status.ERROR -> {
                        it.message?.let {
                            showError(it)
                        }
                    }
                    DataResult.Status.LOADING -> {
                    }
                }
            }
        )
    }

    /**
     * Only a successful response moves the game on. An error leaves the current page in place and
     * shows the closing dialog.
     */
    private fun respondQuestion(
        questionId: Int,
        nextPosition: Int,
        answers: List<Int>,
        isLast: Boolean
    ) {
        gamificationViewModel.respondQuestion(this.gameId!!, questionId, answers).observe(
            this,
            { response ->
                when (response.status) {
                    DataResult.Status.SUCCESS -> {
                        response.data?.let {
                            // The response data is only checked for presence; its content is not
                            // read.
                            if (isLast) {
                                openGameDone()
                                // Finishing after starting the done screen keeps the completed
                                // quiz off the back stack.
                                finish()
                            } else {
                                goToQuestion(nextPosition)
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        response.message?.let {
                            showError(it)
                        }
                    }
                    DataResult.Status.LOADING -> {
                    }
                }
            }
        )
    }

    private fun initViews(gameWrapper: GameWrapper) {
        // isLast is true when nextPosition equals the question count. With 10 questions,
        // nextPosition 10 ends the game, while nextPosition 5 moves to index 5.
        qcmQuestionsAdapter = QcmQuestionsAdapter(
            context = this,
            goToQuestion = { questionId, nextPosition, ids ->
                respondQuestion(questionId, nextPosition, ids, nextPosition == gameWrapper.questions.size)
            },
            openFullScreen = {
                val intent = Intent(this, ScanFullScreenActivity::class.java)
                intent.putExtra("IMAGE_URL", it)
                startActivity(intent)
            }
        )

        findViewById<ViewPager2>(R.id.qcm_questions_viewpager).adapter = qcmQuestionsAdapter
        // Swiping is disabled, so pages change only through goToQuestion after a successful
        // answer, which keeps the pager and the segment bar in step.
        findViewById<ViewPager2>(R.id.qcm_questions_viewpager).isUserInputEnabled = false
        findViewById<SegmentsLineView>(R.id.segments).bind(gameWrapper.questions.size)

        // The questions are set before the jump below so that the target page exists.
        qcmQuestionsAdapter.setData(gameWrapper.questions)

        // The game resumes at its stored index only when it reports a current question. Otherwise
        // the pager stays on its first page.
        gameWrapper.currentQuestion?.let {
            goToQuestion(gameWrapper.index)
        }
    }

    /**
     * Uses the same zero-based index for the progress segments and the pager page.
     */
    fun goToQuestion(index: Int) {
        findViewById<SegmentsLineView>(R.id.segments).setStep(index)
        findViewById<ViewPager2>(R.id.qcm_questions_viewpager).setCurrentItem(index)
    }

    fun openGameDone() {
        val intent = Intent(this, GameDoneActivity::class.java)
        startActivity(intent)
    }

    private fun fakeDatas(): MutableList<Question> {
        return mutableListOf(
            Question(
                1,
                0,
                "me",
                "la question numéro 1 ?",
                false,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                2,
                1,
                "both",
                "la question numéro 2 ?",
                true,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                3,
                2,
                "opponent",
                "la question numéro 3 ?",
                false,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                4,
                3,
                "",
                "la question numéro 4 ?",
                false,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                5,
                4,
                "me",
                "la question numéro 5 ?",
                true,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                6,
                5,
                "both",
                "la question numéro 6 ?",
                true,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                7,
                6,
                "opponent",
                "la question numéro 7 ?",
                false,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                8,
                7,
                "",
                "la question numéro 8 ?",
                true,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                9,
                8,
                "opponent",
                "la question numéro 9 ?",
                false,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
            Question(
                10,
                9,
                "",
                "la question numéro 10 ?",
                true,
                mutableListOf(),
                null,
                QuestionType.NORMAL.value,
                null
            ),
        )
    }

    /**
     * Pressing OK finishes the activity, so any error ends the game screen.
     */
    fun showError(error: String) {
        val fragment = BraviLioDialogFragment()
            .setTitle(getString(R.string.gamification_error))
            .setButtonValidateText(getString(android.R.string.ok))
            .setButtonValidateColors(R.color.orange_gradient_1)
            .setClickValidateListener { finish() }
            .setMessage(error)
        // commitAllowingStateLoss does not throw if the activity state has already been saved. The
        // dialog may then be missing after a restore.
        supportFragmentManager.beginTransaction()
            .add(fragment, BraviLioDialogFragment().tag)
            .commitAllowingStateLoss()
    }
}
