package com.tt.miniapp.game.more.common

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The more-games helpers of a mini-game's context; the context-service fetcher maps it, and
 * nothing asks it for more than being there.
 */
class MGUtil(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext)
