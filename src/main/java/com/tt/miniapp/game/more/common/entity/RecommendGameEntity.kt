package com.tt.miniapp.game.more.common.entity

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo

/**
 * One recommended game: its meta and what the game resource request tells of it.
 */
class RecommendGameEntity private constructor(val appId: String) {
    var meta: MetaInfo? = null
    var recommendText: String? = null
    var playedCnt = 0
    var isPlayed = false
    var bizExtra: String? = null

    companion object {
        @JvmStatic
        fun create(appId: String): RecommendGameEntity = RecommendGameEntity(appId)
    }
}
