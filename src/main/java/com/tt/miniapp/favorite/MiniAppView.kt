package com.tt.miniapp.favorite

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsFavoriteRequester
import com.bytedance.bdp.netapi.apt.miniapp.service.AddCollectModel
import com.bytedance.bdp.netapi.apt.miniapp.service.AddCollectParams
import com.bytedance.bdp.netapi.apt.miniapp.service.GetCollectListModel
import com.bytedance.bdp.netapi.apt.miniapp.service.RemoveCollectParams
import com.bytedance.bdp.netapi.apt.miniapp.service.SortCollectParams
import com.tt.miniapp.process.bridge.MiniAppLauncher
import org.json.JSONObject

/**
 * The user's favorite mini-apps on the platform (the host user's session): the list, an add, a
 * remove and a move. What the platform accepts is kept in the host's favorite set too.
 */
class MiniAppView(appContext: BdpAppContext) : AbsFavoriteRequester(appContext) {

    fun getCollectList(): Chain<Any, NetResult<GetCollectListModel>> =
        requestGetCollectList().map { result: NetResult<GetCollectListModel> ->
            result.data?.data?.list?.let { MiniAppLauncher.updateFavoriteSet(it) }
            result
        }

    fun addCollect(appId: String): Chain<Any, NetResult<AddCollectModel>> =
        CnFactory.create<Any, AddCollectParams> { _: Any -> AddCollectParams(appId) }.map(requestAddCollect())
            .map { result: NetResult<AddCollectModel> ->
                if (result.data != null) {
                    MiniAppLauncher.addToFavoriteSet(appId)
                }
                result
            }

    fun removeCollect(appId: String): Chain<Any, NetResult<JSONObject>> =
        CnFactory.create<Any, RemoveCollectParams> { _: Any -> RemoveCollectParams(appId) }.map(requestRemoveCollect())
            .map { result: NetResult<JSONObject> ->
                if (result.data != null) {
                    MiniAppLauncher.removeFromFavoriteSet(appId)
                }
                result
            }

    /** Moves the app before or after the pivot app in the user's list. */
    fun moveCollect(appId: String, pivotAppId: String, isBefore: Boolean): Chain<Any, NetResult<JSONObject>> =
        CnFactory.create<Any, SortCollectParams> { _: Any -> SortCollectParams(appId, pivotAppId, isBefore.toString()) }
            .map(requestSortCollect())
}
