package com.tt.miniapp.base.identifier

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.identifier.IdentifierService

/** The mini-app's IdentifierService, as the mini-app module's fetcher names it. */
class IdentifierServiceImpl(context: BdpAppContext) : IdentifierService(context)
