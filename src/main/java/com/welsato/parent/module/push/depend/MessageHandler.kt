package com.welsato.parent.module.push.depend

import android.content.Context
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.push.PushInitializer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.newmedia.message.MessageReceiverService

class MessageHandler : MessageReceiverService() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Every message is logged with its full payload and then handled by PushInitializer, which
     * opens its target. A patch that claims this method skips both steps.
     */
    override fun a(context: Context, msgType: Int, obj: String, pushSdk: Int, bucket: String?) {
        if (PatchProxy.proxy(
            arrayOf(context, msgType, obj, pushSdk, bucket),
            this,
            changeQuickRedirect,
            false,
            12664
        ).isSupported
        ) {
            return
        }
        HLogger.tag("module-push").i(
            "MessageHandler.onHandleMessage() called with: context = [$context], type = [$msgType], obj "
                    + "= [$obj], from = [$pushSdk], extra = [$bucket]."
        )

        PushInitializer.handle3rdMessage(context, pushSdk, obj)
    }
}
