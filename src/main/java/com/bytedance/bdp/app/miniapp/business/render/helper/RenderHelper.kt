/*
 * Resolves a page path or URL to a numeric render type, reading the page's own config first and
 * falling back to the app-wide effective page config, then mapping that string to an integer.
 */
package com.bytedance.bdp.app.miniapp.business.render.helper

import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.tt.miniapp.MiniAppConfig
import com.tt.miniapp.base.MiniAppContext

object RenderHelper {
    /**
     * 获取指定路径或url的渲染类型
     *
     * @param appContext         miniAppContext
     * @param pagePathOrUrl 页面路径或url，内部经过[MiniAppConfig.normalizePath]处理
     */
    fun getRenderType(
        appContext: MiniAppContext,
        pagePathOrUrl: String
    ): Int {
        val normalizePagePath = MiniAppConfig.normalizePath(pagePathOrUrl)

        val pageRenderType = appContext.getService(
            AppConfigManager::class.java
        ).appConfig?.appConfig?.findPageConfig(
            normalizePagePath
        )?.renderType

        // Null or empty per-page values both trigger the fallback.
        return getRenderType(
            if (TextUtils.isEmpty(pageRenderType)
            ) appContext.getService(AppConfigManager::class.java).appConfig?.effect?.pageConfig?.renderType else pageRenderType
        )
    }

    private fun getRenderType(renderType: String?): Int {
        // Both "native" and "lynx" give 2; null or any other string gives 0.
        return when (renderType) {
            "native", "lynx" -> 2
            else -> 0
        }
    }
}
