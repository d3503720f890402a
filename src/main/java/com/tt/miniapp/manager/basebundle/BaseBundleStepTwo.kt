package com.tt.miniapp.manager.basebundle

import com.bytedance.bdp.appbase.base.network.BdpAppNet
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapp.manager.basebundle.handler.BaseBundleHandler
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.DisablePageHelper
import java.io.File

/**
 * The update's download step: fetches the bundle at the preferences' latest_sdk_url into the base
 * bundle's folder, under its sdk_version; the request succeeds when the bundle is stored.
 */
class BaseBundleStepTwo : BaseBundleHandler() {
    override fun execute() {
        val context = context ?: return
        val request = request ?: return
        val prefs = BaseBundleSp.getPrefs(context)
        val url = prefs.getString("latest_sdk_url", null) ?: return
        request.success = try {
            val response = BdpAppNet.get(context, url, emptyMap())
            val body = response.body
            if (!response.isSuccessful || body == null) {
                body?.close()
                return
            }
            val file = File(DisablePageHelper.getBaseBundleDir(context), "${prefs.getString("sdk_version", null)}.zip")
            file.parentFile?.mkdirs()
            IOUtils.writeBytesToFile(file.path, body.use { IOUtils.toByteArray(it) })
        } catch (e: Exception) {
            AppBrandLogger.e("BaseBundleStepTwo", e)
            false
        }
    }
}
