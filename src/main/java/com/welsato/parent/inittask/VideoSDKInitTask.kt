/*
 * Startup task that configures VideoShop and then the legend video manager, timing the whole setup
 * with TimeTracker under the class's simple name and logging the elapsed value. The manager
 * receives an anonymous VideoDepend whose long cache lives in the task's startTimes map in memory,
 * so values written by putCachedLong are readable through getCachedLong only for the lifetime of
 * this task instance. Each method and the log message lambda first ask the hotfix proxy and defer
 * to a supported patch.
 */
package com.welsato.parent.inittask

import android.content.Context
import android.util.ArrayMap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.common.base.AppUtils
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.module.legendvideo.LegendVideoManager
import com.welsato.module.legendvideo.VideoDepend
import com.welsato.module.legendvideo.b.VideoRecord
import com.welsato.parent.getAppContext
import com.ss.android.videoshop.api.VideoShopConfig

class VideoSDKInitTask : BaseTask() {

    /**
     * Backs the VideoDepend long cache; entries are keyed by key alone, so the same key under two
     * spName values shares one entry.
     */
    @JvmField
    var startTimes = ArrayMap<String, Long>()

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10284
            ).isSupported
        ) return
        val tag = javaClass.simpleName
        // The tag must match the name passed to endTrack below; both come from
        // javaClass.simpleName.
        TimeTracker.startTrack(tag)
        VideoShopConfig.init(AppUtils.getApp())
        LegendVideoManager.init(object : VideoDepend {
            override fun getContext(): Context {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    quickRedirect,
                    false,
                    10281
                )
                // A supported patch's result replaces the context.
                if (result.isSupported) return result.result as Context
                return ContextHolder.context.getAppContext()
            }

            override fun putCachedLong(spName: String, key: String, value: Long) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(spName, key, value),
                        this,
                        quickRedirect,
                        false,
                        10279
                    ).isSupported
                ) return
                // A second put for the same key overwrites the earlier value.
                startTimes[key] = value
            }

            override fun getCachedLong(spName: String, key: String): Long? {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(spName, key),
                    this,
                    quickRedirect,
                    false,
                    10280
                )
                // Without a patch, a key that was never put yields null from the ArrayMap.
                if (result.isSupported) return result.result as Long?
                return startTimes[key]
            }

            override fun deleteCache(key: String) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(key),
                        this,
                        quickRedirect,
                        false,
                        10278
                    ).isSupported
                ) return
            }

            override fun saveRecord(record: VideoRecord) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(record),
                        this,
                        quickRedirect,
                        false,
                        10282
                    ).isSupported
                ) return
            }
        })
        // consumedTime is whatever endTrack returns for the tag started above, read once both
        // inits have returned.
        val consumedTime = TimeTracker.endTrack(javaClass.simpleName)
        HLogger.tag("HApplication").d {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10283
            )
            // A supported patch supplies the whole log string; otherwise it is the task name
            // followed by consumedTime.
            if (result.isSupported) return@d result.result as String
            "VideoSDKInitTask.run: $consumedTime"
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
