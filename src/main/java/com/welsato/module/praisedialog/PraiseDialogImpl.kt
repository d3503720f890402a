/*
 * Implements IPraiseDialogService by wiring together a condition checker, a tracker, an adapter
 * built on that tracker, and a dialog manager built on the adapter. init starts the adapter with
 * the application and prefetches the server condition. tryShowDialog lets the caller fill in
 * DialogCallbacks, checks the condition, logs the outcome, and either shows the dialog or reports
 * failure. The debug entries reuse that path with the source "debug_panel" or call b_2 directly
 * without any check. The shoot-search hooks only log.
 */
package com.welsato.module.praisedialog

import android.app.Application
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.praisedialoglib.c.b_2
import com.welsato.common.base.log.HLogger
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.praisedialog.api.callback.DialogCallbacks
import com.welsato.module.praisedialog.track.PraiseTracker
import com.welsato.module.praisedialog.condition.ConditionManager
import com.welsato.module.praisedialog.event.PraiseDialogManager

@ClaymoreImpl
class PraiseDialogImpl: IPraiseDialogService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val conditionManager = ConditionManager()
    private val tracker = PraiseTracker()
    /**
     * Construction order matters here: the adapter needs the tracker, and the dialog manager needs
     * the adapter.
     */
    private val sdkAdapter = PraiseDialogManager(tracker)
    private val dialogManager = com.welsato.module.praisedialog.dialog.DialogManager(sdkAdapter)

    override fun init(application: Application) {
        if (PatchProxy.proxy(arrayOf(application), this, changeQuickRedirect, false, 9808).isSupported) {
            return
        }
        sdkAdapter.start(application)
        conditionManager.prefetchServerCondition()
    }

    override fun tryShowDialog(context: Context, from: String?, block: ((DialogCallbacks) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(context, from, block), this, changeQuickRedirect, false, 9807).isSupported) {
            return
        }
        val callbacks = DialogCallbacks()
        // Runs the caller's block before the check, so its callbacks are in place when showDialog
        // or invokeOnFailure uses them.
        block?.invoke(callbacks)
        val canShow = conditionManager.checkCondition(context)
        // A null source is logged and passed on as an empty string.
        tracker.logRuleCheck(canShow, from ?: "")
        if (canShow) {
            dialogManager.showDialog(context, from ?: "", callbacks)
        } else {
            callbacks.invokeOnFailure()
        }
    }

    override fun tryShowDialogForDebug(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 9806).isSupported) {
            return
        }
        tryShowDialog(context, "debug_panel") { callbacks ->
            if (PatchProxy.proxy(arrayOf(callbacks), this, changeQuickRedirect, false, 9805).isSupported) {
                return@tryShowDialog
            }
        }
    }

    override fun showDialogDirectlyForDebug(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 9809).isSupported) {
            return
        }
        // Bypasses conditionManager and the tracker entirely.
        b_2.a().a(context, "debug_panel")
    }

    override fun onShootSearch(searchMode: Int) {
        HLogger.tag("module-praisedialog").d("PraiseDialogImpl.onShootSearch() searchMode = [$searchMode]")
    }

    override fun onShootSearchFailed() {
        HLogger.tag("module-praisedialog").d("PraiseDialogImpl.onShootSearchFailed()")
    }
}
