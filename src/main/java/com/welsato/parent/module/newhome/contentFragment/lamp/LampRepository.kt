/*
 * Wraps two back-end calls as suspend functions. Each awaits its Rx request through awaitResult,
 * throws the error if there is one, and otherwise returns the data. The home page request carries
 * the child currently selected in the account service.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.basebiz.ext.load

/** The lamp tab's data from the back end: the page of the selected child, and its marketing resource. */
class LampRepository {

    /**
     * configTypes, needState and trackInterface go into the request unchanged.
     */
    suspend fun fetchHomePage(trackInterface: Boolean, needState: Boolean, configTypes: List<Int>?): PB_Startup.HomePageRefreshResp? {
        val req = PB_Startup.HomePageRefreshReq().apply {
            deviceUserId = selectedChildUserId()
            this.configTypes = configTypes
            this.needState = needState
            this.trackInterface = trackInterface
        }
        val result = Pb_Service.homePageRefreshRxJava(req).awaitResult()
        // Throwing lets a coroutine caller handle failures with try and catch; a call without an
        // error may still return a null response.
        result.error?.let { throw it }
        return result.data
    }

    suspend fun fetchMarketing(): PB_Bmw.ListResourceResp {
        // Asks only for the resource stored under the marketing entrance key.
        val req = PB_Bmw.ListResourceReq().apply { resourceMetaKeys = listOf(MARKETING_KEY) }
        val result = Pb_Ehp_Api_Service.listResourceRxJava(req).awaitResult()
        result.error?.let { throw it }
        return result.data!!
    }

    companion object {
        const val MARKETING_KEY = "lamp_tab_marketing_entrance"

        /**
         * An id that does not parse as a whole number gives 0 instead of throwing.
         */
        fun selectedChildUserId(): Long = load(IEHAccountService::class.java).getSelectedChildUserId().toLongOrNull() ?: 0L
    }
}
