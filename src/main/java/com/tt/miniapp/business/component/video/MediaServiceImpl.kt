package com.tt.miniapp.business.component.video

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.media.MediaService

/** The mini-app's media service. */
class MediaServiceImpl(context: BdpAppContext) : MediaService(context)
