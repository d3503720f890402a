package com.tt.miniapp.manager.basebundle

import com.tt.miniapphost.util.DisablePageHelper

/** The base bundle's version, as a number: the framework's, with which it ships. */
object BaseBundleVersion {
    fun getVersion(): Long =
        DisablePageHelper.toVersionCode(DisablePageHelper.normalizeVersion(SdkVersionHelper.getInstance().getCurrentVersionStr(null)))
}
