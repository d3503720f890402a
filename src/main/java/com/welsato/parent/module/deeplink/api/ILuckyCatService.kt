package com.welsato.parent.module.deeplink.api

import android.app.Activity
import android.content.Context

/**
 * Entry points for Lucky Cat features; LuckyCatServiceNoop implements every method as doing
 * nothing.
 */
interface ILuckyCatService {
    /**
     * 打开Lucky Cat Dev Mode
     */
    fun openLuckCatProjectMode(activity: Activity)

    /**
     * 打开 schema
     */
    fun openSchema(context: Context, schema: String)

    /**
     * 展示红包
     */
    fun showRedPackage(activity: Activity, name: String, avatarUrl: String)

    /**
     * 启动红包 Activity
     * @param url 红包链接
     */
    fun startRedPacketActivity(activity: Activity, url: String)
}
