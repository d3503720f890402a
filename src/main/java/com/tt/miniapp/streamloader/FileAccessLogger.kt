package com.tt.miniapp.streamloader

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapphost.AppBrandLogger

/**
 * The files of a mini-app's packages that it has read, each once, in the order of first access.
 */
class FileAccessLogger(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    private val accessedFiles = LinkedHashSet<String>()

    fun logFileAccess(fileName: String) {
        val first = synchronized(accessedFiles) { accessedFiles.add(fileName) }
        if (first) {
            AppBrandLogger.d("FileAccessLogger", "logFileAccess", fileName)
        }
    }
}
