/*
 * Hosts the game home screen. It reads optional deeplink extras in onCreate. Then, on every
 * resume, it asks GamificationViewModel for the player, contest, progress and play-button data and
 * binds the header, tabs, launch button, rules carousel and progress card from it. A successful
 * load may also act once on a pending deeplink, opening the rules web page or a game's results.
 * Claiming tickets goes back through the view model, and on success it plays confetti and a ticket
 * animation before rebinding the progress card with the returned data. The fields player,
 * currentVictories, currentTickets, openedTab and toOpenGame carry state between loads so that the
 * header and tabs are rebound only when needed.
 */
package com.bravilio.featureGlobal.gamification.global.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Contest
import com.bravilio.featureGlobal.common.models.gamification.Game
import com.bravilio.featureGlobal.common.models.gamification.GameClosed
import com.bravilio.featureGlobal.common.models.gamification.GameLists
import com.bravilio.featureGlobal.common.models.gamification.GamePending
import com.bravilio.featureGlobal.common.models.gamification.GamificationWrapper
import com.bravilio.featureGlobal.common.models.gamification.Opponent
import com.bravilio.featureGlobal.common.models.gamification.PlayButton
import com.bravilio.featureGlobal.common.models.gamification.Player
import com.bravilio.featureGlobal.common.models.gamification.Progress
import com.bravilio.featureGlobal.common.models.gamification.Score
import com.bravilio.featureGlobal.common.models.gamification.Status
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.gamification.game.qcm.ui.QcmActivity
import com.bravilio.featureGlobal.gamification.global.view.GameHeaderCard
import com.bravilio.featureGlobal.gamification.global.view.GameTabs
import com.bravilio.featureGlobal.gamification.global.view.LaunchGameButton
import com.bravilio.featureGlobal.gamification.global.view.ProgressTicketsCard
import com.bravilio.featureGlobal.gamification.global.view.RulesCarouselCard
import com.bravilio.featureGlobal.gamification.results.ui.GameResultsActivity
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.ui.customview.Toasts
import com.bravilio.utils.DeeplinkType
import com.bravilio.utils.GameClosedStatus
import com.bravilio.utils.GameTabType
import com.bravilio.utils.GameType
import com.bravilio.utils.color
import com.bravilio.utils.getDp

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView

import org.koin.androidx.viewmodel.ext.android.viewModel

class GameHomeActivity : BasicActivity() {

    /**
     * Last player received from a successful load. getGames reads its game lists, and it stays
     * null until the first SUCCESS with data arrives.
     */
    private var player: Player? = null
    /**
     * Victory and ticket counts last bound into the header; initViews compares them with fresh
     * data to decide whether the header must be rebound.
     */
    private var currentVictories = 0
    private var currentTickets = 0
    private val gamificationViewModel: GamificationViewModel by viewModel()

