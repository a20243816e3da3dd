/*
 * Wraps the gamification flow on BasicRemoteService as suspend calls: loading gamification state
 * and its display data, launching or reloading a game, fetching and answering questions by game
 * and question id, reading a game's results and claiming contest tickets. Each method passes its
 * remote call as a lambda to getResult, inherited from BaseDataSource, which is built with the
 * token and CCU managers, and returns a DataResult. The repository keeps no state beyond these
 * dependencies and sets no order between calls.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.gamification.AnswersWrapper
import com.bravilio.featureGlobal.common.models.gamification.GameResultsWrapper
import com.bravilio.featureGlobal.common.models.gamification.GameWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationDisplayWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationWrapper
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager

class GamificationRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    suspend fun getGamification(): DataResult<GamificationWrapper> {
        return getResult {
            remoteService.getGamification()
        }
    }

    /**
     * Takes no id, unlike getGame, yet returns the same GameWrapper type.
     */
    suspend fun launchGame(): DataResult<GameWrapper> {
        return getResult {
            remoteService.launchGame()
        }
    }

    suspend fun getGame(gameId: Int): DataResult<GameWrapper> {
        return getResult {
            remoteService.getGame(gameId)
        }
    }

    suspend fun getResultsGame(gameId: Int): DataResult<GameResultsWrapper> {
        return getResult {
            remoteService.getResultsGame(gameId)
        }
    }

    suspend fun getQuestion(gameId: Int, questionId: Int): DataResult<Question> {
        return getResult {
            remoteService.getQuestion(gameId, questionId)
        }
    }

    suspend fun respondQuestion(gameId: Int, questionId: Int, answers: List<Int>?): DataResult<Question> {
        return getResult {
            // The wrapper is built inside the lambda, so its construction also runs within
            // getResult; a null answers list goes into the wrapper unchanged.
            val answersWrapper = AnswersWrapper(answers)
            remoteService.respondQuestion(gameId, questionId, answersWrapper)
        }
    }

    /**
     * Returns a GamificationWrapper, the same type that getGamification returns.
     */
    suspend fun claimTickets(contestId: Int): DataResult<GamificationWrapper> {
        return getResult {
            remoteService.claimTickets(contestId)
        }
    }

    suspend fun getGamificationDisplay(): DataResult<GamificationDisplayWrapper> {
        return getResult {
            remoteService.getGamificationDisplay()
        }
    }

}
