package com.tt.miniapphost.render.export

/**
 * What the render plug-in hands to the framework. This build loads no render plug-in and so no
 * web kernel: the kernel loader answers each download with a fatal failure.
 */
object RenderExportHolder {
    /** The plug-in's document reader; without a render plug-in there is none. */
    @JvmStatic
    fun getReader(context: android.content.Context): ITTReader? = null

    /** The render plug-in's exports: this holder. */
    @JvmStatic
    val holder: RenderExportHolder get() = this

    /** The plug-in's V8 pipe interfaces; none without a render plug-in. */
    val v8PipeInterfaces: LongArray? get() = null

    /** Fetches and installs the web kernel, reporting through the listener. */
    interface TTWebLoader {
        fun download(force: Boolean, listener: TTWebLoadListener, processName: String)
    }

    @JvmStatic
    var loader: TTWebLoader = object : TTWebLoader {
        override fun download(force: Boolean, listener: TTWebLoadListener, processName: String) {
            listener.onFail(-1, "no render plugin")
        }
    }
}
