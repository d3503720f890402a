package com.tt.miniapp.base.identifier

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.identifier.IdentifierService

/** The mini-app's identifier service. */
class IdentifierServiceImpl(context: BdpAppContext) : IdentifierService(context)
