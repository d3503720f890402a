package com.bytedance.bdp.appbase.service.protocol.app

import com.bytedance.bdp.bdpbase.core.BdpSDKInfo

/**
 * The versions when no script SDK is installed: the framework's own version, and no script SDK
 * version.
 */
class SandboxAppSDKInfoImpl : SandboxAppSDKInfo() {
    override fun getNativeSDKVersion(): String = BdpSDKInfo().bdpSDKVersion

    override fun getJsSDKVersion(): String = ""

    override fun getJsSDKUpdateVersion(): String = ""
}
