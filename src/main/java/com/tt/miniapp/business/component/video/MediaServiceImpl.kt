package com.tt.miniapp.business.component.video

import com.bytedance.bdp.appbase.service.protocol.media.MediaService
import com.tt.miniapp.base.MiniAppContext

/** The media components' service of a mini-app's page; nothing asks it for more than its place. */
class MediaServiceImpl(appContext: MiniAppContext) : MediaService(appContext)
