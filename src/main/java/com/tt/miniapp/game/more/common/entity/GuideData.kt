package com.tt.miniapp.game.more.common.entity

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo

/**
 * A fetched guide's target game, handed out once.
 */
class GuideData(val targetMetaInfo: MetaInfo)
