package com.bytedance.bdp.appbase.service.protocol.download

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The host's app downloader, as a mini-app's context service.
 */
abstract class DownloadService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun createDownloadTask(model: DownloadModel, callback: DownloadCallback)
}
