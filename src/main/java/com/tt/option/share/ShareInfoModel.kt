package com.tt.option.share

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.share.entity.ShareAppMessageEntity
import org.json.JSONObject

/**
 * What a mini-app page shares (the page's answer to onShareAppMessage: title, description, image,
 * path and the like) with the app that shares it, in the form the host takes as JSON.
 */
class ShareInfoModel private constructor(private val pageShareInfo: JSONObject, val shareAppInfo: ShareAppInfo) {
    /** The sharing app, and what the anchor adds to a share. */
    class ShareAppInfo(val appId: String?, val appName: String, val appIcon: String) {
        var anchorExtra: String? = null
        var snapshotUrl: String? = null
    }

    /** The page's fields with the app's beside them. */
    fun toJson(): JSONObject {
        val json = JSONObject(pageShareInfo.toString())
        json.put("appId", shareAppInfo.appId)
        json.put("appName", shareAppInfo.appName)
        json.put("appIcon", shareAppInfo.appIcon)
        json.putOpt("anchorExtra", shareAppInfo.anchorExtra)
        json.putOpt("snapshotUrl", shareAppInfo.snapshotUrl)
        return json
    }

    companion object {
        @JvmStatic
        fun parse(appContext: BdpAppContext, pageShareInfo: JSONObject): ShareInfoModel {
            val appInfo = appContext.appInfo
            return ShareInfoModel(pageShareInfo, ShareAppInfo(appInfo.appId, appInfo.appName, appInfo.icon))
        }

        /** The fields of the app's share call. */
        @JvmStatic
        fun parse(appContext: BdpAppContext, entity: ShareAppMessageEntity): ShareInfoModel = parse(appContext, JSONObject()
            .putOpt("channel", entity.channel).putOpt("title", entity.title).putOpt("desc", entity.desc)
            .putOpt("imageUrl", entity.imageUrl).putOpt("templateId", entity.templateId).putOpt("query", entity.query)
            .putOpt("path", entity.path).putOpt("entryPath", entity.entryPath).putOpt("linkTitle", entity.linkTitle)
            .put("withShareTicket", entity.withShareTicket).putOpt("extra", entity.extra))
    }
}
