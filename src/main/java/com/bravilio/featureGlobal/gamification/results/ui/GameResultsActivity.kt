/*
 * Shows the final results of one game. The game id is read from the launching intent, the results
 * are loaded through `GamificationViewModel`, and they fill a question list and a score header.
 * Tapping a question in the list opens the scan or normal detail screen, and it passes along the
 * question id, its position and this game id. The header's callbacks either close this screen or
 * open the opponent's profile as a dialog fragment.
 */
package com.bravilio.featureGlobal.gamification.results.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.gamification.global.view.ScoreHeaderCard
import com.bravilio.featureGlobal.gamification.results.adapter.ResultsAdapter
import com.bravilio.featureGlobal.profile.ui.PublicProfileFragment
import com.bravilio.utils.QuestionType

import org.koin.androidx.viewmodel.ext.android.viewModel

class GameResultsActivity : BasicActivity() {
    private val gamificationViewModel: GamificationViewModel by viewModel()
    private lateinit var adapter: ResultsAdapter
    /**
     * Holds 0 when the launching intent has no `GAME_ID`. It is forwarded unchanged to the
     * question detail screens.
     */
    var gameId: Int? = null
    //-------------------------------------------------------------------------------------------
// Methods
//-------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_results)
        setColorStatusBarColor(R.color.transparent, false)
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)
        // `initViews` must run before `getResults`, because the results observer calls `setData`
        // on the `lateinit` adapter.
        gameId = intent.getIntExtra("GAME_ID", 0)
        initViews()
        // Only positive ids are loaded; with 0 the header and list stay in their layout state and
        // nothing is requested.
        gameId?.let {
            if (it > 0) {
                getResults(it)
            }
        }
    }

    private fun initViews() {
        adapter = ResultsAdapter(
           openResults = { question, position ->
                openResults(question, position)
            }
        )
        findViewById<RecyclerView>(R.id.results_list).apply {
            adapter = this@GameResultsActivity.adapter
        }
    }

    private fun getResults(gameId: Int) {
        // Header and list stay hidden behind the progress bar until a success with data arrives;
        // an error is shown and closes the screen, and a success with null data is ignored.
        hideResults()
        gamificationViewModel.getResultsGame(gameId).observe(this) {
            // Any status other than SUCCESS or ERROR, such as an in-progress one, changes nothing,
            // so the progress bar stays up.
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    it.data?.let { data ->
                        adapter.setData(data.questions)
                        // The current user's avatar and username come from the preferences, and
                        // the winner, score and opponent come from the loaded results. The second
                        // callback receives an id from the header and opens that profile.
                        findViewById<ScoreHeaderCard>(R.id.score_home_header).bind(
                            data.winner,
                            data.score,
                            preferenceManager.user?.profile?.avatar,
                            preferenceManager.user?.profile?.username,
                            data.opponent,
                            {
                                finish()
                            },
                            {
                                openOpponentProfile(it)
                            }
                        )
                        showResults()
                    }
                }
                DataResult.Status.ERROR -> showErrorDialog(it.message) { finish() }
                else -> {}
            }
        }
    }

    /**
     * The dialog is looked up by its tag and reused if present, so repeated taps update `userId`
     * and do not stack dialogs. `show` is called only when the dialog is not already added.
     */
    internal fun openOpponentProfile(opponentId: String){
        val profileFragment = supportFragmentManager.findFragmentByTag("PublicProfileFragment") as PublicProfileFragment? ?:
        PublicProfileFragment()
        profileFragment.userId = opponentId
        if(!profileFragment.isAdded){
            profileFragment.show(supportFragmentManager, "PublicProfileFragment")
        }
    }

    /**
     * A question whose type equals the SCAN value opens the scan screen, and every other type
     * opens the normal screen. `position` is the row index, which the detail screen displays
     * 1-based.
     */
    private fun openResults(question: Question, position: Int) {
        val intentResults = if(question.type == QuestionType.SCAN.value){
            Intent(this, ResultsQcmQuestionScanActivity::class.java)
        }else{
            Intent(this, ResultsQcmQuestionNormalActivity::class.java)
        }
        intentResults.putExtra("QUESTION_ID", question.id)
        intentResults.putExtra("QUESTION_INDEX", position)
        intentResults.putExtra("GAME_ID", gameId)
        startActivity(intentResults)
    }

    /**
     * The header and list are shown and the progress bar is hidden together; `hideResults`
     * reverses all three.
     */
    private fun showResults() {
        findViewById<ScoreHeaderCard>(R.id.score_home_header).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.results_list).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressbar_game_results).visibility = View.GONE
    }

    private fun hideResults() {
        findViewById<ScoreHeaderCard>(R.id.score_home_header).visibility = View.GONE
        findViewById<RecyclerView>(R.id.results_list).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressbar_game_results).visibility = View.VISIBLE
    }
}
