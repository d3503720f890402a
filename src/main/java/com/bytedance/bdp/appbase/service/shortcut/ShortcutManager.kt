/*
 * Coordinates home-screen shortcut work for one app context. Installs go through a serial queue
 * that runs one ProcessChainInstall at a time on a dedicated handler thread, while status checks
 * run a ProcessChainCheckStatus directly on that thread's looper. Requests for the same shortcut
 * identifier are merged, and all their callbacks are answered together before the next request is
 * polled. A failed install's entity is remembered, and if the user chose the settings option in
 * the guide dialog, the next foreground event retries it once through ShortcutService. release()
 * dismisses the dialog, empties the queue and quits the looper.
 */
package com.bytedance.bdp.appbase.service.shortcut

import android.app.Dialog
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.thread.HandlerThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback.ShortcutError
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback.ShortcutInfo
import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.chain.ProcessChainCheckStatus
import com.bytedance.bdp.appbase.service.shortcut.chain.ProcessChainInstall
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.tt.miniapphost.AppBrandLogger
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger

class ShortcutManager(val context: BdpAppContext) {

    val sTAG = "ShortcutManager"
    val sPrefixShortcutThread = "bdp_shortcut#"
    /**
     * The counter is an instance field, so each manager's first thread gets the suffix 1.
     */
    val sThreadNo = AtomicInteger()

