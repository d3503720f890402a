package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's media service. */
abstract class MediaService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
