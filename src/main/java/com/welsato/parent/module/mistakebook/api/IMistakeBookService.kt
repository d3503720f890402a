/*
 * Entry points for opening the mistake book screen: a plain launch, a launch carrying a request
 * code, and a launch with weekly and point ids.
 */
package com.welsato.parent.module.mistakebook.api

import android.app.Activity
import android.content.Context

interface IMistakeBookService {

    fun startMistakeBookUI(activity: Activity)

    fun startUIForResult(activity: Activity, context: Context, requestCode: Int)

    /**
     * 从周报跳转进入错题本
     */
    fun startMistakeBookUIFromWeeklyReport(activity: Activity, weeklyId: Long, pointId: Long)
}
