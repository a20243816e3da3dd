/*
 * Exposes a one-shot config request as LiveData: the liveData builder runs the repository call on
 * the IO dispatcher and emits its DataResult once an observer is active.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.BaseRepository
import com.bravilio.featureGlobal.common.models.config.ConfigAll

import kotlinx.coroutines.Dispatchers

class BaseViewModel(
    val baseRepository: BaseRepository,
) : ViewModel() {
    fun getConfigAll(panonceau: String?): LiveData<DataResult<ConfigAll>> {
        Log.d("WAD", "request get config")
        return liveData(Dispatchers.IO) {
            emit(baseRepository.getConfigAll(panonceau))
        }
    }
}
