/*
 * Wraps two optional sources, the launch schema info and the meta info, and derives every launch
 * property from them each time it is read, so nothing is cached except the unique id. Callers set
 * schemeInfo and metaInfo, and later reads reflect the new values at once. Most getters fall back
 * to an empty string, zero, false or the current version type when a source is missing. The state
 * getter instead throws unless meta info and its state are both present.
 */
package com.bytedance.bdp.appbase.core

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import java.util.UUID

class AppInfo {

    companion object

    /**
     * Built on first access and then fixed for this instance: a random UUID with its four hyphens
     * removed, giving a 32-character hex string.
     */
    private val mUniqueId: String by lazy {
        UUID.randomUUID().toString()
            .replace("-", "")
            .replace("_", "")
    }
    val uniqueId: String
        get() = mUniqueId

    var schemeInfo: SchemaInfo? = null
    var metaInfo: MetaInfo? = null
    val appId: String?
        get() = schemeInfo?.appId

    val version: String
//        app版本
        get() = metaInfo?.version.orEmpty()

    /**
     * With no schema info, the version type reads as current rather than null.
     */
    val versionType: SchemaInfo.VersionType
//        版本类型
        get() = schemeInfo?.versionType ?: SchemaInfo.VersionType.current

    val versionCode: Long
//        version code
        get() = metaInfo?.versionCode ?: 0

    val token: String?
        get() = schemeInfo?.token

    val icon: String
//        app icon
        get() {
            // Meta info wins. If its icon is null or empty, the schema's custom "icon" field is
            // used, and if that is also missing the result is "".
            var icon = metaInfo?.icon
            if (icon.isNullOrEmpty()) {
                icon = schemeInfo?.getCustomField("icon")
            }
            return icon.orEmpty()
        }

    val appName: String
//        app名
        get() = metaInfo?.appName.orEmpty()

    @get:JvmName("getIsOpenLocation")
    val isOpenLocation: Int
        get() = metaInfo?.isOpenLocation ?: 0

    val ttId: String
//        头条appId，非bds appId
        get() = metaInfo?.ttId.orEmpty()

    /**
     * The schema's techType is consulted only when meta info or its type is null. For example,
     * with no meta info and a techType of 2, type is 2 and techType below is "2".
     */
    val type: Int
        get() = metaInfo?.type ?: schemeInfo?.techType ?: 0

    // techType是type的变种，值完全一样，以字符串形式返回
    val techType: String
        get() = type.toString()

    val domains: String
//        业务域名
        get() = metaInfo?.domains.orEmpty()

    val launchFrom: String
//        打开来源
        get() = schemeInfo?.launchFrom.orEmpty()

    val shareTicket: String?
//        打开应用所需的shareticket
        get() = schemeInfo?.getCustomField("shareTicket")

    val launchType: String
//        打开应用的方式
        get() = schemeInfo?.getCustomField("launchType").orEmpty()

    val scene: String
//        打开应用的场景
        get() = schemeInfo?.scene.orEmpty()

    val subScene: String?
//        打开应用的子场景
        get() = schemeInfo?.getCustomField("sub_scene")

    val isLandScape: Boolean
//        页面展示的方向 true为横屏展示，false为竖屏展示
        get() = metaInfo?.isLandScape ?: false

    /**
     * Unlike the other getters, this one throws a NullPointerException when metaInfo or its state
     * is null, so check metaInfo before reading it.
     */
    val state: Int
//        app状态
        @MetaInfo.State
        get() = metaInfo!!.state!!

    val versionState: Int
//        版本状态
        get() = metaInfo?.versionState ?: 0

    val bdpLog: String
//        小程序埋点中对应的 bdp_log
        get() = schemeInfo?.getCustomField("bdp_log").orEmpty()

    val location: String
//        打开的渠道来源
        get() = schemeInfo?.location.orEmpty()

    /**
     * 不记录最近使用小程序
     */
    var isNotRecordRecentUseApps = false
        private set

    val minJssdk: String?
        get() = metaInfo?.minJssdk

    val shareLevel: Int
        get() {
            // Starts at 0 so that a missing metaInfo yields share level 0.
            var share = 0
            if (metaInfo != null) {
                share = metaInfo!!.shareLevel
            }
            return share
        }


    val isLocalTest: Boolean
    //        是否是本地调试小程序
        get() = schemeInfo?.isLocalTest ?: false

    val isAudit: Boolean
//        是否是待审核的小程序
        get() = schemeInfo?.isAudit ?: false

    val isPreview: Boolean
//        是否是预览版小程序
        get() = schemeInfo?.isPreviewVersion ?: false

    val isLocalDev: Boolean
//        是否处于前台联调模式
        get() = schemeInfo?.isLocalDev ?: false

    @Deprecated("use isInnerApp instead")
    val innertype: Int
        get() = metaInfo?.innertype ?: 0

    /**
     * True only when innertype is exactly 1. Any other value, or missing meta info, gives false.
     */
    val isInnerApp: Boolean
        get() = metaInfo != null && metaInfo!!.innertype == 1

    val authPass: Int
//        该应用是否通过头条认证
        get() = metaInfo?.authPass ?: 0

    val getFromType: Int
//        保留最近使用小程序类型
        get() = metaInfo?.getFromType ?: 0

    val loadingBg: String
//        小程序自定义loading底图
        get() = metaInfo?.loadingBg.orEmpty()

    /**
     * 监控透传信息
     */
    val extJson: String?
        get() = metaInfo?.mExtJson

    /**
     * S2S外来流量透传字段，不要与extJson混淆
     */
    val extraJson: String?
        get() = schemeInfo?.getCustomField("extra")

    fun getPrivacyPolicyUrl(): String? {
        return metaInfo?.privacyPolicyUrl
    }


    /**
     * 是否是游戏
     */
    @Deprecated("to be delete")
    fun isGame(): Boolean {
        // A null schemeInfo compares as null against MICROGAME, so this returns false.
        return schemeInfo?.host == SchemaInfo.Host.MICROGAME
    }

}
