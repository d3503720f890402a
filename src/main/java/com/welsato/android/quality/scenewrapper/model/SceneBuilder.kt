/*
 * Builds the values for a step report: a ParamBuilder titled with the stage, step settings, a
 * unique key and a scene. SceneReporter.reportQuickParams reads all four. Each configuring method
 * changes this object in place and returns it, so that calls can be chained.
 */
package com.welsato.android.quality.scenewrapper.model

import com.welsato.android.quality.core.model.MultiBranchSettings
import com.welsato.android.quality.core.model.ParamBuilder
import com.welsato.android.quality.scenewrapper.keys.SceneKey

/**
 * 组装一个需要快速上报的参数，封装组装过程
 */
class SceneBuilder(subname: String, _stage: String) {

    /**
     * The stage passed in becomes the report title.
     */
    val paramBuilder = ParamBuilder.create(subname) {
        title = _stage
    }

    /**
     * SceneReporter.reportQuickParams passes this as the step settings.
     */
    val stepBuilder = MultiBranchSettings()

    private var uniqueKey: String? = null
    /**
     * SceneReporter.reportQuickParams uses this value as the step's stage argument.
     */
    fun getUniqueKey(): String? = uniqueKey

    private var scene: SceneKey? = null
    fun getScene() = scene

    fun setUniqueKey(uniqueKey: String): SceneBuilder {
        this.uniqueKey = uniqueKey
        return this
    }

    fun buildParam(build: ParamBuilder.() -> Unit): SceneBuilder {
        build.invoke(paramBuilder)
        return this
    }

    /**
     * 配置step参数
     */
    fun buildStep(build: MultiBranchSettings.() -> Unit): SceneBuilder {
        build.invoke(stepBuilder)
        return this
    }
}
