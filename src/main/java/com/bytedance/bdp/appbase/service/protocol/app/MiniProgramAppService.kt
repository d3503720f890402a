/*
 * Base service for mini programs, where subclasses supply the extension info, a pre-exit hook and
 * a game flag. The base class builds one IdeConfig from the launch scheme on the first
 * getIdeConfig call and reuses it afterwards.
 */
package com.bytedance.bdp.appbase.service.protocol.app

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

abstract class MiniProgramAppService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    class IdeConfig(context: BdpAppContext) {
        // 域名校验开关，默认关闭
        var skipDomainCheck = true

        init {
            // If there is no scheme info or no ide_config field, skipDomainCheck stays true.
            // Otherwise skip_domain_check in that JSON decides the value, with the current value
            // passed as the fallback.
            val schemeInfo = context.appInfo.schemeInfo
            val ideConfig = schemeInfo?.getCustomField("ide_config")
            ideConfig?.let {
                val sandboxJsonObject = SandboxJsonObject(it)
                skipDomainCheck = sandboxJsonObject.getBoolean("skip_domain_check", skipDomainCheck)
            }
        }
    }

    private val mIdeConfig by lazy {
        IdeConfig(context)
    }

    abstract fun getExtInfoJson(): JSONObject
    abstract fun onBeforeExitReturn(isClosed: Boolean)
    abstract fun isGame(): Boolean

    fun getIdeConfig() = mIdeConfig
}
