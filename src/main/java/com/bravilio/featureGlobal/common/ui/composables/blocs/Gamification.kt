package com.bravilio.featureGlobal.common.ui.composables.blocs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bravilio.featureGlobal.common.ui.customview.gamification.GameView
import com.bravilio.models.Infos
import com.bravilio.utils.timeFromNow
import com.bravilio.utils.toDateTimestamp
import java.util.Date

/**
 * Shows the game bloc only while its end time lies in the future. Otherwise nothing is composed.
 */
@Composable
fun GameBloc(
    modifier: Modifier,
    isInvitedMode: Boolean = false,
    game: Infos,
    gameOnClick: () -> Unit,
) {
    // Without an end date the game is treated as ending now; an unparsable end date hides the bloc
    val endGame = game.endGame
    val endGameParsed = if (endGame != null) endGame.toDateTimestamp() else Date().time
    val endOfCampaignTime = endGameParsed?.timeFromNow()
    // Zero counts as ended, so only a strictly positive remaining time shows the view.
    val isRemaining = endOfCampaignTime != null && endOfCampaignTime > 0
    // Read when the card is clicked, so the caller's latest callback runs.
    val currentGameOnClick by rememberUpdatedState(gameOnClick)
    if (isRemaining) {
        // Another game or invited mode builds a new view. Binding happens only when the view is
        // created, because each bind starts another countdown timer; it uses the raw end string
        // rather than the parsed timestamp.
        key(game, isInvitedMode) {
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    GameView(context).apply {
                        bind(
                            text = game.title,
                            subtitle = game.period,
                            isInvitedMode = isInvitedMode,
                            timeEnd = game.endGame,
                            actionGame = { currentGameOnClick() },
                        )
                    }
                },
                update = { },
            )
        }
    }
}
