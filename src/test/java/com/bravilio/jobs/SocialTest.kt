package com.bravilio.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J18: the signed-in user's own profile shows her stats and follows from the backend; from it she
 * searches a member by name, opens his public profile and follows him, which the backend counts.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

    /** The window of the shown dialog fragment named [name], at any depth of [fm]. */
    private fun window(fm: FragmentManager, name: String): View? = fm.fragments.firstNotNullOfOrNull { f: Fragment ->
        (f as? DialogFragment)?.takeIf { f.javaClass.simpleName == name && f.dialog?.isShowing == true }?.dialog?.window?.decorView
            ?: window(f.childFragmentManager, name)
    }

    /** Waits until the dialog fragment [name] of [activity] is shown, and returns its window. */
    private fun shown(activity: FragmentActivity, name: String): View {
        var view: View? = null
        Program.waitUntil { view = window(activity.supportFragmentManager, name); view != null }
        return view!!
    }

    /** Waits until the text view [id] under [root] shows [text]. */
    private fun waitText(root: View, id: Int, text: String) =
        Program.waitUntil { root.findViewById<TextView>(id)?.text?.toString() == text }

    /** Closes the member's profile if shown, opens it from the search list, waits for [followers]. */
    private fun reopen(search: FragmentActivity, followers: String): View {
        window(search.supportFragmentManager, "PublicProfileFragment")?.let { Program.click(it, "Retour") }
        Program.waitUntil { window(search.supportFragmentManager, "PublicProfileFragment") == null }
        Program.click(search.window.decorView, "julien.vins")
        return shown(search, "PublicProfileFragment").also { waitText(it, R.id.subscribers_count, followers) }
    }

    @Test
    fun ownStatsThenFindAMemberAndFollowHim() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mon profil").performClick()
        val profile = shown(main, "ProfileFragment")
        waitText(profile, R.id.tastings_count, "3")
        waitText(profile, R.id.subscribers_count, "2")
        assertEquals("1", profile.findViewById<TextView>(R.id.subscriptions_count).text.toString())

        Program.click(profile, "Rechercher")
        val search = Program.next(main) as FragmentActivity
        val input = Program.find(search.window.decorView) { it is EditText } as EditText
        input.setText("Julien")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Program.waitUntil { "julien.vins" in Program.texts(search.window.decorView) }

        var other = reopen(search, "0")
        Program.click(other, "S'abonner")
        Program.waitUntil { "abonné" in Program.texts(other) }
        other = reopen(search, "1")
        assertEquals(listOf("abonné"), Program.texts(other.findViewById(R.id.subscribe_view)))
        Program.click(other, "abonné")
        Program.waitUntil { "S'abonner" in Program.texts(other) }
        reopen(search, "0")
    }
}
