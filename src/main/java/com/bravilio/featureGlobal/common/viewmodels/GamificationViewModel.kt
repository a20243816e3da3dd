/*
 * Exposes gamification repository calls to the UI as LiveData. Each method wraps one repository
 * call in a liveData builder on Dispatchers.IO and emits the DataResult unchanged. The builder
 * starts only once the returned LiveData has an active observer. Nothing is cached, so callers
 * must keep and observe the instance they get.
 */
package com.bravilio.featureGlobal.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.GamificationRepository
import com.bravilio.featureGlobal.common.models.gamification.GameResultsWrapper
import com.bravilio.featureGlobal.common.models.gamification.GameWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationDisplayWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationWrapper
import com.bravilio.featureGlobal.common.models.gamification.Question
import kotlinx.coroutines.Dispatchers

/**
 * No field stores results, so calling a method twice creates two LiveData instances and makes two
 * repository requests.
 */
class GamificationViewModel(val gamificationRepository: GamificationRepository) :
  ViewModel() {
  fun getGamification(): LiveData<DataResult<GamificationWrapper>> =
      liveData(Dispatchers.IO) {
        // If every observer leaves before this returns, the builder cancels the block after its
        // timeout and runs it again from the start when an observer returns.
        val response = gamificationRepository.getGamification()
        emit(response)
      }

  fun launchGame(): LiveData<DataResult<GameWrapper>> =
      liveData(Dispatchers.IO) {
        val response = gamificationRepository.launchGame()
        emit(response)
      }

  fun getGame(gameId: Int): LiveData<DataResult<GameWrapper>> =
      liveData(Dispatchers.IO) {
        val response = gamificationRepository.getGame(gameId)
        emit(response)
      }

  fun getResultsGame(gameId: Int): LiveData<DataResult<GameResultsWrapper>> =
      liveData(Dispatchers.IO) {
        val response = gamificationRepository.getResultsGame(gameId)
        emit(response)
      }

  fun getQuestion(gameId: Int, questionId: Int): LiveData<DataResult<Question>> =
      liveData(Dispatchers.IO) {
        val response = gamificationRepository.getQuestion(gameId, questionId)
        emit(response)
      }

  fun respondQuestion(
    gameId: Int,
    questionId: Int,
    answers: List<Int>
  ): LiveData<DataResult<Question>> =
      liveData(Dispatchers.IO) {
        // The answers list is passed on as given; nothing here checks for an empty list or
        // duplicate ids.
        val response = gamificationRepository.respondQuestion(gameId, questionId, answers)
        emit(response)
      }

  fun claimTickets(contestId: Int): LiveData<DataResult<GamificationWrapper>> =
      liveData(Dispatchers.IO) {
        // Emits a full GamificationWrapper, the same type getGamification emits, so one observer
        // handler can serve both.
        val response = gamificationRepository.claimTickets(contestId)
        emit(response)
      }

  fun getGamificationDisplay(): LiveData<DataResult<GamificationDisplayWrapper>> =
      liveData(Dispatchers.IO) {
        // Emits once and then completes, like every other method here.
        val response = gamificationRepository.getGamificationDisplay()
        emit(response)
      }
}
