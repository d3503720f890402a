/*
 * Contract shared by the Quality facade and QualityImpl: immediate reports, starting a timer, and
 * steps that report elapsed time.
 */
package com.welsato.android.quality.core.api

import com.welsato.android.quality.core.model.MultiBranchSettings
import com.welsato.android.quality.core.model.ParamBuilder

interface Reporter {
    /**
     * 就算queryNow，默认开始时间为0，结束时间为0
     */
    fun reportNow(paramBuilder: ParamBuilder)

    /**
     * 只开启计时
     */
    fun startTiming(subname: String, uniqueKey: String?)

    fun step(paramBuilder: ParamBuilder, uniqueKey: String?, stepParam: MultiBranchSettings)
}
