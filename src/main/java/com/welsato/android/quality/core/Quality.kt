/*
 * Public entry point for quality reporting. The setters write straight into the shared
 * GlobalConfig2 singleton. The three Reporter calls return at once while GlobalConfig2.enabled is
 * false; otherwise they forward to the one QualityImpl made when the object is first used. Because
 * the config is global, a setting made here applies to every later call from any thread.
 */
package com.welsato.android.quality.core

import com.welsato.android.quality.core.api.CustomParamsCallback
import com.welsato.android.quality.core.api.Reporter
import com.welsato.android.quality.core.event.EventSink
import com.welsato.android.quality.core.base.GlobalConfig2
import com.welsato.android.quality.core.base.QualityImpl
import com.welsato.android.quality.core.model.MultiBranchSettings
import com.welsato.android.quality.core.model.ParamBuilder

object Quality : Reporter {

    private val delegate: Reporter
    init {
        delegate = QualityImpl()
    }

    /**
     * Merges into the shared map: an existing key takes the new value, and keys not in the given
     * map stay as they were.
     */
    fun putGlobalParams(map: Map<String,Any>){
        GlobalConfig2.globalParams.putAll(map)
    }
    fun setParamsCallback(callback: CustomParamsCallback){
        GlobalConfig2.paramsCallback=callback
    }
    fun setEventSink(sink: EventSink){ GlobalConfig2.reporter=sink }
    fun setDebugMode(debug: Boolean){ GlobalConfig2.debugMode=debug }
    fun setEnabled(enabled: Boolean){ GlobalConfig2.enabled=enabled }

    override fun reportNow(paramBuilder: ParamBuilder) {
        if(!GlobalConfig2.enabled) return
        delegate.reportNow(paramBuilder)
    }

    override fun startTiming(subname: String, uniqueKey: String?) {
        if(!GlobalConfig2.enabled) return
        delegate.startTiming(subname, uniqueKey)
    }

    override fun step(paramBuilder: ParamBuilder, uniqueKey: String?, stepParam: MultiBranchSettings) {
        if(!GlobalConfig2.enabled) return
        delegate.step(paramBuilder, uniqueKey, stepParam)
    }
}
