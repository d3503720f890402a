package com.tt.miniapp.game

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The diversion of a mini-game's players to other games, as the mini-app module's fetcher names it.
 * Nothing in this build asks it.
 */
class DiversionTool(context: MiniAppContext) : ContextService<MiniAppContext>(context)
