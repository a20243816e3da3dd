package com.bravilio.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.ui.CommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The signed-in user's own profile shows her stats and follows from the backend; from it she
 * searches a member by name, opens his public profile and follows him, which the backend counts.
 * Her followings and followers lists let her unfollow a member and follow her back, and search
 * her followers (a name no follower has finds nobody; a search with the field empty stops the
 * spinner, and clearing the field lets her pull to refresh again). Her community feed puts the
 * reviews of the members she follows first, and a member search with no match says so; back on
 * her feed, its first page loads again and lists each review once.
 */
@RunWith(RobolectricTestRunner::class)
class SocialTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** The fragment manager of the followers/followings pages, at any depth of [fm]. */
    private fun contactsPages(fm: FragmentManager): FragmentManager? = fm.fragments.firstNotNullOfOrNull { f: Fragment ->
        if (f.javaClass.simpleName == "ContactsFragment") f.childFragmentManager else contactsPages(f.childFragmentManager)
    }

    /** Waits until the dialog fragment [name] of [activity] is shown, and returns its window. */
    private fun shown(activity: FragmentActivity, name: String): View {
        var view: View? = null
        Program.waitUntil { view = Program.window(activity.supportFragmentManager, name); view != null }
        return view!!
    }

    /** Waits until the text view [id] under [root] shows [text]. */
    private fun waitText(root: View, id: Int, text: String) =
        Program.waitUntil { root.findViewById<TextView>(id)?.text?.toString() == text }

    /** Closes the member's profile if shown, opens it from the search list, waits for [followers]. */
    private fun reopen(search: FragmentActivity, followers: String): View {
        Program.window(search.supportFragmentManager, "PublicProfileFragment")?.let { Program.click(it, "Retour") }
        Program.waitUntil { Program.window(search.supportFragmentManager, "PublicProfileFragment") == null }
        Program.click(search.window.decorView, "julien.vins")
        return shown(search, "PublicProfileFragment").also { waitText(it, R.id.subscribers_count, followers) }
    }

    /** Starts signed in and opens the own profile from "Mon compte"; returns the main screen. */
    private fun openProfile(): FragmentActivity {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mon profil").performClick()
        return main
    }

    /**
     * The row of the list [page] that shows [name], once shown. Under Robolectric a list's layout
     * request made while its dialog lays out can be lost, so a pending one is asked for again.
     */
    private fun row(page: View, name: String): View {
        val list = page.findViewById<RecyclerView>(R.id.contact_recyclerview)
        var row: View? = null
        Program.waitUntil {
            if (list.isLayoutRequested) list.requestLayout()
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in Program.texts(it) }
            row != null
        }
        return row!!
    }

    @Test
    fun ownStatsThenFindAMemberAndFollowHim() {
        val main = openProfile()
        val profile = shown(main, "ProfileFragment")
        waitText(profile, R.id.tastings_count, ProductPage.backend("tasting").get("rowCount").asString) // other tests may add some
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

    /** A tall screen, so that both rows of a list show at once. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun unfollowFromTheFollowingsFollowBackFromTheFollowersAndSearchThem() {
        val main = openProfile()
        val profile = shown(main, "ProfileFragment")
        waitText(profile, R.id.subscriptions_count, "1")
        profile.findViewById<View>(R.id.subscriptions_card).performClick()
        val contacts = shown(main, "ContactsFragment")
        val tabs = contacts.findViewById<TabLayout>(R.id.pager_header)
        Program.waitUntil { tabs.getTabAt(0)?.text == "2 abonnés" && tabs.getTabAt(1)?.text == "1 abonnement" }
        val pages = contactsPages(main.supportFragmentManager)!!
        fun page(i: Int): View { var v: View? = null; Program.waitUntil { v = pages.findFragmentByTag("f$i")?.view; v != null }; return v!! }

        val followings = page(1)
        Program.click(row(followings, "sophie_b"), "abonné")
        Program.waitUntil { tabs.getTabAt(1)?.text == "0 abonnements" && followings.findViewById<View>(R.id.no_results_tv).isShown }

        tabs.getTabAt(0)!!.view.performClick()
        val followers = page(0)
        row(followers, "julien.vins")
        Program.waitUntil { "S'abonner" in Program.texts(row(followers, "sophie_b")) }
        Program.click(row(followers, "sophie_b"), "S'abonner")
        Program.waitUntil { tabs.getTabAt(1)?.text == "1 abonnement" }
        assertEquals(listOf("abonné"), Program.texts(row(followers, "sophie_b").findViewById(R.id.subscribe_view)))

        val search = followers.findViewById<EditText>(R.id.search_view)
        val swipe = followers.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        Program.waitUntil { !swipe.isRefreshing }
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // the field still empty
        assertFalse(swipe.isRefreshing)
        search.setText("zzz")
        Program.waitUntil { followers.findViewById<View>(R.id.no_results_tv).isShown }
        search.setText("soph")
        val list = followers.findViewById<RecyclerView>(R.id.contact_recyclerview)
        Program.waitUntil { list.isShown }
        assertEquals(1, list.adapter!!.itemCount)
        row(followers, "sophie_b")
        search.setText("")
        assertTrue(swipe.isEnabled)
    }

    @Test
    fun communityFeedPutsFollowedMembersFirstAndASearchWithNoMatchFindsNoOne() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        val item = main.getString(R.string.menu_my_community)
        Program.waitUntil { compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(item).performScrollTo().performClick()
        compose.waitForIdle()
        val community = Program.next(main)
        Program.waitUntil { compose.onAllNodesWithText("2018 - Sierra Alta Reserva").fetchSemanticsNodes().isNotEmpty() }
        fun top(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().minOf { it.positionInRoot.y }
        // Sophie, whom she follows, reviewed Cuvée Silex before Julien reviewed Sierra Alta Reserva.
        assertTrue(top("2022 - Cuvée Silex") < top("2018 - Sierra Alta Reserva"))

        compose.onNodeWithText("Ajouter un ami").performClick()
        val feed = Program.started.first { it.get() === community }.pause().stop()
        val search = Program.next(community)
        val list = search.findViewById<View>(R.id.recycler_search_users)
        Program.waitUntil { list.isShown && !search.findViewById<View>(R.id.no_results_tv).isShown }
        (Program.find(search.window.decorView) { it is EditText } as EditText).setText("zzz")
        Program.waitUntil { search.getString(R.string.search_empty_title) in Program.texts(search.window.decorView) && !list.isShown }

        @Suppress("DEPRECATION") search.onBackPressed()
        feed.restart().start().resume() // the feed asks for its first page again
        val model = (community as CommunityActivity).communityViewModel
        Program.waitUntil { model.communityWrapper.value != null }
        compose.waitForIdle()
        listOf("2022 - Cuvée Silex", "2018 - Sierra Alta Reserva").forEach { compose.onAllNodesWithText(it).assertCountEquals(1) }
    }
}
