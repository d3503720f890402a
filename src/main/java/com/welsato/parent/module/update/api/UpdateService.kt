/*
 * Declares the two operations other modules call: whether a newer version is known, and start a
 * check.
 */
package com.welsato.parent.module.update.api

import android.content.Context

/**
 * @brief 更新模块对外提供的接口
 */
interface UpdateService {

    fun hasNewVersion(): Boolean

    fun checkUpdate(context: Context, manualCheck: Boolean)
}
