/*
 * Serializable menu list with a one-based selection where 0 means none; getCurrentMenu turns the
 * selection into its item.
 */
package com.welsato.parent.module.flutter.api

import java.io.Serializable

class FlutterMenuInfo(private val items: ArrayList<MenuInfo>, current: Int) : Serializable {
    init {
        assert(items.isNotEmpty()) { "菜单选项为空" }
        assert(current <= items.size) { "默认选项异常" }
    }

    //序号从1开始
    var currentState: Int = current
        set(value) {
            // A value outside 0..size is dropped, and the old selection stays.
            if (value in 0..items.size) {
                field = value
            }
        }

    fun getCurrentMenu(): MenuInfo? {
        return if (currentState > 0) {
            items[currentState - 1]
        } else null
    }
}
