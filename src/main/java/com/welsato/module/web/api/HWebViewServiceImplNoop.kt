/*
 * Implements WebViewService with methods that open no page and launch nothing: each one passes its
 * arguments and a fixed number to PatchProxy.proxy, then returns. Boolean parameters go into the
 * argument array as bytes, 1 for true and 0 for false. getCurrentUrl is the only method with a
 * result, returning the proxy's result when isSupported and null otherwise. The interface's
 * default startWebActivity2 calls startWebActivity, so through this class it does nothing either.
 */
package com.welsato.module.web.api

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

/**
 * WebViewService 的空实现
 */
@ClaymoreNoop
class HWebViewServiceImplNoop : WebViewService {

    override fun startWebActivity(
        context: Context,
        contentUrl: String,
        title: String?,
        showToolbar: Boolean,
        supportVideoFullScreenLandscape: Boolean,
        isFinishOnBackPressed: Boolean,
        showPageLoading: Boolean
    ) {
        // Booleans are packed as Byte values; for example, showToolbar = true becomes 1 and
        // showPageLoading = false becomes 0.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    contentUrl,
                    title,
                    (if (showToolbar) 1 else 0).toByte(),
                    (if (supportVideoFullScreenLandscape) 1 else 0).toByte(),
                    (if (isFinishOnBackPressed) 1 else 0).toByte(),
                    (if (showPageLoading) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                10054
            ).isSupported
        ) {
            // Both branches end the call without side effects, because the method has no body
            // after the proxy check.
            return
        }
    }

    override fun startWebActivityAIVideoApplication(
        context: Context,
        contentUrl: String,
        questionId: String?,
        showToolbar: Boolean,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    contentUrl,
                    questionId,
                    (if (showToolbar) 1 else 0).toByte(),
                    (if (isFromDevice) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                10053
            ).isSupported
        ) {
            return
        }
    }

    override fun startWebActivityAIVideoOral(
        context: Context,
        contentUrl: String,
        questionId: String?,
        showToolbar: Boolean,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    contentUrl,
                    questionId,
                    (if (showToolbar) 1 else 0).toByte(),
                    (if (isFromDevice) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                10052
            ).isSupported
        ) {
            return
        }
    }

    /**
     * This method has no override modifier because WebViewService declares no such method, so it
     * can be called only on this class directly.
     */
    fun startWebActivityForResult(
        activity: Activity,
        contentUrl: String,
        requestCode: Int,
        title: String?,
        showToolbar: Boolean,
        showPageLoading: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    contentUrl,
                    requestCode,
                    title,
                    (if (showToolbar) 1 else 0).toByte(),
                    (if (showPageLoading) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                10055
            ).isSupported
        ) {
            return
        }
    }

    override fun getCurrentUrl(activity: Activity): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(activity),
            this,
            changeQuickRedirect,
            false,
            10057
        )
        if (result.isSupported) {
            // Any non-null result that is not a String makes this cast throw ClassCastException.
            return result.result as String?
        }
        // When the proxy does not handle the call, there is no WebView to ask, so the result is
        // null.
        return null
    }

    /**
     * Unlike QRCodeActivity.startQRScan, this method starts no activity, so no result ever comes
     * back for requestCode.
     */
    override fun startQRScanActivity(activity: Activity, requestCode: Int) {
        if (PatchProxy.proxy(
                arrayOf(activity, requestCode),
                this,
                changeQuickRedirect,
                false,
                10056
            ).isSupported
        ) {
            return
        }
    }

    companion object {
        /**
         * This is the same kind of static field as in QRCodeActivity and is read by every proxy
         * call here.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
