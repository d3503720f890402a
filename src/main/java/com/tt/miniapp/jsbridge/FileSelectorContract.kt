package com.tt.miniapp.jsbridge

import com.tt.miniapp.JsRuntime

/** A runtime that loads the app's scripts out of its packages, each once. */
interface FileSelectorContract {
    fun loadJsScriptIfNot(script: String, isAsync: Boolean)

    /** The callback hears once how the script's load ended; at once when it already has. */
    fun subscribeJsLoadOnce(script: String, callback: JsRuntime.LoadCallback)
}
