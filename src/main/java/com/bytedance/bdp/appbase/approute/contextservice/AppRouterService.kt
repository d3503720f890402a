/*
 * Launches another mini app or mini game from inside the current one. First it fetches the
 * target's app meta, and an internal error ends the call if that meta is empty. It then parses the
 * meta to choose between the game and app schema hosts. Finally it builds a launch schema with
 * referer, version, scene and optional start page and query, and opens it.
 */
package com.bytedance.bdp.appbase.approute.contextservice

import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppEntity
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppError
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.bytedance.bdp.serviceapi.hostimpl.scene.BdpSceneService
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandSupport
import org.json.JSONException
import org.json.JSONObject

open class AppRouterService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    /**
     * Open, so a subclass may override the tag used in its log lines.
     */
    open val TAG = "AppRouterService"

    /**
     * The listener gets OK as soon as the schema is handed to openAppbrand, with no check of
     * whether the target app actually starts.
     */
    @Throws(JSONException::class)
    open fun navigateToMiniApp(
        navigateToMiniAppEntity: NavigateToMiniAppEntity,
        navigateMiniAppListener: ExtendOperateListener<NavigateToMiniAppError>
    ) {
        // This schema carries only the target appId and is used just to request its meta.
        var metaParams = SchemaInfo.Builder()
            .appId(navigateToMiniAppEntity.appId)
            .appId(navigateToMiniAppEntity.appId)
            .build()!!
        val hostService = BdpManager.getInst().getService(BdpContextService::class.java)
        val hostApplication = hostService.hostApplication
        var appRequestResult = AppInfoHelper.request(
            hostApplication,
            MetaRequestParams(metaParams, TriggerType.jump_single,null)
        );
        var requestResultList  = appRequestResult.requestRecordList;
        // Only the last request record is read, and it must be a RequestMetaRecord or the cast
        // throws. An empty list makes last() throw.
        var appInfoMetaDataResultJson =
            (requestResultList.last() as AppInfoRequestResult.RequestMetaRecord).data;
        if (TextUtils.isEmpty(appInfoMetaDataResultJson)) {
            navigateMiniAppListener.onCompleted(
                ExtendOperateResult.createInternalError<NavigateToMiniAppError>("request navigateApp appInfo fail")
            )
            return
        }
        // The raw meta, together with the record's key and IV, goes through parseAppInfo before
        // metaInfo is read below.
        var requestResultInfo =  RequestResultInfo()
        requestResultInfo.originData = appInfoMetaDataResultJson
        val metaRecord = requestResultList.last() as AppInfoRequestResult.RequestMetaRecord
        requestResultInfo.encryKey = metaRecord.encryKey
        requestResultInfo.encryIV = metaRecord.encryIV
        AppInfoHelper.parseAppInfo(requestResultInfo)
        val path = navigateToMiniAppEntity.startPage
        val query = navigateToMiniAppEntity.query
        val refererInfo = JSONObject()
        // A failure here is only logged, and the launch goes ahead.
        try {
            refererInfo.put("appId", navigateToMiniAppEntity.appId)
            refererInfo.put("extraData", navigateToMiniAppEntity.extraData)
        } catch (e: JSONException) {
            AppBrandLogger.e(TAG, "openJump", e)
        }

        val appInfo = appContext.appInfo;
        // Latest is chosen only for a local test, non-audit app whose request names latest. For
        // example, isLocalTest true, isAudit false and "latest" gives latest, but the same request
        // with isAudit true gives current.
        val versionType =
            if (appInfo.isLocalTest && !appInfo.isAudit && TextUtils.equals(
                    SchemaInfo.VersionType.latest.name,
                    navigateToMiniAppEntity.versionType
                )
            ) SchemaInfo.VersionType.latest.name else SchemaInfo.VersionType.current.name
        val bdpLog = JSONObject()
        bdpLog.put("launch_from", "in_mp")

        val isMicroGame = requestResultInfo.metaInfo.type == 2
        var queryJson: JSONObject? = null
        // Only games get a query, which is URL-decoded and then parsed as JSON; an unparsable
        // query is logged and dropped.
        if (isMicroGame && !TextUtils.isEmpty(query)) {
            try {
                queryJson = JSONObject(Uri.decode(query))
            } catch (e: Exception) {
                BdpLogger.e(TAG, e)
            }
        }

        // 小游戏与小程序使用不同的 schema host
        val builder = SchemaInfo.Builder()
            .appId(navigateToMiniAppEntity.appId)
            .bdpLog(bdpLog)
            .versionType(SchemaInfo.VersionType.from(versionType)!!)
            .scene(BdpManager.getInst().getService(BdpSceneService::class.java)
                    .getScene("in_mp"))
            .refererInfo(refererInfo)
            .host(if (isMicroGame) SchemaInfo.Host.MICROGAME else SchemaInfo.Host.MICROAPP)
        // The start page and query are set only when present.
        if (path != null) {
            builder.startPage(path)
        }
        if (queryJson != null) {
            builder.query(queryJson)
        }
        val schemaInfo = builder.build()!!
        val schema = schemaInfo.toSchema();
        AppBrandLogger.i(TAG, "jumpToApp schema:", schema)
        AppbrandSupport.inst().openAppbrand(schema)
        navigateMiniAppListener.onCompleted(
            ExtendOperateResult.createOK<NavigateToMiniAppError>()
        )

    }

}
