package com.tt.miniapp.game.more.common.data

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.game.more.common.GameInfoRequester
import com.tt.miniapp.game.more.common.entity.GuideData
import com.tt.miniapp.game.more.common.entity.GuideInfo

/**
 * The more-games guide of the running game: fetched from `/api/apps/game_guide` under the
 * platform's base URL ({"err_no": 0, "data": {"target_app_id": ..., ...}}) with its target
 * game's meta; the fetched guide is handed out once.
 */
class GuideDataManager(private val appContext: BdpAppContext) {

    @Volatile
    private var guideData: GuideData? = null

    @Volatile
    var targetMetaInfo: MetaInfo? = null
        private set

    fun fetchGuide(): Chain<Any?, GuideInfo> {
        val appId = appContext.appInfo.appId.orEmpty()
        return CnFactory.create<Any?, GuideInfo> { _, _ ->
            val answer = GameInfoRequester.requestPlatform("/api/apps/game_guide", "appid", appId)
            val data = answer.optJSONObject("data")
            if (answer.optInt("err_no", -1) != 0 || data == null) {
                throw IllegalStateException("guide: ${answer.optString("err_tips")}")
            }
            val info = GuideInfo(data.optString("target_app_id"))
            val meta = GameInfoRequester.requestMeta(info.targetAppId)
                ?: throw IllegalStateException("guide: no meta for ${info.targetAppId}")
            targetMetaInfo = meta
            guideData = GuideData(meta)
            info
        }.onIO()
    }

    /** Drops the fetched guide; false when there was none. */
    fun removeGuide(): Boolean {
        val had = targetMetaInfo != null
        targetMetaInfo = null
        guideData = null
        return had
    }

    /** The fetched guide, once. */
    fun takeGuideData(): GuideData? {
        val data = guideData
        guideData = null
        return data
    }
}
