package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The media components of a mini-app's page, as the mini-app module's fetcher names it
 * (business/component/video/MediaServiceImpl); nothing in this build asks it for more.
 */
abstract class MediaService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
