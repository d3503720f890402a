/*
 * Passes quality events to SceneReporter, either as a named sub-event or as a stage that is
 * assembled in a SceneBuilder and sent as one quick-params report.
 */
package com.welsato.android.quality

import com.welsato.android.quality.scenewrapper.SceneReporter
import com.welsato.android.quality.scenewrapper.model.SceneBuilder

object QualityReporter {
    fun reportSubEvent(subname: String, uniqueKey: String?) {
        SceneReporter.reportEvent(subname, uniqueKey)
    }

    fun reportStage(subname: String, uniqueKey: String?, stage: String, isLastStage: Boolean, customParams: Map<String, Any>?) {
        val builder = SceneBuilder(subname, stage).buildStep {
            // The step is enabled only when isLastStage is true.
            enabled = isLastStage
            autoStart = true
        }.buildParam {
            customParams?.let { params.putAll(it) }
        }
        // A null key leaves the builder's unique key unset.
        uniqueKey?.let { builder.setUniqueKey(it) }
        SceneReporter.reportQuickParams(builder)
    }
}
