/*
 * Decides lazily whether the V8 pipe is usable, then initialises it once and publishes a port id
 * into the JS runtime. Support needs a settings regex that matches the process name, plus a
 * four-entry interface array; each result is cached in a lazy value.
 */
package com.tt.miniapp.jsbridge

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.util.ProcessUtil
import com.he.jsbinding.JsContext
import com.he.jsbinding.JsEngine
import com.tt.miniapp.debug.RemoteDebugManager
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import com.tt.miniapp.webbridge.V8PortIdGenerator
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.render.export.RenderExportHolder

/**
 * 管理小程序引擎相关信息
 */
class V8PipeManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {
        private const val TAG = "V8PipeManager"
    }

    /**
     * True only when the whole process name matches the settings regex; an unknown process name
     * yields false.
     */
    private val v8PipeSettingsSwitchLazy: Lazy<Boolean> = lazy {

        val context = context.applicationContext

        val rule = SettingsHelper2.getString(context, "", Settings.BDP_TTWEBVIEW_CONFIG, Settings.BdpTtwebviewConfig.V8SHARE_PROCESS_RULE)
        val curProcess = ProcessUtil.getCurProcessName(context)
        curProcess != null && Regex(rule).matches(curProcess)
    }

    private val mPublishLaunchMsgSwitchLazy: Lazy<Boolean> = lazy {
        SettingsHelper2.getBoolean(context.applicationContext, false)
    }

    /**
     * -2 means no id yet and -1 means unsupported; Volatile lets the unlocked first check see
     * values written under the lock.
     */
    @Volatile
    private var v8PortId: Int = -2

    /**
     * Requires the switch plus exactly four interface entries whose fourth is 101; the first three
     * feed v8pipeInit.
     */
    private val isSupportV8PipeLazy: Lazy<Boolean> = lazy {
        appContext.getService(RemoteDebugManager::class.java).isRemoteDebug
        val v8PipeSupported = if (v8PipeSettingsSwitch) {
            val v8PipeInterfaces = v8PipeInterfaces
            v8PipeInterfaces != null && v8PipeInterfaces.size == 4 && v8PipeInterfaces[3] == 101L
        } else {
            false
        }
        AppBrandLogger.i(TAG, "$v8PipeSupported")

        v8PipeSupported
    }
    @JvmField
    var isV8IdSent = false

    private val v8PipeInterfacesLazy: Lazy<LongArray?> = lazy {
        val interfaces = RenderExportHolder.holder.v8PipeInterfaces
        interfaces
    }

    private val isPublishLaunchMsgByV8PipeLazy: Lazy<Boolean> = lazy {
        isSupportV8Pipe && mPublishLaunchMsgByV8PipeSwitch
    }

    val mPublishLaunchMsgByV8PipeSwitch: Boolean
        get() = mPublishLaunchMsgSwitchLazy.value

    /**
     * Double-checked locking makes v8pipeInit run at most once, and later calls return the cached
     * id.
     */
    fun generateV8PortIdIfNot(): Int {
        if (v8PortId == -2) {
            synchronized(this) {
                if (v8PortId == -2) {
                    v8PortId = if (isSupportV8Pipe) {
                        val interfaces = v8PipeInterfaces
                        JsEngine.v8pipeInit(interfaces!![0], interfaces[1], interfaces[2])
                        AppBrandLogger.i(TAG, "initV8Pipe success")
                        V8PortIdGenerator.generate()
                    } else {
                        AppBrandLogger.i(TAG, "initV8Pipe fail")
                        -1
                    }
                }
            }
        }

        return v8PortId
    }

    /**
     * The flag is rechecked on the JS thread, so calls queued before the first one runs still send
     * at most once.
     */
    fun sendV8PortIdIfNot() {
        if (!isV8IdSent) {
            val runtime = appContext.getService(JsRuntimeManager::class.java).currentRuntime
            runtime.executeInJsThread("", JsContext.ScopeCallback { jsScopedContext ->
                if (!isV8IdSent) {
                    val portId = generateV8PortIdIfNot()
                    appContext.getService(TimeLogger::class.java).logTimeDuration("V8PipeManager_sendJscPortId", portId.toString())
                    // Two values are pushed, matching the argument count of 2 given to
                    // subscribeHandler.
                    if (portId > 0) {
                        val jsBridge = jsScopedContext.global().getObject("ttJSBridge")
                        jsScopedContext.push("onJscPortReady")
                        jsScopedContext.push(String.format("", portId))
                        jsBridge.callMethod("subscribeHandler", 2)
                    }
                    // Set even when nothing was published, so an unsupported pipe is never
                    // retried.
                    isV8IdSent = true
                }
            })
        }
    }

    val v8PipeInterfaces: LongArray?
        get() = v8PipeInterfacesLazy.value

    val v8PipeSettingsSwitch: Boolean
        get() = v8PipeSettingsSwitchLazy.value

    val isPublishLaunchMsgByV8Pipe: Boolean
        get() = isPublishLaunchMsgByV8PipeLazy.value

    val isSupportV8Pipe: Boolean
        get() = isSupportV8PipeLazy.value

    override fun onDestroy() {
    }
}
