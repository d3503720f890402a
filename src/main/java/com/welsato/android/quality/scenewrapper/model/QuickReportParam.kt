/*
 * Collects the values for an immediate report: a ParamBuilder created from subname and an optional
 * scene. SceneReporter.reportQuick combines the two into a SceneParam. The builder methods return
 * this so that calls can be chained.
 */
package com.welsato.android.quality.scenewrapper.model

import com.welsato.android.quality.core.model.ParamBuilder
import com.welsato.android.quality.scenewrapper.keys.SceneKey

/**
 * 封装快速上报的参数
 */
class QuickReportParam(subname: String) {

    val paramBuilder = ParamBuilder.create(subname)

    private var scene: SceneKey? = null

    fun getScene() = scene

    fun setScene(scene: SceneKey): QuickReportParam {
        this.scene = scene
        return this
    }

    fun buildParam(build: ParamBuilder.() -> Unit): QuickReportParam {
        build.invoke(paramBuilder)
        return this
    }

    companion object {
        fun create(subname: String, status: String? = null): QuickReportParam {
            return QuickReportParam(subname).buildParam {
                // Assigns description even when status is null, so the description is set to null
                // in that case.
                status.also { this.description = it }
            }
        }
    }

}
