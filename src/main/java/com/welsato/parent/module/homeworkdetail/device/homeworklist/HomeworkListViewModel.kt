/*
 * Exposes a cold flow that, on each collection, asks the launcher service for the selected child
 * device's output metadata through a callback API bridged into a coroutine. Failures are not
 * thrown to the collector: they are logged, signalled through networkErrorData, and the flow
 * completes without emitting. onCleared swaps the public state holders for fresh instances.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeworkListViewModel : ViewModel() {
    var loadingFlow = MutableStateFlow(false)
        private set
    var shouldRefresh = true
    private val networkErrorSignal = MutableLiveData<Boolean>()
    var networkErrorData: LiveData<Boolean> = networkErrorSignal
        private set

    fun loadMetaData(): Flow<PB_Launcher.GetChildrenOutputMetaResp> {
        return flow {
            // A missing network only raises the error signal; the request below is still sent.
            if (!NetworkUtils.isNetworkAvailable()) {
                HLogger.tag("HomeworkList_").e { "metaData network unavailable" }
                networkErrorSignal.value = true
            }
            val req = PB_Launcher.GetChildrenOutputMetaReq()
            val accountService = load(IEHAccountService::class.java)
            // With no selected device the request carries id 0.
            req.deviceUserId = accountService.getSelectedDevice()?.deviceUserId ?: 0L
            val response = try {
                suspendCancellableCoroutine<PB_Launcher.GetChildrenOutputMetaResp> { con ->
                    Pb_Ehp_Api_Service.getEHPChildrenOutputMetaAsync(req, MetaDataCallback(con))
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the collector still cancels the flow instead of being
                // reported as a network error.
                throw e
            } catch (e: Exception) {
                HLogger.tag("HomeworkList_").e { "metaData request failed: ${e.message}" }
                networkErrorSignal.value = true
                // Ends the flow with no emission, so collectors see normal completion.
                return@flow
            }
            emit(response)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 重置对外暴露的状态
        loadingFlow = MutableStateFlow(false)
        networkErrorData = MutableLiveData<Boolean>()
    }
}
