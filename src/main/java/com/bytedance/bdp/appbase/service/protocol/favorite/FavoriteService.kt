/*
 * Abstract contract, bound to a BdpAppContext through ContextService, for reading and changing the
 * user's list of favorite app ids. The local read answers at once with a set of id strings, while
 * the network read, add, remove and move each return a Chain that yields a DataFetchResult. The
 * network list is refreshed through refreshFavoriteList, so call that before expecting new data.
 * The nested data classes carry the add options and the server replies.
 */
package com.bytedance.bdp.appbase.service.protocol.favorite

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import org.json.JSONObject

/**
 * 我的小程序相关
 */
public abstract class FavoriteService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Wraps the raw server reply, which may be null.
     */
    public data class GetFavoritesResult(val serverResponse: JSONObject?)

    /**
     * 获取我的小程序列表(来自本地, 无网络)
     * **/
    public abstract fun getFavoritesFromLocal(): DataFetchResult<Set<String>>

    /**
     * 获取我的小程序列表(来自网络)
     * 需要主动使用{@link refreshFavoriteList}触发更新
     * **/
    public abstract fun getFavoritesFromNet(): Chain<Any, DataFetchResult<GetFavoritesResult>>

    /**
     * 刷新favoriteList
     * @param forceRefresh 是否强制刷新
     * */
    public abstract fun refreshFavoriteList(forceRefresh: Boolean)

    /**
     * 将appid 加入列表中
     * */
    public abstract fun addToFavorites(appId: String, addFavoriteConfig: AddFavoriteConfig): Chain<Any, DataFetchResult<AddFavoriteResult>>

    /**
     * The chain yields the optional JSON reply from the server.
     */
    public abstract fun removeFromFavorites(appId: String): Chain<Any, DataFetchResult<JSONObject?>>

    /**
     * Takes a second id and a Boolean besides the id being moved, and yields an optional JSON
     * reply.
     */
    public abstract fun moveInFavorites(appId: String, pivotAppId: String, isBefore: Boolean): Chain<Any, DataFetchResult<JSONObject?>>

    /**
     * 是否要显示【我的小程序】入口，true 显示，false 不显示
     * */
    public abstract fun isDisplayFavoriteEnter(): Boolean

    /**
     * Unlike the other chains, this one accepts a nullable input and yields a BaseOperateResult
     * rather than a DataFetchResult; content may be null.
     */
    public abstract fun showFavoriteGuide(type: String, position: String, content: String?): Chain<Any?, BaseOperateResult>

    /**
     * Every flag defaults to false, so AddFavoriteConfig() with no arguments asks for no result
     * callback, no default hint and no UI change.
     */
    public data class AddFavoriteConfig(
        // 是否需要添加成功后的回调结果
        val notifyResult: Boolean = false,
        // 添加成功后是否需要默认的popupTips
        val defaultNotifyHint: Boolean = false,
        val withUIChange: Boolean = false
    )

    /**
     * Pairs the isFirst flag with the optional server reply.
     */
    public data class AddFavoriteResult(val isFirst: Boolean, val serverResponse: JSONObject?)

}
