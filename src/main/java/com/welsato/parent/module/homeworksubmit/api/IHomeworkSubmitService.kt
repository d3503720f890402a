/*
 * Declares a service contract: methods that take an Android Context, most also an Int flag or
 * search mode (one with an optional onlySingleMode defaulting to false), plus a pair that store
 * and return a Long homework id.
 */
package com.welsato.parent.module.homeworksubmit.api

import android.content.Context

interface IHomeworkSubmitService {
    fun startTakePhotoUI(context: Context)
    fun startTakePhotoOnlyPageSearch(context: Context)
    fun startTakePhotoOnlyItemSearch(context: Context)
    fun getNewestSubmittedHomeworkIdAndReset(): Long
    fun saveNewestSubmittedHomeworkId(homeworkId: Long)
    fun startTakePhotoUIForSingleSearch(context: Context,flag:Int)

    fun startTakePhotoUIForPageSearch(context: Context,flag:Int,onlySingleMode: Boolean = false)

    fun startNewTakePhotoUI(context: Context, searchMode: Int)

    fun startTakePhotoUIForTapRead(context: Context, flag: Int)

}
