/*
 * Maps integer operation codes to named actions; fromValue throws NoSuchElementException for a
 * code with no matching entry, e.g. 7.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model

enum class Operation(val value: Int) {
    UnKnown(0),
    SendNotice(1),//发送通知
    SendEnergy(2),//发送能量
    GetDetail(3),//获取详情
    EditSchedule(4),//编辑日程
    DeleteSingle(5),//删除单个日程
    DeleteAll(6);//删除所有日程

    companion object {
        fun fromValue(value: Int): Operation {
            return values().first { it.value == value }
        }
    }
}
