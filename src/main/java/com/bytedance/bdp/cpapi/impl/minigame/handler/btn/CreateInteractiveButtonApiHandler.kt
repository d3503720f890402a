/*
 * Handles the create-interactive-button call from a mini game. A "more_game_fixed_btn" native type
 * only stores launch options in MGDataManager and returns. Any other request builds a ButtonLayout
 * from an image path or from text, creates the matching GameButton and attaches it through
 * GameButtonManager. The id returned by addToParentView is both sent back in the result and
 * captured by the click listener, which forwards each click to the runtime as an
 * "onClickInteractiveButton" invocation. Optional preload images listed in the request data are
 * resolved and handed to GameButtonHelper on the main thread.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.btn

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnClickInteractiveButtonApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsCreateInteractiveButtonApiHandler
import com.tt.miniapp.component.game.GameButton
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.ButtonLayout
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapp.game.more.common.MGDataManager
import com.tt.miniapp.game.more.common.entrance.MoreGameEntranceCallback
import com.tt.miniapphost.AppBrandLogger

import org.json.JSONArray

class CreateInteractiveButtonApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCreateInteractiveButtonApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(input: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // The native type is compared ignoring case. A fixed more-game button creates no view at
        // all, and its launch options are required, so a null value is rejected as an invalid
        // parameter.
        if ("more_game_fixed_btn".equals(input.nativeType, true)) {
            if (input.appLaunchOptions == null) {
                AppBrandLogger.d(tag, "handleApi, mg_fixed_btn no appLaunchOptions")
                return AbsApiHandler.buildParamInvalid(apiName, "appLaunchOptions")
            }
            val mdm = context.getService(MGDataManager::class.java)
            mdm.initLaunchOptions(input.appLaunchOptions)
            AppBrandLogger.d(tag, "handleApi, mg_fixed_btn ok")
            return buildOkResult()
        }

        // Define buttons store launch options too, but unlike the fixed kind they pass a possibly
        // null value through and then go on to create a real button.
        if ("more_game_define_btn".equals(input.nativeType, true)) {
            AppBrandLogger.d(tag, "handleApi, mg_define_btn init appLaunchOptions")
            val mdm = context.getService(MGDataManager::class.java)
            mdm.initLaunchOptions(input.appLaunchOptions)
        }

        val layout: ButtonLayout
        if ("image" == input.type) {
            val emsg = StringBuilder()
            // emsg collects the text that buildErrorImagePath reports if no usable path is found,
            // including the message appended by the fallback below.
            var imagePath = GameButtonHelper.resolveImagePath(context, true, input.image, emsg)
            // fall back to the more-game default button image
            if (TextUtils.isEmpty(imagePath) && "more_game_define_btn".equals(input.nativeType, true)) {
                val mdm = context.getService(MGDataManager::class.java)
                val setting = mdm.getSetting()
                imagePath = setting.buttonImage
                if (TextUtils.isEmpty(imagePath)) {
                    emsg.append("no button image")
                }
            }
            // Either the resolved path or the fallback setting must be non-empty, or the request
            // fails with the collected message and no button is built.
            if (TextUtils.isEmpty(imagePath)) {
                AppBrandLogger.d(tag, "handleApi, error image:", input.image)
                return buildErrorImagePath(emsg.toString())
            }
            layout = ButtonLayout.parse(context.applicationContext, imagePath, input.style)
        } else {
            // Any type other than exactly "image" is laid out as text. This comparison is
            // case-sensitive, unlike the nativeType checks.
            layout = ButtonLayout.parse(context.applicationContext, input.text, input.style)
        }
        val button: GameButton = if ("image" == input.type) {
            GameButtonHelper.createImageButton(context.applicationContext, layout)
        } else {
            GameButtonHelper.createTextButton(context.applicationContext, layout)
        }
        val manager = context.getService(GameButtonManager::class.java)
        // This check runs after the button object is built, so when nothing is rendered the button
        // is discarded without being added to any view.
        if (!manager.isRendered) {
            return buildNoRenderFound()
        }
        val buttonId = manager.addToParentView(button)
        // The listener captures buttonId, so each click reports the same id that was returned to
        // the caller. Define buttons first trigger the more-game "define" entrance before the
        // click event is forwarded.
        button.setClickListener {
            if ("more_game_define_btn".equals(input.nativeType, true)) {
                context.getService(MoreGameManager::class.java).onV2EntranceTrigger("define", MoreGameEntranceCallback(apiInvokeInfo.apiRuntime, currentApiRuntime))
            }
            val innerParam: BdpCpApiInvokeParam = OnClickInteractiveButtonApiInvokeParamBuilder.create().buttonId(buttonId).build()
            apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, "onClickInteractiveButton", innerParam).build())
        }

        // data is optional. A missing or empty preloadImageList skips preloading entirely.
        val preloadImageList: JSONArray? = input.data?.optJSONArray("preloadImageList")
        if (preloadImageList != null && preloadImageList.length() > 0) {
            preloadImageList(preloadImageList)
            AppBrandLogger.d(tag, "handleApi, preload images:", preloadImageList)
        }

        AppBrandLogger.d(tag, "handleApi, handle button ok")
        return buildOkResult(CallbackParamBuilder.create().buttonId(buttonId.toString()).build())
    }

    private fun preloadImageList(preloadImageList: JSONArray) {
        val filePaths = mutableListOf<String>()
        for (i in 0 until preloadImageList.length()) {
            val source = preloadImageList.optString(i)
            // No error buffer is passed here, and entries that resolve to null are dropped, so one
            // bad source does not stop the others from being preloaded.
            val localPath = GameButtonHelper.resolveImagePath(context, true, source, null)
            if (localPath != null) {
                filePaths.add(localPath)
            }
        }
        if (filePaths.isEmpty()) {
            return
        }
        // The resolved paths are handed to preloadImages on the main thread through BdpPool.
        BdpPool.runOnMain {
            GameButtonHelper.preloadImages(context.applicationContext, filePaths)
        }
    }

    companion object {
        private val tag = "CreateInteractiveButton"
    }
}
