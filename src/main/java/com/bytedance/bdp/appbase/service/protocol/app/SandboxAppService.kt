/*
 * Answers app identity queries (id, version, tech type, scheme and box flag) by reading the
 * context's appInfo on every call. The other getters are open hooks that return null, 0 or -1
 * until a subclass overrides them. The SDK info object is created once per service.
 */
package com.bytedance.bdp.appbase.service.protocol.app

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONArray

open class SandboxAppService(context: BdpAppContext): ContextService<BdpAppContext>(context) {
    /**
     * getSandboxAppSDKInfo returns this same instance unless that method is overridden.
     */
    private val mSandboxAppSDKInfo = SandboxAppSDKInfoImpl()

    /**
     * 获取 APP ID
     *
     * @return APP ID
     */
    fun getAppId(): String? = appContext.appInfo.appId

    /**
     * 获取APP version
     *
     * @return APP version
     */
    fun getAppVersion(): String? = appContext.appInfo.version

    /**
     * 获取APP 技术框架类型
     *
     * @return APP Type
     */
    fun getAppTechType(): Int = appContext.appInfo.type

    /**
     * 获得 Schema 信息
     *
     * @return Schema
     */
    open fun getSchema(): String? {
        // Returns null when the app has no scheme info.
        return appContext.appInfo.schemeInfo?.toSchema()
    }

    /**
     * 获取SDK运行时信息
     */
    open fun getSandboxAppSDKInfo(): SandboxAppSDKInfo {
        return mSandboxAppSDKInfo
    }

    /**
     * 是否是盒子应用
     */
    open fun isBox(): Boolean {
        // Tests bit value 2 of switchBitmap, so 6 (binary 110) gives true and 5 (binary 101) gives
        // false. A missing metaInfo also gives false.
        return appContext.appInfo.metaInfo?.let { (it.switchBitmap and 2) != 0 } ?: false
    }

    /**
     * 获取拉起时的 query 信息
     */
    open fun getBdpLaunchQuery(): String? = null

    open fun getApiBlockList(): JSONArray? = null

    open fun getApiWhiteList(): JSONArray? = null

    open fun getLoadDuration(): Long = 0

    open fun getOpenId(): String? = null

    /**
     * @return 包类型
     */
    open fun getPkgType(): Int = -1

    /**
     * 平台 session
     */
    open fun getPlatformSession(): String? = null


    override fun onDestroy() {
    }

    companion object {

    }
}
