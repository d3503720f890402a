/*
 * Opens the host's invite panel for a game room in two stages. showInvitePanel first fetches share
 * info over the network. On success, doShowInvitePanel builds launch schemas and hands them to the
 * host service. isShowing is raised at the start and lowered on the share-info failures, when no
 * activity exists, and when the host reports close or error. timeMeter starts at the same point
 * and is stopped on close.
 */
package com.tt.miniapp.game.social.room

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.aweme.BdpAwemeService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.OnInvitePanelCallback
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.manager.netapi.impl.ShareInfoNetRequest
import com.tt.miniapphost.util.TimeMeter
import com.tt.option.share.ShareInfoModel
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class InvitePanelServiceImpl(appContext: BdpAppContext) : InvitePanelService(appContext) {
    companion object {
        private const val TAG = "InvitePanel"
    }

    /**
     * Backs isInvitePanelShowing; it turns true before the share-info request, so a pending open
     * already counts as showing.
     */
    @JvmField
    var isShowing = false
    /**
     * The close duration covers the share-info request as well as the time the panel stayed open.
     */
    @JvmField
    val timeMeter = TimeMeter()

    /**
     * Support means only that the host registered a BdpAwemeService.
     */
    override fun checkSupportInvitePanel(): Boolean {
        return BdpManager.getInst().getService(BdpAwemeService::class.java) != null
    }

    override fun isInvitePanelShowing(): Boolean {
        return isShowing
    }

    @Throws(JSONException::class)
    override fun showInvitePanel(
        roomId: String,
        query: JSONObject?,
        extra: JSONObject?,
        callback: OnInvitePanelCallback?
    ) {
        isShowing = true
        timeMeter.start()

        val appInfo = appContext.appInfo

        // 获取分享信息接口
        val shareInfoModel = ShareInfoModel.parse(appContext, JSONObject().apply {
            put("channel", "")
        })
        // If parsing fails, no request is made; the flag is cleared and the caller gets onError.
        if (shareInfoModel != null) {
            ShareInfoNetRequest(appContext).request(shareInfoModel)
                .map<Unit?>{ result ->
                    if (result.data != null) {
                        BdpLogger.i(TAG, "get default share info success")
                        // The server's share image becomes the cover, falling back to the app icon
                        // when no image URL is returned.
                        doShowInvitePanel(roomId, query, extra, result.data.imageUrl ?: appInfo.icon, callback)
                    } else {
                        BdpLogger.e(TAG, "get default share info fail ${result.errInfo.msg}")
                        isShowing = false
                        callback?.onError("share info invalid")
                    }
                }
            .start(null)
        } else {
            isShowing = false
            callback?.onError("ShareInfoModel invalid")
        }
    }

    /**
     * Fills the string map the host panel reads with app identity, cover, room and three launch
     * schemas. It then shows the panel on the current activity and relays host callbacks to the
     * caller while reporting analytics.
     */
    fun doShowInvitePanel(
        roomId: String,
        query: JSONObject?,
        extra: JSONObject?,
        coverImg: String,
        callback: OnInvitePanelCallback?
    ) {
        val appInfo = appContext.appInfo

        val queryMap: HashMap<String, String> = HashMap<String, String>()
        val extraMap: HashMap<String, String> = HashMap<String, String>()
        queryMap.put("appId", appInfo.appId ?: "")
        queryMap.put("appName", appInfo.appName ?: "")
        queryMap.put("shareIcon", coverImg)
        queryMap.put("roomId", roomId)

        // Schemas and the panel both depend on scheme info; the appId assertion below throws
        // NullPointerException if appId is null.
        appInfo.schemeInfo?.let { schemeInfo ->
            val schemaInfoBuilder = SchemaInfo.Builder()
                .protocol("sslocal")
                .host(SchemaInfo.Host.MICROGAME)
                .appId(appInfo.appId!!)
                .versionType(schemeInfo.versionType)

            query?.let { schemaInfoBuilder.query(it) }
            schemeInfo.meta?.let { schemaInfoBuilder.meta(it) }
            schemeInfo.token?.let { schemaInfoBuilder.token(it) }

            // All three schemas reuse one builder, and each chain sets its own launch source and
            // log locations before building. gd_label is set only in the push chain, after the
            // other two builds.
            val schemaInfoForMsg = schemaInfoBuilder.scene("")
                .bdpLogLaunchFrom("chat")
                .bdpLogBizLocation("chat_game_card")
                .bdpLogLocation("chat_game_card")
                .build()

            val schemaInfoForCalling = schemaInfoBuilder.scene("")
                .bdpLogLaunchFrom("calling")
                .bdpLogBizLocation("calling_message")
                .bdpLogLocation("calling_message")
                .build()

            val schemaInfoForPush = schemaInfoBuilder.scene("")
                .bdpLogLaunchFrom("push")
                .bdpLogBizLocation("push")
                .bdpLogLocation("push")
                .customField("gd_label", "chat_game")
                .build()

            // For message
            if (schemaInfoForMsg != null) {
                queryMap.put("msg_schema", schemaInfoForMsg.toSchema())
            }

            // For calling
            if (schemaInfoForCalling != null) {
                queryMap.put("calling_schema", schemaInfoForCalling.toSchema())
            }

            // For push
            if (schemaInfoForPush != null) {
                queryMap.put("push_schema", schemaInfoForPush.toSchema())
            }

            // Without an activity the panel cannot be shown, so the flag is cleared, the caller
            // gets onError and the method returns.
            val currentActivity = appContext.currentActivity ?: run {
                isShowing = false
                callback?.onError("internal error")
                return
            }
            BdpManager.getInst().getService(BdpAwemeService::class.java).showInvitePanel(
                currentActivity,
                queryMap,
                extraMap,
                object: OnInvitePanelCallback{
                    override fun onShow() {
                        DragEventReporter.reportInvitePanelShow(appContext, roomId)
                        callback?.onShow()
                    }
                    override fun onInviteClick() {
                    }
                    override fun onInviteSuccess(result: JSONObject?) {
                        // Success and failure report the same invite-result event; only the
                        // forwarded callback tells them apart.
                        DragEventReporter.reportInviteResult(appContext, roomId)
                        callback?.onInviteSuccess(result)
                    }
                    override fun onInviteFail(errMsg: String?) {
                        DragEventReporter.reportInviteResult(appContext, roomId)
                        callback?.onInviteFail(errMsg)
                    }
                    override fun onClose(closeType: Int) {
                        // stop() yields the time since showInvitePanel started the meter, reported
                        // as open duration. The flag clears after the caller's onClose, so inside
                        // that callback the panel still reads as showing.
                        DragEventReporter.reportInvitePanelClose(appContext, roomId, timeMeter.stop())
                        callback?.onClose(closeType)
                        isShowing = false
                    }
                    override fun onError(errMsg: String?) {
                        callback?.onError(errMsg)
                        isShowing = false
                    }
                })
        }
    }
}
