/*
 * Offers a single entry point that forwards scene reports to the Quality core. Each report method
 * turns its wrapper into a ParamBuilder through SceneParam.buildParams, which adds the scene keys,
 * and then calls reportNow or step. The quick variants only repackage QuickReportParam or
 * SceneBuilder into that same path.
 */
package com.welsato.android.quality.scenewrapper

import com.welsato.android.quality.core.Quality
import com.welsato.android.quality.core.model.MultiBranchSettings
import com.welsato.android.quality.scenewrapper.model.QuickReportParam
import com.welsato.android.quality.scenewrapper.model.SceneBuilder
import com.welsato.android.quality.scenewrapper.model.SceneParam

object SceneReporter {

    /**
     * Quality is first touched on the first call that reads qualityCore, not when this object
     * loads.
     */
    private val coreLazy = lazy { Quality }

    /**
     * 配置上报的一些参数
     */
    fun configure(config: Quality.() -> Unit) {
        // The block runs with Quality as its receiver, so it can set any of Quality's members
        // directly.
        config(qualityCore)
    }

    /**
     * 上报一个场景
     */
    fun report(paramBuilder: SceneParam) {
        qualityCore.reportNow(paramBuilder.buildParams())
    }
    /**
     * 上报一个场景
     */
    fun reportEvent(subname: String, stage: String?) {
        // Only starts timing under subname and stage; nothing is reported here.
        qualityCore.startTiming(subname, stage)
    }

    /**
     * 上报一个step
     */
    fun reportStep(paramBuilder: SceneParam, stage: String?, stepParam: MultiBranchSettings) {
        qualityCore.step(paramBuilder.buildParams(), stage, stepParam)
    }

    /**
     * 快速上报
     */
    fun reportQuick(quickReportParam: QuickReportParam) {
        report(SceneParam(quickReportParam.paramBuilder, quickReportParam.getScene()))
    }

    /**
     * 快速上报
     */
    fun reportQuickParams(quickParam: SceneBuilder) {
        // The builder's unique key becomes the step stage, and it is null if setUniqueKey was
        // never called.
        reportStep(
            SceneParam(quickParam.paramBuilder, quickParam.getScene()),
            quickParam.getUniqueKey(),
            quickParam.stepBuilder
        )
    }

    private val qualityCore get() = coreLazy.value

}
