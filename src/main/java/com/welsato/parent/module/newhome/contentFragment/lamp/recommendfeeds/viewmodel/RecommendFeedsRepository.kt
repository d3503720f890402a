/*
 * Wraps two back-end calls in cold flows: each request is sent only when its flow is collected,
 * and again on every collection. Each flow emits the reply once, or throws the call's error to its
 * collector.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel

import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.newhome.contentFragment.lamp.LampRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The recommended feed from the back end: its pages after the first, and the report of what was seen. */
class RecommendFeedsRepository {

    fun loadMoreFeeds(offset: Int): Flow<PB_Startup.LoadSkuFeedResp> = flow {
        val req = PB_Startup.LoadSkuFeedReq().apply {
            // The child is read when the flow is collected, not when loadMoreFeeds is called.
            deviceUserId = LampRepository.selectedChildUserId()
            this.offset = offset
        }
        val result = Pb_Service.loadSkuFeedRxJava(req).awaitResult()
        result.error?.let { throw it }
        // With no error the reply is taken as present; a null reply makes the !! throw inside the
        // flow.
        emit(result.data!!)
    }

    fun reportExposure(skuIds: List<Long>): Flow<PB_Startup.ReportSkuExposureResp> = flow {
        // The ids are sent as given; an empty list still makes a request.
        val result = Pb_Service.reportSkuExposureRxJava(PB_Startup.ReportSkuExposureReq().apply { this.skuIds = skuIds }).awaitResult()
        result.error?.let { throw it }
        emit(result.data!!)
    }
}
