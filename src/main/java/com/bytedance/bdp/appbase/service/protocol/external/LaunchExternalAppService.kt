/*
 * Defines an abstract service bound to a BdpAppContext for launching an external app. It declares
 * launching with a LaunchAppError callback and building a launch scheme. It also declares checks
 * for launch ability, download fallback, permission and scene, plus reading config and looking up
 * app info by package name.
 */
package com.bytedance.bdp.appbase.service.protocol.external

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.service.protocol.external.entity.ExternalAppInfo
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppConfig
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppError
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import org.json.JSONException

abstract class LaunchExternalAppService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Both arguments are nullable, so implementations must cope with a missing param or callback.
     */
    abstract fun launchExternalApp(param: LaunchExternalAppParam?, callback: ExtendOperateListener<LaunchAppError?>?)
    /**
     * May return null for any input, including a null appParam.
     */
    abstract fun generateLaunchScheme(appParam: String?): String?
    abstract fun canLaunchApp(): Boolean
    abstract fun canDownloadWhenAppNotInstall(): Boolean
    abstract fun hasPermission(): Boolean // 有无权限
    abstract fun isSceneValid(): Boolean // 场景是否满足条件
    /**
     * Nullable result, so callers need a path for when no config exists.
     */
    abstract fun getLaunchAppConfig(): LaunchAppConfig?
    @Throws(JSONException::class)
    abstract fun getExternalAppInfo(context: Context?, packageName: String?): ExternalAppInfo

}