    /**
     * Deeplink request read in onCreate. It is set back to null once handled, so later reloads
     * from onResume do not reopen the rules or results.
     */
    private var deeplinkType: DeeplinkType? = null
    /**
     * Null when no GAME_ID extra was given, -1 when it was given but holds no number, otherwise
     * the parsed id.
     */
    private var deeplinkGameId : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_home)
        setColorStatusBarColor(R.color.transparent, false)
        window.setBackgroundDrawableResource(R.drawable.card_gradient_blue_list)

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("DEEPLINK_TYPE")) {
                val type = intent.getStringExtra("DEEPLINK_TYPE")
                deeplinkType = DeeplinkType.getValue(type)
            }
            if (extras.containsKey("GAME_ID")) {
                // A present but null or non-numeric GAME_ID becomes -1, for example "abc" gives -1
                // and "12" gives 12; only ids above -1 are later opened.
                var id = intent.getStringExtra("GAME_ID") ?: "-1"
                deeplinkGameId = id.toIntOrNull() ?: -1
            }
        }
        // Content stays hidden behind the progress bar until the first load triggered from
        // onResume calls showAll.
        hideAll()
        showProgressBar()
    }

    /**
     * Called on every resume, so the listeners are set again and a fresh LiveData is observed each
     * time the screen comes back to the front.
     */
    private fun initScreen() {
        getGamification()
        initListener()
    }

    /**
     * Loading sits here rather than in onCreate, so returning from QcmActivity, the results screen
     * or the rules web view refreshes scores, tickets and games.
     */
    override fun onResume() {
        super.onResume()
        Log.d("WAD", "on resume game home : $openedTab")
        initScreen()
    }

    /**
     * The carousel's dismiss callback hides the carousel and its heading and stores hideRulesGame,
     * which showAll and initViews check so the rules stay hidden on later loads.
     */
    private fun initListener() {
        findViewById<RulesCarouselCard>(R.id.rules_carousel)
            .bind(this) {
                findViewById<RulesCarouselCard>(R.id.rules_carousel).visibility = View.GONE
                findViewById<TextView>(R.id.how_play).visibility = View.GONE
                preferenceManager.hideRulesGame = true
            }

        // Opens the configured rules URL; a tap does nothing when no URL is configured.
        findViewById<LinearLayout>(R.id.lot_and_rules_link).setOnClickListener {
            this.openGameRules()
        }
    }

    /**
     * Observes the view model's LiveData with this activity as lifecycle owner. On SUCCESS with
     * data, the views are bound before any deeplink is acted on. SUCCESS with null data does
     * nothing, and statuses other than SUCCESS and ERROR are ignored.
     */
    private fun getGamification() {
        gamificationViewModel.getGamification().observe(
            this,
            { dataResponse: DataResult<GamificationWrapper> ->
                when (dataResponse.status) {
                    DataResult.Status.SUCCESS -> {
                        dataResponse.data?.let {
                            player = it.player
                            initViews(it)
                            when (deeplinkType) {
                                DeeplinkType.GAM_RULES -> {
                                    // Cleared before opening, so the onResume that follows the web
                                    // view closing does not open the rules a second time.
                                    deeplinkType = null
                                    openGameRules()
                                }
                                DeeplinkType.GAM_SCORES -> {
                                    deeplinkType = null
                                    // A GAME_ID of -1 (unparsable) is skipped, a missing one is
                                    // null and skipped too, and 0 or above opens
                                    // GameResultsActivity.
                                    deeplinkGameId?.let { id ->
                                        if (id > -1) openResultsGame(id)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        // Content is hidden before the dialog appears, and the dialog's OK button
                        // finishes the activity. Without a message no dialog is shown and the
                        // progress bar stays visible.
                        hideAll()
                        dataResponse.message?.let { showError(it) }
                    }
                    else -> {}
                }
            })
    }

    /**
     * showAll first makes every component visible, then the contest branch below hides or reshows
     * the launch button, tabs and rules. Moving showAll after that branch would undo the
     * closed-contest hiding.
     */
    private fun initViews(gamificationWrapper: GamificationWrapper) {
        // we load gamification wrapper
        val player = gamificationWrapper.player
        val contest = gamificationWrapper.contest
        val progress = gamificationWrapper.progress
        val playButton = gamificationWrapper.playButton

        // we can now show components
        showAll()
        if (player != null) {
            // component Header
            if ((currentVictories == 0 && player.victories == 0 && currentTickets == 0 && player.tickets == 0) || (currentVictories != player.victories || currentTickets != player.tickets)) {
                currentVictories = player.victories
                currentTickets = player.tickets
                findViewById<GameHeaderCard>(R.id.game_home_header).bind(
                    player.userId,
                    player.username,
                    player.url,
                    player.victories,
                    player.tickets,
                    { openPopupTicket() },
                    { this@GameHomeActivity.finish() }
                )
            }

            // Tabs are rebound only while the pending tab is selected or right after a game
            // started through openGame. With another tab selected, an ordinary resume leaves the
            // tab component as it was.
            if (openedTab == GameTabType.PENDING || toOpenGame) {
                currentGamesList = player.games

                // component Tab with list (swipable)
                findViewById<GameTabs>(R.id.games_list_tabs)
                    .bind(this) { openedTab = it }
            }
        } else {
            // A missing player shows the error dialog, but the contest part below still runs.
            showError(getString(com.bravilio.R.string.error_other))
        }

        // An open contest shows the launch button and tabs, and shows the rules again unless the
        // user dismissed them.
        if (!contest.closed) {
            // component launch game button
            findViewById<LaunchGameButton>(R.id.launch_game_button).visibility = View.VISIBLE
            findViewById<GameTabs>(R.id.games_list_tabs).visibility = View.VISIBLE
            if (!preferenceManager.hideRulesGame) {
                findViewById<TextView>(R.id.how_play).visibility = View.VISIBLE
                findViewById<RulesCarouselCard>(R.id.rules_carousel).visibility = View.VISIBLE
            }
            findViewById<LaunchGameButton>(R.id.launch_game_button)
                .bind(playButton, contest.end) {
                    // An enabled button starts a game, flagged as new when playButton.isNew. A
                    // disabled one only shows playButton's toast message, or nothing if that
                    // message is null.
                    if (playButton.enabled) openGame(isNew = playButton.isNew) else {
                        playButton.toastMessage?.let {
                            Toasts.makeToast(
                                this,
                                it,
                                null,
                                -1,
                                color(com.bravilio.R.color.pickled_bluewood),
                                false,
                                1
                            ).show()
                        }
                    }
                }

            // component progress card (3 modes : won lot ; win game ; disable)
            initProgressCard(progress, contest)
        } else {
            // the contest is closed
            findViewById<LaunchGameButton>(R.id.launch_game_button).visibility = View.GONE
            findViewById<GameTabs>(R.id.games_list_tabs).visibility = View.GONE
            findViewById<TextView>(R.id.how_play).visibility = View.GONE
            findViewById<RulesCarouselCard>(R.id.rules_carousel).visibility = View.GONE

            // With the contest closed, the progress card stays visible from showAll but is
            // switched to its none mode.
            findViewById<ProgressTicketsCard>(R.id.progress_card).bindNoneMode()
        }
        // Reset after every bind, so the next resume rebinds the tabs only if openGame sets it
        // again.
        toOpenGame = false
    }

    /**
     * Tickets waiting to be claimed put the card in win mode, whose callback claims them;
     * otherwise it shows victories against victoriesNeeded, for example 2 of 5. Also called when
     * the claim animation ends, with the progress returned by the claim.
     */
    internal fun initProgressCard(progress: Progress, contest: Contest) {
        // after game, if you have a lot to claim
        if (progress.ticketsToClaim > 0) {
            findViewById<ProgressTicketsCard>(R.id.progress_card)
                .bindWinMode(progress.ticketsToClaim) {
                    // The callback value is the ticket count used only for the animation; the
                    // claim request carries just the contest id.
                    claimTickets(it, contest.id)
                }
        } else {
            // component progressBar
            findViewById<ProgressTicketsCard>(R.id.progress_card)
                .bindWipMode(progress.victories, progress.victoriesNeeded) { openPopupTicket() }
        }
    }

    /**
     * Moves tickets_won from the centre of the progress card towards the header's ticket view,
     * once per ticket. Each pass lasts 700 ms, and numberTrophies - 1 repeats give numberTrophies
     * passes: for 3 tickets that is 3 passes over about 2.1 s. A timer 700 ms after the start and
     * after each repeat adds one ticket to the header.
     */
    private fun animateDiagonalPan(
        numberTrophies: Int, actionToEnd: () -> Unit
    ) {
        val animY = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.tickets_won), "translationY",
            findViewById<ProgressTicketsCard>(R.id.progress_card).y
                    + findViewById<ProgressTicketsCard>(R.id.progress_card).height / 2,
            findViewById<GameHeaderCard>(R.id.game_home_header).binding.ticketsView.y + 50
        )
        val animX =
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.tickets_won),
                "translationX",
                findViewById<ProgressTicketsCard>(R.id.progress_card).x
                        + findViewById<ProgressTicketsCard>(R.id.progress_card).width / 2,
                findViewById<GameHeaderCard>(R.id.game_home_header).binding.ticketsView.x + 190
            )
        animX.repeatCount = numberTrophies - 1;
        animY.repeatCount = numberTrophies - 1;

        // Attached only to animX. animY runs in step with the same duration and repeat count, so
        // X's events stand for both.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Log.d("WAD", "animation start")
                findViewById<ImageView>(R.id.tickets_won).visibility = View.VISIBLE
                // Each pass schedules a one-shot Timer whose task posts addTicket to the UI
                // thread, then cancels the timer so its background thread ends.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { findViewById<GameHeaderCard>(R.id.game_home_header).addTicket { openPopupTicket() } }
                        timer.cancel()
                    }
                }, 700L)
            }

            override fun onAnimationEnd(animator: Animator) {
                Log.d("WAD", "animation end")
                // The image is hidden again before actionToEnd runs; claimTickets uses that
                // callback to rebind the progress card with the claimed data.
                findViewById<ImageView>(R.id.tickets_won).visibility = View.INVISIBLE
                actionToEnd()

            }

            // A cancelled animator still calls onAnimationEnd afterwards, so the end action runs
            // in that case too.
            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {
                Log.d("WAD", "animation repeat")
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { findViewById<GameHeaderCard>(R.id.game_home_header).addTicket { openPopupTicket() } }
                        timer.cancel()
                    }
                }, 700L)
            }
        }
        animX.addListener(animatorListener)

        // Setting duration on the set overrides each child's own duration, so every pass of both
        // animators is 700 ms.
        AnimatorSet().apply {
            duration = 700L
            playTogether(animX, animY)
            start()
        }
    }

    /**
     * Fires six bursts from the bottom centre of konfetti_view, all aimed upward. They share one
     * base party and differ only in spread, speed and particle count. Each emitter runs for 100 ms
     * with caps of 30, 10, 40, 10, 30 and 10, so at most 130 particles, each living up to 3 s.
     */
    private fun launchConfetti() {
        val listSize: List<Size> = listOf(Size.SMALL, Size.LARGE)

        val colors = listOf(
            0xfce18a,
            0xff726d,
            0xf4306d,
            0xb48def
        )
        val rebuilt: Rotation = Rotation()

        // Emits at most 30 particles spread over 100 ms; the copies passed to start keep the 100
        // ms but use other caps.
        val eConfig: EmitterConfig = Emitter(
            100,
            TimeUnit.MILLISECONDS
        ).max(30)
        val position1: Position = Position.Relative(0.5, 1.0)
        // spread 45 : partîcules "zig.zag"
        // spread 10 : partîcules linéaires
        // spread 120: partîcules aérées
        // speed - maxSpeed : contraint la vitesse de départ
        // damping = 0.9F
        // position1 = position initiale
        // timeToLive = temps avant la disparition totale des particules
        // size = taille de la particule(s)
        val party = Party(
            angle = 270, spread = 45,
            speed = 30f, maxSpeed = 50f, damping = 0.9f, size = listSize, colors = colors,
            timeToLive = 3000,
            position = position1,
            rotation = rebuilt,
            emitter = eConfig
        )
        findViewById<KonfettiView>(R.id.konfetti_view).start(
            party,
            party.copy(
                spread = 10,
                speed = 55f,
                maxSpeed = 65f,
                emitter = Emitter(100).max(10)
            ),
            party.copy(
                spread = 120,
                speed = 50f,
                maxSpeed = 60f,
                emitter = Emitter(100).max(40)
            ),
            party.copy(
                spread = 10,
                speed = 65f,
                maxSpeed = 80f,
                emitter = Emitter(100).max(10)
            ),
            party.copy(
                spread = 120,
                speed = 50f,
                maxSpeed = 80f,
                emitter = Emitter(100).max(30)
            ),
            party.copy(
                spread = 20,
                speed = 60f,
                maxSpeed = 70f,
                emitter = Emitter(100).max(10)
            )
        )
        Log.d("WAD", "launch done konfetti")
    }

    /**
     * On success with data, confetti and the ticket animation start at once, and only when the
     * animation ends does the progress card switch to the returned progress, so the win card stays
     * up during the animation. The header grows through addTicket while currentTickets keeps its
     * old value, so the next load with a different ticket total rebinds the header.
     */
    private fun claimTickets(tickets: Int, contestId: Int) {
        gamificationViewModel.claimTickets(contestId).observe(
            this,
            { dataResponse: DataResult<GamificationWrapper> ->
                when (dataResponse.status) {
                    DataResult.Status.SUCCESS -> {
                        Log.d("WAD", "result :" + dataResponse.data)
                        dataResponse.data?.let {
                            launchConfetti()
                            animateDiagonalPan(tickets) {
                                initProgressCard(it.progress, it.contest)
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        // The same error dialog as in loading, so a failed claim closes the screen
                        // once confirmed.
                        dataResponse.message?.let { showError(it) }
                    }
                    else -> {}
                }
            })
    }

    /**
     * Does nothing when no config or no gameRulesUrl is stored.
     */
    private fun openGameRules() {
        val rulesURL = preferenceManager.config?.gameRulesUrl
        rulesURL?.let {
            openGameWebview(it)
        }
    }

    private fun openGameWebview(url: String) {
        val webviewIntent = Intent(this, GameWebviewActivity::class.java)
        webviewIntent.putExtra("WEBVIEW_URL", url)
        startActivity(webviewIntent)
    }


    /**
     * Also used for the GAM_SCORES deeplink. The id travels as an Int extra under GAME_ID, while
     * this screen reads its own GAME_ID as a String.
     */
    fun openResultsGame(id: Int) {
        val intent = Intent(this, GameResultsActivity::class.java)
        intent.putExtra("GAME_ID", id)
        startActivity(intent)
    }

    /**
     * Sets toOpenGame first, so the onResume after QcmActivity closes rebinds the games tabs even
     * if another tab is selected. With a null id, QcmActivity receives no GAME_ID extra, as when
     * the launch button starts a game.
     */
    fun openGame(id: Int? = null, isNew: Boolean = false) {
        toOpenGame = true
        val intent = Intent(this, QcmActivity::class.java)
        if (id != null) {
            intent.putExtra("GAME_ID", id)
        }
        if (isNew) {
            EventUtils.eventNewGameStarted()
        }
        startActivity(intent)
    }


    /**
     * Ticket explanation dialog, opened from the header, the progress card and every ticket the
     * animation adds. It is committed with commitAllowingStateLoss, so it can be shown from timer
     * or LiveData callbacks even after the activity state is saved, though it may then not be
     * restored.
     */
    internal fun openPopupTicket() {
        val fragment = BraviLioDialogFragment()
        fragment.setTitle(getString(R.string.game_popup_ticket_title))
            .setButtonValidateText(getString(android.R.string.ok))
            .setButtonValidateColors(R.color.orange_gradient_1)
            .setMessage(getString(R.string.game_popup_ticket_text))
            .setClickValidateListener { fragment.dismiss() }
            .setImage(R.drawable.ic_tickets_classic)
            .showBackgroundPicto(true, ContextCompat.getColor(this, R.color.superlight_gray))
            .setImageSize(80.getDp(), 80.getDp())
        supportFragmentManager.beginTransaction()
            .add(fragment, BraviLioDialogFragment().getTag())
            .commitAllowingStateLoss()
    }

    private fun fakeDatas(): GamificationWrapper {
        val pendingList = mutableListOf<GamePending>()
        pendingList.add(
            GamePending(
                1,
                Status("open", "en cours ...", "")
            )
        )
        pendingList.add(
            GamePending(
                2,
                Status("open", "en cours ...", "")
            )
        )
        pendingList.add(
            GamePending(
                3,
                Status("open", "en cours ...", "")
            )
        )

        val closedList = mutableListOf<GameClosed>()
        closedList.add(
            GameClosed(
                1,
                Status(GameClosedStatus.CLOSED.value, "fermé", ""),
                Score(1, 4),
                Opponent(
                    "sample-user", "Alex 1",
                    "https://avatars.example/sample-user.jpg"
                ),
                "opponent"
            )
        )
        closedList.add(
            GameClosed(
                2,
                Status(GameClosedStatus.CLOSED.value, "fermé", ""),
                Score(3, 2),
                Opponent(
                    "sample-user", "Jane Doe",
                    "https://avatars.example/sample-user.jpg"
                ),
                "me"
            )
        )
        closedList.add(
            GameClosed(
                3,
                Status(GameClosedStatus.CLOSED.value, "fermé", ""),
                Score(6, 2),
                Opponent(
                    "sample-user", "Sam",
                    "https://avatars.example/sample-user.jpg"
                ),
                "me"
            )
        )
        closedList.add(
            GameClosed(
                4,
                Status(GameClosedStatus.CLOSED.value, "fermé", ""),
                Score(7, 10),
                Opponent(
                    "sample-user", "Alex 4",
                    "https://avatars.example/sample-user.jpg"
                ),
                "opponent"
            )
        )


        Log.d("WAD", "pref : ${preferenceManager.user?.profile}")
        val player = Player(
            preferenceManager.user?.account?.userId!!,
            preferenceManager.user?.profile?.username!!,
            preferenceManager.user?.profile?.avatar!!,
            3,
            2,
            4,
            GameLists(pendingList, closedList)
        )
        val contest = Contest(1, false, "2022-08-01T00:00:00Z", "2022-12-31T23:59:59Z")
        val progress = Progress(2, 5,2)
        val playButton = PlayButton(true, "Lancer un défis !!", "message")
        return GamificationWrapper(player, contest, progress, playButton)
    }


    /**
     * Hides every content component but leaves the progress bar alone, so it serves both the
     * initial loading state and the screen behind the error dialog.
     */
    private fun hideAll() {
        findViewById<GameHeaderCard>(R.id.game_home_header).visibility = View.GONE
        findViewById<ProgressTicketsCard>(R.id.progress_card).visibility = View.GONE
        findViewById<TextView>(R.id.how_play).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lot_and_rules_link).visibility = View.GONE
        findViewById<RulesCarouselCard>(R.id.rules_carousel).visibility = View.GONE
        findViewById<GameTabs>(R.id.games_list_tabs).visibility = View.GONE
        findViewById<LaunchGameButton>(R.id.launch_game_button).visibility = View.GONE
    }

    /**
     * Ends loading and shows all components, keeping the rules hidden if the user dismissed them;
     * initViews then narrows this for a closed contest.
     */
    private fun showAll() {
        hideProgressBar()
        findViewById<GameHeaderCard>(R.id.game_home_header).visibility = View.VISIBLE
        findViewById<ProgressTicketsCard>(R.id.progress_card).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.lot_and_rules_link).visibility = View.VISIBLE
        if (!preferenceManager.hideRulesGame) {
            findViewById<TextView>(R.id.how_play).visibility = View.VISIBLE
            findViewById<RulesCarouselCard>(R.id.rules_carousel).visibility = View.VISIBLE
        }
        findViewById<GameTabs>(R.id.games_list_tabs).visibility = View.VISIBLE
        findViewById<LaunchGameButton>(R.id.launch_game_button).visibility = View.VISIBLE
    }

    /**
     * The dialog's only button finishes the activity, so any error sends the user out of the game
     * home.
     */
    private fun showError(message: String) {
        val fragment = BraviLioDialogFragment()
        fragment.setTitle(getString(R.string.gamification_error))
            .setButtonValidateText(getString(android.R.string.ok))
            .setButtonValidateColors(R.color.orange_gradient_1)
            .setClickValidateListener { finish() }
            .setMessage(message)
        supportFragmentManager.beginTransaction()
            .add(fragment, BraviLioDialogFragment().getTag())
            .commitAllowingStateLoss()
    }

    private fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progressbar_game_home).visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progressbar_game_home).visibility = View.GONE
    }

    /**
     * Tab selected in GameTabs, updated through its bind callback. It starts as PENDING, so the
     * first load always binds the tabs.
     */
    private var openedTab: GameTabType = GameTabType.PENDING
    /**
     * Copy of player.games, taken whenever the tabs are rebound.
     */
    private var currentGamesList: GameLists = GameLists(
        arrayListOf<GamePending>(),
        arrayListOf<GameClosed>()
    )

    /**
     * Set by openGame and cleared at the end of initViews.
     */
    private var toOpenGame: Boolean = false

    /**
     * Hands the current player's pending or closed list to action. With no player loaded yet, or a
     * null or other game type, action is never called.
     */
    fun getGames(gameType: GameType?, action: (List<Game>) -> Unit) {
        Log.d("WAD", "get games")
        player?.let {
            when (gameType) {
                GameType.PENDING -> action(it.games.pending)
                GameType.CLOSED -> action(it.games.closed)
                else -> {}
            }

        }
    }
}
