package com.bytedance.bdp.appbase.service.shortcut.chain

import android.os.Looper
import android.os.Message
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.processer.AbstractProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessStatusCheck
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.tt.miniapphost.AppBrandLogger

/**
 * The status-check chain: on its looper, whether the device can pin shortcuts and, if so, whether
 * the app's shortcut is on the desktop and needs an update. Nothing is installed.
 */
class ProcessChainCheckStatus(context: BdpAppContext, shortcutRequest: ShortcutRequest, looper: Looper) :
    AbstractProcessChain(context, shortcutRequest, looper) {
    private val sTAG = "ProcessChainCheckStatus"

    companion object {
        private const val MSG_START_CHECK = 2000
    }

    override fun proceed(callback: Callback?) {
        super.proceed(callback)
        sendMessage(MSG_START_CHECK, 0)
    }

    override fun handleMessage(m: Message): Boolean {
        if (m.what == MSG_START_CHECK) {
            try {
                val processStatusCheck = ProcessStatusCheck(this, null)
                mProcessList.add(processStatusCheck)
                processStatusCheck.proceed(AbstractProcess.Action.CHECK_STATE)
            } catch (e: Exception) {
                AppBrandLogger.e(sTAG, e)
                onCompleted(ResultType.NATIVE_EXCEPTION, e)
            }
        }
        return false
    }

    /** The state found is a success; anything else (the device can't pin shortcuts) a failure. */
    override fun onCompleted(res: ResultType, data: Any?) {
        if (res == ResultType.PROCESS_FINISH && data is CustomShortcutManagerCompat.ShortcutState) {
            callbackSuccess(ShortcutResultCallback.ShortcutInfo(data.exist, data.needUpdate))
        } else {
            callbackFail(res)
        }
    }

    override fun onRelease() {
        mProcessList.forEach {
            it.onRelease()
        }
        mProcessList.clear()
        releaseHandler()
    }
}
