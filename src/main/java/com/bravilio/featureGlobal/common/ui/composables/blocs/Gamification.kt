package com.bravilio.featureGlobal.common.ui.composables.blocs

import androidx.compose.runtime.Composable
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
    if (isRemaining) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                GameView(context).apply {
                    // Binding happens only when the view is created, with the raw end string
                    // rather than the parsed timestamp.
                    bind(
                        text = game.title,
                        subtitle = game.period,
                        isInvitedMode = isInvitedMode,
                        timeEnd = game.endGame,
                        actionGame = { gameOnClick() },
                    )
                }
            },
            update = { },
        )
    }
}
