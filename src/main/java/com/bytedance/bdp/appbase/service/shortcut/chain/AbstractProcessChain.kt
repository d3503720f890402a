/*
 * Base for a shortcut request chain that runs its steps as messages on a handler bound to the
 * given looper, routing every message to the subclass's handleMessage. A subclass starts work from
 * proceed, which must store the callback before any result is delivered. Results leave through
 * callbackSuccess or callbackFail, which notify the callback and then call onRelease, so
 * subclasses put their cleanup there. mProcessList holds the chain's steps for the subclass to
 * fill and release.
 */
package com.bytedance.bdp.appbase.service.shortcut.chain

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.bytedance.bdp.appbase.base.bdptask.BdpHandler
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.processer.AbstractProcess
import com.bytedance.bdp.appbase.util.RomUtil
import com.tt.miniapphost.AppBrandLogger

import java.util.UUID

abstract class AbstractProcessChain(context: BdpAppContext, shortcutRequest: ShortcutRequest, looper: Looper) {
    private val sTAG = "AbstractProcessChain"
    /**
     * A new random UUID per chain instance, so two chains for the same request still get different
     * ids.
     */
    val id = UUID.randomUUID().toString()
    val request = shortcutRequest
    val context = context
    var mRomInfo: RomUtil.RomEntity? = null
    /**
     * Every message on this handler goes to handleMessage on the looper passed in, and its Boolean
     * result is returned as the Callback's result.
     */
    internal val handler = BdpHandler(looper, Handler.Callback { msg ->
        return@Callback handleMessage(msg)
    })

    abstract fun handleMessage(m: Message): Boolean


    /**
     * Overrides must call super first, so mCallback is set before any message can deliver a
     * result.
     */
    open fun proceed(callback: Callback?) {
        mCallback = callback
    }

    abstract fun onCompleted(res: ResultType, data: Any?)

    abstract fun onRelease()

    /**
     * Only onShowDialog is forced onto the main thread; success and fail run on whatever thread
     * calls them.
     */
    fun callbackShowDialogOnUIThread() {
        BdpPool.runOnMain {
            mCallback?.onShowDialog()
        }
    }

    /**
     * The callback is notified before onRelease, so the subclass's cleanup happens after the
     * caller has the result.
     */
    fun callbackSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?) {
        mCallback?.onSuccess(shortcutInfo)
        onRelease()
    }

    fun callbackFail(res: ResultType) {
        mCallback?.onFail(res)
        onRelease()
    }

    fun sendMessage(what: Int, delay: Long) {
        handler.sendMessageDelayed(Message.obtain(handler, what), delay)
    }

    fun removeMessage(what: Int) {
        handler.removeMessages(what)
    }

    /**
     * A null token clears every pending callback and message, including delayed timeouts; failures
     * are logged instead of rethrown.
     */
    fun releaseHandler() {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            AppBrandLogger.e(sTAG, e)
            BdpLogger.logOrThrow(sTAG, "release with exception:", e)
        }
    }


    internal var mCallback: Callback? = null
    internal val mProcessList = mutableListOf<AbstractProcess>()


    abstract class Callback {
        abstract fun onSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?)

        abstract fun onFail(resultType: ResultType)

        open fun onShowDialog() {}

    }
}
