/*
 * Sets up the SceneReporter quality SDK at startup. The channel's debug flag decides debug mode,
 * and a remote common setting decides whether the SDK is enabled. The custom channel is added as a
 * global param. Events the SDK emits are forwarded to EventLogger as events with the same name and
 * data.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.InitContext
import com.welsato.android.quality.scenewrapper.SceneReporter
import com.welsato.common.base.ChannelUtil
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.setting.HSettings

class QualitySDKInitTask : BaseTask() {

    override fun run() {
        val isDebug = ChannelUtil.isDebugEnable(InitContext.getAppContext())

        SceneReporter.configure {
            setDebugMode(isDebug)
            setEnabled(HSettings.commonSetting().qualitySdkEnabled)
            // The lambda reads BoeInterceptor each time the SDK invokes it, so is_boe reflects the
            // state at that moment rather than being fixed at init.
            setParamsCallback {
                it["is_boe"] = BoeInterceptor.inst.isBoe
            }
            setEventSink { eventName, data ->
                EventLogger.log(Event.create(eventName).addParams(data))
            }
            val map = LinkedHashMap<String, String>()
            map["custom_channel"] = ChannelUtil.getChannel(InitContext.getAppContext())
            putGlobalParams(map)
        }
    }
}
