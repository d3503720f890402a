/*
 * Pins or updates the chain's shortcut. With UPDATE_ONLY it updates the existing shortcut and ends
 * the chain as NEED_UPDATE. Otherwise it asks the system to pin a shortcut from the current
 * activity. First it registers a broadcast receiver whose action carries the chain id, so the
 * system's result comes back to this chain. The receiver runs on the chain's handler, rechecks the
 * shortcut after a short sleep, completes the chain as success or failure, then unregisters.
 * onRelease also unregisters it, so releasing the chain drops the receiver even when no broadcast
 * arrives.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.chain.ProcessChainInstall
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutInfoCompat
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.tt.miniapphost.AppBrandLogger

/**
 * <p>
 * 快捷方式添加工作类
 */
class ProcessInstall(chain: AbstractProcessChain, nextProcess: AbstractProcess?) :
    AbstractProcess(chain, nextProcess) {
    private val sTAG: String = "ProcessInstall"

    private val KEY_REQUEST_ID = "key_request_id"

    /**
     * The chain id is appended to this prefix, so each chain's receiver matches only its own
     * callback broadcast.
     */
    private val CALLBACK_INTENT_FILTER = "com.tt.appbrand.shorcut."
    private val CALLBACK_CODE = 1000

    private var mResultReceiver: BroadcastReceiver? = null

    /**
     * Delay in milliseconds before the receiver queries again whether the shortcut exists.
     */
    val sSleepTime = 300L
    /**
     * Delay in milliseconds for the guide-dialog message sent after a successful pin request.
     */
    private val sDialogCheckDuration = 200L

    override fun onRelease() {
        unregisterIntentCallback()
    }

    override fun proceed(action: Action?) {
        if (action != null && action == Action.UPDATE_ONLY) {
            val context = chain.context.applicationContext as Context
            val shortcutInfoCompat = convert2ShortcutInfo(context, chain.request.shortcutEntity)
            val success = CustomShortcutManagerCompat.updateShortcut(context, shortcutInfoCompat, chain.request.shortcutEntity.launchClassName)
            AppBrandLogger.d(sTAG, "update shortcut result:$success")
            // The update result is only logged; the chain reports NEED_UPDATE whatever it was.
            onProcessChainCompleted(ResultType.NEED_UPDATE, null)
            return
        }

        val context = chain.context.currentActivity!!
        val success = install(context, chain.request.shortcutEntity)
        // A failed request ends the chain at once; on success nothing is completed here, and the
        // receiver reports the result later.
        if (!success) {
            onProcessChainCompleted(ResultType.INSTALL_FAIL, null)
            return
        }

        // 对于开启引导弹窗的逻辑
        if (chain.request.isShowGuideDialog) {
            // 发出开启引导弹窗延时任务
            chain.sendMessage(1002, sDialogCheckDuration)
        }
    }

    private fun install(context: Activity, entity: ShortcutEntity): Boolean {
        val shortcutInfoCompat = convert2ShortcutInfo(context, entity)
        // 构建callback
        val intent = Intent()
        intent.action = CALLBACK_INTENT_FILTER + chain.id
        intent.putExtra(KEY_REQUEST_ID, chain.id)
        val resultPI =
            PendingIntent.getBroadcast(context, CALLBACK_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // 注册接收广播
        registerIntentCallback()
        // The receiver is registered before the request, so a fast reply from the system is not
        // missed.
        val success = CustomShortcutManagerCompat.requestPinShortcut(
            context,
            shortcutInfoCompat,
            resultPI!!.intentSender
        )
        AppBrandLogger.d(sTAG, "addShortCut result", success)
        return success
    }

    private fun convert2ShortcutInfo(context: Context, entity: ShortcutEntity): CustomShortcutInfoCompat {
        return CustomShortcutManagerCompat.buildShortcutInfo(context, entity)
    }

    private fun registerIntentCallback() {
        // This guard stops repeated install calls from registering a second receiver; passing the
        // chain's handler makes onReceive run on that handler's thread.
        if (mResultReceiver == null) {
            mResultReceiver = BDPShortcutReceiver()
            val filter = IntentFilter()
            filter.addAction(CALLBACK_INTENT_FILTER + chain.id)
            (chain.context.applicationContext as? Application)?.registerReceiver(
                mResultReceiver,
                filter,
                null,
                chain.handler
            )
        }
    }

    fun unregisterIntentCallback() {
        if (mResultReceiver != null) {
            (chain.context.applicationContext as? Application)?.unregisterReceiver(mResultReceiver)
            mResultReceiver = null
        }
    }

    fun doubleCheckOver25(): Boolean {
        // Below API 26 no status query is made here, so the pin is taken as done.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            CustomShortcutManagerCompat.getShortcutStatusOver25(chain.context.applicationContext as Context,
                chain.request.shortcutEntity).exist
        } else true
    }

    /**
     * <p>
     * 接收广播的服务内部类
     */
    inner class BDPShortcutReceiver : BroadcastReceiver() {
        private val sTAG: String = "BDPShortcutReceiver"

        override fun onReceive(context: Context?, intent: Intent?) {
            AppBrandLogger.e(sTAG, "shortcut result callback and thread is:${Thread.currentThread().name}")
            (chain as ProcessChainInstall).status = 2
            // 取消回调
            chain.removeMessage(1001)

            // 休眠后再次确认快捷方式是否存在
            Thread.sleep(sSleepTime)
            // After the sleep the shortcut is queried again, and its presence, not the broadcast
            // alone, decides success or failure.
            if (doubleCheckOver25()) {
                onProcessChainCompleted(ResultType.INSTALL_SUCCESS, null)
            } else {
                onProcessChainCompleted(ResultType.INSTALL_FAIL, null)
            }

            // Unregistering after the result keeps a repeated broadcast from completing the chain
            // a second time.
            unregisterIntentCallback()
        }
    }
}
