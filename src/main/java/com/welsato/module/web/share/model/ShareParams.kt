/*
 * Groups the target platforms, the content, its declared type and the UI options for one share
 * request; nothing here checks that the content subclass agrees with contentType.
 */
package com.welsato.module.web.share.model

import com.welsato.module.web.share.model.config.UiConfig
import com.welsato.module.web.share.model.content.ShareContent2
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.SharePlatform

class ShareParams(val platforms: List<SharePlatform>,
                  val content: ShareContent2,
                  val contentType: ShareContentType,
                  val uiConfig: UiConfig)
