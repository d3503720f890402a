/*
 * Implements IImService with every operation doing nothing, marked with ClaymoreNoop. Queries get
 * fixed answers, and getShare returns a new IImShare whose shareLink ignores its arguments.
 */
package com.welsato.parent.module.api.im

import android.app.Activity
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.parent.module.api.im.share.IMShareCallBack
import com.welsato.parent.module.api.im.share.IMShareConfig
import com.welsato.parent.module.api.im.share.IMShareData

@ClaymoreNoop
class EHImServiceNoop : IImService {

    override fun getShare(): IImShare {
        return object : IImShare {
            override fun shareLink(
                activity: Activity,
                title: String,
                content: String,
                url: String,
                imageUrl: String,
                track: Map<String, String>,
                extra: Map<String, Any?>?
            ) {

            }

        }
    }

    override fun init() {

    }

    override fun login() {

    }

    override fun logout() {

    }

    /**
     * Always true, even though enableWs stores nothing.
     */
    override fun isEnableWs(): Boolean = true

    override fun enableWs(enable: Boolean) {

    }

    /**
     * Always zero, because no messages are tracked.
     */
    override fun getUnreadMessageCnt(): Int = 0

    override fun startChatPage(activity: Activity, convId: String?, source: String) {

    }

    /**
     * Neither onIMShareSuccess nor onIMShareFailed is called, so a caller waiting on the callback
     * never hears back.
     */
    override fun shareToIM(config: IMShareConfig, shareData: IMShareData, callback: IMShareCallBack) {

    }

    override fun startMediaSelector(context: Context) {

    }
}
