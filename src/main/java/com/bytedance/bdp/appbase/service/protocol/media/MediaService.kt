package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The media components of a mini-app's page, as the mini-app module's fetcher names it. Its
 * implementation (business/component/video/MediaServiceImpl) is not in the tree, and nothing in
 * this build asks it.
 */
abstract class MediaService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
