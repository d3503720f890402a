package com.welsato.h.rpc

import com.bytedance.rpc.RpcServiceFactory
import com.bytedance.rpc.annotation.RpcOperation
import com.welsato.h.rtc.proto.PB_RTC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The call page's rpc requests as suspending calls: the picture quality change and the likes sent
 * during a call, under the rtc service's path. A failed exchange throws its RpcException.
 */
object RtcRpcClient {
    internal interface RtcApi {
        @RpcOperation("\$POST /h_cloud/client/rtc/update_rtc_resolution")
        fun updateRtcResolution(req: PB_RTC.UpdateRtcResolutionReq): PB_RTC.UpdateRtcResolutionResp

        @RpcOperation("\$POST /h_cloud/client/rtc/send_rtc_emoji")
        fun sendRtcEmoji(req: PB_RTC.SendRtcEmojiReq): PB_RTC.SendRtcEmojiResp
    }

    private val api: RtcApi
        get() = RpcServiceFactory.create(RtcApi::class.java)

    suspend fun updateRtcResolution(req: PB_RTC.UpdateRtcResolutionReq): PB_RTC.UpdateRtcResolutionResp =
        withContext(Dispatchers.IO) { api.updateRtcResolution(req) }

    suspend fun sendRtcEmoji(req: PB_RTC.SendRtcEmojiReq): PB_RTC.SendRtcEmojiResp =
        withContext(Dispatchers.IO) { api.sendRtcEmoji(req) }
}
