/*
 * Collects per-URL timestamps for web page load stages and reports them as one monitoring event
 * when the TTI stage arrives. trackLoadStage is the only public entry point. It records the stage
 * into a StageTimestamps held in a map keyed by the URL. On TTI it reports and then drops that
 * URL's entry, so stages for a URL pile up across calls until a TTI call arrives for the same URL
 * string.
 */
package com.welsato.parent.module.basebiz.webview.track

import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import org.json.JSONObject

object PageLoadTracker {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * An insertion-ordered map from URL to recorded stages. An entry is created on the first stage
     * seen for a URL and is removed only after TTI has been reported.
     */
    private val timestampsByUrl: MutableMap<String, StageTimestamps> = LinkedHashMap()
    fun trackLoadStage(url: String, loadStage: LoadStage, timestamp: Long) {
        if (PatchProxy.proxy(arrayOf(url, loadStage, timestamp), this, changeQuickRedirect, false, 13085).isSupported) {
            return
        }
        HLogger.tag("PageLoadTracker").d("PageLoadTracker.trackLoadStage()  url = [$url] loadStage = [$loadStage] timestamp = [$timestamp]")
        val normalizeUrl = normalizeUrl(url)
        recordStage(normalizeUrl, loadStage, timestamp)
        // TTI closes the cycle. The report must run before removal, because reportLoadTimes reads
        // the entry that removeTracker deletes; a later stage for the same URL then starts a fresh
        // entry.
        if (loadStage == LoadStage.TTI) {
            reportLoadTimes(normalizeUrl)
            removeTracker(normalizeUrl)
        }
    }

    private fun recordStage(normalizedUrl: String, loadStage: LoadStage, ts: Long) {
        if (PatchProxy.proxy(arrayOf(normalizedUrl, loadStage, ts), this, changeQuickRedirect, false, 13084).isSupported) {
            return
        }
        var stageTimestamps = timestampsByUrl[normalizedUrl]
        if (stageTimestamps == null) {
            stageTimestamps = StageTimestamps()
            timestampsByUrl[normalizedUrl] = stageTimestamps
        }
        when (loadStage) {
            // These three stages ignore the passed timestamp and store the wall-clock time of this
            // call. FMP and TTI keep the caller's value, and reportLoadTimes subtracts the first
            // kind and adds the second.
            LoadStage.LOAD_URL, LoadStage.ON_PAGE_START, LoadStage.FCP -> stageTimestamps.setTimestamp(loadStage, System.currentTimeMillis())
            LoadStage.FMP, LoadStage.TTI -> stageTimestamps.setTimestamp(loadStage, ts)
            else -> {}
        }
    }

    /**
     * Returns the URL as given, so URLs that differ in any character, such as a query string, get
     * separate entries.
     */
    private fun normalizeUrl(url: String): String {
        return url
    }

    private fun reportLoadTimes(normalizedUrl: String) {
        if (PatchProxy.proxy(arrayOf(normalizedUrl), this, changeQuickRedirect, false, 13083).isSupported) {
            return
        }
        val stageTimestamps = timestampsByUrl[normalizedUrl] ?: return
        val data = JSONObject()
        val loadUrlTs = stageTimestamps.getTimestamp(LoadStage.LOAD_URL)
        val onPageStartTs = stageTimestamps.getTimestamp(LoadStage.ON_PAGE_START)
        val fcpTs = stageTimestamps.getTimestamp(LoadStage.FCP)
        val fmpTs = stageTimestamps.getTimestamp(LoadStage.FMP)
        val ttiTs = stageTimestamps.getTimestamp(LoadStage.TTI)
        var fcpLoadTime: Long? = null
        // Without LOAD_URL or FCP no durations are computed. The event is still sent below, with
        // an empty data object.
        if (loadUrlTs == null || fcpTs == null) {
            HLogger.tag("PageLoadTracker").e("invalid data")
        } else {
            if (onPageStartTs != null) {
                data.put(LoadStage.ON_PAGE_START.key, onPageStartTs - loadUrlTs)
            }
            // Durations are relative to LOAD_URL. Example: LOAD_URL stored at 1000 and FCP at 1400
            // give fcp 400. A passed FMP value of 250 is added to that, giving fmp 650, and TTI is
            // handled the same way.
            fcpLoadTime = fcpTs - loadUrlTs
            data.put(LoadStage.FCP.key, fcpLoadTime)
            if (fmpTs != null) {
                data.put(LoadStage.FMP.key, fcpLoadTime + fmpTs)
            }
            if (ttiTs != null) {
                data.put(LoadStage.TTI.key, fcpLoadTime + ttiTs)
            }
        }
        val categoryJson = JSONObject()
        categoryJson.put("key", normalizedUrl)
        // The URL goes in the category object and the durations go in the metric object of the
        // h5_load_time event.
        ApmAgent.monitorEvent("h5_load_time", categoryJson, data, null)
    }

    private fun removeTracker(url: String) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 13086).isSupported) {
            return
        }
        timestampsByUrl.remove(url)
    }
}
