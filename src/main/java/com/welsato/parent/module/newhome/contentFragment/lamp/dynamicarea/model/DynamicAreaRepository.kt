/*
 * Loads the three parts of the lamp tab's dynamic area, with one back-end request each for the
 * given child. The replies are mapped into the area's model types, and every missing string
 * becomes an empty one. Every request goes through await, so a failed call throws to the caller
 * instead of returning a default.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model

import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.ehp_lamp.proto.Pb_Ehp_Lamp_Service
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import io.reactivex.Observable

/** The lamp tab's dynamic area from the back end: dashboard, highlights and fast entrances of a child. */
class DynamicAreaRepository {

    suspend fun fetchDashBoardStatus(userId: Long): DashBoardStatus {
        val req = PB_Startup.HomePageRefreshReq().apply { deviceUserId = userId }
        val resp = await(Pb_Service.homePageRefreshRxJava(req))
        // A missing page link becomes empty, and DashBoardStatus.moreText then gives no more-text.
        return DashBoardStatus(resp.title ?: "", resp.hightlightSubPageSchema ?: "")
    }

    suspend fun fetchHighLights(userId: Long): List<HighLightItem> {
        val req = Pb_Ehp_Lamp_Service.LampUserLearningEventsReq().apply { deviceUserId = userId }
        val resp = await(Pb_Ehp_Api_Service.lampUserLearningEventsRxJava(req))
        // Each event becomes one item whose text is all its content pieces joined with no
        // separator, e.g. "Read " and "3 pages" give "Read 3 pages"; missing pieces add nothing.
        return resp.learningEvents.orEmpty().map { event ->
            HighLightItem(event.learningContents.orEmpty().joinToString("") { it.content ?: "" }, event.eventType)
        }
    }

    suspend fun fetchFastEntrances(userId: Long): List<FastEntranceItem> {
        val req = PB_Startup.GetJinGangPositionsReq().apply { this.userId = userId }
        val resp = await(Pb_Ehp_Api_Service.getJinGangPositionsRxJava(req))
        return resp.jinGangPos.orEmpty().map {
            // Arguments are positional and must follow FastEntranceItem's constructor: icon,
            // title, link, red point, corner mark, type, material id.
            FastEntranceItem(it.imageUrl ?: "", it.title ?: "", it.schema ?: "", it.redDotContent ?: "", it.cornerMark ?: "", it.type, it.materialId)
        }
    }

    private suspend fun <T : Any> await(request: Observable<T>): T {
        val result = request.awaitResult()
        // An error wins over any data; with no error the data is taken as present, and the !!
        // throws if it is null.
        result.error?.let { throw it }
        return result.data!!
    }
}
