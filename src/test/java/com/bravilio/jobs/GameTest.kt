package com.bravilio.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * From the home page's game bloc the signed-in user plays a quiz against another member, then
 * reads the score the backend computed from her answers on the finished game's results; the rules
 * carousel she closed stays closed when the game home reloads.
 */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Opens the game home from the home page's game bloc, keeping its controller to resume it later. */
    private fun gameHome(): ActivityController<GameHomeActivity> {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { Program.find(main.window.decorView) { it is TextView && it.text == "Le quiz des amateurs" } != null }
        Program.click(main.window.decorView, "Le quiz des amateurs")
        val home = Robolectric.buildActivity(GameHomeActivity::class.java, Program.nextIntent(main)).also { Program.started += it }.setup()
        Program.waitUntil { home.get().findViewById<View>(R.id.launch_game_button).isShown }
        return home
    }

    /** Taps the play button of the game home and returns the quiz screen. */
    private fun play(home: ActivityController<GameHomeActivity>): Activity {
        home.get().findViewById<View>(R.id.launch_button).performClick()
        home.pause().stop()
        return Program.next(home.get())
    }

    /** The quiz page shown now, once its question is [question]. */
    private fun page(qcm: Activity, question: String): View {
        val pager = qcm.findViewById<ViewPager2>(R.id.qcm_questions_viewpager)
        var view: View? = null
        Program.waitUntil {
            view = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem))?.itemView
            view?.findViewById<TextView>(R.id.question_text)?.text?.toString() == question
        }
        return view!!
    }

    /** Ticks [answers] on the page of [question], then taps "Suivant". */
    private fun answer(qcm: Activity, question: String, vararg answers: String) {
        val page = page(qcm, question)
        answers.forEach { Program.click(page, it) }
        Program.click(page, "Suivant")
    }

    @Test
    fun playAQuizFromTheHomeBlocThenReadItsScore() {
        val home = gameHome()
        home.get().findViewById<View>(R.id.close_rules).performClick()
        val qcm = play(home)
        answer(qcm, "Dans quelle région se trouve l'appellation Sancerre ?", "Val de Loire")
        val multiple = "Quels cépages trouve-t-on souvent à Châteauneuf-du-Pape ?"
        assertTrue("Plusieurs réponses possibles" in Program.texts(page(qcm, multiple)))
        answer(qcm, multiple, "Grenache", "Syrah")
        answer(qcm, "Quelle appellation est un vin effervescent ?", "Tavel") // wrong
        Program.click(page(qcm, "Lequel de ces vins est un rosé ?"), "Tavel Tradition")
        val done = Program.next(qcm)
        assertTrue(qcm.isFinishing)
        Program.click(done.window.decorView, "OK")
        assertTrue(done.isFinishing)

        home.restart().start().resume()
        Program.waitUntil { "Terminés" in Program.texts(home.get().window.decorView) }
        // A tab selects itself in performClick, without a click listener.
        (Program.find(home.get().window.decorView) { it is TextView && it.text == "Terminés" }!!.parent as View).performClick()
        Program.waitUntil { "Moi" in Program.texts(home.get().window.decorView) }
        // The finished game ("Moi") came with the reload on resume, which keeps the closed rules hidden.
        assertFalse(home.get().findViewById<View>(R.id.rules_carousel).isShown || home.get().findViewById<View>(R.id.how_play).isShown)
        Program.click(home.get().window.decorView, "Moi")
        val results = Program.next(home.get())
        Program.waitUntil { results.findViewById<View>(R.id.score_home_header).isShown }
        // Three right answers out of four: the backend's count.
        assertEquals("3", results.findViewById<TextView>(R.id.score_me).text.toString())

        Program.click(results.window.decorView, "Question 3")
        val detail = Program.next(results)
        Program.waitUntil { "Quelle appellation est un vin effervescent ?" in Program.texts(detail.window.decorView) }
        assertTrue("Les crémants sont élaborés selon la méthode traditionnelle." in Program.texts(detail.window.decorView))
    }

    /** A scores link naming a game she never played: the results screen shows the backend's refusal, and OK closes it. */
    @Test
    fun scoresLinkOfAnUnknownGameShowsTheErrorThenCloses() {
        val splash = Program.next(Program.launchSignedIn())
        val main = Program.start(Program.nextIntent(splash).putExtra("APPLINK", "https://dl.cellarapp.example/gamification/game/999999/scores"))
        val home = Program.start(generateSequence { Program.nextIntent(main) }.first { it.component!!.className == GameHomeActivity::class.java.name })
        val results = Program.next(home)
        val dialog = Program.dialog(results).dialog!!.window!!.decorView
        assertTrue(Program.texts(dialog).toString(), "Partie introuvable" in Program.texts(dialog))
        Program.click(dialog, "OK")
        assertTrue(results.isFinishing)
    }

    @Test
    fun validatingWithoutAnAnswerStaysOnTheQuestion() {
        val qcm = play(gameHome())
        val pager = qcm.findViewById<ViewPager2>(R.id.qcm_questions_viewpager)
        Program.waitUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val first = pager.currentItem
        Program.click(page, "Suivant")
        // Ticking then unticking an answer leaves nothing to send either.
        val answer = Program.find(page.findViewById(R.id.list_answers)) { it is TextView && it.text.isNotBlank() } as TextView
        Program.click(page, answer.text.toString())
        Program.click(page, answer.text.toString())
        Program.click(page, "Suivant")
        val end = System.currentTimeMillis() + 1000
        Program.waitUntil { System.currentTimeMillis() > end } // time for a request that would have left
        assertEquals(first, pager.currentItem)
        // Nothing went to the backend, which would have refused it with an error dialog.
        assertTrue((qcm as FragmentActivity).supportFragmentManager.fragments.none { it is DialogFragment })
        assertTrue(Program.texts(page).any { it.endsWith("?") })
    }
}
