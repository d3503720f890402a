/*
 * Callback stub the service calls into. Messages go to ExceptionMonitor.ensureNotReachHere, and
 * repo reports go to this process's RepoProcessTracker.
 */
package com.welsato.common.process.tools

import com.bytedance.article.common.monitor.stack.ExceptionMonitor

class ToolsCallbackBinder : IHToolsCallback.Stub() {
    override fun onResult(message: String) {
        ExceptionMonitor.ensureNotReachHere(message)
    }

    override fun onResultDetail(repo: String, process: String) {
        RepoProcessTracker.trackRepoUsage(repo, process)
    }
}
