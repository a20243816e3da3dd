/*
 * Contract for fetching a page of games of one given type and handing the list to a callback.
 */
package com.bravilio.featureGlobal.gamification.global.callback

import com.bravilio.featureGlobal.common.models.gamification.Game
import com.bravilio.utils.GameType

interface GameCallback {
    fun getGames(page : Int = 1, gameType: GameType, action : (List<Game>) -> Unit)
}
