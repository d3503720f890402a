package com.welsato.parent.module.homeworksubmit.api

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreNoop

/**
 * The fallback while the photo submit screens (HomeworkSubmitServiceImpl's camera) are not in:
 * no screen opens, and no submitted homework is pending.
 */
@ClaymoreNoop
class HomeworkSubmitServiceNoop : IHomeworkSubmitService {
    override fun startTakePhotoUI(context: Context) {
    }

    override fun startTakePhotoOnlyPageSearch(context: Context) {
    }

    override fun startTakePhotoOnlyItemSearch(context: Context) {
    }

    override fun getNewestSubmittedHomeworkIdAndReset(): Long = 0

    override fun saveNewestSubmittedHomeworkId(homeworkId: Long) {
    }

    override fun startTakePhotoUIForSingleSearch(context: Context, flag: Int) {
    }

    override fun startTakePhotoUIForPageSearch(context: Context, flag: Int, onlySingleMode: Boolean) {
    }

    override fun startNewTakePhotoUI(context: Context, searchMode: Int) {
    }

    override fun startTakePhotoUIForTapRead(context: Context, flag: Int) {
    }
}
