/*
 * Carries the permissions an app asks for, plus optional request metadata. RequestExtra can only
 * be made through its Builder, because its constructor is private. Builder fields that are never
 * set stay null or false.
 */
package com.bytedance.bdp.appbase.auth.contextservice.entity

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject

data class AppPermissionRequest(val needAuthPermissions: List<BdpPermission>, val extra: RequestExtra?) {
    class RequestExtra private constructor(
            val apiName: String? = null,
            @Deprecated("目前权限模块默认会继续申请应用权限依赖的系统权限，该参数废弃")
            val autoSystemAuth: Boolean = false,
            val extraData: SandboxJsonObject? = null
    ) {
        class Builder {
            private var apiName: String? = null
            private var autoSystemAuth = false
            private var extraData: SandboxJsonObject? = null
            fun setApiName(apiName: String): Builder {
                this.apiName = apiName
                return this
            }
            fun setAutoSystemAuth(autoSystemAuth: Boolean): Builder {
                this.autoSystemAuth = autoSystemAuth
                return this
            }
            fun setExtraData(extraData: SandboxJsonObject?): Builder {
                this.extraData = extraData
                return this
            }

            /**
             * Each call creates a new RequestExtra from the builder's current values, so one
             * builder can produce several extras.
             */
            fun build(): RequestExtra {
                return RequestExtra(apiName, autoSystemAuth, extraData)
            }
        }
    }
}
