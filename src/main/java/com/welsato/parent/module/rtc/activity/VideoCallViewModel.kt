/*
 * Posts true to the blurMaskData LiveData four seconds after the latest reset; each reset cancels
 * the pending coroutine in viewModelScope before starting another.
 */
package com.welsato.parent.module.rtc.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VideoCallViewModel : ViewModel() {


    /**
     * 当前模糊蒙层的数据
     */
    private val blurMask = MutableLiveData<Boolean>()
    val blurMaskData: MutableLiveData<Boolean> = blurMask

    private var countDownJob: Job? = null

    private fun startBlurMaskCountDown() {
        countDownJob = viewModelScope.launch {
            // A reset during this delay cancels the wait, so resets at 0 s and 3 s post only once,
            // at 7 s.
            delay(4000)
            if (isActive) {
                blurMask.postValue(true)
            }
        }
    }

    fun resetBlurMaskCountDown() {
        countDownJob?.cancel()
        startBlurMaskCountDown()
    }


}
