/*
 * Runs one shortcut install by posting an immediate start message and a 3-second timeout, and by
 * watching the system shortcut dialog. The start message links four steps as Prepare, Permission,
 * StatusCheck, Install and starts Prepare. Results arrive at onCompleted, which reports them, may
 * request the guide dialog and calls callbackSuccess or callbackFail. Those callbacks trigger
 * onRelease, which releases the steps, stops the watcher and clears the handler 500 ms later.
 * While the system dialog is visible the timeout is stretched to 20 s, and 500 ms after it hides
 * the timeout is fired at once to check the result.
 */
package com.bytedance.bdp.appbase.service.shortcut.chain

import android.os.Looper
import android.os.Message

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.shortcut.ShortcutEventReporter
import com.bytedance.bdp.appbase.service.shortcut.SystemShortcutDialogWatcher
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessInstall
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessPermission
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessPrepare
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessStatusCheck
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.tt.miniapphost.AppBrandLogger

// 普通安装单链
class ProcessChainInstall(context: BdpAppContext, shortcutRequest: ShortcutRequest, looper: Looper) :
    AbstractProcessChain(context, shortcutRequest, looper) {
    private val sTAG = "ProcessChainInstall"

    companion object {
        /**
         * Message codes handled by handleMessage; each is sent and removed through the base
         * handler.
         */
        private const val MSG_START_INSTALL = 1000
        private const val MSG_INSTALL_TIMEOUT = 1001
        private const val MSG_SHOW_GUIDE_DIALOG = 1002
        private const val MSG_SHOW_RELEASE_HANDLER = 1003
    }

    /**
     * 0 before start, 1 once the start message runs, 3 after onCompleted; both accessors lock on
     * this chain instance.
     */
    private var mStatus: Int = 0
    var status: Int
        get() {
            synchronized(this) {
                return mStatus
            }
        }
        set(value) {
            synchronized(this) {
                mStatus = value
            }
        }

    /**
     * Written by the dialog watcher callbacks and read by handleGuideDialog, so updates stay
     * visible across threads.
     */
    @Volatile
    @JvmField
    var mSystemDialogShow = false

    private var mHasShowGuideDialog = false

    private var mSystemShortcutDialogWatcher: SystemShortcutDialogWatcher? = null

    /**
     * The start message is queued with no delay and the timeout 3000 ms later; the watcher then
     * extends or shortens that timeout.
     */
    override fun proceed(callback: Callback?) {
        super.proceed(callback)
        sendMessage(MSG_START_INSTALL, 0)
        sendMessage(MSG_INSTALL_TIMEOUT, 3000)
        watchSystemDialog()
    }

    override fun handleMessage(m: Message): Boolean {
        when (m.what) {
            MSG_START_INSTALL -> {
                // setShortcut
                status = 1
                proceedInternal()
            }
            // A timeout is not automatically a failure: if the shortcut already exists it counts
            // as INSTALL_SUCCESS, otherwise TIME_OUT.
            MSG_INSTALL_TIMEOUT -> {
                if (CustomShortcutManagerCompat.getShortcutState(
                        context.applicationContext,
                        request.shortcutEntity
                    ).exist
                ) {
                    onCompleted(ResultType.INSTALL_SUCCESS, null)
                } else {
                    onCompleted(ResultType.TIME_OUT, null)
                }
            }
            MSG_SHOW_GUIDE_DIALOG -> {
                handleGuideDialog()
            }
            MSG_SHOW_RELEASE_HANDLER -> {
                // Posted 500 ms after onRelease, so messages queued during that delay still run
                // before the handler is cleared.
                releaseHandler()
            }
        }
        return false
    }

    override fun onCompleted(res: ResultType, data: Any?) {
        AppBrandLogger.d(sTAG, "onCompleted$res")
        // Removing the pending timeout keeps it from firing after the result is known and
        // completing the chain a second time.
        status = 3
        if (handler.hasMessages(MSG_INSTALL_TIMEOUT)) {
            handler.removeMessages(MSG_INSTALL_TIMEOUT)
        }
        when (res) {
            // SAME_SHORTCUT and NEED_UPDATE are reported and returned as success, like a fresh
            // install.
            ResultType.INSTALL_SUCCESS, ResultType.SAME_SHORTCUT, ResultType.NEED_UPDATE -> {
                ShortcutEventReporter.reportResult(
                    context,
                    "success",
                    res.value,
                    ShortcutEventReporter.getTriggerType(request.requestCaller),
                    "shortcut"
                )
                callbackSuccess(null)
            }
            ResultType.NATIVE_EXCEPTION, ResultType.INSTALL_FAIL,
            ResultType.ROM_PERMISSION_DENY,
            ResultType.USER_CANCEL,
            ResultType.TIME_OUT,
            ResultType.PERMISSION_DENY,
            ResultType.DEVICE_UNSUPPORTED,
            ResultType.FEATURE_UNSUPPORTED,
            ResultType.PROCESS_FINISH
            -> {
                // When data is a Throwable, stack info from it is appended to the reported result
                // value; otherwise nothing is added.
                val stack = if (data is Throwable) {
                    StackUtil.getStackInfoFromThrowable(data, 0, 5)
                } else {
                    ""
                }
                ShortcutEventReporter.reportResult(
                    context, "fail", res.value + stack,
                    ShortcutEventReporter.getTriggerType(request.requestCaller), "shortcut"
                )
                // Any failure other than a user cancel or a timeout may show the guide dialog,
                // subject to the checks in handleGuideDialog.
                if (res != ResultType.USER_CANCEL && res != ResultType.TIME_OUT) {
                    handleGuideDialog()
                }
                // callbackFail calls onRelease, so the chain is torn down right after the failure
                // is delivered.
                callbackFail(res)
            }
            else -> {
            }
        }
    }

    override fun onRelease() {
        // Each step is released before the list is cleared.
        mProcessList.forEach {
            it.onRelease()
        }
        mProcessList.clear()
        mSystemShortcutDialogWatcher?.stopWatch(this.context.applicationContext)
        sendMessage(MSG_SHOW_RELEASE_HANDLER, 500)
    }

    /**
     * Replaces any pending timeout, so only one is queued; a delay of 0 forces an immediate
     * existence check.
     */
    fun removeAndSendTimeoutMessage(delay: Long) {
        handler.removeMessages(MSG_INSTALL_TIMEOUT)
        sendMessage(MSG_INSTALL_TIMEOUT, delay)
    }

    private fun proceedInternal() {
        try {
            AppBrandLogger.d(sTAG, "current thread:" + Thread.currentThread().name)

            if (!request.isTriggerByMicroApk) {
                ShortcutEventReporter.reportClick(
                    context,
                    ShortcutEventReporter.getTriggerType(request.requestCaller)
                )
            }
            // Steps are built from last to first because each takes its successor; the list keeps
            // them in run order.
            val processInstall = ProcessInstall(this, null)
            val processStatusCheck = ProcessStatusCheck(this, processInstall)
            val processPermission = ProcessPermission(this, processStatusCheck)
            val processPrepare = ProcessPrepare(this, processPermission)

            mProcessList.add(processPrepare)
            mProcessList.add(processPermission)
            mProcessList.add(processStatusCheck)
            mProcessList.add(processInstall)

            // Only the first step is started directly; any exception while building or starting
            // the steps completes the chain with NATIVE_EXCEPTION and the exception as data.
            processPrepare.proceed(null)
        } catch (e: Exception) {
            AppBrandLogger.e(sTAG, e)
            onCompleted(ResultType.NATIVE_EXCEPTION, e)
        }
    }

    private fun watchSystemDialog() {
        // The watcher is created once and reused if proceed is called again.
        if (mSystemShortcutDialogWatcher == null) {
            mSystemShortcutDialogWatcher = SystemShortcutDialogWatcher()
        }
        mSystemShortcutDialogWatcher?.setTargetActivity(context.currentActivity)
        mSystemShortcutDialogWatcher?.startWatch(
            context.applicationContext,
            object : SystemShortcutDialogWatcher.OnDialogStateChangedListener {
                override fun onHide() {
                    mSystemDialogShow = false
                    // 弹窗消失后延迟500ms检查一次
                    handler.removeMessages(MSG_INSTALL_TIMEOUT)
                    val hideRunnable = Runnable {
                        // Skipped if the chain already completed during the 500 ms wait.
                        if (status != 3) {
                            AppBrandLogger.d(sTAG, "watchSystemDialog onHide status:$status")
                            if (request.isTriggerByMicroApk && request.isShowGuideDialog) {
                                if (!mHasShowGuideDialog) {
                                    handleGuideDialog()
                                }
                            }
                            // Fires the timeout at once so the existence check decides between
                            // success and TIME_OUT.
                            removeAndSendTimeoutMessage(0)
                        }
                    }
                    handler.postDelayed(hideRunnable, 500)
                }

                override fun onShow() {
                    mSystemDialogShow = true
                    // While the system dialog is up, the user gets 20 s instead of the initial 3
                    // s.
                    removeAndSendTimeoutMessage(20000)
                }
            })
    }

    private fun handleGuideDialog() {
        // The guide dialog is requested at most once per chain, only when the request asks for it
        // and the system dialog is not showing.
        if (!mSystemDialogShow && request.isShowGuideDialog && !mHasShowGuideDialog) {
            // 展示引导弹窗
            mHasShowGuideDialog = true
            callbackShowDialogOnUIThread()
        }
    }

}
