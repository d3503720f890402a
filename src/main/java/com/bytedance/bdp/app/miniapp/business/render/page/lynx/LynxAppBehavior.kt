/*
 * Builds the Lynx behaviors that map element tag names to the UI objects and shadow nodes that
 * render them in a mini-app render view. createBehaviors joins the default set from
 * getRenderDefaultBehaviors with the set from internalBehaviors. The renderViewId and app context
 * passed in are captured by the anonymous behaviors and used each time an input, video,
 * share-button or phone-button UI is created. The share and phone-number buttons route user
 * actions back into the API runtime: onShare invokes onShareAppMessage through the JS core
 * runtime, and onGetPhoneNumber invokes _webviewGetPhoneNumber and hands the callback data back to
 * the button.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiHandleScheduler
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.comp.lynx.button.ButtonShadowNode
import com.bytedance.bdp.comp.lynx.button.LynxButton
import com.bytedance.bdp.comp.lynx.button.LynxPhoneNumberButton
import com.bytedance.bdp.comp.lynx.button.LynxShareButton
import com.bytedance.bdp.comp.lynx.scrollview.LynxScrollView
import com.bytedance.bdp.comp.lynx.scrollview.LynxTTRootView
import com.bytedance.bdp.comp.lynx.swiper.LynxSwiper
import com.bytedance.bdp.comp.lynx.text.TTTextShadowNode
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnShareAppMessageApiInvokeParamBuilder
import com.bytedance.ies.xelement.input.LynxTextAreaView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.text.FlattenUIText
import com.zenlafen.tasm.behavior.ui.text.UIText
import com.zenlafen.tasm.behavior.ui.view.UIView
import com.zenlafen.tasm.ui.image.FrescoInlineImageShadowNode
import com.zenlafen.tasm.ui.image.UIFilterImage
import com.zenlafen.tasm.ui.image.UIImage
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.hybridview.HybridComponentService
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.msg.MsgParam
import org.json.JSONObject

object LynxAppBehavior {

    /**
     * Runs the handling runnable at once on the calling thread, with no thread switch.
     * onGetPhoneNumber passes it as the scheduler for its async API call.
     */
    private val mHybridCompHandleExecutor: IAsyncApiHandleScheduler = object : IAsyncApiHandleScheduler {
        override fun scheduleHandle(asyncApiHandleRunnable: Runnable) {
            asyncApiHandleRunnable.run()
        }
    }

    /**
     * Default behaviors go into the list first and internal ones after them. The result is a
     * mutable list, so the caller can append more behaviors.
     */
    fun createBehaviors(renderViewId: Int, appContext: BdpAppContext) =
        mutableListOf<Behavior>().apply {
            addAll(getRenderDefaultBehaviors(renderViewId, appContext))
            addAll(internalBehaviors(appContext))
        }


    private fun internalBehaviors(appContext: BdpAppContext): List<Behavior> =
        listOf()

    /**
     * Each anonymous Behavior below closes over renderViewId and appContext. The UI is created
     * lazily by Lynx when a node with that tag appears, not when this list is built.
     */
    private fun getRenderDefaultBehaviors(renderViewId: Int, appContext: BdpAppContext): List<Behavior> =
        listOf(
            object : Behavior("view", true) {
                override fun createUI(context: LynxContext?): LynxUI<*> {
                    return UIView(context)
                }

                // Only view and text supply a flattened counterpart next to createUI.
                override fun createFlattenUI(context: LynxContext?): LynxFlattenUI {
                    return LynxFlattenUI(context);
                }
            },

            object : Behavior("text", true) {
                override fun createUI(context: LynxContext?): LynxUI<*> {
                    return UIText(context);
                }

                override fun createFlattenUI(context: LynxContext?): LynxFlattenUI {
                    return FlattenUIText(context);
                }

                // Text layout is measured by the app's own TTTextShadowNode instead of a stock
                // shadow node.
                override fun createShadowNode(): ShadowNode {
                    return TTTextShadowNode()
                }
            },

            object : Behavior("image", true) {
                override fun createUI(context: LynxContext?): LynxUI<*> {
                    // Local caching is switched on for every UIImage created here.
                    return UIImage<Any>(context).apply {
                        setLocalCache(true)
                    }
                }
            },

            object : Behavior("filter-image") {
                override fun createUI(context: LynxContext?): LynxUI<*> {
                    return UIFilterImage(context)
                }
            },

            object : Behavior("inline-image") {
                // inline-image defines only a shadow node and no createUI.
                override fun createShadowNode(): ShadowNode {
                    return FrescoInlineImageShadowNode()
                }
            },

            object : Behavior("swiper") {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxSwiper(context)
                }
            },

            object : Behavior("swiper-item") {
                // A swiper-item is rendered as a plain UIView container.
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return UIView(context)
                }
            },

            object : Behavior("input") {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    // Input comes from HybridComponentService and is tied to this renderViewId.
                    // The cast throws ClassCastException if the component returned is not a
                    // LynxUI.
                    return appContext.getService(HybridComponentService::class.java)
                            .createComponent("input", context, renderViewId) as LynxUI<*>;
                }
            },

            object : Behavior("scroll-view") {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxScrollView(context)
                }
            },

            object : Behavior("textarea") {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxTextAreaView(context)
                }
            },

            object : Behavior("share-button", true) {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxShareButton(context).apply {
                        setActionCallback(object : LynxShareButton.ActionCallback {
                            override fun onShare(channel: String, target: JSONObject) {
                                // The qualified this reaches the object's onShare instead of the
                                // callback's own onShare. It passes along the appContext captured
                                // when the behaviors were built.
                                this@LynxAppBehavior.onShare(appContext, channel, target)
                            }
                        })
                    }
                }
            },
            object : Behavior("phone-button", true) {
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxPhoneNumberButton(context).apply {
                        setActionCallback(object : LynxPhoneNumberButton.ActionCallback {
                            override fun onPhoneNumber(accept: LynxPhoneNumberButton.PhoneNumberAccept) {
                                // Forwards the button's accept handle so the phone-number result
                                // can be sent back to that same button.
                                this@LynxAppBehavior.onGetPhoneNumber(appContext, accept)
                            }
                        })
                    }
                }
            },
            object : Behavior("root-view") {
                override fun createUI(context: LynxContext): LynxUI<*> {

                    return LynxTTRootView(context)
                }
            },
            object : Behavior("video") {
                override fun createUI(context: LynxContext): LynxUI<*>? {
                    // A video UI is only created for a MiniAppContext, and other contexts get
                    // null. The component id passed is 0 rather than renderViewId.
                    return if (appContext is MiniAppContext) {
                        appContext.getService(HybridComponentService::class.java)
                                .createComponent("video", context, 0) as LynxUI<*>;
                    } else {
                        null
                    }
                }
            },
            object : Behavior("button"){
                override fun createUI(context: LynxContext): LynxUI<*> {
                    return LynxButton(context)
                }

                override fun createShadowNode(): ShadowNode {
                    return ButtonShadowNode()
                }
            }
        )

    fun onShare(appContext: BdpAppContext, channel: String, target: JSONObject) {
        // The CpApiService runtime is recorded as the invoke's runtime, while the JS core runtime
        // below is the one that handles it.
        val cpApiRuntime = appContext.getService(CpApiService::class.java).apiRuntime
        // If the JS bridge or its core API runtime is null, the share event is dropped with no
        // error.
        appContext.getService(JsRuntimeManager::class.java).jsBridge?.let {
            it.jsCoreApiRuntime?.let { coreApiRuntime ->
                val paramBuilder = OnShareAppMessageApiInvokeParamBuilder.create()
                        .from("button")
                        .channel(channel)
                        .target(target)
                // For example, a tap on the share channel with target {} becomes onShareAppMessage
                // with from "button", that channel and an empty target.
                val invokeInfo = ApiInvokeInfo.Builder.create(cpApiRuntime, "onShareAppMessage", paramBuilder.build())
                        .build();
                coreApiRuntime.handleApiInvoke(invokeInfo);
            }
        }
    }

    fun onGetPhoneNumber(appContext: BdpAppContext, accept: LynxPhoneNumberButton.PhoneNumberAccept) {
        val cpApiRuntime = appContext.getService(CpApiService::class.java).apiRuntime
        // The API is invoked with an empty JSON parameter object.
        val msgParam = MsgParam(JSONObject());
        val callback = object : IAsyncApiCallbackExecutor {
            override fun executeCallback(apiCallbackData: ApiCallbackData) {
                // The callback data is turned into text and parsed back into a JSONObject.
                // JSONObject(String) throws JSONException if that text is not valid JSON.
                accept.sendInfo(JSONObject(apiCallbackData.toString()))
            }
        }
        // Pairs the synchronous scheduler with the callback, so the handling step runs on the
        // caller's thread.
        val invokeInfo = ApiInvokeInfo.Builder.create(cpApiRuntime, "_webviewGetPhoneNumber", msgParam)
                .asyncApiConfig(mHybridCompHandleExecutor, callback)
                .build();
        // Unlike onShare, this goes straight to the CpApiService runtime and does not need a JS
        // bridge to be present.
        cpApiRuntime.handleApiInvoke(invokeInfo)
    }
}
