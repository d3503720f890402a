/*
 * Caches, per mini app context, the data behind a recommended-games feature: the configured app
 * ids, the recommendation entities built from them, a box app's meta, launch options, read content
 * and guide data. preload starts the recommendation request and the box meta fetch, so setAppIds
 * must run first for recommendations to load. fetchDialogRecData combines a batch meta chain and a
 * game resource chain and joins their results by app id, keeping the configured order. Launch
 * options and read content are stored in a LaunchOptionStore, and guide calls go to a
 * GuideDataManager that is created on first use.
 */
package com.tt.miniapp.game.more.common

import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.CnKey
import com.bytedance.bdp.appbase.chain.MultiChain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.game.more.common.data.GuideDataManager
import com.tt.miniapp.game.more.common.data.LaunchOptionStore
import com.tt.miniapp.game.more.common.entity.GuideData
import com.tt.miniapp.game.more.common.entity.GuideInfo
import com.tt.miniapp.game.more.common.entity.RecommendGameEntity
import com.tt.miniapp.game.more.common.entity.SettingsEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * 负责数据请求及各种需要临时保存的数据缓存
 */
class MGDataManager(appContext: MiniAppContext) : ContextService<MiniAppContext>(appContext) {

    companion object {
        private const val TAG = "_MG_MGDataManager"
    }

    private val launchStore: LaunchOptionStore = LaunchOptionStore()

    /**
     * Built only when a guide method first reads guideManager; the cast requires the context to be
     * a BdpAppContext.
     */
    private val guideManagerLazy = lazy {
        GuideDataManager(appContext as BdpAppContext)
    }

    /**
     * Set to true whenever the combined request completes, whether or not it succeeded, and never
     * reset.
     */
    var configAppIdListRequestFinish = false
        private set

    private val mConfigAppIdList = ArrayList<String>()
    private val mConfigAppIdModels = mutableListOf<RecommendGameEntity>()

    /**
     * Written inside a chain callback and read by callers elsewhere; Volatile makes the latest
     * value visible across threads.
     */
    @Volatile
    var boxMetaInfo: MetaInfo? = null
        private set

    /**
     * Returns the backing list itself, so a later setAppIds changes what holders of this reference
     * see.
     */
    val configAppIdList: List<String>
        get() = mConfigAppIdList

    val configAppIdModels: List<RecommendGameEntity>
        get() = mConfigAppIdModels

    /**
     * If the id count is out of range, the started chain only records a failure message.
     */
    fun preload() {
        fetchDialogRecData().start(null)
        fetchBoxMeta()
    }

    private fun fetchBoxMeta() {

        val setting = getSetting()
        if(TextUtils.isEmpty(setting.boxAppId)){
            return
        }
        // Skips the fetch when the cached meta is already for the current boxAppId; a changed id
        // fetches again, and the old value stays until the new fetch succeeds.
        if (boxMetaInfo != null) {
            if (TextUtils.equals(boxMetaInfo?.appId, setting.boxAppId)) {
                return
            }
        }

        BdpLogger.d(TAG, "preload: fetch Box Meta")
        // A failed fetch only logs, leaving boxMetaInfo unchanged.
        GameInfoRequester.fetchMetaByAppId(setting.boxAppId)
            .map { metaInfo, flow ->
                if (metaInfo != null) {
                    boxMetaInfo = metaInfo
                    BdpLogger.d(TAG, "preload: fetch Box Meta.succeed")
                } else {
                    BdpLogger.w(TAG, "preload: fetch Box Meta.failed: ${flow.get(CnKey.FAIL_MSG)}")
                }
            }
            .headLifecycle(appContext)
            .onMain()
            .start(null)
    }

    /**
     * Builds a new SettingsEntity on every call, so fetchDialogRecData builds two for its bounds
     * check.
     */
    fun getSetting(): SettingsEntity {
        return SettingsEntity.buildSetting()
    }

    /**
     * True when "__HiddenFixedMG" is in the API block list of this context.
     */
    val isFixedEntranceHidden: Boolean
        get() = appContext.getService(
            ApiPermissionManager::class.java
        ).isApiInBlockList("__HiddenFixedMG")

    /**
     * 配置游戏id列表
     */
    fun setAppIds(appIdList: List<String>) {
        // Keeps the first occurrence of each id in input order, e.g. [a, b, a, c] becomes [a, b,
        // c].
        synchronized(mConfigAppIdList) {
            mConfigAppIdList.clear()
            //去除重复id
            val tempList = HashSet<String>()
            for (id in appIdList) {
                if (!tempList.contains(id)) {
                    mConfigAppIdList.add(id)
                    tempList.add(id)
                }
            }
        }
    }

