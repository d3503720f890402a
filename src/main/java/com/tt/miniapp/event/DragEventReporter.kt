package com.tt.miniapp.event

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.zenlafen.tasm.LynxError
import org.json.JSONObject

/**
 * Reports the steps that delay a launch.
 */
object DragEventReporter {
    /** The framework's first init: how long after the host's start it ran (-1 unknown), and why. */
    @JvmStatic
    fun report(schemaInfo: SchemaInfo?, launchTimeInterval: Long, triggerFrom: String?) {
        EventBuilder.create("mp_sdk_init", null, schemaInfo, null)
            .put("host_launch_to_init", launchTimeInterval)
            .put("trigger_from", triggerFrom ?: "")
            .report()
    }

    /** The user starts dragging the app's container down. */
    @JvmStatic
    fun onDragStart(appContext: BdpAppContext) = reportDrag(appContext, "mp_drag_start")

    /** The dragged container comes back to the front. */
    @JvmStatic
    fun onDragResume(appContext: BdpAppContext) = reportDrag(appContext, "mp_drag_resume")

    /** The dragged container leaves the front. */
    @JvmStatic
    fun onDragPause(appContext: BdpAppContext) = reportDrag(appContext, "mp_drag_pause")

    /** The drag ended: whether it closed the app. */
    @JvmStatic
    fun onDragResult(appContext: BdpAppContext, result: Boolean) {
        EventBuilder.create("mp_drag_result", appContext, null, null).put("result", result).report()
    }

    /** A free-text event of the app, such as an API call that its permission lists stop. */
    @JvmStatic
    fun reportEvent(appContext: BdpAppContext, msg: String) {
        EventBuilder.create("mp_event_report", appContext, null, null).put("msg", msg).report()
    }

    /** A game's screen-record switch after the user leaves its permission settings. */
    @JvmStatic
    fun reportRecordScreen(appContext: BdpAppContext, isGranted: Boolean) {
        EventBuilder.create("mp_record_screen_switch", appContext, null, null).put("is_granted", isGranted).report()
    }

    /** Following the game's official account starts (from the game's call when isApi). */
    @JvmStatic
    fun reportFollowStart(appContext: BdpAppContext, isApi: Boolean, gameId: String?, gameName: String?) {
        followEvent("mp_follow_start", appContext, isApi, gameId, gameName).report()
    }

    /** The account's follow state when the follow was asked for. */
    @JvmStatic
    fun reportFollowedState(appContext: BdpAppContext, isApi: Boolean, gameId: String?, gameName: String?, hasFollowed: Boolean) {
        followEvent("mp_follow_state", appContext, isApi, gameId, gameName).put("has_followed", hasFollowed).report()
    }

    /** The follow dialog shows. */
    @JvmStatic
    fun reportDialogShow(appContext: BdpAppContext, isApi: Boolean, gameId: String?, gameName: String?) {
        followEvent("mp_follow_dialog_show", appContext, isApi, gameId, gameName).report()
    }

    /** The follow ended: whether the user follows the account now (unknown when null). */
    @JvmStatic
    fun reportFollowResult(appContext: BdpAppContext, isApi: Boolean, gameId: String?, gameName: String?, followed: Boolean?) {
        followEvent("mp_follow_result", appContext, isApi, gameId, gameName).put("result", followed?.toString() ?: "unknown").report()
    }

    private fun followEvent(event: String, appContext: BdpAppContext, isApi: Boolean, gameId: String?, gameName: String?) =
        EventBuilder.create(event, appContext, null, null).put("is_api", isApi).put("game_id", gameId ?: "")
            .put("game_name", gameName ?: "")

    /** A game room's invite panel shows. */
    @JvmStatic
    fun reportInvitePanelShow(appContext: BdpAppContext, roomId: String) {
        EventBuilder.create("mp_invite_panel_show", appContext, null, null).put("room_id", roomId).report()
    }

    /** An invitation of the room's panel went out or failed. */
    @JvmStatic
    fun reportInviteResult(appContext: BdpAppContext, roomId: String) {
        EventBuilder.create("mp_invite_result", appContext, null, null).put("room_id", roomId).report()
    }

    /** The room's invite panel closed after it showed for duration ms. */
    @JvmStatic
    fun reportInvitePanelClose(appContext: BdpAppContext, roomId: String, duration: Long) {
        EventBuilder.create("mp_invite_panel_close", appContext, null, null).put("room_id", roomId)
            .put("duration", duration).report()
    }

    /** A game asks for an incentive card in place of a video ad; from where. */
    @JvmStatic
    fun reportIncentiveCardRequest(appContext: BdpAppContext, source: String) {
        EventBuilder.create("mp_incentive_card_request", appContext, null, null).put("source", source).report()
    }

