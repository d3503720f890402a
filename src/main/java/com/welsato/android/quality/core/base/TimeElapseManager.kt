/*
 * Keeps per-key LinkTracker timers in a concurrent map and advances them stage by stage. startLink
 * must run first for a key. stepOnUnParallel then closes the current stage and adds its time to
 * the running total. After that it ends the link, splits it into branch child links, or resets it
 * for the next stage. Each step locks on the tracker, while cleanup of old links runs on
 * ReportExecutor.
 */
package com.welsato.android.quality.core.base

import android.os.SystemClock
import androidx.collection.ArrayMap
import com.welsato.android.quality.core.model.MultiBranchConfig
import com.welsato.android.quality.core.model.link.AbsLinkState
import com.welsato.android.quality.core.model.link.ChildLink
import com.welsato.android.quality.core.model.link.LinkTracker
import java.util.concurrent.ConcurrentHashMap

internal object TimeElapseManager {

    private const val MAP_CAPACITY = 150
    /**
     * Ten minutes in milliseconds; links older than this are dropped once the map holds more than
     * MAP_CAPACITY entries.
     */
    private const val TIME_CLEAR_CAPACITY_BOUNDS = 1000 * 60 * 10L

    // <key, LinkTracker>
    // ⚠️ 注意：key不可重复
    private val links = ConcurrentHashMap<String, LinkTracker>()


    fun startLink(key: String, state: AbsLinkState, forceRunning: Boolean) {
        val ret: LinkTracker? = links[key]
        // link存在的情况
        ret?.let {
            QualityLogger.warn("[TimeElapseManager] the key:$key has started a link:$it")
            // 不处理，直接return
            if (!forceRunning) return
        }
        // 记录link
        links[key] = LinkTracker(state)
        // 清理超时的link
        ReportExecutor.post {
            // The size check runs on the report thread. For example, with 151 links every tracker
            // started over 600000 ms ago is removed, while with 150 links nothing is scanned.
            val size = links.size
            if (size > MAP_CAPACITY) {
                val curTime = SystemClock.elapsedRealtime()
                var count = 0
                val iterator = links.entries.iterator();
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val time = SystemClock.elapsedRealtime() - entry.value.startTime
                    if (time > TIME_CLEAR_CAPACITY_BOUNDS) {
                        iterator.remove()
                        count++
                    }
                }
                QualityLogger.info("[TimeElapseManager] checkLinksCapactity spend time:${SystemClock.elapsedRealtime() - curTime}, remove $count items")
            }
        }
    }

    fun stepOnUnParallel(
        key: String,
        isEnd: Boolean,
        configs: MutableList<MultiBranchConfig>?,
        startTiming: Boolean,
        failReason: ((Boolean, String) -> Unit)?,
        timeElapsed: ((Long, Long) -> Unit)?
    ) {
        val ret: LinkTracker? = links[key]
        if (ret == null) {
            // link不存在的情况
            QualityLogger.info("[TimeElapseManager] the key:$key has not started a link")
            return
        }
        // 锁住link，保证线程安全
        synchronized(ret) {
            // 不支持并行的状态is PARALLEL
            if (ret.hasInitialNodes) {
                QualityLogger.error("[TimeElapseManager] the link:$ret is parallel status, you can not call TimeElapseManager.stepOnUnParallel()")
                failReason?.invoke(true, "the link is parallel status")
                return
            }
            // 判断是否结束
            if (AbsLinkState.END == ret.state) {
                QualityLogger.info("[TimeElapseManager] the link:$ret has end")
                failReason?.invoke(false, "the link has end")
                return
            }
            // 更新link状态
            ret.state = AbsLinkState.PAUSE
            val stageElapseTime = ret.stageElapsedTime
            // 更新当前总时长
            val elapsedTime = ret.duration + stageElapseTime
            // The total grows by one stage per step: a duration of 300 plus a 200 ms stage gives
            // 500, and timeElapsed receives (200, 500).
            ret.duration = elapsedTime
            timeElapsed?.invoke(stageElapseTime, elapsedTime)
            // 结束
            if (isEnd) {
                // The two-argument remove deletes the entry only if it still maps to this tracker,
                // so a link restarted under the same key is left in place.
                links.remove(key, ret)
                return
            }
            if (!configs.isNullOrEmpty()) {
                // For a duplicate branch tag, the first config wins: [A immediate, A delayed, B
                // delayed] yields A as TIMING and B as PAUSE, with each child starting from the
                // parent's total.
                val distinctConfigs = configs.distinctBy { config ->
                    config.branchTag
                }
                // 存储映射
                val map = ArrayMap<String, ChildLink>(distinctConfigs.size)
                for (config in distinctConfigs) {
                    val state = if (config.isImmediateStart) {
                        AbsLinkState.TIMING
                    } else {
                        AbsLinkState.PAUSE
                    }
                    map[config.branchTag] = ChildLink(state).also {
                        it.duration = elapsedTime
                    }
                }
                ret.nodes = map
                ret.reset(AbsLinkState.PAUSE)
                return
            }
            ret.reset(
                if (startTiming) {
                    AbsLinkState.TIMING
                } else {
                    AbsLinkState.PAUSE
                }
            )
        }
    }
}
