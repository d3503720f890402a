/*
 * Implements IPublishService with methods that take no action of their own. Each void method
 * passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect and then returns
 * whatever the proxy reports. init and mustInitInMainThread fall back to the PluginService
 * defaults when the proxy does not handle them. isDraftEmpty and getActivityShareSaveFolder return
 * fixed values without any proxy check.
 */
package com.welsato.parent.module.publish.api

import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class PublishServiceNoop : IPublishService {
    companion object {
        /**
         * Static hook field shared by every PatchProxy.proxy call in this class; it is null unless
         * something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * When the proxy reports isSupported, the PluginService default init is skipped.
     */
    override fun init() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                27218
            ).isSupported
        ) {
            return
        }
        super.init()
    }

    /**
     * A supported proxy result is cast to Boolean and returned as is; otherwise the PluginService
     * default decides.
     */
    override fun mustInitInMainThread(): Boolean {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27221
        )
        return if (proxy.isSupported) proxy.result as Boolean else super.mustInitInMainThread()
    }

    /**
     * The proxy call is the only statement, so the method returns after it on either branch
     * without using any argument.
     */
    override fun startEditPublishImage(
        context: Context,
        title: String?,
        content: String?,
        tagId: Long?,
        tagName: String?,
        isHot: Boolean,
        isNew: Boolean,
        urlList: List<String>,
        tosUriList: List<String>,
        routeParams: Map<String, String>,
        trackParams: HashMap<String, Any>
    ) {
        // The two Boolean flags go into the argument array as Byte values, so isHot = true and
        // isNew = false become 1 and 0.
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    title,
                    content,
                    tagId,
                    tagName,
                    (if (isHot) 1 else 0).toByte(),
                    (if (isNew) 1 else 0).toByte(),
                    urlList,
                    tosUriList,
                    routeParams,
                    trackParams
                ),
                this,
                changeQuickRedirect,
                false,
                27216
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Returns a constant without consulting the proxy.
     */
    override fun getActivityShareSaveFolder(): String {
        return ""
    }

    /**
     * Always reports an empty draft box, with no proxy check.
     */
    override fun isDraftEmpty(): Boolean {
        return true
    }

    /**
     * Works like startEditPublishImage: the flags are packed as bytes and nothing happens after
     * the proxy call.
     */
    override fun startEditPublishVideo(
        context: Context,
        title: String?,
        content: String?,
        tagId: Long?,
        tagName: String?,
        isHot: Boolean,
        isNew: Boolean,
        vid: String?,
        videoModel: String?,
        posterUrl: String?,
        routeParams: Map<String, String>,
        trackParams: HashMap<String, Any>
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    title,
                    content,
                    tagId,
                    tagName,
                    (if (isHot) 1 else 0).toByte(),
                    (if (isNew) 1 else 0).toByte(),
                    vid,
                    videoModel,
                    posterUrl,
                    routeParams,
                    trackParams
                ),
                this,
                changeQuickRedirect,
                false,
                27219
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Only the proxy call runs, so no picker is opened.
     */
    override fun startMediaSelector(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                27220
            ).isSupported
        ) {
            return
        }
    }

    override fun startPublish(
        context: Context,
        routeParams: HashMap<String, String>,
        trackParams: HashMap<String, Any>,
        checkDraft: Boolean
    ) {
        // checkDraft is packed as a Byte, 1 for true and 0 for false, like the flags in the edit
        // methods.
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    routeParams,
                    trackParams,
                    (if (checkDraft) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                27217
            ).isSupported
        ) {
            return
        }
    }

    /**
     * The PublishData is passed to the proxy unchanged; beyond that it is not read.
     */
    override fun startPublishFromShareActivity(
        context: Context,
        data: IPublishService.PublishData
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, data),
                this,
                changeQuickRedirect,
                false,
                27215
            ).isSupported
        ) {
            return
        }
    }
}