    /**
     * Created on first access, which can come from checkStatus, the queue's isAlive check or
     * release.
     */
    val mHandlerThread: HandlerThread by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HandlerThreadUtil.getNewHandlerThread(sPrefixShortcutThread + sThreadNo.incrementAndGet())
    }

    private val mInstallQueue: ShortcutInstallQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ShortcutInstallQueue()
    }

    var mGuideDialog: Dialog? = null

    @Volatile
    var mLastAddFailEntity: ShortcutEntity? = null

    /**
     * Set only by the guide dialog's go-to-settings click and consumed by the next onForeground.
     */
    var mOpenSettingPage: Boolean = false

    init {
        // Registration happens in the constructor, so the context must already provide
        // ForeBackgroundService.
        addForeBackGroundListener()
    }

    fun install(
        request: ShortcutRequest,
        callback: ShortcutResultCallback?,
    ) {
        // The request may not run at once: it can wait behind others or merge with a pending
        // request for the same shortcut.
        mInstallQueue.start(request, callback)
    }


    fun checkStatus(
        request: ShortcutRequest,
        callback: ShortcutResultCallback?,
    ) {
        // Status checks bypass the install queue, so they can run while an install is in progress.
        val process = ProcessChainCheckStatus(context, request, mHandlerThread.looper)

        process.proceed(object : AbstractProcessChain.Callback() {
            override fun onSuccess(info: ShortcutInfo?) {
                callback?.onSuccess(info)
            }

            override fun onFail(type: ResultType) {
                callback?.onFail(toSimpleFailType(type))
            }
        })
    }

    /**
     * Collapses detailed results, e.g. ROM_PERMISSION_DENY becomes PERMISSION_DENY, and any type
     * not listed, including unexpected ones, becomes FAIL.
     */
    fun toSimpleFailType(type: ResultType): ShortcutError {
        return when (type) {
            ResultType.PERMISSION_DENY,
            ResultType.ROM_PERMISSION_DENY,
            -> ShortcutError.PERMISSION_DENY
            ResultType.FEATURE_UNSUPPORTED -> ShortcutError.FEATURE_UNSUPPORTED
            ResultType.TIME_OUT -> ShortcutError.TIMEOUT
            else -> ShortcutError.FAIL
        }
    }

    fun addShortcutAuto() {
        var shortcutService = context.getService(ShortcutService::class.java)
        // The block runs only when a failed entity is stored, and the field is cleared afterwards
        // so the retry happens at most once per stored failure; the null callback means its
        // outcome is not reported.
        mLastAddFailEntity?.run {
            var request = ShortcutRequest(4, this)
            shortcutService.onlyAddShortcut(request, null)
            mLastAddFailEntity = null
        }
    }

    private fun addForeBackGroundListener() {
        val foreBackService = context.getService(ForeBackgroundService::class.java)
        foreBackService.registerForeBackgroundListener(object : ForeBackgroundService.DefaultForeBackgroundListener() {
            override fun onForeground() {
                // Clearing the flag before retrying keeps later foreground events from retrying
                // again.
                if (mOpenSettingPage) {
                    mOpenSettingPage = false
                    addShortcutAuto()
                }
            }

            override fun onBackground() {
                AppBrandLogger.d(sTAG, "onBackground")
            }
        })
    }

    fun showGuideDialog() {
        // Prevents stacking a second guide dialog over one already visible.
        if (mGuideDialog != null && mGuideDialog!!.isShowing) {
            return
        }
        mGuideDialog = ShortcutGuideDialogUtil.showDialog(context, object : ShortcutGuideDialogUtil.onShortcutDialogEventListener {
            override fun onDialogShow() {
                ShortcutEventReporter.reportDialogShow(context)
            }

            override fun onClickEvent(event: Int) {
                when (event) {
                    ShortcutGuideDialogUtil.CLICK_EVENT_CANCEL -> {
                        ShortcutEventReporter.reportDialogOption(context, "back")
                        // Dropping the reference lets the next showGuideDialog create a fresh
                        // dialog.
                        mGuideDialog = null
                    }
                    ShortcutGuideDialogUtil.CLICK_EVENT_GO_SETTING -> {
                        ShortcutEventReporter.reportDialogOption(context, "go_configuration")
                        // Arms the retry in onForeground for when the user comes back from the
                        // settings page.
                        mOpenSettingPage = true
                        mGuideDialog = null
                    }
                    ShortcutGuideDialogUtil.CLICK_EVENT_LEARN_MORE -> {
                        ShortcutEventReporter.reportDialogOption(context, "learn_more")
                        ShortcutEventReporter.reportLearnMore(context)
                    }
                }
            }
        })
    }

    fun release() {
        // Only a dialog that is still showing is dismissed.
        if (mGuideDialog != null && mGuideDialog!!.isShowing) {
            mGuideDialog?.dismiss()
        }
        mInstallQueue.release()
        try {
            // quitSafely lets messages already due finish; failures are logged so release itself
            // does not throw.
            mHandlerThread.looper.quitSafely()
        } catch (e: Exception) {
            AppBrandLogger.e(sTAG, "release with exception", e)
        }
    }


    /**
     * 串行的添加队列，一次只服务一个添加请求
     */
    inner class ShortcutInstallQueue {
        /**
         * Keyed by shortcut identifier; a present key means a request for that shortcut is queued
         * or running, and its list may be empty when callers passed no callback.
         */
        private val mCallbackMap = mutableMapOf<String, ArrayList<ShortcutResultCallback>>()
        private val mRequest: Queue<ShortcutRequest> = LinkedList()

        private var STATUS_IDLE = 0
        private val STATUS_RUNNING = 1
        private val STATUS_RELEASE = 3

        /**
         * Every read and write of mState goes through this instance's monitor; STATUS_RELEASE is
         * meant to be final.
         */
        private var mState = STATUS_IDLE

        fun start(
            request: ShortcutRequest,
            callback: ShortcutResultCallback?,
        ) {

            if (!isAlive()) {
                BdpLogger.d(sTAG, "ShortcutInstallQueue has been release")
                return
            }
            // 入队
            enqueue(request, callback)
            // 执行
            val claimed = synchronized(this) {
                if (mState == STATUS_IDLE) {
                    mState = STATUS_RUNNING
                    true
                } else {
                    false
                }
            }
            if (!claimed) {
                return
            }
            startInternal();
        }

        fun release() {
            synchronized(this) {
                setState(STATUS_RELEASE)
                // Pending callbacks are dropped without being invoked.
                mCallbackMap.clear()
                mRequest.clear()
            }
        }

        private fun isAlive(): Boolean {
            return getState() != STATUS_RELEASE && mHandlerThread.isAlive
        }

        private fun enqueue(
            request: ShortcutRequest,
            callback: ShortcutResultCallback?,
        ) {
            // The identifier is computed outside the lock; only map and queue access is
            // synchronized.
            val id = CustomShortcutManagerCompat.getShortcutIdentify(request.shortcutEntity)

            synchronized(this) {
                if (isAlive()) {
                    var list = mCallbackMap.get(id)
                    // Only the first request per identifier is queued; a later request for the
                    // same shortcut only adds its callback, so two requests for one entity yield
                    // one queue entry and two callbacks.
                    if (list == null) {
                        list = ArrayList()
                        mRequest.offer(request)
                        mCallbackMap.put(id, list)
                    }
                    callback?.run {
                        list.add(callback)
                    }
                } else {
                    BdpLogger.d(sTAG, "ShortcutInstallQueue has been release")
                }
            }
        }

        private fun setState(state: Int) {
            synchronized(this) {
                mState = state
            }
        }

        private fun getState(): Int {
            synchronized(this) {
                return mState
            }
        }

        /**
         * 取出队首请求并执行，完成后由回调继续处理下一个请求
         */
        private fun startInternal() {
            if (!isAlive()) {
                BdpLogger.d(sTAG, "ShortcutInstallQueue has been release")
                return
            }
            val head = synchronized(this) {
                // setState re-enters the same monitor, which Kotlin/JVM locks allow; an empty
                // queue returns the state to IDLE so the next start can claim it.
                val head = mRequest.poll()
                if (head != null) {
                    setState(STATUS_RUNNING)
                } else {
                    setState(STATUS_IDLE)
                }
                head
            }
            head?.run {
                // The chain runs on the handler looper, and its completion callbacks drive the
                // queue forward.
                val process = ProcessChainInstall(context, this, mHandlerThread.looper)
                process.proceed(object : AbstractProcessChain.Callback() {
                    override fun onSuccess(info: ShortcutInfo?) {
                        callbackAndPoll(this@run, ResultType.INSTALL_SUCCESS)
                    }

                    override fun onFail(type: ResultType) {
                        callbackAndPoll(this@run, type)
                        // Recorded after callbackAndPoll has already answered callers and started
                        // the next request.
                        mLastAddFailEntity = this@run.shortcutEntity
                    }

                    override fun onShowDialog() {
                        // The chain asks for the guide dialog, which then sets up the foreground
                        // retry path.
                        showGuideDialog()
                    }
                })
            }
        }

        fun callbackAndPoll(
            request: ShortcutRequest,
            type: ResultType,
        ) {
            val id = CustomShortcutManagerCompat.getShortcutIdentify(request.shortcutEntity)
            val callbacks = synchronized(this) {
                // Removing under the lock means a later enqueue for the same identifier creates a
                // new queue entry instead of attaching to this finished one.
                mCallbackMap.remove(id)
            }
            callbacks?.run {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val elem = iterator.next()
                    // Only INSTALL_SUCCESS counts as success; every other type is reported through
                    // toSimpleFailType.
                    when (type) {
                        ResultType.INSTALL_SUCCESS -> {
                            elem.onSuccess(null)
                        }
                        else -> {
                            elem.onFail(toSimpleFailType(type))
                        }
                    }
                }
            }

            callbacks?.clear()

            // 任务完成，继续执行下一个任务
            startInternal()
        }

    }

}
