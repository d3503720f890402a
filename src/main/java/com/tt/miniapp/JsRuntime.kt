package com.tt.miniapp

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.he.SettingsProvider
import com.he.jsbinding.JsContext
import com.he.jsbinding.JsScopedContext
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.FileSelectorContract
import com.tt.miniapp.msg.JsMessage
import com.tt.miniapp.settings.helper.SettingsHelper2
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's script runtime: the app's packages are handed to it as they load, it loads the app's
 * scripts out of them (through the stream loader) and hears the framework's events for the
 * script. The script engine itself is not part of this app (see MiniAppHelium): a loaded script
 * is kept, and the events are kept in the order sent, where the engine would run them.
 */
open class JsRuntime(val appContext: MiniAppContext) : FileSelectorContract, JsBridge, SettingsProvider {
    interface LoadCallback {
        fun onLoadSuccess()
        fun evalException(e: Exception)
    }

    private val pkgPaths = ArrayList<String>()
    private val scripts = HashMap<String, String>()
    private val failures = HashMap<String, Exception>()
    private val loading = HashSet<String>()
    private val subscribers = HashMap<String, MutableList<LoadCallback>>()
    private val events = ArrayList<Pair<String, JSONObject>>()

    /** The packages handed to the runtime, in the order they loaded. */
    val loadedPkgPaths: List<String>
        get() = synchronized(this) { ArrayList(pkgPaths) }

    /** The script engine's VM: none here (0). */
    val vm: Long = 0L

    /** This runtime's script context id. */
    val id: Int = nextId.incrementAndGet()

    /** The thread that the script runs on, where the renderer posts the script's tasks. */
    val jsThreadHandler: Handler by lazy { Handler(HandlerThread("JsRuntime-$id").apply { start() }.looper) }

    /** The engine's scope that the tasks on the script's thread run in (the bindings' stand-in). */
    private val scope by lazy { JsScopedContext() }

    /** The folder that the runtime's own scripts (its SDK) are read from; none for the app's runtime. */
    var dir: String? = null
        private set

    constructor(appContext: MiniAppContext, dir: String?) : this(appContext) {
        this.dir = dir
    }

    /** Hands the engine the runtime's scripts (from its folder) and the app's (from its packages). */
    @JvmField
    protected val mLoader = Loader()

    /** The script's scope, once the engine is set up in it on the script's thread. */
    @JvmField
    protected var mJsContext: JsScopedContext? = null

    /** 1 when the runtime's SDK failed to load or set up, else 0. */
    @JvmField
    protected var mJsSdkLoadState = 0

    /** Starts the runtime: the engine is set up and the SDK loaded on the script's thread. */
    fun start() {
        jsThreadHandler.post { run(scope) }
    }

    /** Sets the engine up in the scope, then loads the runtime's SDK; the launch hears that it loaded. */
    open fun run(jsScopedContext: JsScopedContext) {
        mLoader.setup(appContext.applicationContext, this)
        mJsContext = jsScopedContext
        setupLoader()
        if (loadJsSdk(jsScopedContext)) {
            appContext.getService(LaunchScheduler::class.java).onJsSdkLoaded(getTimelineType())
        }
    }

    /** No script debugger runs in this host: there is nothing to open. */
    protected fun openV8DebugIfNeed() {
    }

    /** Points the loader at the runtime's folder. */
    protected fun setupLoader() {
        mLoader.root = dir?.let { File(it) }
    }

    /** Runs the runtime's SDK script (getJsCoreFileName) in the scope; false when it can't be read or run. */
    protected fun loadJsSdk(jsScopedContext: JsScopedContext): Boolean {
        val name = getJsCoreFileName()
        val script = mLoader.loadScript(name)
        if (script == null) {
            BdpLogger.e(TAG, "loadJsSdk", "no script", name)
            mJsSdkLoadState = 1
            return false
        }
        return try {
            jsScopedContext.eval(script, name)
            true
        } catch (e: Exception) {
            BdpLogger.e(TAG, "loadJsSdk", name, e)
            mJsSdkLoadState = 1
            false
        }
    }

    /** The launch shows the script's error by its code. */
    protected fun showLoadError(code: String) {
        val errorCode = ErrorCode.JSCORE.values().firstOrNull { it.code == code } ?: return
        appContext.getService(LaunchScheduler::class.java).onMiniAppDownloadInstallFail(errorCode, errorCode.desc)
    }

    /** Ends the runtime: its script thread stops. */
    open fun cleanup() {
        mJsContext = null
        jsThreadHandler.looper.quitSafely()
    }

