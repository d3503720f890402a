/*
 * Turns IHTools reports into callback calls. reportRepoUsage hands code 101 with repo and process
 * to the inherited broadcast, and dispatch maps a code and its positional arguments onto one
 * callback method.
 */
package com.welsato.common.process.tools

import android.os.RemoteException
import com.bytedance.hprocess.callback.CallbackBridge

class HToolsCallbackBridge : CallbackBridge<IHToolsCallback>(), IHTools {
    override fun reportRepoUsage(repo: String, process: String) {
        broadcast(REPORT_REPO_USAGE, repo, process)
    }

    @Throws(RemoteException::class)
    override fun dispatch(callback: IHToolsCallback, code: Int, vararg objects: Any?) {
        // Arguments are read by index and cast, so their order must match what was broadcast. An
        // unrecognised code is silently ignored.
        when (code) {
            REPORT_REPO_USAGE -> {
                val repo = objects[0] as String
                val process = objects[1] as String
                callback.onResultDetail(repo, process)
            }
            REPORT_MESSAGE -> {
                val message = objects[0] as String
                callback.onResult(message)
            }
        }
    }

    companion object {
        private const val REPORT_MESSAGE = 100
        private const val REPORT_REPO_USAGE = 101
    }
}
