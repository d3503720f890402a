/*
 * Does the timing and reporting work behind Quality. startTiming resolves a link key and opens a
 * timer in TimeElapseManager. step resolves the same key and asks TimeElapseManager for a step,
 * whose elapsed times are written into the ParamBuilder and passed to ReporterWrapper.
 * defaultUniqueKeys joins the two calls when no unique key is given, so startTiming with a null
 * key must run before step with a null key for that subname.
 */
package com.welsato.android.quality.core.base

import com.welsato.android.quality.core.api.Reporter
import com.welsato.android.quality.core.model.MultiBranchSettings
import com.welsato.android.quality.core.model.ParamBuilder
import com.welsato.android.quality.core.model.link.AbsLinkState
import java.util.concurrent.ConcurrentHashMap

internal class QualityImpl : Reporter {
    /**
     * Maps a subname to its SDK-made key "inner_unique_<subname>"; only startTiming fills it and
     * only step reads it.
     */
    @JvmField
    val defaultUniqueKeys = ConcurrentHashMap<String, String>()

    companion object {}

    override fun reportNow(paramBuilder: ParamBuilder) {
        reportWithTime(paramBuilder)
    }

    override fun startTiming(subname: String, uniqueKey: String?) {
        QualityLogger.info("start subname:$subname, uniqueKey:$uniqueKey")
        if (!(subname.isNotEmpty())){
            QualityLogger.error("[QualityImpl] subname cann't be empty")
        }
        if(!(subname.isNotEmpty())) return
        // A null key reuses or creates the default key. The get-then-put is not atomic, but first
        // calls that race store the same string, so the map ends the same.
        val realKey: String? = when (uniqueKey) {
            null -> {
                var keyTemp = defaultUniqueKeys[subname]
                if (keyTemp == null) {
                    keyTemp = "inner_unique_$subname"
                    defaultUniqueKeys[subname] = keyTemp
                }

                keyTemp
            }
            else -> {
                // Explicit keys are subname + "_" + uniqueKey, and a pair that produces the
                // internal form is refused. For example, subname "inner" with uniqueKey
                // "unique_inner" gives "inner_unique_inner".
                val keyTemp = "${subname}_$uniqueKey"
                if (keyTemp == "inner_unique_$subname") {
                    QualityLogger.warn("on subname:$subname, the uniqueKey:$uniqueKey " +
                            "may conflict with the internal production of the SDK"
                    )
                    return
                }

                keyTemp
            }
        }

        QualityLogger.info("start subname:$subname, realKey:$realKey")

        // Both branches above yield a string, so the non-null assertion cannot fail here.
        TimeElapseManager.startLink(realKey!!, AbsLinkState.TIMING, true)
    }

    override fun step(paramBuilder: ParamBuilder, uniqueKey: String?, stepParam: MultiBranchSettings) {
        QualityLogger.info("step subname:${paramBuilder.subname}, uniqueKey:$uniqueKey")

        val subname = paramBuilder.subname

        if (!(subname.isNotEmpty())){
            QualityLogger.error("[QualityImpl] subname cann't be empty")
        }
        if(!(subname.isNotEmpty())) return
        // Without an explicit key, step finds a key only if startTiming ran first with a null key
        // for this subname; otherwise it logs a warning and reports nothing.
        val realKey = when (uniqueKey) {
            null -> {
                val keyTemp = defaultUniqueKeys[subname]
                if (keyTemp == null) {
                    QualityLogger.warn("[QualityImpl] on subname:$subname, can not get the default uniqueKey by SDK")
                    return
                }
                keyTemp
            }
            else -> "${subname}_$uniqueKey"
        }

        QualityLogger.info("step subname:$subname, realKey:$realKey")

        // The first lambda receives failures. The trailing lambda receives the stage and running
        // total elapsed times, logs them and reports with them.
        TimeElapseManager.stepOnUnParallel(realKey,
            stepParam.enabled,
            stepParam.branches,
            stepParam.autoStart,
            { invalidBranch: Boolean, errMsg: String ->
                if(invalidBranch){
                    QualityLogger.error("[QualityImpl] You should call stepOnParallel() " +
                            "instead of step(), because of err: $errMsg")
                }else{
                    QualityLogger.error("[QualityImpl] Some error happend, err: $errMsg")
                }
            }) { stageElapsedTime: Long, curTotalElapsedTime: Long ->
            logElapsed(realKey, subname, null, stageElapsedTime, curTotalElapsedTime)
            reportWithTime(paramBuilder, stageElapsedTime, curTotalElapsedTime)
        }
    }

    private fun logElapsed(key: String?, subname: String, branchTag: String?, stageElapsedTime: Long, curTotalElapsedTime: Long){
        QualityLogger.debug("[TimeElapseManager] key:$key, subname:$subname, " +
                "branchTag:$branchTag stageElapsedTime:$stageElapsedTime, " +
                "curTotalElapsedTime:$curTotalElapsedTime")
    }

    /**
     * Overwrites startTime and endTime on the caller's builder with the stage and total elapsed
     * times, both 0 for reportNow. A builder reused across calls therefore keeps only the latest
     * values.
     */
    private fun reportWithTime(paramBuilder: ParamBuilder, stageElapsedTime: Long = 0L, curTotalElapsedTime: Long = 0L) {
        paramBuilder.startTime = stageElapsedTime
        paramBuilder.endTime = curTotalElapsedTime
        ReporterWrapper.report(paramBuilder, false)
    }

}