    /** The engine's settings come from the platform's settings, by key. */
    override fun getSetting(context: Context, setting: Enum<*>, defaultValue: String): String =
        SettingsHelper2.getString(context, defaultValue, setting)

    /** The kind of runtime on the launch timeline (1: mini-app). */
    protected open fun getTimelineType(): Int = 1

    /** The runtime's SDK script. */
    protected open fun getJsCoreFileName(): String = "tma-core.js"

    /** Reads a script by name: from the runtime's folder, else from the app's packages. */
    class Loader {
        @Volatile
        var root: File? = null
        private var runtime: JsRuntime? = null

        /** The loader serves the runtime's app (the context is the engine's, which reads no file itself). */
        fun setup(context: Context?, runtime: JsRuntime) {
            this.runtime = runtime
        }

        fun loadScript(name: String): String? {
            val file = root?.let { File(it, name) }
            if (file != null && file.isFile) return file.readText()
            return runtime?.appContext?.getService(StreamLoaderService::class.java)?.loadStringFromStream(name)
        }

        fun cleanup() {
            runtime = null
            root = null
        }
    }

    /** Runs the task on the script's thread, in the script's scope. */
    fun executeInJsThread(name: String, callback: JsContext.ScopeCallback) {
        jsThreadHandler.post { callback.run(scope) }
    }

    /** Whether the caller runs on the script's thread. */
    fun inJsThread(): Boolean = Looper.myLooper() == jsThreadHandler.looper

    /** Runs the task at once in the script's scope (the caller is on the script's thread). */
    fun executeJsRunnable(name: String, callback: JsContext.ScopeCallback) = callback.run(scope)

    /** The events sent to the script: each API name with its parameters. */
    val receivedEvents: List<Pair<String, JSONObject>>
        get() = synchronized(this) { ArrayList(events) }

    private val coreApiRuntime = object : IApiRuntime {
        override val appContext: BdpAppContext
            get() = this@JsRuntime.appContext

        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            synchronized(this@JsRuntime) {
                events.add(apiInvokeInfo.apiName to JSONObject(apiInvokeInfo.jsonParams.toJson().toString()))
            }
            return ApiInvokeResult(true, null)
        }

        override val isDestroyed: Boolean
            get() = appContext.isDestroyed
    }

    override fun getJSCoreApiRuntime(): IApiRuntime = coreApiRuntime

    /** A page's event for the script: kept with the arguments that it gives and its web view's id. */
    override fun sendMsgToJsCore(event: String, params: String, webViewId: Int) {
        val args = (runCatching { JSONObject(params) }.getOrNull() ?: JSONObject().put("data", params)).put("webViewId", webViewId)
        synchronized(this) { events.add(event to args) }
    }

    override fun sendArrayBufferDataToJsCore(event: String, data: JsMessage, callback: JsBridge.ArrayBufferCallback) {
        val args = runCatching { JSONObject(data.content) }.getOrNull() ?: JSONObject().put("data", data.content)
        synchronized(this) { events.add(event to args) }
    }

    @Synchronized
    fun notifyLoadSubPkg(pkgPath: String, isEncrypted: Boolean) {
        BdpLogger.i(TAG, "notifyLoadSubPkg", pkgPath, isEncrypted)
        pkgPaths.add(pkgPath)
    }

    override fun loadJsScriptIfNot(script: String, isAsync: Boolean) {
        synchronized(this) {
            if (script in scripts || script in failures || !loading.add(script)) return
        }
        BdpPool.execute {
            val content = appContext.getService(StreamLoaderService::class.java).loadStringFromStream(script)
            val callbacks = synchronized(this) {
                loading.remove(script)
                if (content != null) scripts[script] = content
                else failures[script] = FileNotFoundException(script)
                subscribers.remove(script) ?: mutableListOf()
            }
            callbacks.forEach { notify(script, it) }
        }
    }

    override fun subscribeJsLoadOnce(script: String, callback: LoadCallback) {
        synchronized(this) {
            if (script !in scripts && script !in failures) {
                subscribers.getOrPut(script) { ArrayList() }.add(callback)
                return
            }
        }
        notify(script, callback)
    }

    private fun notify(script: String, callback: LoadCallback) {
        val failure = synchronized(this) { failures[script] }
        if (failure == null) callback.onLoadSuccess() else callback.evalException(failure)
    }

    companion object {
        private const val TAG = "JsRuntime"
        private val nextId = AtomicInteger()
    }
}
