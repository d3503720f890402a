/*
 * Tracks the web view kernel download as one shared state machine and relays the outcome to
 * loading screens. tryDownloadTTWebView starts a download only from the initial or a retriable
 * failed state. The listener then moves loadState through decompress, dex2oat and success or
 * failure, writing under LOCK. getLoadState turns the current fields into a State snapshot.
 * openTTWebViewLoadingActivity stores a callback under a fresh id and passes that id in the
 * "callback_id" extra; the callbackLoad methods look the id up, call the callback once and remove
 * it.
 */
package com.bytedance.bdp.app.miniapp.core

import android.content.Context
import android.content.Intent
import android.util.SparseArray

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapp.activity.TTWebViewLoadingActivity
import com.tt.miniapphost.render.export.TTWebLoadListener
import com.tt.miniapphost.render.export.RenderExportHolder

import java.util.concurrent.atomic.AtomicInteger

object MiniAppTTWebLoadStateManager {

    /**
     * Pending callbacks keyed by the id put into the intent. An entry is removed as soon as
     * success, failure or cancel is delivered for it.
     */
    private val loadingActivityMap = SparseArray<ITTWebViewLoadingActivityCallback>()

    private const val STATE_INIT = 0
    private const val STATE_DOWNLOADING = 1
    private const val STATE_DECOMPRESSING = 101
    private const val STATE_DEX2OAT = 102
    private const val STATE_FAIL = -2
    private const val STATE_FAIL_FATAL = -3
    private const val STATE_SUCCESS = 200

    /**
     * Ids count up from 10, so the first registration gets 11.
     */
    private val callbackIdGenerator = AtomicInteger(10)

    private val LOCK = Object()
    /**
     * Moves from INIT to DOWNLOADING, then DECOMPRESSING or DEX2OAT, and ends in SUCCESS or one of
     * the fail states.
     */
    private var loadState = STATE_INIT
    /**
     * Set by onFail and reported by getLoadState in the fail states.
     */
    private var loadFailCode = 0
    private var loadFailReason = ""
    private var downloadPercent = 0

    interface ITTWebViewLoadingActivityCallback {
        fun onSuccess()
        fun onCancel(lastState: State?)
        fun onFailure(failState: State)
    }

    class State(val state: Int, val value: Int, val msg: String) {
        override fun toString(): String {
            return "state: $state, value: $value, msg: $msg"
        }
    }

    private val loadTTWebViewListener = object : TTWebLoadListener {
        override fun onSuccess() {
            BdpLogger.e("TTWebLoadStateManager", "load callback success")
            synchronized(LOCK) {
                loadState = STATE_SUCCESS
            }
        }

        override fun onDownloadProgress(downloaded: Long, total: Long) {
            BdpLogger.i(
                "TTWebLoadStateManager",
                "load callback process, downloaded: $downloaded, total: $total"
            )
            synchronized(LOCK) {
                // Whole percent, truncated. For example, 512 of 2048 bytes gives 25.
                downloadPercent = (downloaded.toDouble() / total * 100).toInt()
            }
        }

        override fun onDex2Oat() {
            BdpLogger.i("TTWebLoadStateManager", "load callback dex2oat")
            synchronized(LOCK) {
                loadState = STATE_DEX2OAT
            }
        }

        override fun onDecompress() {
            BdpLogger.i("TTWebLoadStateManager", "load callback decompress")
            synchronized(LOCK) {
                loadState = STATE_DECOMPRESSING
            }
        }

        override fun onFail(code: Int, reason: String?) {
            BdpLogger.e("TTWebLoadStateManager", "load callback fail: $code, reason: $reason")
            synchronized(LOCK) {
                loadFailCode = code
                loadFailReason = reason ?: "unknown"
                // A non-negative code gives STATE_FAIL, which tryDownloadTTWebView may retry. A
                // negative code such as -1 gives STATE_FAIL_FATAL, after which no new download
                // starts.
                loadState = if (code >= 0) {
                    STATE_FAIL
                } else {
                    STATE_FAIL_FATAL

                }

            }
        }

    }

    fun tryDownloadTTWebView(processName: String) {
        BdpLogger.i("TTWebLoadStateManager", "tryDownloadTTWebView, process: $processName")
        // The unlocked read skips the lock when no download can start. The recheck inside LOCK
        // lets only one caller flip the state to DOWNLOADING and start the loader.
        if ((loadState == STATE_INIT || loadState == STATE_FAIL) && synchronized(LOCK) {
                if (loadState == STATE_INIT || loadState == STATE_FAIL) {
                    loadState = STATE_DOWNLOADING
                    true
                } else {
                    false
                }
            }
        ) {
            BdpLogger.e("TTWebLoadStateManager", "tryDownloadKernel")
            RenderExportHolder.loader.download(true, loadTTWebViewListener, processName)
        } else {
            BdpLogger.i("TTWebLoadStateManager", "skipDownloadKernel, currentState: $loadState")
        }
    }

    fun callbackLoadSuccess(callbackId: Int) {
        // An unknown or already used id only logs, so a second result for the same id does
        // nothing.
        val callback = loadingActivityMap[callbackId] ?: run {
            BdpLogger.e("TTWebLoadStateManager", "Load success but callback is null.")
            return
        }
        callback.onSuccess()
        loadingActivityMap.remove(callbackId)
    }

    fun callbackLoadFailure(callbackId: Int, state: State) {
        val callback = loadingActivityMap[callbackId] ?: run {
            BdpLogger.e("TTWebLoadStateManager", "Load fail but callback is null.")
            return
        }
        callback.onFailure(state)
        loadingActivityMap.remove(callbackId)
    }

    fun callbackLoadCancel(callbackId: Int, lastState: State?) {
        val callback = loadingActivityMap[callbackId] ?: run {
            BdpLogger.e("TTWebLoadStateManager", "Load cancel but callback is null.")
            return
        }
        callback.onCancel(lastState)
        loadingActivityMap.remove(callbackId)
    }

    fun openTTWebViewLoadingActivity(
        context: Context,
        listener: ITTWebViewLoadingActivityCallback
    ) {
        val callbackId = callbackIdGenerator.incrementAndGet()
        loadingActivityMap.put(callbackId, listener)
        val intent = Intent(context, TTWebViewLoadingActivity::class.java)
        intent.putExtra("callback_id", callbackId)
        // NEW_TASK lets a non-activity context start the screen. SINGLE_TOP and REORDER_TO_FRONT
        // bring an existing instance forward instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }

    fun getLoadState(): State {
        synchronized(LOCK) {
            return when (loadState) {
                STATE_INIT -> State(
                    STATE_INIT,
                    0,
                    "init"
                )
                STATE_DOWNLOADING -> State(
                    STATE_DOWNLOADING,
                    downloadPercent,
                    "downloading"
                )
                STATE_DECOMPRESSING -> State(
                    STATE_DECOMPRESSING,
                    0,
                    "decompressing"
                )
                STATE_DEX2OAT -> State(
                    STATE_DEX2OAT,
                    0,
                    ""
                )
                STATE_SUCCESS -> State(
                    STATE_SUCCESS,
                    0,
                    "succeed"

                )
                else -> State(loadState, loadFailCode, loadFailReason)
            }

        }

    }

    fun isSuccess(): Boolean {
        synchronized(LOCK) {
            return loadState == STATE_SUCCESS
        }
    }
}
