/*
 * Handles fragment errors by logging them and reporting them to ExceptionMonitor, along with
 * context about the owning activity and fragment. handle builds a message whose suffix depends on
 * maybeCrash, collects a string map through collectContextInfo, logs under the FragmentExecutor
 * tag, and then calls ensureNotReachHere.
 */
package com.welsato.parent.module.basebiz.base.fragment

import androidx.fragment.app.Fragment
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.FragmentErrorHandler
import com.welsato.common.fragment.FragmentException

class FragmentExceptionHandler : FragmentErrorHandler {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(exception: FragmentException): Boolean {
        PatchProxy.proxy(arrayOf(exception), this, changeQuickRedirect, false, 11167)
            .takeIf { it.isSupported }
            ?.let { return it.result as Boolean }

        val tag = "FragmentExecutor"
        // The suffix is one of two fixed strings, chosen by exception.maybeCrash.
        val msg = "FragmentExecutor异常" + (if (exception.maybeCrash) "崩溃" else "提醒")
        val extra = collectContextInfo(exception, mutableMapOf())

        HLogger.tag(tag)
            .e(
                exception,
                msg + ",owner=" + exception.owner + ",error=" + exception.rootCause.message
            )
        ExceptionMonitor.ensureNotReachHere(exception, msg, extra)
        // After reporting, the non-proxied path returns false.
        return false
    }

    private fun collectContextInfo(
        exception: FragmentException,
        mutableMap: MutableMap<String, String>
    ): MutableMap<String, String> {

        PatchProxy.proxy(
            arrayOf(exception, mutableMap),
            this,
            changeQuickRedirect,
            false,
            11166
        ).takeIf { it.isSupported }
            ?.let { return it.result as MutableMap<String, String> }

        val activity = exception.activity
        // The owner is preferred and the activity is the fallback; if the owner is null and the
        // activity is not a Fragment, no fragment keys are added.
        val fragmentOrActivity = exception.owner ?: activity

        if (activity != null) {
            mutableMap["activity"] = activity::class.java.name
        }

        if (fragmentOrActivity is Fragment) {
            mutableMap["parentFragment"] = fragmentOrActivity::class.java.name
            mutableMap["parentFragmentState"] = fragmentOrActivity.run {
                "[add=$isAdded,detach=$isDetached,hide=$isHidden,stateSaved=$isStateSaved]"
            }
        }

        // The activityFinished key is added only for a finishing or destroyed activity and is
        // otherwise absent rather than set to false.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            mutableMap["activityFinished"] = "true"
        }

        return mutableMap
    }


}
