/*
 * Wraps two blocking RxJava server calls in cold flows that run on the IO dispatcher. Nothing is
 * sent until the flow is collected, and each collection sends a new request.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel

import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.study_stat.proto.PB_StudyStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The V3 result page's server calls; a failed call throws to the collector. */
class HomeWorkDeviceRepository {

    fun loadEncourageMetadata(homeworkId: Long): Flow<PB_StudyStat.HomeworkEncourageMetadataResp> = flow {
        val req = PB_StudyStat.HomeworkEncourageMetadataReq().apply { this.homeworkId = homeworkId }
        // blockingFirst waits on the IO thread for the first response and rethrows a failure into
        // the flow's collector.
        emit(Pb_Service.getHomeworkEncourageMetadataRxJava(req).blockingFirst())
    }.flowOn(Dispatchers.IO)

    fun fetchShareBonus(): Flow<PB_StudyStat.ShareBonusResp> = flow {
        emit(Pb_Service.shareBonusRxJava(PB_StudyStat.ShareBonusReq()).blockingFirst())
    }.flowOn(Dispatchers.IO)
}
