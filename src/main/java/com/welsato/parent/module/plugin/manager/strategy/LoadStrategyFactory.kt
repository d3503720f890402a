/*
 * Chooses each plugin's load strategy: a strategy named in the plugin settings wins, otherwise a
 * fixed default per Plugin is used. The settings map is parsed once, when the object is first
 * used, into settingsStrategyMap, so later settings changes are not seen.
 */
package com.welsato.parent.module.plugin.manager.strategy

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.plugin.manager.api.model.Plugin

/***
 *
 *  每个Plugin独立设置的load策略
 *
 */
object LoadStrategyFactory{

    /**
     * Holds one shared instance per configured plugin, and the same object is returned on every
     * lookup.
     */
    private val settingsStrategyMap: MutableMap<Plugin, LoadStrategy> = mutableMapOf()

    init {
        val map = HSettings.pluginSetting()
        val res = map.loadStrategy
        // Keys must equal a Plugin enum name exactly, and entries for unknown names are skipped.
        res.forEach { entry ->

            val plugin = Plugin.values().find {
                it.name == entry.key
            }

            if (plugin != null) {
                val strategy = run {
                    val value = entry.value
                    if (value == AppStartStrategy::class.java.simpleName) {
                        AppStartStrategy()
                    } else if (value.startsWith(DelayStrategy::class.java.simpleName)) {
                        parseDelayStrategy(value)
                    } else if (value == LampTabStrategy::class.java.simpleName) {
                        LampTabStrategy()
                    } else if (value == RTCStrategy::class.java.simpleName) {
                        RTCStrategy()
                    } else if (value == NeverStrategy::class.java.simpleName) {
                        NeverStrategy()
                    } else {
                        NeverStrategy()
                    }
                }

                settingsStrategyMap[plugin] = strategy
            }
        }
    }

    private fun parseDelayStrategy(value: String): LoadStrategy {
        // For "DelayStrategy 30", x is 13 and the text after it, "30", gives DelayStrategy(30); a
        // value with no space or a non-integer tail gives 60 seconds.
        val x = value.indexOf(" ")
        if (x != -1) {
            try {
                val seconds = value.substring(x + 1).toInt()
                return DelayStrategy(seconds)
            } catch (e: NumberFormatException) {
                HLogger.tag("plugin-manager").e(e) { "failed to parse DelayStrategy of [$value]" }
            }
        }
        return DelayStrategy(60)
    }

    /**
     * 获取加载策略
     */
    fun getLoadStrategy(plugin: Plugin): LoadStrategy {
        val settings = getSettingsLoadStrategy(plugin)
        return settings ?: getDefaultLoadStrategy(plugin)
    }

    /**
     * 设置（settings）中配置的加载策略
     */
    private fun getSettingsLoadStrategy(plugin: Plugin): LoadStrategy? {
        return settingsStrategyMap[plugin]
    }

    /**
     * 默认加载策略
     */
    private fun getDefaultLoadStrategy(plugin: Plugin): LoadStrategy {
        // Builds a new instance on every call, unlike strategies from settings.
        return when (plugin) {
            Plugin.BLURRED -> DelayStrategy(5)
            Plugin.CROP_RECTIFY -> DelayStrategy(5)
            Plugin.RECTIFY -> AppStartStrategy()
            Plugin.RESOURCE -> DelayStrategy(60)
            Plugin.PRINT_PDF -> DelayStrategy(60)
            Plugin.RTC -> RTCStrategy()
            Plugin.MINI_APP -> LampTabStrategy()
            Plugin.CLASSROOM -> NeverStrategy()
            Plugin.AR -> DelayStrategy(2*60) // AR默认延迟2分钟加载
            else -> NeverStrategy()
        }
    }
}
