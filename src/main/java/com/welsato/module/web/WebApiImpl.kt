package com.welsato.module.web

import android.os.Build
import android.os.Process
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.AppUtils
import com.welsato.module.web.api.WebApi
import java.io.File

/** The web module's start-up service (FixWebViewArm64Crash runs it). */
@ClaymoreImpl
class WebApiImpl : WebApi {
    /**
     * On a 64-bit ARM process the web view's GPU cache, which a web view of another build can't
     * read, is deleted before any web view starts; it is made again when one does.
     */
    override fun tryFixArm64NativeCrash() {
        if (!Process.is64Bit() || !Build.SUPPORTED_64_BIT_ABIS.contains("arm64-v8a")) {
            return
        }
        val dataDir = AppUtils.getApp().applicationInfo.dataDir ?: return
        File(dataDir, "app_webview/GPUCache").deleteRecursively()
    }
}
