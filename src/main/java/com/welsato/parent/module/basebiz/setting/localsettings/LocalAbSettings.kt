/*
 * Holds two fixed local experiment groups, both 1, in a lazily built singleton, and can hand them
 * out as a map keyed by snake_case names.
 */
package com.welsato.parent.module.basebiz.setting.localsettings

/**
 * 存储ab信息
 */
class LocalAbSettings private constructor() {

    private val mainLampHomePageAb: Int = 1

    /**
     * 默认为1
     */
    private val exclusiveCoachTabGroup: Int = 1

    fun getMainLampHomePageAb(): Int {
        return mainLampHomePageAb
    }

    fun reset() {

    }

    /**
     * Builds a new mutable map on each call, so callers can change it without touching these
     * fields.
     */
    fun toMap(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("main_lamp_home_page_ab", mainLampHomePageAb)
            put("exclusive_coach_tab_group", exclusiveCoachTabGroup)
        }
    }

    companion object Statics {
        /**
         * SYNCHRONIZED makes concurrent first reads share one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalAbSettings()
        }
    }
}
