package com.bytedance.bdp.app.miniapp.business.net.impl

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The mini-app's second request manager, a context service of its own (the context-service fetcher
 * registers it under its own class, beside NetRequestService and HttpRequestService). Nothing in
 * the tree calls it: the request, download and upload tasks go through HttpRequestService,
 * DownloadService and UploadService.
 */
class RequestManagerV2(context: BdpAppContext) : ContextService<BdpAppContext>(context)
