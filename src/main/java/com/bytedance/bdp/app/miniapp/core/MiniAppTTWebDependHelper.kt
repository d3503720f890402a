/*
 * Decides, per process, how mini app startup depends on the web view kernel, reading two settings
 * and caching them in this object. Each getter parses its setting on first call and returns the
 * cached value afterwards, so later settings changes are not seen while the process lives.
 */
package com.bytedance.bdp.app.miniapp.core

import android.content.Context

import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings

import java.util.LinkedHashMap

object MiniAppTTWebDependHelper {

    private var isPreloadDependsOnTTWebViewSwitch: Boolean? = null

    private var dependStrategyMap: Map<String, Int>? = null

    /**
     * 预加载是否依赖TTWebView就绪
     */
    fun isPreloadDependsOnTTWebViewReady(context: Context): Boolean {

        if (isPreloadDependsOnTTWebViewSwitch == null) {
            isPreloadDependsOnTTWebViewSwitch =
                SettingsHelper2.getBoolean(context, false, *arrayOf<Enum<*>>())
        }
        return isPreloadDependsOnTTWebViewSwitch!!
    }


    /**
     * TTWebView依赖策略
     */
    fun getStartUpDependStrategy(context: Context, schemaEntity: SchemaInfo): Int {

        // Parsed lazily. For example [{"app_id":"a","level":2},{"app_id":"b"}] becomes {"a":2},
        // because a missing level reads as -1; a later duplicate app_id overwrites an earlier one.
        if (dependStrategyMap == null) {
            val map = LinkedHashMap<String, Int>()
            val json = SettingsHelper2.getJson(context, Settings.BDP_TTWEBVIEW_CONFIG)
            val depends = json?.optJSONArray("depend_strategy")
            if (depends != null) {
                for (index in 0 until depends.length()) {
                    val item = depends.optJSONObject(index)
                    if (item != null) {
                        val app_id = item.optString("app_id")
                        val level = item.optInt("level", -1)

                        if (app_id != null && level >= 0) {
                            map[app_id] = level
                        }
                    }
                }
            }
            dependStrategyMap = map
        }

        // Apps without an entry get strategy 0.
        return dependStrategyMap!![schemaEntity.appId] ?: 0
    }


}
