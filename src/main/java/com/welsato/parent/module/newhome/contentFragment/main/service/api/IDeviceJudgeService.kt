/*
 * Reports which kind of device is currently selected.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.api

interface IDeviceJudgeService {
    // 是否是确答灯设备
    fun isLamp(): Boolean

    // 是否是确答手表
    fun isWatch(): Boolean

    //是否是确答平板
    fun isPad(): Boolean
}
