/*
 * Turns the callback-style RPC calls of the device list into suspend functions and flows. Each
 * call builds its request with the selected device's user id, then waits in await, which resumes
 * the coroutine with either the response or the RpcException. loadData suspends directly, while
 * the other calls are cold flows that send one request per collection. The device user id is read
 * again for every request, so a change of selected device affects the next call.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.a_2
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device list's server calls for the selected device's child. A failed call throws its
 * RpcException to the collector.
 */
class SubmissionRepository {

    /**
     * Falls back to 0 when no device is selected, and the request is still sent with that id.
     */
    private val deviceUserId: Long
        get() = load(IEHAccountService::class.java).getSelectedDevice()?.deviceUserId ?: 0L

    suspend fun loadData(scanRule: PB_Launcher.LauncherScanRule, tagType: Int): PB_Launcher.GetChildrenOutputListResp {
        val req = PB_Launcher.GetChildrenOutputListReq().apply {
            this.deviceUserId = this@SubmissionRepository.deviceUserId
            this.tagType = tagType
            this.scanRule = scanRule
        }
        // The lambda receives await's callback object and passes it as the RPC's callback
        // argument.
        return await { Pb_Ehp_Api_Service.getEHPChildrenOutputListAsync(req, it) }
    }

    fun fetchSampleWorks(): Flow<PB_Launcher.GetRecommendedHomeworkResp> = flow {
        // This RPC takes an RpcCallback instead, so its onSuccess and onFailure are forwarded by
        // hand to await's callback.
        emit(await<PB_Launcher.GetRecommendedHomeworkResp> { callback ->
            Pb_Service.getLauncherRecommendedHomeworkAsync(PB_Launcher.GetRecommendedHomeworkReq(),
                object : RpcCallback<PB_Launcher.GetRecommendedHomeworkResp> {
                    override fun onSuccess(result: PB_Launcher.GetRecommendedHomeworkResp) = callback.a(result)

                    override fun onFailure(error: RpcException) = callback.a(error)
                })
        })
    }

    fun deleteChildWorks(works: List<PB_Launcher.ChildrenOutputInfo>): Flow<PB_Launcher.DelChildrenOutputResp> = flow {
        val req = PB_Launcher.DelChildrenOutputReq().apply {
            deviceUserId = this@SubmissionRepository.deviceUserId
            // One request deletes all the given works by resource id; an empty list sends an empty
            // id list.
            resourceIds = works.map { it.resourceId }
        }
        emit(await { Pb_Ehp_Api_Service.delEHPChildrenOutputAsync(req, it) })
    }

    fun fetchMetaData(): Flow<PB_Launcher.GetChildrenOutputMetaResp> = flow {
        val req = PB_Launcher.GetChildrenOutputMetaReq().apply { deviceUserId = this@SubmissionRepository.deviceUserId }
        emit(await { Pb_Ehp_Api_Service.getEHPChildrenOutputMetaAsync(req, it) })
    }

    /**
     * The coroutine resumes with whichever callback method fires first. No cancellation handler is
     * registered, so a result that arrives after cancellation is dropped by the continuation.
     */
    private suspend fun <T> await(call: (a_2<T>) -> Unit): T = suspendCancellableCoroutine { continuation ->
        call(object : a_2<T> {
            override fun a(data: T) {
                continuation.resumeWith(Result.success(data))
            }

            override fun a(error: RpcException) {
                continuation.resumeWith(Result.failure(error))
            }
        })
    }
}
