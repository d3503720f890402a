/*
 * Audits live-player stream URLs through a remote service and shows a not-pass message on players
 * whose stream fails. onUpdateLive, gated by a settings switch, requests an audit id per component
 * with retries and records it in liveAuditLists. A single polling loop, guarded by
 * isPollingLiveAuditState, then sends every recorded audit id each pollInterval until the map
 * empties. An audit_result of 3 removes the entry, shows the text on the player and remembers it
 * per URL, so a later update with that URL shows it without a new audit.
 */
package com.tt.miniapp.liveplayer.liveaudit

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerComponent
import com.tt.miniapp.component.nativeview.liveplayer.NativeLivePlayer
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class LiveAuditManager(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    /**
     * Settings give seconds; the default 30 becomes 30000 ms. It serves as the poll period and as
     * the retry delay for audit id requests.
     */
    private val pollIntervalLazy: Lazy<Long> = lazy {
        (SettingsHelper2.getJson(appContext.applicationContext, Settings.BDP_LIVE_PLAYER_AUDIT)?.optInt("poll_interval", 30) ?: 30) * 1000L
    }

    val  pollInterval by pollIntervalLazy

    /**
     * One poll round; it either reschedules itself from the request callbacks or clears the
     * polling flag, so the loop lives only through these paths.
     */
    private val checkAuditStateTask = Runnable {
        BdpLogger.d(TAG, "checkAuditStateRunnable run")
        if (liveAuditLists.size < 1) {
            isPollingLiveAuditState = false
            BdpLogger.i(TAG, "liveAuditLists.size  == 0")
            return@Runnable
        }
        val auditsJsonArray = JSONArray()
        for (liveAuditInfo in liveAuditLists.values) {
            // Removing during iteration is allowed here, since ConcurrentHashMap iterators are
            // weakly consistent and do not throw ConcurrentModificationException.
            if (!checkLiveComponentIsExist(liveAuditInfo.componentId)) {
                onRemoveLive(liveAuditInfo.componentId)
                continue
            }
            auditsJsonArray.put(liveAuditInfo.auditId)
        }
        // Every entry belonged to a destroyed component, so nothing is sent and polling stops.
        if (auditsJsonArray.length() < 1) {
            isPollingLiveAuditState = false
            BdpLogger.i(TAG, "auditIds.size  == 0")
            return@Runnable
        }
        LiveAuditRequester(appContext).checkAuditState(auditsJsonArray, object : LiveAuditRequester.ResultCallback2 {
            // Each key is an audit id; any audit_result other than 3, including the default 0 when
            // absent, is ignored.
            override fun onResult(resultJson: JSONObject) {
                val it = resultJson.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    var auditResult: Int? = null
                    var copyWriter: String? = null
                    val json = resultJson[key] as JSONObject?
                    if (json != null) {
                        auditResult = json.optInt("audit_result", 0)
                        copyWriter = json.optString("copy_writer")
                    }
                    if (auditResult == null || auditResult != 3) {
                        continue
                    }
                    this@LiveAuditManager.processLiveAuditNotPass(key,
                        copyWriter)
                }
                // Reason 2 waits pollInterval before the next round; onError below does the same,
                // so a failed request does not end polling while audits remain.
                if (liveAuditLists.size > 0) {
                    BdpLogger.d(TAG, "startCheckLiveState next")
                    startCheckLiveState(2)
                } else {
                    BdpLogger.i(TAG, "size ==0  stop poll")
                    isPollingLiveAuditState = false
                }
            }

            override fun onError(msg: String) {
                BdpLogger.i(TAG, msg)
                if (liveAuditLists.size > 0) {
                    startCheckLiveState(2)
                } else {
                    isPollingLiveAuditState = false
                }
            }
        })
    }

    fun onUpdateLive(component: LivePlayerComponent, livePlayer: NativeLivePlayer, url: String) {
        BdpLogger.i(TAG, "componentId:" + component.viewId)
        // Auditing runs only when the "open" setting is exactly 1; its default is 0.
        if (getAuditOpenSwitch() != 1) {
            BdpLogger.i(TAG, "live player audit close")
            return
        }
        val auditWidgetId = component.viewId
        // Same component with the same URL is already audited; a new URL on that component falls
        // through and its entry is replaced on success.
        if (hasAuditForUrl(auditWidgetId,url)) {
            BdpLogger.i(TAG, "checkoutAuditExist,id:$auditWidgetId url:$url")
            return
        }
        // A URL that already failed shows its stored text at once instead of being audited again.
        if (notPassCopyWriters.containsKey(url)) {
            BdpLogger.i(TAG, "url had not pass:$auditWidgetId url:$url")
            val copyWriter = notPassCopyWriters[url]
            applyNotPassCopy(livePlayer, copyWriter ?: "")
            return
        }
        tryStartLiveAudit(url, auditWidgetId, 0)
    }

    fun onRemoveLive(componentId: Int) {
        try {
            liveAuditLists.remove(componentId)
            BdpLogger.i(TAG, "componentId:$componentId")
        } catch (e: Exception) {
            BdpLogger.e(TAG, e)
        }
    }

    private fun hasAuditForUrl(id: Int, pushStreamUrl: String): Boolean {
        val liveAuditInfo = liveAuditLists[id]
        return liveAuditInfo != null && TextUtils.equals(liveAuditInfo.url, pushStreamUrl)
    }

    // 启动审核流程
    fun tryStartLiveAudit(url: String, auditWidgetId: Int, retryCount: Int) {
        // On success the component's entry is replaced, an immediate check is tried and polling
        // starts if idle. On failure the request is reposted after pollInterval while the attempt
        // number is below retry_count; with the default 1, attempts 0 and 1 are made, then it
        // stops.
        LiveAuditRequester(this.appContext).requestAuditId(url, object : LiveAuditRequester.AuditIdCallback {
            override fun onAuditId(auditId: String) {
                BdpLogger.d(TAG, "startCheckLiveState,id:$auditWidgetId url:$url retry:$retryCount")
                val liveInfo = LiveAuditInfo(auditWidgetId, auditId, url)
                liveAuditLists[auditWidgetId] = liveInfo
                firstCheckLiveState(auditId)
                startCheckLiveState(1)
            }

            override fun onError(msg: String) {
                BdpLogger.i(TAG, "retry:$retryCount", msg)
                if (retryCount < this@LiveAuditManager.retryCount) {
                    BdpPool.postLogic(pollInterval) { tryStartLiveAudit(url, auditWidgetId, retryCount + 1) }
                }
            }

        })
    }

    fun firstCheckLiveState(auditId: String) {
        // Only acts when a loop is already running; for the first audit, the loop started right
        // after this call covers the new id instead.
        if (!isPollingLiveAuditState) {
            return
        }
        val jsonArray = JSONArray()
        jsonArray.put(auditId)
        LiveAuditRequester(appContext).checkAuditState(jsonArray, object : LiveAuditRequester.ResultCallback2 {
            override fun onResult(resultJson: JSONObject) {
                val it = resultJson.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    // Per-key failures are logged and skipped; unlike a poll round, nothing is
                    // rescheduled here.
                    try {
                        val json = resultJson[key] as JSONObject?
                        if (json != null) {
                            val auditResult = json.optInt("audit_result", 0)
                            val copyWriter = json.optString("copy_writer")
                            if (auditResult == 3) {
                                BdpLogger.i(TAG, "firstCheckLiveState:No pass,auditID:$key")
                                processLiveAuditNotPass(key, copyWriter)
                            }
                        }
                    } catch (e: Exception) {
                        BdpLogger.e(TAG, e)
                    }
                }
            }

            override fun onError(msg: String) {
                BdpLogger.i(TAG, msg)
            }
        })
    }

    // 轮询获取审核结果,开启轮询
    fun startCheckLiveState(reason: Int) {
        // Reason 1 starts a round immediately unless polling is on; reason 2 schedules the next
        // round after pollInterval regardless of the flag; other values do nothing.
        when (reason) {
            1 -> {
                if (isPollingLiveAuditState) {
                    return
                }
                isPollingLiveAuditState = true
                BdpPool.postLogic(checkAuditStateTask)
            }
            2 -> {
                isPollingLiveAuditState = true
                BdpPool.postLogic(pollInterval, checkAuditStateTask)
            }
        }
    }

    private fun applyNotPassCopy(player: NativeLivePlayer, copyWriter: String) {
        BdpPool.runOnMain { player.showAuditNotPass(copyWriter) }
    }

    // 直播审核不通过元数据处理
    fun processLiveAuditNotPass(auditID: String, copyWriter: String?) {
        BdpLogger.i(TAG, "live not pass:$auditID")
        // Scans all entries because the map is keyed by component id, not audit id. Only when the
        // component still exists with a NativeLivePlayer view is the entry removed, the text shown
        // on main, and the text (empty if null) stored under its URL.
        for (tmpAuditInfo in liveAuditLists.values) {
            if (TextUtils.equals(tmpAuditInfo.auditId, auditID)) {
                BdpLogger.i(TAG, "process,auditId:$auditID" + tmpAuditInfo.componentId + " url:" + tmpAuditInfo.url)
                val component = this.appContext.getService(NativeComponentService::class.java).getComponent(tmpAuditInfo.componentId)
                if (component != null && component.view is NativeLivePlayer) {
                    onRemoveLive(tmpAuditInfo.componentId)
                    val player = component.view as NativeLivePlayer
                    BdpPool.runOnMain { player.showAuditNotPass(copyWriter) }
                    val key = tmpAuditInfo.url
                    notPassCopyWriters[key] = copyWriter ?: ""
                }
            }
        }
    }

    /**
     * Becomes false once NativeComponentService no longer returns the component, which is how poll
     * rounds detect destroyed players.
     */
    fun checkLiveComponentIsExist(componentId: Int) = appContext.getService(NativeComponentService::class.java).getComponent(componentId) != null

    private val auditOpenSwitchLazy: Lazy<Int> = lazy {
        SettingsHelper2.getJson(appContext.applicationContext, Settings.BDP_LIVE_PLAYER_AUDIT)?.optInt("open", 0) ?: 0
    }
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the
     * getAuditOpenSwitch function.
     */
    @get:JvmName("auditOpenSwitchValue")
    private val auditOpenSwitch by auditOpenSwitchLazy

    private fun getAuditOpenSwitch(): Int = auditOpenSwitch
    private val retryCountLazy: Lazy<Int> = lazy {
        // Retries allowed after the first failed audit id request; default 1.
        SettingsHelper2.getJson(appContext.applicationContext, Settings.BDP_LIVE_PLAYER_AUDIT)?.optInt("retry_count", 1) ?: 1
    }
    val retryCount by retryCountLazy

    /**
     * Component id to its current audit, so each component has at most one entry.
     */
    val liveAuditLists = ConcurrentHashMap<Int, LiveAuditInfo>()
    /**
     * Set by startCheckLiveState; cleared when a round finds nothing left to poll.
     */
    var isPollingLiveAuditState = false
    /**
     * Keyed by stream URL and never cleared here, so a failed URL stays blocked for this instance.
     */
    private val notPassCopyWriters: MutableMap<String, String> = HashMap()


    companion object {
        private const val TAG = "LiveAuditManager"
    }
}
