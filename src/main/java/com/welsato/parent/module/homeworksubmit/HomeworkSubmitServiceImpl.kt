/*
 * Implements IHomeworkSubmitService by forwarding each start request to a static entry point of
 * HomeworkSubmitActivity, and keeps one homework id in memory. The item-search and single-search
 * launchers pass 1 as the mode, the page-search launchers pass 0, and startNewTakePhotoUI passes
 * the caller's mode through. The id slot is written by saveNewestSubmittedHomeworkId and read once
 * by getNewestSubmittedHomeworkIdAndReset, which clears it.
 */
package com.welsato.parent.module.homeworksubmit

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService

/**
 * 作业提交服务
 */
@ClaymoreImpl
class HomeworkSubmitServiceImpl : IHomeworkSubmitService {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun startTakePhotoOnlyItemSearch(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 21541).isSupported) return
        HomeworkSubmitActivity.launch(context, 1, false)
    }

    override fun startTakePhotoOnlyPageSearch(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 21544).isSupported) return
        HomeworkSubmitActivity.launch(context, 0, false)
    }

    override fun startNewTakePhotoUI(context: Context, searchMode: Int) {
        if (PatchProxy.proxy(arrayOf(context, searchMode), this, changeQuickRedirect, false, 21543).isSupported) return
        // searchMode is passed on unchecked, unlike the other launchers, which pass a literal 0 or
        // 1.
        HomeworkSubmitActivity.launch(context, searchMode)
    }

    override fun startTakePhotoUIForPageSearch(context: Context, flag: Int, onlySingleMode: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(context, flag, if (onlySingleMode) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 21542).isSupported) return
        HomeworkSubmitActivity.launch(context, 0, onlySingleMode, flag)
    }

    override fun startTakePhotoUIForSingleSearch(context: Context, flag: Int) {
        if (PatchProxy.proxy(arrayOf(context, flag), this, changeQuickRedirect, false, 21539).isSupported) return
        // The named argument flags lets the parameters between the mode and the flags keep their
        // defaults.
        HomeworkSubmitActivity.launch(context, 1, flags = flag)
    }

    /**
     * 0 means nothing is saved. It is also the value after a read, so a saved id of 0 cannot be
     * told apart from none.
     */
    private var newestHomeworkId: Long = 0
    override fun saveNewestSubmittedHomeworkId(homeworkId: Long) {
        // Overwrites any earlier unread id, so only the latest survives. Neither id method goes
        // through PatchProxy.
        newestHomeworkId = homeworkId
    }

    override fun getNewestSubmittedHomeworkIdAndReset(): Long {
        // apply returns the receiver it ran on, so the field is reset to 0 while the old value is
        // still returned. For example, after saving 42, the first call returns 42 and the next
        // returns 0.
        return newestHomeworkId.apply {
            newestHomeworkId = 0
        }
    }

    override fun startTakePhotoUIForTapRead(context: Context, startFlag: Int) {
        if (PatchProxy.proxy(arrayOf(context, startFlag), this, changeQuickRedirect, false, 21538).isSupported) return
        // Uses the separate startWithSubmitType entry point instead of launch, passing only the
        // start flag.
        HomeworkSubmitActivity.startWithSubmitType(context, startFlag)
    }

    override fun startTakePhotoUI(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 21540).isSupported) return
        // Every launch parameter after the context keeps its default here.
        HomeworkSubmitActivity.launch(context)
    }
}