    @JvmStatic
    fun reportIncentiveCardShow(appContext: BdpAppContext) = reportDrag(appContext, "mp_incentive_card_show")

    /** The card's result ("1" finished, "0" not) and count. */
    @JvmStatic
    fun reportIncentiveCardResult(appContext: BdpAppContext, result: String, count: Int) {
        EventBuilder.create("mp_incentive_card_result", appContext, null, null).put("result", result)
            .put("count", count).report()
    }

    private fun reportDrag(appContext: BdpAppContext, event: String) {
        EventBuilder.create(event, appContext, null, null).report()
    }

    /** The anchor button's report to the host: what it adds where, through which channel, and how it went. */
    @JvmStatic
    fun report(appContext: BdpAppContext, anchorType: String, position: String, channel: String?,
               platform: String, status: String?, errorMsg: String?) {
        EventBuilder.create("mp_anchor_result", appContext, null, null)
            .put("anchor_type", anchorType)
            .put("position", position)
            .put("channel", channel ?: "")
            .put("platform", platform)
            .put("status", status ?: "")
            .put("error_msg", errorMsg ?: "")
            .report()
    }

    /** A step that the launch waited on (TTWebView's loading): its result, state and cost. */
    @JvmStatic
    fun report(schemaInfo: SchemaInfo?, result: String, state: String, duration: Long) {
        EventBuilder.create("mp_load_ttwebview", null, schemaInfo, null)
            .put("result_type", result)
            .put("state", state)
            .put("duration", duration)
            .report()
    }

    /** The check for a newer version of the app ended: whether it has none, the version run and the newest one's code. */
    @JvmStatic
    fun reportCheckUpdate(appContext: BdpAppContext, isLatest: Boolean, version: String?, latestVersionCode: Long) {
        EventBuilder.create("mp_check_update", appContext, null, null).put("is_latest", isLatest)
            .put("version", version ?: "").put("latest_version_code", latestVersionCode).report()
    }

    /** A newer version of the app is downloaded and takes over at the next launch. */
    @JvmStatic
    fun reportUpdateReady(appContext: BdpAppContext, newVersion: String?, currentVersion: String?) {
        EventBuilder.create("mp_update_ready", appContext, null, null).put("new_version", newVersion ?: "")
            .put("version", currentVersion ?: "").report()
    }

    /** The app restarts to take a version that was downloaded in the background. */
    @JvmStatic
    fun reportAsyncUpdateRestart(appContext: BdpAppContext, newVersion: String?, currentVersion: String?) {
        EventBuilder.create("mp_async_update_restart", appContext, null, null).put("new_version", newVersion ?: "")
            .put("version", currentVersion ?: "").report()
    }

    /** A Lynx page's script for pagePath starts loading. */
    @JvmStatic
    fun reportPageLoadStart(appContext: BdpAppContext, pagePath: String?, query: String?) {
        EventBuilder.create("mp_page_load_start", appContext, null, null).put("page_path", pagePath ?: "")
            .put("query", query ?: "").report()
    }

    /** A Lynx page's template rendered its page start, duration after its load began. */
    @JvmStatic
    fun reportTemplateRendered(appContext: BdpAppContext, duration: Long, pagePath: String?) {
        EventBuilder.create("mp_template_rendered", appContext, null, null).put("duration", duration)
            .put("page_path", pagePath ?: "").report()
    }

    /** A page's load ended: its result and error message, how long it took, when, and the app's version type. */
    @JvmStatic
    fun reportPageLoadResult(appContext: BdpAppContext, pagePath: String?, query: String?, errMsg: String,
                             result: String, duration: Long, timestamp: Long, versionType: Any?) {
        EventBuilder.create("mp_page_load_result", appContext, null, null).put("page_path", pagePath ?: "")
            .put("query", query ?: "").put("error_msg", errMsg).put("result_type", result)
            .put("duration", duration).put("timestamp", timestamp).put("version_type", versionType?.toString() ?: "")
            .report()
    }

    /** A Lynx page's performance figures at its first load. */
    @JvmStatic
    fun reportPerf(appContext: BdpAppContext, perf: JSONObject?, pagePath: String) {
        EventBuilder.create("mp_lynx_perf", appContext, null, null).put("page_path", pagePath)
            .put("perf", perf?.toString() ?: "").report()
    }

    /** A Lynx page's error: its code and message. */
    @JvmStatic
    fun reportError(appContext: BdpAppContext, error: LynxError, pagePath: String) {
        EventBuilder.create("mp_lynx_error", appContext, null, null).put("page_path", pagePath)
            .put("error_code", error.a()).put("error_msg", error.b() ?: "").report()
    }
}