    fun fetchDialogRecData(): Chain<Any?, List<RecommendGameEntity>?> {

        // Both bounds are inclusive: a count equal to the min or the max passes.
        if (mConfigAppIdList.size < getSetting().minAppIdCount()
            || mConfigAppIdList.size > getSetting().maxAppIdCount()
        ) {
            BdpLogger.d(TAG, "fetchData appIds size is not ok!")
            return CnFactory.create { _, flow ->
                flow.put(CnKey.FAIL_MSG, "game.json num err")
                null
            }
        }
        // Indexes meta by appId; if an appId appears twice, the later entry wins.
        val metaChain = GameInfoRequester.requestBatchMeta(mConfigAppIdList).map { list, _ ->
            if (list != null) {
                BdpLogger.i(TAG, "requestBatchMeta: succeed")
                val map: MutableMap<String, MetaInfo> = HashMap()
                for (info in list) {
                    map[info.appId] = info
                }
                map
            } else {
                BdpLogger.w(TAG, "requestBatchMeta: failed.")
                null
            }
        }
        val descChain = GameInfoRequester.requestGameResource(mConfigAppIdList).map { array, _ ->
            if (array != null) {
                BdpLogger.i(TAG, "requestGameResource: succeed.")
                val map: MutableMap<String, JSONObject> = HashMap()
                for (i in 0 until array.length()) {
                    // Entries that are not objects or have no game_id are skipped.
                    val obj = array.optJSONObject(i) ?: continue
                    val gameId = obj.optString("game_id", null) ?: continue
                    map[gameId] = obj
                }
                map
            } else {
                BdpLogger.w(TAG, "requestGameResource failed. ")
                null
            }
        }
        return CnFactory.multi(
            metaChain,
            descChain,
            { _: Any? -> MultiChain.Multi2(null, null) },
            { zip -> zip }
        ).map { t, f ->
            configAppIdListRequestFinish = true
            val infoMap = t.p1
            val descMap = t.p2
            // Both maps are needed; if either request failed, the cached models are cleared and
            // the chain yields null.
            if (infoMap != null && descMap != null) {
                mConfigAppIdModels.clear()
                for (id in mConfigAppIdList) {
                    // Ids with no meta, with invalid meta, that are not games, or with no resource
                    // entry are dropped, e.g. ids [a, b, c] with b not a game give entities for a
                    // and c.
                    val meta = infoMap[id]?.takeIf { it.isAppValid && it.isGame }
                    if (meta == null) {
                        continue
                    }
                    val desc = descMap[id] ?: continue
                    mConfigAppIdModels.add(
                        RecommendGameEntity.create(id).apply {
                            this.meta = meta
                            // Missing fields keep the entity's own defaults, except
                            // recommend_text, which becomes an empty string.
                            this.recommendText = desc.optString("recommend_text")
                            this.playedCnt = desc.optInt("played_cnt", this.playedCnt)
                            this.isPlayed = desc.optBoolean("is_played", this.isPlayed)
                            this.bizExtra = desc.optString("biz_extra", this.bizExtra)
                        }
                    )
                }
                // Yields the shared mutable list, the same one configAppIdModels exposes.
                return@map mConfigAppIdModels
            } else {
                mConfigAppIdModels.clear()
                return@map null
            }
        }
    }

    /**
     * 初始化通用跳转参数
     */
    fun initLaunchOptions(appLaunchOptions: JSONArray?){
        launchStore.setLaunchOptions(appLaunchOptions)
    }

    /**
     * 初始化通用阅读信息
     */
    fun initReadContent(content: JSONObject?){
        launchStore.setReadContent(content)
    }

    public fun getLaunchOptionsOrigin(): JSONArray? {
        return launchStore.getLaunchOptions()
    }

    public fun getLaunchOption(targetAppId: String?): JSONObject? {
        return launchStore.getLaunchOption(targetAppId)
    }

    public fun getReadContent(): JSONObject? {
        return launchStore.getReadContent()
    }

    fun fetchGuide(): Chain<Any?, GuideInfo> {
        return guideManager.fetchGuide();
    }

    fun removeGuide(): Boolean {
        return guideManager.removeGuide()
    }

    fun takeGuideData(): GuideData? {
        return guideManager.takeGuideData()
    }

    fun getTargetMetaInfo(): MetaInfo? {
        return guideManager.targetMetaInfo
    }

    private val guideManager: GuideDataManager
        private get() = guideManagerLazy.value
}
